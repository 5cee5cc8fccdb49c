package com.dravanix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * Two-level bitmap cache: a strong LruCache capped at one eighth of the heap, backed by a list of
 * up to 15 soft references for entries evicted from it.
 */
public class ImageMemoryCache {
	
	private static LruCache<String, Bitmap> bitmapLruCache;
	
	/**
	 * Static and shared by every instance; each new ImageMemoryCache replaces both maps for all
	 * users.
	 */
	static LinkedHashMap<String, SoftReference<Bitmap>> softReferenceCache;
	
	public ImageMemoryCache(Context context){
		// Example: a 64 MB max heap gives a limit of 8388608. LruCache counts entries unless
		// sizeOf is overridden, so this limit is an entry count, not bytes.
		int maxSize = (int)Runtime.getRuntime().maxMemory()/8;
		bitmapLruCache = new SoftReferenceLruCache<String, Bitmap>(this, maxSize);
		softReferenceCache = new LruLinkedHashMap<String, SoftReference<Bitmap>>(this);
	}
	
	public Bitmap getBitmapFromCache(String url){
		synchronized (bitmapLruCache) {
			Bitmap bitmap = bitmapLruCache.get(url);
			if (bitmap != null) {
				// Removing and putting again moves the key to the most recent end, so it is
				// evicted last.
				bitmapLruCache.remove(url);
				bitmapLruCache.put(url, bitmap);
				return bitmap;
			}
		}
		
		synchronized (softReferenceCache) {
			SoftReference<Bitmap> sBitmapRef = softReferenceCache.get(url);
			if (sBitmapRef != null) {
				Bitmap bitmap = sBitmapRef.get();
				if (bitmap != null) {
					// A bitmap found in the soft list is promoted back to the strong cache and
					// dropped from the soft list, so it is held in only one place.
					bitmapLruCache.put(url, bitmap);
					softReferenceCache.remove(url);
					return bitmap;
				} else {
					//清除已被释放引用的内存
					softReferenceCache.remove(url);
				}
			}
		}
		return null;
	}
	
	public void addBitmapToCache(String url, Bitmap bitmap) {
		if (bitmap != null) {
			synchronized (bitmapLruCache) {
				bitmapLruCache.put(url, bitmap);
			}
		}
	}
	
	public void clearCache() {
		// Clears only the soft list; bitmaps in the strong cache stay.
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
		// Called on eviction, on explicit remove and on replacement, so any bitmap that leaves the
		// strong cache is kept in the soft list while memory allows.
		if (oldValue != null) {
			ImageMemoryCache.softReferenceCache.put((String) key,
					new SoftReference<Bitmap>((Bitmap) oldValue));
		}
	}
}
