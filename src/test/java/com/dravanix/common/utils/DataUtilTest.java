/*
 * Checks DataUtil's weekday helpers on fixed calendar days, and isInTimeRange against the current
 * clock.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

	@Test
	public void weekdayOfDate() {
		assertEquals("FRIDAY", DataUtil.getWeekString(new GregorianCalendar(2026, Calendar.DECEMBER, 18).getTime()));
		// getWeeksDay gives 6 for the day getWeekString names FRIDAY, the same number as
		// Calendar.FRIDAY.
		assertEquals(6, DataUtil.getWeeksDay(new GregorianCalendar(2026, Calendar.DECEMBER, 18).getTime()));
		assertEquals("SUNDAY", DataUtil.getWeekString(new GregorianCalendar(2026, Calendar.DECEMBER, 20).getTime()));
		assertEquals("SATURDAY", DataUtil.getWeekString(new GregorianCalendar(2026, Calendar.DECEMBER, 19).getTime()));
	}

	@Test
	public void nowInsideTimeRange() {
		// The range from 0:00 to 23:59 spans almost the whole day, so this check holds at nearly
		// any run time.
		assertTrue(DataUtil.isInTimeRange(0, 0, 23, 59));
		// A range that crosses midnight never matches.
		assertFalse(DataUtil.isInTimeRange(23, 59, 0, 0));
	}
}
