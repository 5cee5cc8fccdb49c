/*
 * Binds Java calls to functions in the native library dravanix, which is loaded once when the
 * class initializes, and adds a few Java wrappers over them. Most native groups share one shape:
 * an open call takes a resource path and a language sign and returns an int, getters take that int
 * as their first argument, and a close call takes it back and returns a boolean. getMoudleIcon
 * shows the order this requires: open, read, then close.
 */
package com.dravanix.common.utils;

import android.content.Context;

public class NativeMethodUtils {
	/**
	 * If the library cannot be found or loaded, System.loadLibrary throws UnsatisfiedLinkError out
	 * of class initialization, and later uses of the class fail with NoClassDefFoundError.
	 */
	static
	{
		System.loadLibrary("dravanix");
	}
	
	/**
	 * The native side is found by this class's name and by each method's name and signature, so
	 * renaming or moving the class, or changing any declaration here, breaks the link at its first
	 * call with UnsatisfiedLinkError.
	 */
	public static native int zpfGetOpenMethod(String szResPath,String szLanguageSign);
	
	public static native int Scenefopen(String szResPath, String szLanguageSign);
	
	public static native boolean Scenefclose(int hd);
	
	public static native int SceneGetModuleID(int hd);
	
	public static native int SceneGetTotalNum(int hd);

	public static native int SceneGetFreeNum(int hd);

	public static native String SceneGetCost(int hd);

	public static native int SceneGetLanguageNum(int hd);

	public static native String SceneGetLanguageName(int hd,int iLanguage);

	public static native int SceneGetMenuNum(int hd);

	public static native String SceneGeMenuName(int hd,int iLanguage, int iMenu);

	public static native String SceneGetMainKey(int hd, int iLanguage, int iMenu, int iKey);

	/**
	 * SceneGetValue and SceneGetData take the same five arguments: one returns text and the other
	 * raw bytes, and getMoudleIcon uses the byte form.
	 */
	public static native String SceneGetValue(int hd, int iLanguage, int iMenu, int iKey, int t);

	public static native byte[] SceneGetData(int hd, int iLanguage, int iMenu, int iKey, int t);
	
	public static native int ZDKConvertStringGradeRange(String szValue);

	public static native short[] ZDKConvertStringFramePos(String szValue);
	
	public static native int SceneLoadResource(int hd);

	public static native int SceneUnloadResource(int hd);

	public static native byte[] SceneGetResource(int hd, int ind);
	
	public static native String ZDKEncodeString(String szValue);

	public static native String ZDKDecodeString(String szValue);

	/**
	 * ZmiDecodeByFile reads from a path, while ZmiDecode takes an in-memory array with its size
	 * passed separately.
	 */
	public static native byte[] ZmiDecodeByFile(String file);

	public static native byte[] ZmiDecode(byte[] img, int nImageSize);
	
	/**
	 * The music group follows the same open, query, close shape as the scene group, keyed by the
	 * int that Musicfopen returns.
	 */
	public static native int Musicfopen(String szResPath, String szLanguageSign);

	public static native boolean Musicfclose(int hd);
	
	public static native String MusicGetTagLyrics(int hd);
	
	public static native byte[] MusicGetTagPicture(int hd);

	public static native String MusicGetTagString(int hd, int ind);

	public static native int MusicGetTotoalTime(int hd);

	public static native String SceneGetAllSceneName(int hd, int iLanguage);
	
	public static native int[] SceneGetTextAttrib(int hd, int iLanguage, int iMenu);
	
	public static native int SceneGetTotoalTime(int hd, int iLanguage, int iMenu, int iKey);
	
	/**
	 * ZDKInitialResource and ZDKTestResource are the only natives here that take an Android
	 * Context.
	 */
	public static native int ZDKInitialResource(Context pContext,String szResPath);
	
	/**
	 * Two GIF entry points yield the int that the frame getters take: zGiffopen from a file name,
	 * and zGifLoadData from a byte array and its length.
	 */
	public static native int zGiffopen(String gifFilename, String szLanguageSign);

	public static native boolean zGiffclose(int hd);
	
	public static native int zGifLoadData(byte[] gifData, int dataLength);

	public static native boolean zGifUnloadData(int hd);
	
	public static native int zGifGetFrameWidth(int hd);

	public static native int zGifGetFrameHeight(int hd);

