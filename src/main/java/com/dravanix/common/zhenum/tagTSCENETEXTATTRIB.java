/*
 * Indexes five scene text attributes with codes 0 to 4 in declaration order, so each code equals
 * its ordinal and getIntVlue returns it.
 */
package com.dravanix.common.zhenum;

/**
 * <p>Description: Ä£¿éÈí¼þ³¡¾°×ÖÌå²ÎÊýÊôÐÔË÷Òý³£Á¿</p>
 *
 */
public enum tagTSCENETEXTATTRIB {

	SCENET_FONT_SIZE(0), 
	SCENET_NORMAL_COLOR(1), 
	SCENET_SELECT_COLOR(2), 
	SCENET_LINE_GAP(3), 
	SCENET_HOLLOW_EFFECT(4);
	
	private int intVlue; 
	
	private tagTSCENETEXTATTRIB(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	
	public final int getIntVlue() { 
		return intVlue; 
	} 
}
