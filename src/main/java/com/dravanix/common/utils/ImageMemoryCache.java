/*
 * Keeps decoded bitmaps in two tiers keyed by URL string. A byte-bounded LruCache holds strong
 * references, and entryRemoved moves whatever that cache drops or removes into a soft-reference
 * map capped at 15 entries. Lookups check the strong tier first, then the soft tier, and a live
 * soft hit is promoted back to the strong tier. Both tiers are static, so every instance shares
 * them and each new instance replaces them.
 */
package com.dravanix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class ImageMemoryCache {
	
	private static LruCache<String, Bitmap> bitmapLruCache;
	
	static LinkedHashMap<String, SoftReference<Bitmap>> softReferenceCache;
	
	public ImageMemoryCache(Context context){
		// Example: a 64 MB max heap gives a limit of 8388608 bytes; sizeOf counts each bitmap's
		// bytes.
		int maxSize = (int)Math.min(Runtime.getRuntime().maxMemory()/8, Integer.MAX_VALUE);
		bitmapLruCache = new SoftReferenceLruCache<String, Bitmap>(this, maxSize);
		softReferenceCache = new LruLinkedHashMap<String, SoftReference<Bitmap>>(this);
	}
	
	/**
	 * A strong hit is re-put to mark it most recent, and the remove also leaves a soft copy
	 * through entryRemoved.
	 */
	public Bitmap getBitmapFromCache(String url){
		synchronized (bitmapLruCache) {
			Bitmap bitmap = bitmapLruCache.get(url);
			if (bitmap != null) {
				bitmapLruCache.remove(url);
				bitmapLruCache.put(url, bitmap);
				return bitmap;
			}
		}
		
		// Taken in the same order as a hit above, whose remove writes the soft list.
		synchronized (bitmapLruCache) {
		synchronized (softReferenceCache) {
			SoftReference<Bitmap> sBitmapRef = softReferenceCache.get(url);
			if (sBitmapRef != null) {
				Bitmap bitmap = sBitmapRef.get();
				if (bitmap != null) {
					bitmapLruCache.put(url, bitmap);
					softReferenceCache.remove(url);
					return bitmap;
				} else {
					//清除已被释放引用的内存
					softReferenceCache.remove(url);
				}
			}
		}
		}
		return null;
	}
	
	/**
	 * Null bitmaps are ignored. Putting a URL that is already present replaces it and pushes the
	 * old bitmap to the soft map.
	 */
	public void addBitmapToCache(String url, Bitmap bitmap) {
		if (bitmap != null) {
			synchronized (bitmapLruCache) {
				bitmapLruCache.put(url, bitmap);
			}
		}
	}
	
	public void clearCache() {
		// Evicting moves the strong cache's bitmaps to the soft list, which is then cleared.
		bitmapLruCache.evictAll();
		softReferenceCache.clear();
	}

}

/**
 * 自定义支持软引用的LruCache
 */
@SuppressLint("NewApi")
class SoftReferenceLruCache<K, V> extends LruCache<K, V> {

	final ImageMemoryCache owner;

	public SoftReferenceLruCache(ImageMemoryCache owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	/**
	 * 当复用池中已满的情况下，会将最久未使用的bitmap移除，并则自动放入SoftReference复用池引用
	 */
	@Override
	protected void entryRemoved(boolean evicted, K key, V oldValue,
			V newValue) {
		if (oldValue != null) {
			synchronized (ImageMemoryCache.softReferenceCache) {
				ImageMemoryCache.softReferenceCache.put((String) key,
						new SoftReference<Bitmap>((Bitmap) oldValue));
			}
		}
	}

	@Override
	protected int sizeOf(K key, V value) {
		// Counts row bytes times height: a 100x100 ARGB_8888 bitmap has 400-byte rows, so it
		// weighs 40000 against maxSize.
		return ((Bitmap) value).getRowBytes() * ((Bitmap) value).getHeight();
	}
}
