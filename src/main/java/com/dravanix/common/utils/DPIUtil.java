/*
 * Scales layout values designed for a 1280x800 landscape reference screen to the device's real
 * screen. getInstance creates the singleton from the application context, reads the navigation bar
 * height, refreshes ScreenWidth and ScreenHeight through getWidthEX, and recomputes the static
 * scaling factors. The static helpers call getInstance lazily, so those fields are filled before
 * they are used. The instance methods derive ratios against a 1280x752 reference and build
 * LinearLayout parameters from them. The screen size and scale fields are shared static state,
 * rewritten by every call to getInstance, getWidthEX or getHeightEX.
 */
package com.dravanix.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class DPIUtil {
	private static final char symbolTable[] = "91258976455555550abcdef"
			.toCharArray();
	
	public static String XA1 = "2040463308398901";
	public static String pA = "0";
	public static String kw = "mingDianKKDR";
	public static String td = "%E8%94%B5%E9%AD%ED";
	
	private static DPIUtil instance = null;
	/**
	 * Set once by the constructor to the application context and shared by every instance method.
	 */
	private static Context mContext = null;
	/**
	 * Filled on first use by getWidthEX, getHeightEX or getDisney and then reused.
	 */
	private static Display display = null;
	
	/**
	 * Hold the reference size until getInstance runs; afterwards they are always in landscape
	 * order, with width at least height.
	 */
	public static int ScreenWidth = 1280;
	public static int ScreenHeight = 800;
	/**
	 * Filled by getInstance and subtracted only in getHeightEX.
	 */
	public static int NavHeight = 0;//导航栏高度
	
	/**
	 * Actual size divided by the 1280x800 reference; scalingRight is one of the two, chosen in
	 * getInstance.
	 */
	public static float scalingW = 1.0f;
	public static float scalingH = 1.0f;
	public static float scalingRight = 1.0f;
	
	private DPIUtil(Context context) {
		mContext = context;
	}

	public static DPIUtil getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context rather than the caller's, so the singleton does not
			// hold on to whichever activity called first.
			instance = new DPIUtil(context.getApplicationContext());
		}		
		// Runs on every call, not only the first, so NavHeight and the scale factors follow the
		// current configuration, for example after a rotation.
		Resources res = mContext.getResources();
		// A result of 0 means the system resource does not exist, so NavHeight stays 0.
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		NavHeight = 0;
		if(id>0)//判断是否有导航栏
		{
			if(res.getBoolean(id))//判断是否显示导航栏
			{
				id = res.getIdentifier("navigation_bar_height", "dimen", "android");
				if (id > 0) {
					NavHeight = res.getDimensionPixelSize(id);//获取导航栏高度
				}			
			}
		}
		// Only the side effect is wanted: ScreenWidth and ScreenHeight become the full pixel size
		// in landscape order, without NavHeight removed.
		instance.getWidthEX();
		scalingH = ((ScreenHeight * 1.0f) / 800);
		scalingW = ((ScreenWidth * 1.0f) / 1280);
		// The result is scalingH unless scalingH exceeds scalingW. In that case, width above 1280
		// takes scalingW and other widths keep scalingH. For example, 1920x1080 gives W 1.5 and H
		// 1.35, so the result is 1.35. 1440x1080 gives W 1.125 and H 1.35, so the result is 1.125.
		// 1024x768 gives W 0.8 and H 0.96, so the result is 0.96.
		scalingRight = scalingH;
		if(scalingRight>scalingW)
		{
			if(ScreenWidth>1280)
			{
				if(scalingW>scalingH)
					scalingRight = scalingH;
				else
					scalingRight = scalingW;
			}
			else 
			{
				if(scalingW<scalingH)
					scalingRight = scalingH;
				else 
					scalingRight = scalingW;
			}
			
		}	
		return instance;
	}
	
	/**
	 * A negative argument leaves that property unchanged. Reference units map linearly, so left
	 * 640 on a 1920-wide screen gives x 960. Sizes use integer math: width 100 gives 1920*100/1280
	 * = 150, with any remainder truncated.
	 */
	public static void setViewSizeAndPos(View v, int left, int top, int width, int height) {
		
		if (instance == null) {
			getInstance(v.getContext());
		}
		
		if (left >= 0) {
			v.setX((ScreenWidth * left) / 1280f );
		}
		if (top >= 0) {
			v.setY((ScreenHeight * top) / 800f);
		}
		
		if (width >= 0) {
			// setX moves the view by translation, so getLeft is still the layout position, and the
			// new right edge is measured from it.
			v.setRight(v.getLeft() + ScreenWidth * width / 1280);
		}
		
		if (height >= 0) {
			v.setBottom(v.getTop() + ScreenHeight * height / 800);
		}		
	} 
	/**
	 * Only positive values are scaled, using the factors from the last getInstance. Zero or
	 * negative values are copied unchanged, so right 640 with scalingW 1.5 becomes 960 while -1
	 * stays -1.
	 */
	public static Rect getViewSizeAndPos(View v, int left, int top, int right, int bottom) {
		if (instance == null) {
			getInstance(v.getContext());
		}
		Rect r = new Rect();
		r.left = left;
		r.top = top;
		r.right = right;
		r.bottom = bottom;
		
		if (left > 0) {
			r.left = (int) (left * scalingW);
		}
		if (top > 0) {
			r.top = (int) (top * scalingH);
		}
		if (right > 0) {
			r.right = (int) (right * scalingW);
		}
		if (bottom > 0) {
			r.bottom = (int) (bottom * scalingH);
		}
		
		return r;
	}
    /**
     * display is non-null here because the only way to obtain an instance, getInstance, always
     * calls getWidthEX. The raw display height is returned, not in landscape order.
     */
    public int getHeight() {
    	return display.getHeight();
    }

    public int getWidth() {
    	return display.getWidth();
    }
    
    //不包括导航栏
	public int getHeightEX()
	{
		if (display == null)
		{
			WindowManager wm= (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);   
    		display= wm.getDefaultDisplay();
		}
	
		// Subtracts NavHeight from the height before ordering the pair. Because the static fields
		// are overwritten, any call through getRationH leaves ScreenHeight reduced until the next
		// getWidthEX.
		Resources res = mContext.getResources();
		DisplayMetrics dd=res.getDisplayMetrics();
		ScreenHeight = dd.heightPixels-NavHeight;
		ScreenWidth  = dd.widthPixels;
		if(ScreenHeight>ScreenWidth)
		{
			int newWidth = ScreenHeight;
			ScreenHeight = ScreenWidth;
			ScreenWidth = newWidth;
			// For a portrait reading the sides are swapped, and the raw width, the short side, is
			// returned as the height.
			return dd.widthPixels;			
		}
		else
			return dd.heightPixels;
	}
	public int getWidthEX()
	{
		if (display == null)
		{
			WindowManager wm= (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);   
    		display= wm.getDefaultDisplay();
		}
		// Returns the larger of the two raw pixel sizes and stores both in landscape order without
		// the NavHeight adjustment.
		Resources res = mContext.getResources();
		DisplayMetrics dd=res.getDisplayMetrics();
		ScreenHeight = dd.heightPixels;
		ScreenWidth  = dd.widthPixels;
		
		if(ScreenHeight>ScreenWidth)
		{
			int newWidth = ScreenHeight;
			ScreenHeight = ScreenWidth;
			ScreenWidth = newWidth;
			return dd.heightPixels;			
		}
		else
			return dd.widthPixels;
	}	
    public boolean isT()
    {
        // True for the LARGE and XLARGE screen-size buckets, since the size values rise from small
        // to xlarge.
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)  
        	return true;
        return false;
    }
    public int getDisney()
    {
    	DisplayMetrics dm = new DisplayMetrics();    	
    	if (display == null) {
    		WindowManager wm= (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);   
    		display= wm.getDefaultDisplay();
    	}
		// Reads the metrics of the default display, so the density reported is that display's, not
		// a specific window's.
		display.getMetrics(dm);
    	return dm.densityDpi;
    }
    public float getRationH()
    {
    	// Calls getHeightEX, which also rewrites the static screen size as a side effect.
    	return getHeightEX()/752.0f;
    }
    public float getRationV()
    {
    	return getWidthEX()/1280.0f;
    }
    
    public float getRationDPI()
    {
    	return getDisney()/160;
    }
    public float getPositeWithV(int len)
    {
    	return    	getRationV()*len;
    }
    //适配
    public float getPositeWithV(float len)
    {
    	return len*getRationV();
    }
    public float getPositeWithH(int len)
    {
    	return getRationH()*len;
    }
    public float getPositeWithH(float len)
    {
    	return getRationH()*len;
    }
    public float getPositeWithHEx(float len)
    {
    	return len*getBtpRation();
    }
    public float getLenRation()
    {
    	// Returns 1 instead of 0 whenever the stored ratio or the density factor is 0.
    	float ret_ration = SharedPreferencesUtils.getFloatFromCFG(mContext,SharedPreferencesUtils.Key_ration);
    	float dpi = getRationDPI();
    	if(dpi*ret_ration==0)
    		return 1;
    	else 
    		return dpi*ret_ration;
    }
    public float getNBLenRation()
    {
    	// Same fallback as getLenRation, but without the density factor.
    	float ret_ration = SharedPreferencesUtils.getFloatFromCFG(mContext,SharedPreferencesUtils.Key_ration);
    	if(ret_ration==0)
    		return 1;
    	else 
    		return ret_ration;
    }
    public float getBtpRation()
    {
    	// Takes the smaller per-axis ratio, so a uniform scale fits both axes. At 1920x1080 with
    	// no navigation bar, V is 1.5 and H is 1080/752, about 1.436, so the result is about
    	// 1.436.
    	float heightRatio = getRationH();
    	float widthRatio = getRationV();
    	if(heightRatio>widthRatio)
		{
    		return widthRatio;
    	}
    	else
    	{
    		return heightRatio;
    	}
    }
    public float getBtpRationEx()
    {
    	// Takes the larger per-axis ratio, the counterpart of getBtpRation.
    	float heightRatio = getRationH();
    	float widthRatio = getRationV();
    	if(heightRatio>widthRatio)
		{
    		return heightRatio;
    	}
    	else
    	{
    		return widthRatio;
    	}
    }
    public LinearLayout.LayoutParams getUILinerLayoutParams(int width,
			   int height, int leftMargin, int topMargin)
	 {
		 int width_new = LinearLayout.LayoutParams.WRAP_CONTENT;
		 int height_new = LinearLayout.LayoutParams.WRAP_CONTENT;
		 // MATCH_PARENT and WRAP_CONTENT are passed through unscaled. Any other size is multiplied
		 // by the uniform ratio, so 100 becomes 143 at a ratio of 1.436.
		 if(width==LinearLayout.LayoutParams.MATCH_PARENT)
			 width_new = LinearLayout.LayoutParams.MATCH_PARENT;
		 else if(width==LinearLayout.LayoutParams.WRAP_CONTENT)
			 width_new = LinearLayout.LayoutParams.WRAP_CONTENT;
		 else
			 width_new = (int)(width*getBtpRation());
		 if(height==LinearLayout.LayoutParams.MATCH_PARENT)
			 height_new = LinearLayout.LayoutParams.MATCH_PARENT;
		 else if(height==LinearLayout.LayoutParams.WRAP_CONTENT)
			 height_new = LinearLayout.LayoutParams.WRAP_CONTENT;
		 else
			 height_new = (int)(height*getBtpRation());
		 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_new, height_new);
		 // Margins use the per-axis ratios instead of the uniform one.
		 params.leftMargin = (int)getPositeWithV(leftMargin);
		 params.topMargin = (int)getPositeWithH(topMargin);
		 return params;
	 }
    public float getDiffHByRation(int size) {
    	// The extra space on that axis beyond uniform scaling. For width 100 at 1.5 against 1.436,
    	// the result is about 6.4.
    	return (getRationH()-getBtpRation())*size;
    }
    public float getDiffWByRation(int size) {
    	return (getRationV()-getBtpRation())*size;
    }
}
