// Stand-in for the SMS gateway (not served by any registry): accepts a message over HTTP, logs it and keeps it.
package smsgateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Listens on localhost:port; a POST to /sms with the form fields mobile and content (UTF-8) is
 * accepted (200, "OK") when both are given, else refused (400).
 */
public class SmsGateway implements HttpHandler {
	private static final Logger logger = Logger.getLogger(SmsGateway.class);
	private static final List<Map<String, String>> RECEIVED = new ArrayList<Map<String, String>>();

	private final int port;
	private HttpServer server;

	public SmsGateway(int port) {
		this.port = port;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sms", this);
		server.start();
		logger.info("SMS gateway stand-in on http://127.0.0.1:" + port + "/sms");
	}

	public void stop() {
		server.stop(0);
	}

	/** The messages accepted so far, oldest first; each has mobile and content. */
	public static synchronized List<Map<String, String>> received() {
		return new ArrayList<Map<String, String>>(RECEIVED);
	}

	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		Map<String, String> form = parse(IOUtils.toString(in, "UTF-8"));
		in.close();
		String mobile = form.get("mobile");
		String content = form.get("content");
		boolean ok = "POST".equals(exchange.getRequestMethod()) && mobile != null && mobile.length() > 0
				&& content != null && content.length() > 0;
		if (ok) {
			synchronized (SmsGateway.class) {
				RECEIVED.add(form);
			}
			logger.info("SMS to " + mobile + ": " + content);
		}
		byte[] body = (ok ? "OK" : "refused: POST mobile and content").getBytes("UTF-8");
		exchange.sendResponseHeaders(ok ? 200 : 400, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> parse(String body) throws UnsupportedEncodingException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
