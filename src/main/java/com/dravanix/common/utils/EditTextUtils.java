package com.dravanix.common.utils;

/**
 * 编辑框工具类
 */
public class EditTextUtils {
	
}