	public static native int zGifGetFirstFrame(int hd);

	public static native int zGifGetNextFrame(int hd);

	public static native int zGifGetFrameDelay(int hd);

	public static native byte[] zGifGetFrameData(int hd);

	public static native int zGifGetFrameNumber(int hd);
	
	public static native int ZDKLogSwitchOnOff(int nOnOff);

	/**
	 * zpfGetResData returns bytes directly from a file path and a resource name, with no int
	 * handle involved.
	 */
	public static native byte[] zpfGetResData(String zpfFile, String szLanguageSign, String pResourceName, int nRecoverMode);
	
	/**
	 * UserRegLoadAccountInfo returns the int that every other UserReg call takes, and the setters
	 * report success as a boolean. UserRegMakePackage produces a byte array, and
	 * UserRegVerifyPackage takes one with its length.
	 */
	public static native int UserRegLoadAccountInfo(String szUserInfo);
	
	public static native boolean UserRegUnloadAccountInfo(int hd);
	
	public static native boolean UserRegSetUserName(int hd, String szName);

	public static native String UserRegGetUserName(int hd);
	
	public static native boolean UserRegSetAccount(int hd, String szAccount);

	public static native String UserRegGetAccount(int hd);
	
	public static native boolean UserRegSetPassword(int hd, String szPassword);
	
	public static native String UserRegGetPassword(int hd);
	
	public static native boolean UserRegSetCityName(int hd, String szCityName);
	
	public static native String UserRegGetCityName(int hd);
	
	public static native boolean UserRegSetImgShow(int hd, byte[] imgData);

	public static native byte[] UserRegGetImgShow(int hd);
	
	public static native boolean UserRegSetGrade(int hd, int nGrade);

	public static native int UserRegGetGrade(int hd);

	public static native byte[] UserRegMakePackage(int hd);
	
	public static native boolean UserRegVerifyPackage(int hd, byte[] pPackage, int nPackageSize);

	/**
	 * Returns Scenefopen's int unchanged; getMoudleIcon pairs it with Scenefclose.
	 */
	public static int open(String szResPath,String szLanguageSign) {
		return NativeMethodUtils.Scenefopen(szResPath, szLanguageSign);
	}

	/**
	 * Identical to open: both forward the same arguments to Scenefopen, so the result is that same
	 * int and not a looked-up value.
	 */
	public static int getVal(String szResPath,String szLanguageSign) {
		return NativeMethodUtils.Scenefopen(szResPath, szLanguageSign);
	}
	
	/**
	 * Opens the scene resource and reads one data block, using language 0, sceneIndex as the menu
	 * and coverIndex as the last argument. It closes the handle before returning, so no handle
	 * outlives the call.
	 */
	public static byte[] getMoudleIcon(String szResPath,String szLanguageSign,int sceneIndex,int coverIndex){
		int sceneZddHandle = open(szResPath,szLanguageSign);
		// The literal 0xffffffff is the int -1 in Java and is passed as iKey.
		byte[] coverData = NativeMethodUtils.SceneGetData(sceneZddHandle, 0, sceneIndex, 0xffffffff, coverIndex);
		NativeMethodUtils.Scenefclose(sceneZddHandle);
		return coverData;
	}
	
	public static int getOpenMethodByZPF(String szResPath,String szLanguageSign) {
		return NativeMethodUtils.zpfGetOpenMethod(szResPath, szLanguageSign);
	}
	
	/**
	 * Despite the name, this returns the int from zGiffopen, which the zGif frame getters and
	 * zGiffclose take; nothing here closes it.
	 */
	public static int getOpenMethodByGIF(String szResPath,String szLanguageSign) {
		return NativeMethodUtils.zGiffopen(szResPath, szLanguageSign);
	}

	/**
	 * final on these static natives only stops a subclass from hiding them; it does not affect how
	 * JNI binds them.
	 */
	public final static native int MiaoHongfopen(String szResPath, String szLanguageSign);

	public final static native boolean MiaoHongfclose(int zddHandle);

	public final static native int MiaoHongGetModuleID(int zddHandle);

	/**
	 * The MiaoHong getters take an iType and iRef pair, the same shape the General group uses.
	 */
	public final static native String MiaoHongGetValue(int zddHandle, int iType, int iRef);

	public final static native byte[] MiaoHongGetData(int zddHandle, int iType, int iRef);
	
