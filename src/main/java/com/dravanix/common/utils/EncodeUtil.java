/*
 * Holds the UTF-8 charset name as a shared constant.
 */
package com.dravanix.common.utils;

public class EncodeUtil {
	// 编码格式
	public static final String CHARSET_UTF8 = "UTF-8";
}
