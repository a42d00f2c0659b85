/*
 * Sends a byte array as the body of an HTTP POST and returns the connection for the caller to read
 * the response.
 */
package org.a.armor;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.http.HttpConnection;

public class HttpPoster {
	public static HttpConnection post(String url, byte[] content)
			throws IOException {

		// The cast holds because PgpHttp opens through ConnectionFactory, which returns
		// HttpConnection.
		HttpConnection conn = (HttpConnection) PgpHttp.open(url);
		conn.setMethod("POST");

		String contentType = conn.getHeader("Content-Type");

		// A Content-Type already set on the request is kept; otherwise form encoding is assumed.
		if (contentType == null || contentType.equals("")) {
			conn.setHeader("Content-Type",
					"application/x-www-form-urlencoded; charset=utf-8");
		}
		
		conn.setHeader("Content-Length", String.valueOf(content.length));

		OutputStream out = conn.openOutputStream();

		try {
			out.write(content);

		} finally {
			// Closing the stream in finally still leaves the connection open for reading the
			// response.
			out.close();
		}
		
		return conn;
	}

}
