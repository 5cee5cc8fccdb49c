/*
 * Checks NativeMethodUtils over small files in the app's files folder. open returns a positive
 * handle, getVal and getMoudleIcon open handles of their own, and getOpenMethodByZPF picks an open
 * method by file extension. A missing file gives 0, null or -1 instead.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import com.dravanix.common.zhenum.FileType;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeMethodUtilsTest {
	private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

	private String write(String name, String text) throws Exception {
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return f.getPath();
	}

	@Test
	public void engineHelpers() throws Exception {
		String scene = write("a.zpf", "scene");
		// Handles are handed out in sequence: hd here, then hd + 1 for getVal and hd + 2 for
		// getMoudleIcon.
		int hd = NativeMethodUtils.open(scene, "cn");
		assertTrue(hd > 0);
		assertNotEquals(hd, NativeMethodUtils.getVal(scene, "cn"));
		// getMoudleIcon returns the file's bytes just as they were written.
		assertArrayEquals("scene".getBytes("UTF-8"), NativeMethodUtils.getMoudleIcon(scene, "cn", 0, 0));
		// getMoudleIcon's own handle, the next after getVal's, is closed again.
		assertNull(NativeMethodUtils.SceneGetData(hd + 2, 0, 0, -1, 0));
		assertEquals(FileType.OPENM_SCENE.getIntVlue(), NativeMethodUtils.getOpenMethodByZPF(scene, "cn"));
		// b.mp3 and c.gif hold the same bytes, so only the extension separates their open methods.
		assertEquals(FileType.OPENM_MP3.getIntVlue(), NativeMethodUtils.getOpenMethodByZPF(write("b.mp3", "x"), "cn"));
		assertEquals(FileType.OPENM_ZGIF.getIntVlue(), NativeMethodUtils.getOpenMethodByZPF(write("c.gif", "x"), "cn"));
		assertTrue(NativeMethodUtils.getOpenMethodByGIF(dir + "/c.gif", "cn") > 0);
	}

	@Test
	public void missingFile() {
		String missing = dir + "/missing.zpf";
		assertEquals(0, NativeMethodUtils.open(missing, "cn"));
		assertNull(NativeMethodUtils.getMoudleIcon(missing, "cn", 0, 0));
		// A missing .zpf gives -1, unlike the 0 from open and getOpenMethodByGIF.
		assertEquals(-1, NativeMethodUtils.getOpenMethodByZPF(missing, "cn"));
		assertEquals(0, NativeMethodUtils.getOpenMethodByGIF(missing, "cn"));
	}
}
