/*
 * Checks how DPIUtil maps the 1280x800 design grid onto the configured screen. getInstance reads
 * the display and fills the static ScreenWidth, ScreenHeight and scaling fields, and the other
 * calls scale positions, sizes and layout params from those values. The @Before step clears the
 * cached instance and display first, so each test measures under its own qualifiers.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

// A 1920x1080 px screen at 320 dpi: scales 1.5 wide and 1.35 high, 1080 / 752 on the short side.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class DPIUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// Each test has a new application, as a new process would.
		ReflectionHelpers.setStaticField(DPIUtil.class, "instance", null);
		ReflectionHelpers.setStaticField(DPIUtil.class, "display", null);
	}

	@Test
	public void metricsAndScales() {
		DPIUtil dpi = DPIUtil.getInstance(context);
		assertEquals(1920, DPIUtil.ScreenWidth);
		assertEquals(1080, DPIUtil.ScreenHeight);
		// 1920 / 1280 gives 1.5 and 1080 / 800 gives 1.35, and scalingRight takes the smaller of
		// the two, 1.35.
		assertEquals(1.5f, DPIUtil.scalingW, 1e-4);
		assertEquals(1.35f, DPIUtil.scalingH, 1e-4);
		assertEquals(1.35f, DPIUtil.scalingRight, 1e-4);
		assertEquals(1920, dpi.getWidthEX());
		assertEquals(1080, dpi.getHeightEX());
		assertEquals(1.5f, dpi.getRationV(), 1e-4);
		assertEquals(1080 / 752f, dpi.getRationH(), 1e-4);
		assertEquals(320, dpi.getDisney());
		assertEquals(2f, dpi.getRationDPI(), 0);
		assertEquals(1080 / 752f, dpi.getBtpRation(), 1e-4);
		assertEquals(1.5f, dpi.getBtpRationEx(), 1e-4);
		// 100 * 1.5 = 150 across and 100 * 1080 / 752 ≈ 143.6 down, so the width difference is 150
		// - 143.6 ≈ 6.4 while the height difference is 0.
		assertEquals(150f, dpi.getPositeWithV(100), 1e-3);
		assertEquals(108000 / 752f, dpi.getPositeWithH(100f), 1e-3);
		assertEquals(108000 / 752f, dpi.getPositeWithHEx(100), 1e-3);
		assertEquals(0f, dpi.getDiffHByRation(100), 1e-3);
		assertEquals(150 - 108000 / 752f, dpi.getDiffWByRation(100), 1e-3);
		assertTrue(dpi.isT());
	}

	@Test
	@Config(qualifiers = "w1200dp-h1600dp-port-mdpi")
	public void portraitTakenAsLandscapeAndWideScreenKeepsSmallerScale() {
		// 1200x1600 px at mdpi is read with the longer side as the width, giving 1600 / 1280 =
		// 1.25 and 1200 / 800 = 1.5, and scalingRight keeps the smaller 1.25.
		DPIUtil.getInstance(context);
		assertEquals(1600, DPIUtil.ScreenWidth);
		assertEquals(1200, DPIUtil.ScreenHeight);
		assertEquals(1.25f, DPIUtil.scalingRight, 1e-4);
	}

	@Test
	public void viewPlacedAndSizedOnTheDesignGrid() {
		View v = new View(context);
		// 640 * 1.5 = 960 and 400 * 1.35 = 540, and a 100 by 100 design size becomes 150 wide and
		// 135 high.
		DPIUtil.setViewSizeAndPos(v, 640, 400, 100, 100);
		assertEquals(960f, v.getX(), 0);
		assertEquals(540f, v.getY(), 0);
		assertEquals(150, v.getWidth());
		assertEquals(135, v.getHeight());
		// Negative values leave the view as it is.
		DPIUtil.setViewSizeAndPos(v, -1, -1, -1, 200);
		assertEquals(960f, v.getX(), 0);
		assertEquals(150, v.getWidth());
		assertEquals(270, v.getHeight());
		// 100 and 200 scale by 1.5 to 150 and 300, 0 stays 0, and -5 comes back as -5 rather than
		// being scaled.
		assertEquals(new Rect(150, 0, 300, -5), DPIUtil.getViewSizeAndPos(v, 100, 0, 200, -5));
	}

	@Test
	public void linearLayoutParamsScaledBySmallerRatio() {
		// Width and height scale by 1080 / 752 and are cut to an int, so 100 becomes 143 and 200
		// becomes 287. Margins of 10 become 15 and 14, and MATCH_PARENT and WRAP_CONTENT pass
		// through unchanged.
		LinearLayout.LayoutParams lp = DPIUtil.getInstance(context).getUILinerLayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 100, 10, 10);
		assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, lp.width);
		assertEquals(143, lp.height);
		assertEquals(15, lp.leftMargin);
		assertEquals(14, lp.topMargin);
		lp = DPIUtil.getInstance(context).getUILinerLayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0);
		assertEquals(287, lp.width);
		assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, lp.height);
	}

	@Test
	public void lengthRatioFromSavedConfiguration() {
		DPIUtil dpi = DPIUtil.getInstance(context);
		// With nothing saved both ratios come out as 1. The same instance then reflects the saved
		// 1.25, so the value is read on each call, and getLenRation doubles it to 2.5.
		assertEquals(1f, dpi.getLenRation(), 0);
		assertEquals(1f, dpi.getNBLenRation(), 0);
		context.getSharedPreferences(SharedPreferencesUtils.CFG_NAME, Context.MODE_PRIVATE).edit()
				.putFloat(SharedPreferencesUtils.Key_ration, 1.25f).commit();
		assertEquals(1.25f, dpi.getNBLenRation(), 0);
		assertEquals(2.5f, dpi.getLenRation(), 0);
	}
}
