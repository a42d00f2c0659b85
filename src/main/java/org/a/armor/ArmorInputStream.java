package org.a.armor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import android.util.Base64;

/**
 * Decodes the base64 body of an ASCII-armored block; the checksum line is never checked.
 */
public class ArmorInputStream extends InputStream {
	private byte[] buffer = null;
	private int bufferPos = 0;
	private InputStream input;
	
	public ArmorInputStream(InputStream anInput) throws IOException {
		input = anInput;
		//skip lines until the armor header line "-----BEGIN PGP <TYPE>-----"
		String line = readLine();
		// Reaching EOF before the header throws EOFException from readLine.
		while (!line.startsWith("-----BEGIN PGP ")) {
			line =readLine();
		}
		//now burn through the headers, looking for a blank line
		line=readLine();
		// Armor headers continue until the first empty line.
		while (line.length() > 0) {
			line = readLine();
		}
		//we have reached a blank line, so it is the data block from here
		//on in...
	}

	private String readLine() throws IOException {
		StringBuffer buf = new StringBuffer();
		
		int c;
		
		for (;;) {
			c = input.read();
			
			// An unterminated last line is discarded, because EOF always throws below.
			if (c == '\n' || c < 0) {
				break;
			}

			// Control characters including '\r' are dropped and lines are cut at 80 characters.
			if (c >= 32 && buf.length() < 80) {
				buf.append((char)c);
			}
		}
		
		if (c < 0) {
			throw new EOFException();
		}
		
		return buf.toString();
	}

	public int read() throws IOException {
		// A negative bufferPos marks the end, so every later call returns -1 again.
		if (bufferPos < 0) {
			return -1;
		}
		if (buffer == null) {
			//read a line
			String line = readLine();
			// A blank line or the '=' checksum line ends the data.
			if (line.length() < 1 || line.charAt(0) == '=') {
				bufferPos = -1;
				return -1;
			}
			buffer = Base64.decode(line, Base64.DEFAULT);
		}
		int result = buffer[bufferPos++] & 255;
		// Each decoded line is consumed fully before the next line is read.
		if (bufferPos >= buffer.length) {
			bufferPos = 0;
			buffer = null;
		}
		return result;
	}
}
