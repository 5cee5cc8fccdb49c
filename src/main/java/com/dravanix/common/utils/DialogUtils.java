package com.dravanix.common.utils;

/**
 * 提示框工具类
 */
public class DialogUtils {
	
}
