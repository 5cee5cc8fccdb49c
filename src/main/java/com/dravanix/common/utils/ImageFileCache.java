package com.dravanix.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps bitmaps as PNG files in FileUtil.cacheDir, each named after the file name of its url.
 */
public class ImageFileCache {

	public void saveBitmap(Bitmap bitmap, String url) {
		File dir = new File(FileUtil.cacheDir);
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, FileUtil.getFileNameBypath(url)));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
