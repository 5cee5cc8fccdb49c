/*
 * Compares Build.VERSION.SDK_INT strictly, so API level 8 or 18 itself returns false from the
 * matching check.
 */
package com.dravanix.common.utils;

import android.os.Build;

public class SDKUtils {

	public static boolean isSDKVersionMoreThan8(){
		if(Build.VERSION.SDK_INT > 8){
			return true;
		}else{
			return false;
		}
	}
	
	/** 系统版本大于18 */
	public static boolean isSDKVersionMoreThan18(){
		if(Build.VERSION.SDK_INT > 18){
			return true;
		}else{
			return false;
		}
	}
}
