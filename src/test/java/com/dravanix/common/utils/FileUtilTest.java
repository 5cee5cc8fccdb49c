/*
 * Exercises FileUtil against Robolectric's environment and StatFs shadows. It covers the storage
 * root chosen from mount output, SD card state and free space, a UTF-16LE list reader, folder
 * helpers, the encoded file-name round trip and the share chooser intent. Files are written under
 * the application's files folder, except the fake mount script, which goes under target/bin.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
	private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

	@Test
	public void storagePathPresenceAndFreeSize() throws Exception {
		// Without FAT mounts the path stays the one built from the external storage at class load.
		assertEquals(FileUtil.downloadDir, FileUtil.getStoragePath());
		// getStoragePath appends this same trailing folder to whichever root it picks, as the
		// /mnt/sdcard case below shows.
		assertTrue(FileUtil.downloadDir.endsWith("/BobySmart/"));
		// Two FAT mounts on sd paths, from a mount command of the tests' own, first on their PATH.
		File mount = new File("target/bin/mount");
		mount.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(mount);
		out.write(("#!/bin/sh\necho '/dev/block/vold/179:1 /mnt/sdcard vfat rw 0 0'\n"
				+ "echo '/dev/block/vold/179:9 /mnt/sdcard2 vfat rw 0 0'\n").getBytes("UTF-8"));
		out.close();
		// The script has to be executable to be run as the mount command.
		mount.setExecutable(true);
		try {
			// Of the two vfat mounts, the first one, /mnt/sdcard, is taken as the root.
			assertEquals("/mnt/sdcard/BobySmart/", FileUtil.getStoragePath());
		} finally {
			// Deleted in finally, so the fake mount output never outlives this check.
			mount.delete();
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(FileUtil.checkSDCard());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(FileUtil.checkSDCard());
		// 1024 free blocks of 4096 bytes.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2048, 1500, 1024);
		// 1024 * 4096 = 4,194,304 bytes, reported as 4, that is, in whole megabytes.
		assertEquals(4, FileUtil.getSDFreeSize());
	}

	@Test
	public void readsUtf16LeTextSkippingFirstLine() throws Exception {
		File f = new File(dir, "list.txt");
		FileOutputStream out = new FileOutputStream(f);
		// UTF-16LE text with CRLF line ends, the charset that StringUtils.Decode_UTF16LE names.
		out.write("header\r\n中文\r\nb".getBytes("UTF-16LE"));
		out.close();
		// The header line is dropped, and every remaining line is followed by a comma, the last
		// one included.
		assertEquals("中文,b,", FileUtil.readTxtFile(f.getPath()).toString());
	}

	@Test
	public void fileAndFolderHelpers() throws Exception {
		// Everything after the last slash is returned, or the whole name when there is no slash.
		assertEquals("c.txt", FileUtil.getFileNameBypath("/a/b/c.txt"));
		assertEquals("c.txt", FileUtil.getFileNameBypath("c.txt"));
		String top = dir + "/top";
		FileUtil.mkDir(top);
		FileUtil.mkDir(top + "/sub");
		assertTrue(new File(top + "/sub/f").createNewFile());
		// The folder still holds a subfolder with a file in it, so deleteDir has to remove its
		// contents recursively.
		FileUtil.deleteDir(top);
		assertFalse(new File(top).exists());
	}

	@Test
	public void encodedFileNames() {
		String saved = FileUtil.saveFn("story.zpf");
		// saveFn changes the name and getFn reverses it, while getFnForZPF also drops the .zpf
		// extension, with or without a folder in front.
		assertNotEquals("story.zpf", saved);
		assertEquals("story.zpf", FileUtil.getFn(saved));
		assertEquals("story", FileUtil.getFnForZPF(dir + "/" + saved));
		assertEquals("story", FileUtil.getFnForZPF(saved));
	}

	@Test
	public void sharesThroughChooser() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File f = new File(dir, "note.txt");
		assertTrue(f.createNewFile());
		FileUtil.SendMsgto(app, "Share", "tip", "hello", f.getPath());
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("*/*", send.getType());
		assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("tip", send.getStringExtra(Intent.EXTRA_SUBJECT));

		FileUtil.SendMsgto(app, "Share", "tip", "hello", "");
		send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/*", send.getType());
		FileUtil.SendMsgto(app, "Share", "tip", "hello", dir + "/missing");
		send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertNull(send.getType());
	}
}
