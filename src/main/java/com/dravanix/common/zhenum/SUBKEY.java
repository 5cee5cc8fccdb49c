/*
 * Lists 36 second-level keys with codes 0 to 35, grouped by block comments into related sets;
 * getIntVlue exposes each key's code.
 */
package com.dravanix.common.zhenum;

/**
 * Ä£¿é½Ó¿Ú¶þ¼¶key
 *
 */
public enum SUBKEY { 
	/*
	 * Ä£¿é»ù±¾ÊôÐÔ 
	 */
	SUBK_MODULE_NAME(0),
	SUBK_MODULE_ICON(1),
	SUBK_LANGUAGE(2),
	SUBK_MAIN_CLASS(3), 
	SUBK_SUB_CLASS(4), 
	SUBK_GRADE_RANGE(5),
	SUBK_OPEN_METHOD(6),
	
	/*
	 * Ä£¿é³¡¾°Ïà¹ØÊôÐÔ
	 */
	SUBK_SCENE_PIC(7),	
	SUBK_SCENE_SND(8),
	SUBK_SCENE_TXT(9),
	SUBK_FRAME_POS(10),
	SUBK_SCENE_NUM(11),
	SUBK_BACKGROUND(12),
	SUBK_FLIP_SOUND(13),
	
	/*
	 * Ä£¿éÉù²¥ÊôÐÔ
	 */
	SUBK_MODULE_SND(14),
	
	/*
	 * Ä£¿é²Ëµ¥ÊôÐÔ
	 */
	SUBK_MENU_FLAG(15), 
	SUBK_MENU_BG(16),
	SUBK_MENU_POS(17),
	
	/*
	 * ×Ö·û´®ËäÐÔ
	 */
	SUBK_STR_SPEAKSET(18),
	SUBK_STR_SPEAKON(19),
	SUBK_STR_SPEAKOFF(20),
	SUBK_STR_TURNSET(21),
	SUBK_STR_TURNON(22),
	SUBK_STR_TURNOFF(23),
	SUBK_STR_LANGSET(24),
	
	
	/**
	 * Codes continue without a gap after the grouped keys, so every value still equals its
	 * ordinal.
	 */
	SUBK_MODULE_ID(25),
	
	SUBK_TEXT_TITLE(26),
	SUBK_TEXT_SUBTITLE(27),
	SUBK_TEXT_MAIN(28),
	SUBK_TEXT_MENU(29),
	SUBK_MIAOHONG_DICT(30),
	SUBK_MIAOHONG_DATA(31),
	SUBK_PINYINKU_DATA(32),
	SUBK_IMAGE_PACKET(33),
	SUBK_VOICE_PACKET(34),
	/**
	 * Highest code; a key added after it needs code 36 to keep the values contiguous.
	 */
	SUBK_ICON_BOOKCASE(35);

	private int intVlue; 
	/**
	 * Enum constructors are implicitly private, so leaving out the modifier changes nothing.
	 */
	SUBKEY(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	public final int getIntVlue() { 
		return intVlue; 
	} 

}
