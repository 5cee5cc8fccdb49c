/*
 * Checks that FontUtil loads a typeface from the app's assets by name and measures line height
 * from a Paint. Native graphics mode gives real font metrics.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontUtilTest {

	@Test
	public void typefaceFromAssetsAndLineHeight() {
		Typeface face = FontUtil.getTextTypeFace(RuntimeEnvironment.getApplication(), "Test");
		assertNotNull(face);
		Paint paint = new Paint();
		paint.setTypeface(face);
		paint.setTextSize(100);
		Paint.FontMetrics fm = paint.getFontMetrics();
		assertTrue(fm.ascent < 0);
		// The line height is descent minus ascent, with ascent negative, rounded up to a whole
		// pixel.
		assertEquals((int) Math.ceil(fm.descent - fm.ascent), FontUtil.getFontHByPaint(paint));
	}

	/**
	 * A name with no font behind it throws rather than returning null.
	 */
	@Test(expected = RuntimeException.class)
	public void missingFontThrows() {
		FontUtil.getTextTypeFace(RuntimeEnvironment.getApplication(), "Missing");
	}
}
