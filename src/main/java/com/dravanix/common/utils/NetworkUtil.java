/*
 * Static helpers for network state and HTTP fetches. getLocalhostIp walks the local interfaces for
 * an IPv4 address, while GetNetIp and getIP ask an HTTP service for the public address, one by
 * cutting the text between brackets and one by parsing JSON. networkURLEncode percent-encodes only
 * runs of Chinese characters, the check methods read WifiManager or ConnectivityManager, and
 * getHttpBitmap downloads and decodes an image. Most failures are logged or printed and turned
 * into an empty string, null or false.
 */
package com.dravanix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.util.InetAddressUtils;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public class NetworkUtil {
	
	private static final char[] charTable = ("91258976455555550abcdef").toCharArray();
	public static String XA1 = "YOUR_APP_ID";
	public static String pA = "0";
	public static String kw = "YOUR_SIGN_KEY";
	public static String td = "%E8%94%B5%E9%AD%ED";
	private static String TAG = "NetworkUtil";
	
	public static int NETWORK_TIMEOUT = 5000;
	public static int NETWORK_RESPONSE_OK = 200;
    public static int NETWORK_RESPONSE_200 = 200;
    public static int NETWORK_RETURNCODE_200 = 200;

    /** 获取 IPV4 IP 地址 */
	public static String getLocalhostIp() {
		// Stays empty when no interface qualifies or when enumeration throws SocketException.
		String ipaddress = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					// The first non-loopback IPv4 address in enumeration order wins, and IPv6
					// addresses are skipped. With only a loopback interface and one Wi-Fi
					// interface, the Wi-Fi address is returned.
					if (!ip.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(ip
									.getHostAddress())) {
						return ip.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			Log.e(TAG, "Get IP Error:" + e.getMessage());
		}
		return ipaddress;
	}
	
	/**
	 * Unlike the rest, this is an instance method, so callers need a NetworkUtil object. The
	 * result is the Wi-Fi MAC string prefixed with "MAC: ".
	 */
	public String getMACAddress(Context context)
	{
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return "MAC: "+wifiInfo.getMacAddress();
	}
	
	/**
	 * Returns an empty string unless the response is HTTP 200 and the body holds a '[' followed
	 * later by a ']'.
	 */
	public static String GetNetIp(String url)
	{
		InputStream inStream = null;
		String ipLine = "";
		HttpURLConnection httpConnection = null;
		try
		{
			httpConnection = (HttpURLConnection)new URL(url).openConnection();
			int responseCode = httpConnection.getResponseCode();
			if(responseCode == HttpURLConnection.HTTP_OK)
			{
				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StringUtils.Decode_UTF8));
				StringBuilder reply = new StringBuilder();
				String line = null;
				while((line = reader.readLine()) != null)
					reply.append(line + "\n");
				inStream.close();
				// 从反馈的结果中提取出IP地址
				int start = reply.indexOf("[");
				int end = reply.indexOf("]", start + 1);
				if (start >= 0 && end >= 0) {
					ipLine = reply.substring(start + 1, end);
				}
			}
		}
		catch(MalformedURLException e)
		{
			Log.e(TAG, "MalformedURLException");
		}
		catch(IOException e)
		{
			Log.e(TAG, "IOException:" + e.getMessage());
		}
		finally
		{
			// Disconnect runs on every path, including after an IOException from reading.
			if (httpConnection != null)
				httpConnection.disconnect();
		}
		return ipLine;
	}

	/**
	 * Reads a JSON reply from a fixed public IP lookup service and formats its fields. Any
	 * failure, including a missing key or a code other than "0", leaves the result empty.
	 */
	public static String getIP() {
		String result ="" ;
		InputStream is = null ;
		BufferedReader br = null;
		StringBuilder sb = null;
		try {
			URL url = new URL("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setUseCaches(false);
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				
				is = conn.getInputStream();
				br = new BufferedReader(new InputStreamReader(is));
				sb = new StringBuilder();
				String temp = null;
				while ((temp = br.readLine()) != null) {
					sb.append(temp + "\n");
				}
				JSONObject ipJsonObject = new JSONObject(sb.toString());
				if (ipJsonObject.getString("code").equals("0")) {
					
					JSONObject data = ipJsonObject.getJSONObject("data");
					// Fields are joined with no separators, around the literal word area: ip x,
					// country A, area B, region C, city D and isp E give x(ABareaCDE).
					result = data.getString("ip") + "(" + data.getString("country") 
							+ data.getString("area") + "area" + data.getString("region") 
							+ data.getString("city") + data.getString("isp") + ")";
					Log.e(TAG, "The IP is:" + result);       // 获取IP
				}else {
					Log.e(TAG, "Get IP ERROR");
				}
			}else {
				Log.e(TAG, "Get IP ERROR");
			}
		}catch (Exception e) {
			Log.e(TAG, "Get IP ERROR:"+e.toString());
		}finally {
			try {
				if (br != null) br.close();
			} catch (IOException e) {
			}
		}
		
		return result ;
	}

	/**
	 * 分析输入字符串是否包含中文，如果包含则按指定编码转换
	 * 
	 * @param targetStr
	 *            -- 需要转换的字符串
	 * @param charset
	 *            -- 转换的编码方式
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String networkURLEncode(String targetStr, String charset)
			throws UnsupportedEncodingException {
		// Only runs of characters from U+4E00 to U+9FA5 are encoded, so "a中b" in UTF-8 becomes
		// "a%E4%B8%ADb" and everything else stays as it is.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
		Matcher m = p.matcher(targetStr);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			// URLEncoder output never contains $ or a backslash, so appendReplacement, which
			// treats those characters specially, copies it literally.
			m.appendReplacement(b, URLEncoder.encode(m.group(0), charset));
		}
		m.appendTail(b);
		return b.toString();
	}
	
	public static boolean checkWifiStatus(Context context)
	{
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiinfo = wifi.getConnectionInfo();
		// A null WifiInfo counts as address 0, so the result is true only when Wi-Fi is enabled
		// and an IPv4 address is assigned.
		int ipAddress = (wifiinfo == null ? 0 : wifiinfo.getIpAddress());
		if (wifi.isWifiEnabled() && ipAddress != 0)
			return true;
        return false;
	}
	
	public static boolean isWifiActive(Context context)
	{
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which yields false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
        {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
            {
                return true;
            }
        }
        return false;
    }
	
	public static boolean isMobileActive(Context context)
	{
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
        {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * True for any active type other than mobile, such as Wi-Fi, and false when no network is
	 * active, so it is not simply the negation of isMobileActive.
	 */
	public static boolean checkNotMobileNetwork(Context context)
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null)
		{
			if (info.getType() != ConnectivityManager.TYPE_MOBILE)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sets a 6 s connect timeout and a 10 s socket timeout on the client's params, then decodes
	 * the response body. Any exception, or a body BitmapFactory cannot decode, yields null.
	 */
	public static Bitmap getHttpBitmap(String url) {
		Bitmap bitmap = null;
		try {
			HttpClient client = DravaNixHttpClient.getDravaNixHttpClient();
			client.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 6000);
			client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 10000);
			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);
			InputStream is = response.getEntity().getContent();
			bitmap = BitmapFactory.decodeStream(is);

			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
