/*
 * Percent-encodes each written byte for form bodies: letters, digits and - . _ ~ pass through,
 * space becomes '+', and anything else becomes %XX in uppercase hex.
 */
package org.a.armor;

import java.io.IOException;
import java.io.OutputStream;

public class UrlEncodingOutputStream extends OutputStream {

	private static final byte[] hexDigits = {
		'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'
	};
	
	private OutputStream out;
	
	public UrlEncodingOutputStream(OutputStream out) {
		this.out = out;
	}
	
	/**
	 * Only the low eight bits are used, so -1 encodes as %FF and '/' (0x2F) as %2F.
	 */
	public void write(int b) throws IOException {
		if ((b >= '0' && b <= '9') ||
			(b >= 'A' && b <= 'Z') ||
			(b >= 'a' && b <= 'z')) {
			out.write(b);
		} else if (b == '-' || b == '.' || b == '_' || b == '~') {
			out.write(b);
		} else if (b == ' ') {
			out.write('+');
		} else {
			out.write('%');
			out.write(hexDigits[(b >>> 4) & 0xf]);
			out.write(hexDigits[b & 0xf]);
		}
	}

	/**
	 * close is inherited and does nothing, so the wrapped stream must be closed separately.
	 */
	public void flush() throws IOException {
		out.flush();
	}
}
