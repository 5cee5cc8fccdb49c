/*
 * Enumerates seven file types whose int codes, 0 to 6, match their declaration order.
 */
package com.dravanix.common.zhenum;

/**
 * ÎÄ¼þ¹ñÀàÀàÐÍ
 *
 */
public enum FileType {


	OPENM_MP3(0), 
	OPENM_SCENE(1), 
	OPENM_MP3STORY(2), 
	OPENM_ZGIF(3),
	OPENM_MIAOHONG(4),
	OPENM_MP3ENG(5),
	OPENM_MP3LULLABY(6);
	
	
	private int intVlue; 
	private FileType(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	public final int getIntVlue() { 
		return intVlue; 
	} 
	
	/**
	 * Indexes values() by i, so 3 gives OPENM_ZGIF; any i outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static FileType getEnumFileTypeFromString(int i){
		return FileType.values()[i];
	}
	
}
