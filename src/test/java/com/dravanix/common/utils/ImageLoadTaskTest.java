package com.dravanix.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadTaskTest {

	/** Writes a w by h PNG, making its folder. */
	static void writePng(File f, int w, int h) throws IOException {
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void fillsImageChildrenFromIndexedPngs() throws Exception {
		writePng(new File(Environment.getExternalStorageDirectory(), "ZHData/6.png"), 40, 20);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout container = new LinearLayout(activity);
		for (int i = 0; i < 7; i++) {
			container.addView(new ImageView(activity));
		}
		// Shown in a window, so its views may only be changed on the main thread.
		activity.setContentView(container);
		shadowOf(Looper.getMainLooper()).idle();
		new ImageLoadTask(activity, container).execute().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(container.getChildAt(5).getBackground());
		BitmapDrawable background = (BitmapDrawable) container.getChildAt(6).getBackground();
		// Laid out again, on the main thread, to fit it.
		assertEquals(background.getIntrinsicWidth(), container.getChildAt(6).getWidth());
		Bitmap bitmap = background.getBitmap();
		// Decoded at a quarter of its size.
		assertEquals(10, bitmap.getWidth());
		assertEquals(5, bitmap.getHeight());
	}
}
