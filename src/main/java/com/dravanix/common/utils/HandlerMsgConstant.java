/*
 * Lists integer codes used as Handler message values, playback status and play-mode values, and a
 * load-complete key string; implementing classes can use the names unqualified. The RELOAD/LOAD
 * codes and the PLAY_STATUS codes overlap on 1 to 4, so the receiver must know which group a value
 * belongs to.
 */
package com.dravanix.common.utils;

public interface HandlerMsgConstant {
	public final static int HANDLER_ERROR = -1;
	public final static int LOADSTUDYICON_NAME = 1;
	public final static int RELOADSTUDYICON_NAME = 2;
	public final static int RELOADSTUDYICON_APP = 3;
	public final static int RELOADSTUDYICON_DOWNLOAD = 4;
	public final static String LOADCOMPLETE = "LoadComplete";
	public final static int PLAY_STATUS_PLAY = 1;		// 播放
	public final static int PLAY_STATUS_PAUSE = 2;		// 暂停
	public final static int PLAY_STATUS_STOP = 3;		// 停止
	public final static int PLAY_STATUS_SEEK = 4;		// 快进退
	
	
	public final static int PLAY_MOD_SINGLETRACK = 0;
	public final static int PLAY_MOD_PLAY_SINGLECYCLE = 1;
	public final static int PLAY_MOD_PLAY_ORDER = 2;
	public final static int PLAY_MOD_PLAY_LOOPPLAYBACK = 3;
	public final static int PLAY_MOD_RANDOM = 4;
}
