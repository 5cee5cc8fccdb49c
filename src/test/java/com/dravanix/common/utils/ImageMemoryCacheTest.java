package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		cache.addBitmapToCache("none", null);
		assertSame(b, cache.getBitmapFromCache("a"));
		assertNull(cache.getBitmapFromCache("none"));
		// Clearing drops only the soft list.
		cache.clearCache();
		assertSame(b, cache.getBitmapFromCache("a"));
	}

	@Test
	public void replacedBitmapKeptInSoftList() {
		Bitmap old = bitmap();
		cache.addBitmapToCache("a", old);
		cache.addBitmapToCache("a", bitmap());
		assertSame(old, ImageMemoryCache.softReferenceCache.get("a").get());
	}

	@Test
	public void softListKeepsFifteen() {
		for (int i = 0; i < 16; i++) {
			ImageMemoryCache.softReferenceCache.put("k" + i, new SoftReference<Bitmap>(bitmap()));
		}
		assertEquals(15, ImageMemoryCache.softReferenceCache.size());
		assertFalse(ImageMemoryCache.softReferenceCache.containsKey("k0"));
	}
}
