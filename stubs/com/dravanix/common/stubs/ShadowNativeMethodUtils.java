/*
 * Stand-in for the native engine libdravanix, which can't be had here: a Robolectric shadow of
 * NativeMethodUtils that skips System.loadLibrary and does plain work for the natives that the
 * library's own code calls. It has no scene decoder: scene data is the file's own bytes. Every
 * other native returns 0, null or false.
 */
package com.dravanix.common.stubs;

import com.dravanix.common.utils.FileUtil;
import com.dravanix.common.utils.NativeMethodUtils;
import com.dravanix.common.zhenum.FileType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeMethodUtils.class)
public class ShadowNativeMethodUtils {
	private static final Map<Integer, File> handles = new HashMap<Integer, File>();
	private static int lastHandle = 0;

	@Implementation
	protected static void __staticInitializer__() {
	}

	/** Hex of the UTF-8 bytes, which is always a valid file name. */
	@Implementation
	public static String ZDKEncodeString(String szValue) {
		StringBuilder sb = new StringBuilder();
		for (byte b : szValue.getBytes(StandardCharsets.UTF_8)) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	@Implementation
	public static String ZDKDecodeString(String szValue) {
		byte[] bytes = new byte[szValue.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(szValue.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

	@Implementation
	public static int Scenefopen(String szResPath, String szLanguageSign) {
		return open(szResPath);
	}

	/** True when hd was open; it is then released. */
	@Implementation
	public static boolean Scenefclose(int hd) {
		synchronized (handles) {
			return handles.remove(hd) != null;
		}
	}

	@Implementation
	public static int zGiffopen(String gifFilename, String szLanguageSign) {
		return open(gifFilename);
	}

	@Implementation
	public static byte[] SceneGetData(int hd, int iLanguage, int iMenu, int iKey, int t) {
		File file;
		synchronized (handles) {
			file = handles.get(hd);
		}
		try {
			return file == null ? null : Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return null;
		}
	}

	@Implementation
	public static int zpfGetOpenMethod(String szResPath, String szLanguageSign) {
		File file = new File(szResPath);
		if (!file.isFile() || !file.canRead()) {
			return -1;
		}
		String name = file.getName().toLowerCase();
		if (name.endsWith(FileUtil.DRAVANIX_MP3_FILE_NAME_EXTENSION)) {
			return FileType.OPENM_MP3.getIntVlue();
		}
		if (name.endsWith(".gif")) {
			return FileType.OPENM_ZGIF.getIntVlue();
		}
		return FileType.OPENM_SCENE.getIntVlue();
	}

	/** A new positive handle for a readable file, 0 for one that can't be read. */
	private static int open(String path) {
		File file = new File(path);
		if (!file.isFile() || !file.canRead()) {
			return 0;
		}
		synchronized (handles) {
			handles.put(++lastHandle, file);
			return lastHandle;
		}
	}
}
