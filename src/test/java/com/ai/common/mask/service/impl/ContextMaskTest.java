/*
 * Checks mask functions whose output depends on the calling thread's TempInfo context and not on
 * the data alone. Each test sets a context through the base class's context helper, then changes
 * the returned MaskInfo in place, so later mask calls in the same test see the new values without
 * setting the context again. With no context, or with a customer type other than "1" or "2", the
 * data is expected back unchanged. MASK_FLAG true is expected to stop the check-package classes
 * from masking even when the types match. The base class clears the context after each test.
 */
package com.ai.common.mask.service.impl;

import static org.junit.Assert.assertEquals;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.common.mask.pojo.MaskInfo;
import com.ai.common.mask.service.impl.check.AddressNameIfMaskImpl;
import com.ai.common.mask.service.impl.check.BankAccountIfMaskImpl;
import com.ai.common.mask.service.impl.check.CertCodeIfMaskImpl;
import com.ai.common.mask.service.impl.check.IndivAndFamilyAcctNameIfMaskImpl;
import com.ai.common.mask.service.impl.check.IndivAndFamilyCertCodeIfMaskImpl;
import com.ai.common.mask.service.impl.check.IndivAndFamilyNameIfMaskImpl;
import com.ai.common.mask.service.impl.custcenter.MoreAcctNameMaskImpl;
import com.ai.common.mask.service.impl.custcenter.MoreCustNameMaskImpl;

import java.util.Collections;

import org.junit.Test;

/** Mask functions that the call's context (MASK_INFO, MASK_FLAG) turns on or off. */
public class ContextMaskTest extends MaskTestBase {

	/**
	 * A type and code pair reused across tests: type "2" with an eight-character code, which
	 * masking turns into "A123~~~~", keeping the first four characters.
	 */
	private static final String CERT = "<r><T>2</T><C>A1234567</C></r>";

	@Test
	public void customerTypesOneAndTwoAreMasked() throws Exception {
		// Each plain class sits at the same index as its check-package counterpart, and the loop
		// runs both through the same expectations.
		ICsfMaskFunc[] names = { new IndivAndFamilyNameMaskImpl(), new IndivAndFamilyNameIfMaskImpl() };
		ICsfMaskFunc[] certs = { new IndivAndFamilyCertCodeMaskImpl(), new IndivAndFamilyCertCodeIfMaskImpl() };
		for (int i = 0; i < 2; i++) {
			// No context is set yet, so the name and the certificate both come back as given.
			assertEquals("abcd", mask(names[i], "-", "abcd"));
			assertEquals(CERT, maskXml(certs[i], "T,C", CERT));
			// A context whose MaskInfo has no customer type still leaves the name unmasked.
			MaskInfo maskInfo = context(false);
			assertEquals("abcd", mask(names[i], "-", "abcd"));
			// Type "1" masks the name, keeping two of four characters, so "abcd" becomes "ab~~".
			maskInfo.setCustType("1");
			assertEquals("ab~~", mask(names[i], "-", "abcd"));
			maskInfo.setCustType("2");
			assertEquals("<r><T>2</T><C>A123~~~~</C></r>", maskXml(certs[i], "T,C", CERT));
			// Type "3" is outside the masked set, so both outputs come back unchanged.
			maskInfo.setCustType("3");
			assertEquals("abcd", mask(names[i], "-", "abcd"));
			assertEquals(CERT, maskXml(certs[i], "T,C", CERT));
			// Clears the context so that the next pass starts without one, as the first did.
			clearContext();
		}
	}

	@Test
	public void accountNamesFollowTheAccountOwnersType() throws Exception {
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new IndivAndFamilyAcctNameMaskImpl(),
				new IndivAndFamilyAcctNameIfMaskImpl() }) {
			// Customer type "1" alone does not mask account names; only setting the account's own
			// type to "2" makes the same call mask.
			MaskInfo maskInfo = context(false);
			maskInfo.setCustType("1");
			assertEquals("abcd", mask(func, "-", "abcd"));
			maskInfo.setAcctCustType("2");
			assertEquals("ab~~", mask(func, "-", "abcd"));
		}
	}

	@Test
	public void accountNameByNumericAccountId() throws Exception {
		ICsfMaskFunc func = new MoreAcctNameMaskImpl();
		String acct = "<r><ACCT_ID>100</ACCT_ID><ACCT_NAME>abcd</ACCT_NAME></r>";
		MaskInfo maskInfo = context(false);
		// The map is keyed by the numeric account id, so the ACCT_ID text "100" has to match the
		// Long 100; type "1" masks the name and type "3" does not.
		maskInfo.setMaskMap(Collections.singletonMap(100L, "1"));
		assertEquals("<r><ACCT_ID>100</ACCT_ID><ACCT_NAME>ab~~</ACCT_NAME></r>", maskXml(func, "ACCT_ID,ACCT_NAME", acct));
		maskInfo.setMaskMap(Collections.singletonMap(100L, "3"));
		assertEquals(acct, maskXml(func, "ACCT_ID,ACCT_NAME", acct));
	}

	@Test
	public void customerNameByCustomerIdInJson() throws Exception {
		ICsfMaskFunc func = new MoreCustNameMaskImpl();
		MaskInfo maskInfo = context(false);
		// This map is keyed by the customer id String taken from a JSON string, and only "C1" has
		// a masked type.
		maskInfo.setCustMaskMap(Collections.singletonMap("C1", "2"));
		assertEquals("{\"CUST_ID\":\"C1\",\"CUST_NAME\":\"ab~~\"}",
				mask(func, "CUST_ID,CUST_NAME", "{\"CUST_ID\":\"C1\",\"CUST_NAME\":\"abcd\"}"));
		// C2 has no entry, so the name stays as it is. The expected result lacks the space after
		// the comma in the input, so the JSON is written out again even when nothing is masked.
		assertEquals("{\"CUST_ID\":\"C2\",\"CUST_NAME\":\"abcd\"}",
				mask(func, "CUST_ID,CUST_NAME", "{\"CUST_ID\":\"C2\", \"CUST_NAME\":\"abcd\"}"));
		assertEquals(" ", mask(func, "CUST_ID,CUST_NAME", " "));
	}

	@Test
	public void maskFlagSwitchesCheckClassesOff() throws Exception {
		// MASK_FLAG is true while both types are "1", which without the flag would mask names.
		MaskInfo maskInfo = context(true);
		maskInfo.setCustType("1");
		maskInfo.setAcctCustType("1");
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new AddressNameIfMaskImpl(), new BankAccountIfMaskImpl(),
				new IndivAndFamilyNameIfMaskImpl(), new IndivAndFamilyAcctNameIfMaskImpl() }) {
			// Without the flag, a bank-account mask would turn these ten digits into "12345~7890";
			// here every function returns them unchanged.
			assertEquals("1234567890", mask(func, "-", "1234567890"));
		}
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new CertCodeIfMaskImpl(), new IndivAndFamilyCertCodeIfMaskImpl() }) {
			assertEquals(CERT, maskXml(func, "T,C", CERT));
		}
	}
}
