/*
 * Encrypts a byte stream in cipher feedback mode. The buffer holds the last ciphertext block; at
 * each block start it is encrypted in place into keystream, and XOR with plaintext turns it back
 * into ciphertext that feeds the next block. pos is shared across writes, so the single-byte and
 * array writes can be mixed freely.
 */
package org.a.armor;

import java.io.IOException;
import java.io.OutputStream;

import org.a.crypto.BlockCipher;

public class EncryptingOutputStream extends OutputStream {

	private BlockCipher cipher;
	private OutputStream out;
	private int pos;
	private byte[] buffer;
	
	public EncryptingOutputStream(BlockCipher cipher, OutputStream out) {
		this.cipher = cipher;
		this.out = out;
		this.pos = 0;
		this.buffer = new byte[cipher.getBlockSize()];
	}

	public void write(int b) throws IOException {
		// Keystream is generated only when a new block begins.
		if (pos == 0) {
			cipher.processBlock(buffer, 0, buffer, 0);
		}
		buffer[pos] ^= b;
		out.write(buffer[pos]);
		pos++;
		if (pos >= buffer.length) {
			pos = 0;
		}
	}

	public void write(byte[] buf, int bufOffset, int len) throws IOException {
		// The len check keeps an empty write from consuming a keystream block.
		if (pos == 0 && len > 0) {
			cipher.processBlock(buffer, 0, buffer, 0);
		}

		// Example with block 16, pos 10, len 20: six bytes finish the block and are written, the
		// next block is encrypted, then 14 bytes go in and pos ends at 14.
		while (len > buffer.length - pos) {
			int startPos = pos;
			while (pos < buffer.length) {
				buffer[pos++] ^= buf[bufOffset++];
			}
			len -= (buffer.length - startPos);
			out.write(buffer, startPos, buffer.length - startPos);
			pos = 0;
			cipher.processBlock(buffer, 0, buffer, 0);
		}

		int startPos = pos;
		
		while (len-- > 0) {
			buffer[pos++] ^= buf[bufOffset++];
		}
		
		out.write(buffer, startPos, pos - startPos);
		
		// A write that ends exactly on a block boundary resets pos, so the next write generates
		// fresh keystream.
		if (pos >= buffer.length) {
			pos = 0;
		}
	}
	
	public void write(byte[] buf) throws IOException {
		write(buf, 0, buf.length);
	}
	
	/**
	 * Only flushes; the wrapped stream stays open.
	 */
	public void close() throws IOException {
		out.flush();
	}

	public void flush() throws IOException {
		out.flush();
	}
}
