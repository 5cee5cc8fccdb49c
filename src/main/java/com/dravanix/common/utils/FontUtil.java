/*
 * Loads a typeface from the asset path fonts/<name>.ttf and gets a paint's text height as
 * ceil(descent - ascent).
 */
package com.dravanix.common.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public class FontUtil {
	public static Typeface getTextTypeFace(Context context, String fontUrl) {
		return Typeface.createFromAsset(context.getAssets(),
				"fonts/" + fontUrl + ".ttf");
	}

	public static int getFontHByPaint(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent);
	}
}
