package com.dravanix.common.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dravanix.common.stubs.IpLookupServer;
import com.dravanix.common.utils.DPIUtil;
import com.dravanix.common.utils.FileUtil;
import com.dravanix.common.utils.FormatUtil;
import com.dravanix.common.utils.ImageCacheManager;
import com.dravanix.common.utils.NetworkUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library in use: Robolectric plays the host and starts an Activity, the rest is what an app
 * does. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		// Lay a view out on the 1280x800 design grid.
		DPIUtil.getInstance(activity);
		View v = new View(activity);
		DPIUtil.setViewSizeAndPos(v, 640, 400, 320, 200);
		System.out.println("screen " + DPIUtil.ScreenWidth + "x" + DPIUtil.ScreenHeight + ", scales "
				+ DPIUtil.scalingW + " x " + DPIUtil.scalingH);
		System.out.println("view at " + v.getX() + "," + v.getY() + " size " + v.getWidth() + "x" + v.getHeight());

		// Load dat/TAG.png under the storage path into an ImageView.
		String path = FileUtil.getStoragePath() + "dat/1.png";
		new File(path).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(path);
		Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ImageView iv = new ImageView(activity);
		iv.setTag(1);
		ImageCacheManager.getInstance(activity).addTask(path, iv);
		for (int i = 0; i < 250 && iv.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap shown = iv.getDrawable() == null ? null : ((BitmapDrawable) iv.getDrawable()).getBitmap();
		System.out.println("image view shows " + (shown == null ? "nothing" : shown.getWidth() + "x" + shown.getHeight()));

		// Encode a data file's name and read it back, through the libdravanix stand-in.
		String saved = FileUtil.saveFn("story.zpf");
		System.out.println("story.zpf saved as " + saved + ", read back as "
				+ FileUtil.getFnForZPF(FileUtil.downloadDir + saved));

		// Ask for the public address, through the IP lookup stand-in.
		HttpServer lookup = IpLookupServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + lookup.getAddress().getPort());
		System.out.println("public address " + NetworkUtil.getIP());
		lookup.stop(0);

		System.out.println("13812345678 is a mobile number: " + FormatUtil.isMobileNumber("13812345678"));
		System.out.println("someone@example.com is an email: " + FormatUtil.isEmail("someone@example.com"));
	}
}
