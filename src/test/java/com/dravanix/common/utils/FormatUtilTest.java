/*
 * Plain JUnit checks, with no Android runtime, of FormatUtil's number formatting, hex parsing,
 * decimal counting, and email and mobile-number checks.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class FormatUtilTest {

	@Test
	public void formatsAndChecks() {
		// A_DECIMAL_PRECISION keeps one decimal place, so 3.14159 becomes "3.1".
		assertEquals("3.1", FormatUtil.formatScale(3.14159, FormatUtil.A_DECIMAL_PRECISION));
		assertEquals(31, FormatUtil.hexadecimalStringtoInt("0x1F"));
		// dealStr counts the digits after the dot, trailing zero included, so "3.140" gives 3.
		assertEquals(3, FormatUtil.dealStr("3.140"));
		assertTrue(FormatUtil.isEmail("a.b@mail.example.com"));
		assertTrue(FormatUtil.isMobileNumber("13812345678"));
	}

	@Test
	public void hexIgnoresCaseAndCountsOtherCharactersAsZero() {
		assertEquals(0xABC, FormatUtil.hexadecimalStringtoInt("aBc"));
		// 'g' counts as 0, so "1g" is 1 * 16 + 0 = 16.
		assertEquals(0x10, FormatUtil.hexadecimalStringtoInt("1g"));
	}

	@Test
	public void noDotMeansNoDecimals() {
		assertEquals(0, FormatUtil.dealStr("314"));
	}

	@Test
	public void rejectsBadEmailsAndNumbers() {
		assertFalse(FormatUtil.isEmail(null));
		assertFalse(FormatUtil.isEmail(""));
		assertFalse(FormatUtil.isEmail("a@b"));
		// A 154 prefix, a ten-digit number and a 181 prefix are all rejected, while the 138 number
		// above passes.
		assertFalse(FormatUtil.isMobileNumber("15412345678"));
		assertFalse(FormatUtil.isMobileNumber("1381234567"));
		assertFalse(FormatUtil.isMobileNumber("18112345678"));
	}
}
