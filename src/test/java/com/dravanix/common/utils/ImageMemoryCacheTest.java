/*
 * Checks ImageMemoryCache's two layers: a strong LruCache sized in bytes, and a static
 * soft-reference map that receives bitmaps replaced in it. Both are static, so the tests read them
 * directly. The lock test shows that a cache hit writes the soft map while synchronized on it.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageMemoryCacheTest {
	private final ImageMemoryCache cache = new ImageMemoryCache(RuntimeEnvironment.getApplication());

	private static Bitmap bitmap() {
		return Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void addGetAndClear() {
		Bitmap b = bitmap();
		cache.addBitmapToCache("a", b);
		// Adding null leaves nothing to return for that key.
		cache.addBitmapToCache("none", null);
		assertSame(b, cache.getBitmapFromCache("a"));
		assertNull(cache.getBitmapFromCache("none"));
		// Clearing drops the strong cache and the soft list.
		cache.clearCache();
		assertNull(cache.getBitmapFromCache("a"));
	}

	@Test
	public void strongCacheCountsBytesUpToAnEighthOfTheHeap() {
		cache.addBitmapToCache("a", bitmap());
		LruCache<String, Bitmap> strong = ReflectionHelpers.getStaticField(ImageMemoryCache.class, "bitmapLruCache");
		// 2x2 pixels of 4 bytes.
		assertEquals(16, strong.size());
		// An eighth of maxMemory, capped at Integer.MAX_VALUE, since maxSize is an int while
		// maxMemory is a long.
		assertEquals(Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE), strong.maxSize());
	}

	@Test
	public void hitWritesSoftListUnderItsLock() throws Exception {
		cache.addBitmapToCache("a", bitmap());
		Thread hit = new Thread(new Runnable() {
			@Override
			public void run() {
				cache.getBitmapFromCache("a");
			}
		});
		// Holding the soft map's monitor blocks the hit thread. That it is still alive after 500
		// ms shows getBitmapFromCache synchronizes on this map.
		synchronized (ImageMemoryCache.softReferenceCache) {
			hit.start();
			hit.join(500);
			assertTrue(hit.isAlive());
		}
		// Joined again once the lock is released, so the thread has finished before the test ends.
		hit.join();
	}

	@Test
	public void replacedBitmapKeptInSoftList() {
		Bitmap old = bitmap();
		cache.addBitmapToCache("a", old);
		// Replacing a key moves the old bitmap into the soft map under the same key.
		cache.addBitmapToCache("a", bitmap());
		assertSame(old, ImageMemoryCache.softReferenceCache.get("a").get());
	}

	@Test
	public void softListKeepsFifteen() {
		// Sixteen entries go into a map that keeps fifteen, so the first one inserted, k0, is
		// evicted.
		for (int i = 0; i < 16; i++) {
			ImageMemoryCache.softReferenceCache.put("k" + i, new SoftReference<Bitmap>(bitmap()));
		}
		assertEquals(15, ImageMemoryCache.softReferenceCache.size());
		assertFalse(ImageMemoryCache.softReferenceCache.containsKey("k0"));
	}
}
