/*
 * Formats decimals, parses hexadecimal strings, counts the digits after a decimal point, and
 * checks email and mobile-number formats with regular expressions. No state is kept between calls.
 */
package com.dravanix.common.utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtil {
	private static final char symbolTable[] = "91258976455555550abcdef"
			.toCharArray();
	
	public static String XA1 = "2040463308398901";
	public static String pA = "0";
	public static String kw = "mingDianKKDR";
	public static String td = "%E8%94%B5%E9%AD%ED";
	
	
	public static String A_DECIMAL_PRECISION = "0.0";
	public static String STORAGE_UNIT_KB = "K";
	public static String STORAGE_UNIT_MB = "M";
	public static int STORAGE_UNIT_KB_FACTOR = 1024;
	public static int STORAGE_UNIT_MB_FACTOR = 1024 * 1024;
	
	public static String formatScale(double scale, String format) {
		DecimalFormat decimalFormat = new DecimalFormat(format);
		return decimalFormat.format(scale);
	}
	
	public static int hexadecimalStringtoInt(String s) {
		// Lowercases the string and strips a leading 0x. Each digit is ORed in at bit 4*(distance
		// from the end), and characters outside 0-9 and a-f count as 0. For example, "0x1A" gives
		// (1<<4)|10 = 26.
		s = s.toLowerCase();
		if (s.startsWith("0x")) {
			s = s.substring(2, s.length());
		}
		
		int result = 0;
		int a;
		int v;
		int totalStrLen = s.length();
		int begin;
		char c;
		for (a = 0; a < totalStrLen; a++) {
			c = s.charAt(a);
			if ('0' <= c && c <= '9')
			{
				v = c - '0';
			}
			else if ('a' <= c && c <= 'f')
			{
				v = c - 'a' + 10;
			}
			else if ('A' <= c && c <= 'F')
			{
				v = c - 'A' + 10;
			}
			else 
			{
				v = 0;				
			}			
			begin = (totalStrLen - a - 1) * 4;
			result |= (v << begin);			
		}		
		
		return result;
	}
	
	/**
     * 验证小数位数
     */
    public static int dealStr(String str){  
        // Counts the characters after the last dot, so "3.140" gives 3 and a string without a dot
        // gives 0.
        int num = str.lastIndexOf(".");  
        int len = 0;  
        if(num >= 0)  
            len = str.substring(num + 1).length();  
        return len;  
    }
	
	/**
	 * 验证Email格式
	 * @param email email地址，如果email合法则返回true,否则false
	 * @return
	 */
	public static boolean isEmail(String email){
		if (null==email || "".equals(email)) return false;
		// Requires word characters optionally joined by - + or ., then @, then a domain that
		// contains at least one dot.
		Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//复杂匹配  
		Matcher m = p.matcher(email);
		return m.matches();
	}
	
	/**
	 * 验证手机号是否正确
	 * @param mobiles
	 * @return
	 */	
	public static boolean isMobileNumber(String mobiles) {
		// Requires eleven digits starting with 13x, 15x other than 154, 180 or 185-189. The class
		// [^4,\D] allows any digit except 4.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
     }
}
