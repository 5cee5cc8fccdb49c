/*
 * Checks that ResourcesUtil returns a string by resource id and lets the NotFoundException for an
 * unknown id through.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesUtilTest {

	@Test
	public void stringFromResources() {
		// android.R.string.ok is a framework string that resolves to "OK" in the default locale.
		assertEquals("OK", ResourcesUtil.getStringFromResources(RuntimeEnvironment.getApplication(), android.R.string.ok));
	}

	@Test(expected = Resources.NotFoundException.class)
	public void unknownIdThrows() {
		// An id with no resource behind it, so the lookup fails.
		ResourcesUtil.getStringFromResources(RuntimeEnvironment.getApplication(), 0x7f7f7f7f);
	}
}
