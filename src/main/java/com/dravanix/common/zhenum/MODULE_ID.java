/*
 * Numbers modules 0 to 19 in declaration order, adds MODID_MAX_NUM as their count, and maps a code
 * back to its constant by position.
 */
package com.dravanix.common.zhenum;

/**
 * <p>Description: Ä£¿éID</p>
 *
 */
public enum MODULE_ID {

	MODID_TongHuaGuShi(0), 
	MODID_ChengYuGuShi(1), 
	MODID_TangShiJingXuan(2), 
	MODID_SongCiJingXuan(3), 
	MODID_ShiZiMiaoHong(4),
	MODID_SanZiJing(5),
	MODID_ShuZiMiaoHong(6),
	MODID_ZiMuMiaoHong(7),
	MODID_PinYinMiaoHong(8),
	MODID_DanCiMiaoHong(9),
	MODID_YinBiaoMiaoHong(10),
	MODID_GameDaDiShu(11),
	MODID_GameDaQiQiu(12),
	
	MODID_GameDuiDuiPeng(13),
	MODID_DataPackage(14),
	MODID_VideoOnLine(15),
	MODID_Mp3JingDianErGe(16),
	MODID_Mp3ShuiQianGuShi(17),
	MODID_Mp3YinWenErGe(18),
	MODID_Mp3YaoLanQu(19),
	/**
	 * Its value 20 equals the number of constants before it, but it is a constant too, so values()
	 * has 21 entries and index 20 returns it.
	 */
	MODID_MAX_NUM(20);

	
	
	
	private int intVlue; 
	private MODULE_ID(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	public final int getIntVlue() { 
		return intVlue; 
	} 
	
	/**
	 * Works only while every code equals its ordinal; inserting or reordering constants without
	 * renumbering returns the wrong constant.
	 */
	public static MODULE_ID getEnumFileTypeFromString(int i){
		return MODULE_ID.values()[i];
	}

	

}
