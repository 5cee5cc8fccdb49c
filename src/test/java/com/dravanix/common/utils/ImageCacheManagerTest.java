/*
 * Checks that ImageCacheManager loads the PNG matching an ImageView's tag into that view, and that
 * it answers a later request for the same path from memory. Loading waits while the manager is
 * locked. The bitmap reaches the view only as the main looper runs, so awaitBitmap idles the
 * looper between short sleeps.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheManagerTest {

	/**
	 * The tag is the number that the PNG's file name carries, 7 for 7.png.
	 */
	private static ImageView view(int tag) {
		ImageView iv = new ImageView(RuntimeEnvironment.getApplication());
		iv.setTag(tag);
		return iv;
	}

	/** Runs the main looper until the view shows a bitmap, for at most millis. */
	private static Bitmap awaitBitmap(ImageView iv, long millis) throws InterruptedException {
		// The looper is idled before the first check, so a result already posted shows up without
		// sleeping. Once the time is up the method returns null.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (iv.getDrawable() != null) {
				return ((BitmapDrawable) iv.getDrawable()).getBitmap();
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	@Test
	public void loadsTaggedPngIntoViewThenAnswersFromCache() throws Exception {
		String path = FileUtil.getStoragePath() + "dat/7.png";
		ImageLoadTaskTest.writePng(new File(path), 30, 10);
		ImageCacheManager manager = ImageCacheManager.getInstance(RuntimeEnvironment.getApplication());

		// Locking before addTask keeps the queued load waiting.
		manager.lock();
		ImageView first = view(7);
		manager.addTask(path, first);
		// Neither the lock nor restore lets the queued view load.
		manager.restore();
		// 300 ms with no bitmap shows the queue stayed held.
		assertNull(awaitBitmap(first, 300));
		manager.unlock();
		// After unlock the load gets up to 5 seconds before a null fails the test.
		Bitmap loaded = awaitBitmap(first, 5000);
		assertEquals(30, loaded.getWidth());

		ImageView second = view(7);
		manager.addTask(path, second);
		// The second view gets the very same Bitmap object at once, without idling, so a cache hit
		// is set synchronously.
		assertSame(loaded, ((BitmapDrawable) second.getDrawable()).getBitmap());
	}
}
