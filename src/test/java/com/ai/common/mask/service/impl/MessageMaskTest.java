/*
 * Checks mask functions that take a message's root Element and give it back with child texts
 * replaced, so the XML that maskXml returns shows which children changed. mask_exp names the type
 * and code children, as "T,C", or several such pairs separated by ";".
 */
package com.ai.common.mask.service.impl;

import static org.junit.Assert.assertEquals;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.common.mask.service.impl.check.CertCodeIfMaskImpl;

import org.junit.Test;

/** Mask functions on a message element, changed in place. */
public class MessageMaskTest extends MaskTestBase {

	@Test
	public void ecCustNameIsMaskedWhenPresentElseCustName() throws Exception {
		ICsfMaskFunc func = new EcCustNameMaskImpl();
		assertEquals("<r><CUST_NAME>abcd</CUST_NAME><EC_CUST_NAME>x~~</EC_CUST_NAME></r>",
				maskXml(func, "-", "<r><CUST_NAME>abcd</CUST_NAME><EC_CUST_NAME>xyz</EC_CUST_NAME></r>"));
		assertEquals("<r><ID>1</ID><CUST_NAME>ab~~</CUST_NAME></r>",
				maskXml(func, "-", "<r><ID>1</ID><CUST_NAME>abcd</CUST_NAME></r>"));
	}

	@Test
	public void certCodeByType() throws Exception {
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new CertCodeMaskImpl(), new CertCodeIfMaskImpl() }) {
			// Type "1" masks a 15-character code completely but leaves a 16-character code
			// unmasked.
			assertEquals("<r><T>1</T><C>~~~~~~~~~~~~~~~</C></r>",
					maskXml(func, "T,C", "<r><T>1</T><C>123456789012345</C></r>"));
			assertEquals("<r><T>1</T><C>1234567890123456</C></r>",
					maskXml(func, "T,C", "<r><T>1</T><C>1234567890123456</C></r>"));
			// The order of the children does not matter. Type "2" keeps four of eight characters,
			// and a three-character code is masked completely.
			assertEquals("<r><C>A123~~~~</C><T>2</T></r>",
					maskXml(func, "T,C", "<r><C>A1234567</C><T>2</T></r>"));
			assertEquals("<r><T>2</T><C>~~~</C></r>", maskXml(func, "T,C", "<r><T>2</T><C>A12</C></r>"));
			// Without the type child, or when mask_exp names only the type, the code comes back
			// unchanged.
			assertEquals("<r><C>A1234567</C></r>", maskXml(func, "T,C", "<r><C>A1234567</C></r>"));
			assertEquals("<r><T>2</T><C>A1234567</C></r>", maskXml(func, "T", "<r><T>2</T><C>A1234567</C></r>"));
		}
	}

	@Test
	public void severalCertCodePairs() throws Exception {
		ICsfMaskFunc func = new CertCodesMaskImpl();
		// Each ";"-separated pair is handled on its own: C1 is masked by its type "2", and C2's 18
		// characters are masked completely by type "1".
		assertEquals("<r><T1>2</T1><C1>A123~~~~</C1><T2>1</T2><C2>~~~~~~~~~~~~~~~~~~</C2></r>",
				maskXml(func, "T1,C1;T2,C2",
						"<r><T1>2</T1><C1>A1234567</C1><T2>1</T2><C2>123456789012345678</C2></r>"));
		// With a single pair and no ";", the test expects the code back unchanged.
		assertEquals("<r><T>2</T><C>A1234567</C></r>", maskXml(func, "T,C", "<r><T>2</T><C>A1234567</C></r>"));
	}
}
