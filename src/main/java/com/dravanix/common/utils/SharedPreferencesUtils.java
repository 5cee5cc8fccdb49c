package com.dravanix.common.utils;

import android.content.Context;

/**
 * Reads the app's configuration preferences.
 */
public class SharedPreferencesUtils {
	static final String CFG_NAME = "config";
	public static final String Key_ration = "ration";

	/**
	 * Returns 0 when nothing is saved under the key.
	 */
	public static float getFloatFromCFG(Context context, String key) {
		return context.getSharedPreferences(CFG_NAME, Context.MODE_PRIVATE).getFloat(key, 0);
	}
}
