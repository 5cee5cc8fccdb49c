package com.dravanix.common.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * The one HttpClient that the whole app shares. Its pooled connection manager makes it safe for
 * several threads, and its params can be set by its users.
 */
public class DravaNixHttpClient {
	private static HttpClient client = null;

	public static synchronized HttpClient getDravaNixHttpClient() {
		if (client == null) {
			client = new DefaultHttpClient(new PoolingClientConnectionManager());
		}
		return client;
	}
}
