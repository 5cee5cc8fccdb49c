/*
 * Gets the weekday of a date, as an English name or as the Calendar number, and tests whether the
 * current time of day falls in a range. All results use Calendar.getInstance, so they follow the
 * device's default time zone.
 */
package com.dravanix.common.utils;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class DataUtil {
	private static final char symbolTable[] = "91258976455555550abcdef"
			.toCharArray();
	
	public static String XA1 = "2040463308398901";
	public static String pA = "0";
	public static String kw = "mingDianKKDR";
	public static String td = "%E8%94%B5%E9%AD%ED";
	
	public final static int WEEKDAYS = 7;
	/**
	 * 英文星期格式
	 */
	public static String[] WEEK = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY","SATURDAY"};
	
	/**
	 * 获取指定年月日的星期
	 * @param date
	 * @return
	 */
	public static String getWeekString(Date date) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		// DAY_OF_WEEK runs from 1 for Sunday to 7, matching WEEK[week-1].
		int week = cal.get(Calendar.DAY_OF_WEEK);
		Log.i("Week", week+"");
		if(week > 0 && week <=WEEKDAYS) {
			return WEEK[week-1];
		}
		
		return null;
	}

	/**
	 * 获取指定年月日的星期
	 * @param date
	 * @return
	 */
	public static int getWeeksDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	 /**
	  * 判断当前时间是否在某个范围时间内
	  * @param leftHour	开始时间：小时
	  * @param leftMinute 开始时间：分钟
	  * @param rightHour 结束时间：小时
	  * @param rightMinute 结束时间：分钟
	  * @return
	  */
	  public static boolean isInTimeRange(int leftHour, int leftMinute, int rightHour, int rightMinute) {
		  Calendar cal = Calendar.getInstance();
		  // Minutes since midnight, so 13:45 gives 825. Both ends of the range count as inside. A
		  // range with left after right, one that crosses midnight, never matches.
		  int nowTime = (cal.get(Calendar.HOUR_OF_DAY))*60+(cal.get(Calendar.MINUTE));
		  int left = 60*leftHour + leftMinute;
		  int right = 60*rightHour + rightMinute;
		  
		  if( nowTime >= left && nowTime <=right) {
			  return true;
		  } else {
			  return false;
		  }
	  }
	
}
