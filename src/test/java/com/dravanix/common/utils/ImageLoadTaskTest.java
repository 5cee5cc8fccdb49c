package com.dravanix.common.utils;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
		Context context = RuntimeEnvironment.getApplication();
		LinearLayout container = new LinearLayout(context);
		for (int i = 0; i < 7; i++) {
			container.addView(new ImageView(context));
		}
		new ImageLoadTask(context, container).execute().get();
		assertNull(container.getChildAt(5).getBackground());
		Bitmap bitmap = ((BitmapDrawable) container.getChildAt(6).getBackground()).getBitmap();
		// Decoded at a quarter of its size.
		assertEquals(10, bitmap.getWidth());
		assertEquals(5, bitmap.getHeight());
	}
}