	public final static native int MiaoHongSetGradeGroup(int zddHandle,  int iGradeGroup);

	public final static native int MiaoHongGetTotalNum(int zddHandle);

	public final static native int MiaoHongGetFreeNum(int zddHandle);

	public final static native String MiaoHongGetCost(int zddHandle);
	
	public final static native String MiaoHongDictGetWordAll(int zddHandle);

	public final static native String MiaoHongGetWordOne(int zddHandle,int iRef);

	public final static native String MiaoHongGetPhonetic(int zddHandle,int iRef);

	public final static native String _MiaoHongGetExplain(int zddHandle,int iRef);

	public final static native String MiaoHongGetContent(int zddHandle,int iRef);

	public final static native byte[] MiaoHongGetVoiceData(int zddHandle,String path,String szLanguageSign);

	public final static native byte[] MiaoHongGetImageData(int zddHandle,String path,String szLanguageSign);
	
	public final static native int MiaoHongBiHuaSetFontCode(int zddHandle, int fontCode, int nMode);

	public final static native int MiaoHongBiHuaGetTotalNum(int zddHandle);

	public final static native byte[] MiaoHongBiHuaGetSND(int zddHandle,int iRef);

	public final static native short[] MiaoHongBiHuaGetXY(int zddHandle,int iRef);

	public final static native short[] MiaoHongBiHuaGetMarkXY(int zddHandle,int iRef);

	public final static native int MiaoHongGetBmpDrawingSize(int zddHandle,int fontCode,int iType);

	public final static native int MiaoHongGetBmpDrawingChi(int zddHandle,int iType,String path,int fontCode,int width,int height,int imgcomplexity,byte[] imgData,int imgDataSize,int imgWidth);

	public final static native int MiaoHongGetNextFrameData(int zddHandle,int width,int height,byte[] imgDataOrigin);

	public final static native int MiaoHongInitializePosition(int zddHandle,int width,int height);

	public final static native int[] MiaoHongConvertPosition(int zddHandle, int Pos_x, int Pos_y, int nResultWidth, int nResultHeight);
	
	public final static native int MiaoHongConvertSize(int zddHandle,int size);
	
	public final static native String ZDKTestResource(Context pContext);

	public final static native int MiaoHongBiHuaVerifyXY(int zddHandle, int iRef, int x,int y,int degree,short[] orderBuffer,int orderNum);
	
	public final static native int MiaoHongBmpDrawingGetBiHuaNum(int zddHandle);
	
	/**
	 * MusicCheckRecordVolume needs no handle; it takes a byte buffer and a length.
	 */
	public final static native int MusicCheckRecordVolume(byte[] PCMFiller, int nLength);
	
	/**
	 * The General group repeats the MiaoHong signatures without final. From GeneralDictGetWordAll
	 * on, the handle parameter is named hdCChinese but keeps the same int type.
	 */
	public static native int Generalfopen(String szResPath, String szLanguageSign);

	public static native boolean Generalfclose(int hd);
	
	public static native int GeneralGetModuleID(int hd);
	
	public static native String GeneralGetValue(int hd, int iType, int iRef);

	public static native byte[] GeneralGetData(int hd, int iType, int iRef);
	
	public static native int GeneralSetGradeGroup(int hd, int iGradeGroup);

	public static native int GeneralGetTotalNum(int hd);

	public static native int GeneralGetFreeNum(int hd);

	public static native String GeneralGetCost(int hd);
	
	public static native String GeneralDictGetWordAll(int hdCChinese);

	public static native String GeneralGetWordOne(int hdCChinese, int iRef);

	public static native String GeneralGetPhonetic(int hdCChinese, int iRef);

	public static native String GeneralGetExplain(int hdCChinese, int iRef);

	public static native String GeneralGetContent(int hdCChinese, int iRef);

	public static native byte[] GeneralGetVoiceData(int hdCChinese, String szPath, String szLanguageSign);

	public static native byte[] GeneralGetImageData(int hdCChinese, String szPath, String szLanguageSign);
	
	public static native int GeneralInitializePosition(int hdCChinese, int nPos_x, int nPos_y);

	public static native int[] GeneralConvertPosition(int hdCChinese, int Pos_x, int Pos_y, int nResultWidth, int nResultHeight);

	public static native int GeneralConvertSize(int hdCChinese, int nResultSize);
}
