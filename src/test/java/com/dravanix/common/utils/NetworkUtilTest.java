/*
 * Checks NetworkUtil against Robolectric's wifi and connectivity shadows, and against local
 * servers built on the JDK's com.sun.net.httpserver. getIP is steered to a local server through
 * the JVM's http.proxyHost and http.proxyPort properties. GetNetIp and getHttpBitmap are given the
 * server's URL directly. Each server listens on an ephemeral loopback port and is stopped in
 * finally.
 */
package com.dravanix.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dravanix.common.stubs.IpLookupServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.http.conn.util.InetAddressUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** A server on 127.0.0.1 that answers every request with body; the caller stops it. */
	private static HttpServer serve(final byte[] body) throws Exception {
		// Port 0 lets the system pick a free port, read back later through getAddress, and a
		// backlog of 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// The body length is sent as the content length, so the client reads exactly these
				// bytes.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	private static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Runs getIP with the JVM's proxy pointed at server. */
	private static String getIPThrough(HttpServer server) {
		// The properties are JVM-wide, so they are cleared in finally; otherwise later HTTP calls
		// would still be routed to a stopped server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			return NetworkUtil.getIP();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			// The server is stopped here, so each call needs a freshly started one.
			server.stop(0);
		}
	}

	@Test
	public void localNetworkFacts() {
		String ip = NetworkUtil.getLocalhostIp();
		// An empty result is allowed, but any address given must be IPv4 and must not be loopback.
		assertTrue(ip, ip.isEmpty() || InetAddressUtils.isIPv4Address(ip) && !ip.startsWith("127."));

		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:00:00:00:00:01");
		shadowOf(wifi).setConnectionInfo(info);
		// The MAC comes from the wifi connection info, returned with a "MAC: " prefix.
		assertEquals("MAC: 02:00:00:00:00:01", new NetworkUtil().getMACAddress(context));
		wifi.setWifiEnabled(true);
		// Wifi being enabled is not enough: checkWifiStatus turns true only once the connection
		// info has an address.
		assertFalse(NetworkUtil.checkWifiStatus(context));
		shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
		assertTrue(NetworkUtil.checkWifiStatus(context));

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(NetworkUtil.isWifiActive(context));
		assertFalse(NetworkUtil.isMobileActive(context));
		assertTrue(NetworkUtil.checkNotMobileNetwork(context));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(NetworkUtil.isWifiActive(context));
		assertTrue(NetworkUtil.isMobileActive(context));
		assertFalse(NetworkUtil.checkNotMobileNetwork(context));
		// With no active network all three checks are false, so checkNotMobileNetwork is not
		// simply the negation of isMobileActive.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(NetworkUtil.isWifiActive(context) || NetworkUtil.isMobileActive(context)
				|| NetworkUtil.checkNotMobileNetwork(context));
	}

	@Test
	public void publicAddressLookups() throws Exception {
		// The lookup server's reply comes back as an address followed by a label in parentheses. A
		// reply whose code is "1" yields an empty string.
		assertEquals("127.0.0.1(localarealoopback)", getIPThrough(IpLookupServer.start(0)));
		assertEquals("", getIPThrough(serve("{\"code\":\"1\"}".getBytes())));

		HttpServer server = serve("您的IP是：[203.0.113.7] 来自：某地".getBytes("UTF-8"));
		try {
			// GetNetIp returns the text inside the square brackets of the page, and a page without
			// them gives an empty string.
			assertEquals("203.0.113.7", NetworkUtil.GetNetIp(url(server)));
		} finally {
			server.stop(0);
		}
		server = serve("no address".getBytes("UTF-8"));
		try {
			assertEquals("", NetworkUtil.GetNetIp(url(server)));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void encodesCjkRunsOnly() throws Exception {
		// Only the CJK run is percent-encoded as UTF-8 bytes, while ASCII letters and the space
		// pass through.
		assertEquals("a%E4%B8%AD%E6%96%87b c", NetworkUtil.networkURLEncode("a中文b c", "UTF-8"));
	}

	@Test
	public void downloadsBitmap() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		HttpServer server = serve(png.toByteArray());
		try {
			// The server ignores the path, so any file name returns the PNG.
			Bitmap bitmap = NetworkUtil.getHttpBitmap(url(server) + "a.png");
			assertEquals(12, bitmap.getWidth());
			assertEquals(8, bitmap.getHeight());
		} finally {
			server.stop(0);
		}
		// Nothing listens there any more.
		assertNull(NetworkUtil.getHttpBitmap(url(server) + "a.png"));
	}
}
