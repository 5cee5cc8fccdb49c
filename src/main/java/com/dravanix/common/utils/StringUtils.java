package com.dravanix.common.utils;

/**
 * Charset names for the readers of text files and network replies.
 */
public class StringUtils {
	public static final String Decode_UTF8 = EncodeUtil.CHARSET_UTF8;
	public static final String Decode_UTF16LE = "UTF-16LE";
}
