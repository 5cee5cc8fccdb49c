/*
 * Declares a public class with no fields, methods or other behavior.
 */
package com.dravanix.common.zhenum;

public class ENUMUtil {
	
	
}
