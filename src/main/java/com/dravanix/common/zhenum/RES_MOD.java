/*
 * Enumerates four resource entries numbered 0 to 3 in declaration order; getIntVlue returns the
 * code, which equals ordinal().
 */
package com.dravanix.common.zhenum;

/**
 * <p>Description: ×ÊÔ´ÄÚ²¿Ãû³£Á¿</p>
 *
 */
public enum RES_MOD {

	RESDATA_ICON_DESK(0), 
	RESDATA_ICON_DOWNLOAD_0(1), 
	RESDATA_ICON_DOWNLOAD_1(2), 
	RESDATA_BOOKCASE_TITLE(3);
	
	private int intVlue; 
	private RES_MOD(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	public final int getIntVlue() { 
		return intVlue; 
	}
	
}
