/*
 * Checks SDKUtils' version predicates by overwriting Build.VERSION.SDK_INT through reflection,
 * then putting the captured value back after each test.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {
	/**
	 * Captured when the test instance is built, before any test overwrites SDK_INT, so restoreSdk
	 * can restore it.
	 */
	private final int sdk = Build.VERSION.SDK_INT;

	@After
	public void restoreSdk() {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
	}

	@Test
	public void versionChecks() {
		// The SDK level the tests run at is above 18, so both checks hold without changes.
		assertTrue(SDKUtils.isSDKVersionMoreThan8());
		assertTrue(SDKUtils.isSDKVersionMoreThan18());
	}

	@Test
	public void boundaries() {
		// Both bounds are strict: 8 and 18 fail, while 9 and 19 pass.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 8);
		assertFalse(SDKUtils.isSDKVersionMoreThan8());
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 9);
		assertTrue(SDKUtils.isSDKVersionMoreThan8());
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		assertFalse(SDKUtils.isSDKVersionMoreThan18());
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
		assertTrue(SDKUtils.isSDKVersionMoreThan18());
	}
}
