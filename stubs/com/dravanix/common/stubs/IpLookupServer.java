/*
 * Stand-in for the IP lookup service that NetworkUtil.getIP asks (a fixed outside host that can't
 * be reached from here): an HTTP server on 127.0.0.1 that answers its one request with the JSON
 * that getIP reads, the ip being the caller's address as this server sees it, the other fields
 * saying that it is a local address. Any other path is answered 404. Point the JVM's
 * http.proxyHost and http.proxyPort at it.
 *
 * Start it alone: java -cp target/test-classes com.dravanix.common.stubs.IpLookupServer [port]
 */
package com.dravanix.common.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpLookupServer {
	static final String PATH = "/service/getIpInfo2.php";

	/** Starts the server on 127.0.0.1 at port, or a free port for 0; getAddress() tells which. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (!PATH.equals(exchange.getRequestURI().getPath())) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
				byte[] body = ("{\"code\":\"0\",\"data\":{\"ip\":\"" + ip + "\",\"country\":\"local\","
						+ "\"area\":\"\",\"region\":\"\",\"city\":\"\",\"isp\":\"loopback\"}}")
						.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("IP lookup stand-in on 127.0.0.1:" + server.getAddress().getPort()
				+ "; set -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.getAddress().getPort());
	}
}
