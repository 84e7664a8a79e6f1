/*
 * Checks mask functions that take a field's String and give back a String with characters
 * replaced. Each assertion fixes the exact output for a given input length, so any change to how
 * many characters are kept, and where, fails here. Null input is expected back as null, and a
 * single space as itself.
 */
package com.ai.common.mask.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.common.mask.service.impl.check.AddressNameIfMaskImpl;
import com.ai.common.mask.service.impl.check.BankAccountIfMaskImpl;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/** Mask functions on a field's String. */
public class StringMaskTest extends MaskTestBase {

	@Test
	public void namesKeepTheirFirstCharacters() throws Exception {
		// Names of up to three characters keep only the first character; a five-character name
		// keeps two.
		ICsfMaskFunc name = new NameMaskImpl();
		assertEquals("a", mask(name, "-", "a"));
		assertEquals("a~", mask(name, "-", "ab"));
		assertEquals("a~~", mask(name, "-", "abc"));
		assertEquals("ab~~~", mask(name, "-", "abcde"));

		// Group masking replaces every character except the last with "x".
		ICsfMaskFunc group = new NameMaskByGroupImpl();
		assertEquals("xb", mask(group, "-", "ab"));
		assertEquals("xxc", mask(group, "-", "abc"));
		assertEquals("xxxd", mask(group, "-", "abcd"));

		// A flag after "|" decides the result: "Y" or "y" masks the name and drops the suffix, "N"
		// gives back the name without the suffix, and input with no "|" comes back unchanged.
		ICsfMaskFunc channel = new NameMaskByChannelIdImpl();
		assertEquals("ab~~", mask(channel, "-", "abcd|Y"));
		assertEquals("a~~", mask(channel, "-", "abc|y"));
		assertEquals("abcd", mask(channel, "-", "abcd|N"));
		assertEquals("abcd", mask(channel, "-", "abcd"));
	}

	@Test
	public void channelNameIsNotLogged() throws Exception {
		// Captures the log4j output of the channel class during masking. The log must name the
		// method and must never contain the name "abcd".
		StringWriter out = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), out);
		Logger logger = Logger.getLogger(NameMaskByChannelIdImpl.class);
		logger.addAppender(appender);
		try {
			mask(new NameMaskByChannelIdImpl(), "-", "abcd|Y");
			mask(new NameMaskByChannelIdImpl(), "-", "abcd|N");
		} finally {
			logger.removeAppender(appender);
		}
		assertTrue(out.toString().contains("NameMaskByChannelIdImpl.mask"));
		assertFalse(out.toString().contains("abcd"));
	}

	@Test
	public void bankAccountsKeepFirstFiveAndLastFour() throws Exception {
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new BankAccountMaskImpl(), new BankAccountIfMaskImpl() }) {
			// Nine digits are masked completely; ten digits keep the first five and the last four,
			// with one "~" between them.
			assertEquals("~~~~~~~~~", mask(func, "-", "123456789"));
			assertEquals("12345~7890", mask(func, "-", "1234567890"));
		}
	}

	@Test
	public void reportCertCodesByLength() throws Exception {
		ICsfMaskFunc func = new RptCertCodeMaskImpl();
		// Fifteen characters: keep 6, mask 6, keep 2, mask the last. Eighteen: keep 6, mask 8,
		// keep 3, mask the last. Eight characters keep the first four, and three are masked
		// completely.
		assertEquals("ABCDEF~~~~~~XY~", mask(func, "-", "ABCDEF123456XYZ"));
		assertEquals("123456~~~~~~~~567~", mask(func, "-", "123456789012345678"));
		assertEquals("A123~~~~", mask(func, "-", "A1234567"));
		assertEquals("~~~", mask(func, "-", "A12"));
	}

	@Test
	public void fixedSymbolHidesContentAndLength() throws Exception {
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new EmailMaskImpl(), new AddressNameMaskImpl(),
				new JobCompanyMaskImpl(), new AddressNameIfMaskImpl() }) {
			// The five-character input becomes eight "~", so neither the content nor the length of
			// the input shows in the output.
			assertEquals("~~~~~~~~", mask(func, "-", "a@b.c"));
		}
	}

	@Test
	public void blankOrNullComesBackAsItWas() throws Exception {
		for (ICsfMaskFunc func : new ICsfMaskFunc[] { new NameMaskImpl(), new NameMaskByGroupImpl(),
				new NameMaskByChannelIdImpl(), new BankAccountMaskImpl(), new BankAccountIfMaskImpl(),
				new RptCertCodeMaskImpl(), new EmailMaskImpl(), new AddressNameMaskImpl(),
				new JobCompanyMaskImpl(), new AddressNameIfMaskImpl() }) {
			// Every listed function returns null for null and a single space for " ".
			assertNull(mask(func, "-", null));
			assertEquals(" ", mask(func, "-", " "));
		}
	}
}
