package com.dravanix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Runs on a worker thread and fills the container's image children from numbered PNG files in the
 * ZHData folder on external storage.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Void> {

	private static final String TAG = ImageLoadTask.class.getSimpleName();
	
	private LinearLayout container;
	
	private static int compressQuality = 70;
	
	private static int maxQuality = 100;
	
	public ImageLoadTask(Context context,LinearLayout view) {
		Log.i(TAG, "ImageLoadTask()");
		this.container = view;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		Log.i(TAG, "doInBackground()");
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.outWidth = 0;
		option.outHeight = 0;
		option.inSampleSize = 4;
		
		String ZHFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ZHData";
		Handler mainHandler = new Handler(Looper.getMainLooper());
		// Children from index 6 on are image views filled from <index>.png
		for(int i=6;i<container.getChildCount();i++){
			View image = container.getChildAt(i);
			try{
				// A child that is not an ImageView throws here; the catch skips that child so the
				// remaining ones still run. The view itself is changed on the main thread.
				final ImageView imageView = (ImageView)image;
				final Bitmap bitmap = BitmapFactory.decodeFile(ZHFolder + File.separator + i + ".png",option);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
					}
				});
			}catch(Exception e){
				continue;
			}
		}
		return null;
	}
	
	@Override
	public void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate()");
		if(isCancelled()){
			return;
		}
		// notifyAll needs the caller to hold the monitor of container, so it throws
		// IllegalMonitorStateException when called without a synchronized block on it.
		container.notifyAll();
	}
}
