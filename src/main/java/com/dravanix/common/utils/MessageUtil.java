/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravanix.common.utils;

public class MessageUtil {
}
