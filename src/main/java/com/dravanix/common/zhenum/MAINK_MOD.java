/*
 * Defines two constants carrying the fixed codes 980 and 981, which getIntVlue returns.
 */
package com.dravanix.common.zhenum;

/**
 * <p>Description: ÊôÐÔÕ¹¿ª·½Ê½Ã¶¾Ù³£Á¿  CTRL_Media_Param¿ØÖÆ½Ó¿ÚÒ»¼¶KeyÖµ</p>
 *
 */
public enum  MAINK_MOD {

	/**
	 * These codes are not ordinals, so values()[code] cannot map a code back to its constant.
	 */
	SCRIPT_HEAD_SCENEID(980), SCRIPT_MENU_SCENEID(981);
	
	private int intVlue; 
	
	private MAINK_MOD(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	
	public final int getIntVlue() { 
		return intVlue; 
	} 
	
}
