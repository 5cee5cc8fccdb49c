/*
 * Looks up a string resource by id through the Context's Resources, which throws NotFoundException
 * for an unknown id.
 */
package com.dravanix.common.utils;

import android.content.Context;

public class ResourcesUtil {

	public static String getStringFromResources(Context context, int stringResId){
		return context.getResources().getString(stringResId);
	}
}
