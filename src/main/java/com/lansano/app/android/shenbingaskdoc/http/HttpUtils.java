/*
 * Sends one form-encoded POST and returns the whole reply body as UTF-8 text; nothing is kept
 * between calls, so each call opens and releases its own connection.
 */
package com.lansano.app.android.shenbingaskdoc.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

	/**
	 * Posts params form-encoded in UTF-8 (a null value as empty) and returns the reply's body.
	 * Throws when the server can't be reached or answers other than 200.
	 */
	public static String doPost(String url, Map<String, Object> params) throws IOException {
		// Pairs are joined in the map's iteration order; for example {q: "a b", r: null} becomes
		// q=a+b&r=, since URLEncoder writes a space as a plus.
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			Object value = e.getValue();
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Reading the status code after the body is written waits for the reply; on a non-200
			// reply the body is never read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on every throw after the connection is opened, so a failed
			// status still releases the connection.
			conn.disconnect();
		}
	}
}
