/*
 * Loads images into ImageViews. A memory-cache hit is shown at once. Otherwise the view is queued
 * and, unless loading is locked, every queued view goes to a thread pool that decodes a PNG whose
 * name comes from the view's Integer tag. A main-looper handler then sets the bitmap and caches it
 * under its file path. lock stops the queue from being flushed, and unlock flushes everything
 * queued meanwhile.
 */
package com.dravanix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCacheManager {
	ImageMemoryCache memoryCache;
	ImageFileCache fileCache;
    /**
     * Keyed by the view's hashCode string, so adding the same view twice keeps only the latest
     * entry. Access is guarded by this map's own monitor.
     */
    private Map<String, ImageView> pendingViews;
    private ExecutorService executor;
    private boolean autoLoad = true;
    private final int threadMultiplier = 4;
	private static ImageCacheManager instance = null;

	
	private ImageCacheManager(Context context) {
		// With four cores this gives 4*4-1 = 15 threads.
		executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * threadMultiplier - 1);
		memoryCache = new ImageMemoryCache(context);
		fileCache = new ImageFileCache();
		pendingViews = new HashMap<String, ImageView>();
	}
	
	public static ImageCacheManager getInstance(Context context) {
		if(instance == null) {
			// Only the first call's context is used; later arguments are ignored.
			instance = new ImageCacheManager(context);
		}
		return instance;
	}
	
	public void restore() {
		// Unlike unlock, this does not flush the queue. Views queued while locked wait for the
		// next addTask or unlock.
		autoLoad = true;
	}

	public void lock() {
		autoLoad = false;
	}

	public void unlock() {
		autoLoad = true;
		submitPendingLoads();
    	
	}
	
	public void addTask(String url, ImageView imageView) {
		Bitmap bmp = null;
        if ((bmp = memoryCache.getBitmapFromCache(url)) != null) {
        	imageView.setImageBitmap(bmp);
            return;
        }
        synchronized(pendingViews){
            pendingViews.put(Integer.toString(imageView.hashCode()), imageView);
        }
        
        if (autoLoad) {
        	submitPendingLoads();
        }
	}
	
	private void submitPendingLoads() {
		synchronized (pendingViews) {
            for (ImageView iv : pendingViews.values()) {
                // The tag must be an Integer naming the file under dat/. Views without a tag are
                // discarded by clear() and never loaded.
                Integer tag = (Integer)iv.getTag();
                if(tag != null){
                	String path = FileUtil.getStoragePath() + "dat/" + tag + ".png";
                    executor.submit(new ImageLoadTask(this, new ImageLoadHandler(this, path, iv), path));
                }
            }
            // Cleared under the same lock after submitting, so each queued view is submitted once.
            pendingViews.clear();
		}
	}

	// 从内存缓存读取图片
	private Bitmap loadBitmap(String url) {
		Bitmap bmp = memoryCache.getBitmapFromCache(url);
		if (bmp == null && bmp == null && bmp != null) {
			fileCache.saveBitmap(bmp, url);
			memoryCache.addBitmapToCache(url, bmp);
		}
		return bmp;
	}

	/**
	 * Runs on the pool: decodes the PNG at path and hands the bitmap to its handler.
	 */
	static class ImageLoadTask implements Runnable {
		final ImageCacheManager owner;
		private final ImageLoadHandler handler;
		private final String path;

		ImageLoadTask(ImageCacheManager owner, ImageLoadHandler handler, String path) {
			this.owner = owner;
			this.handler = handler;
			this.path = path;
		}

		@Override
		public void run() {
			// decodeFile returns null for an unreadable file. The message is still sent, and the
			// handler ignores it.
			handler.obtainMessage(0, BitmapFactory.decodeFile(path)).sendToTarget();
		}
	}

	/**
	 * Runs on the main looper: shows the decoded bitmap in its view and keeps it in the owner's
	 * memory cache under path.
	 */
	static class ImageLoadHandler extends Handler {
		final ImageCacheManager owner;
		private final String path;
		private final ImageView imageView;

		ImageLoadHandler(ImageCacheManager owner, String path, ImageView imageView) {
			// Bound to the main looper, so the view is updated on the UI thread whichever thread
			// built the handler.
			super(Looper.getMainLooper());
			this.owner = owner;
			this.path = path;
			this.imageView = imageView;
		}

		@Override
		public void handleMessage(Message msg) {
			Bitmap bmp = (Bitmap) msg.obj;
			// A null bitmap leaves the view's current image and the cache unchanged.
			if (bmp != null) {
				imageView.setImageBitmap(bmp);
				owner.memoryCache.addBitmapToCache(path, bmp);
			}
		}
	}
}
