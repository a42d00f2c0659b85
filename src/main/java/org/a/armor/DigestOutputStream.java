/*
 * Discards everything written and only feeds it to a digest, so a serializer can be hashed without
 * storing its output.
 */
package org.a.armor;

import java.io.IOException;
import java.io.OutputStream;

import org.a.crypto.Digest;

public class DigestOutputStream extends OutputStream {

	private Digest digest;
	
	public DigestOutputStream(Digest digest) {
		this.digest = digest;
	}
	
	public void write(int b) throws IOException {
		digest.update((byte)b);
	}
	
	/**
	 * @see java.io.OutputStream#write(byte[], int, int)
	 */
	public void write(byte[] bytes, int offset, int length) {
		digest.update(bytes, offset, length);
	}
	
	/**
	 * @see java.io.OutputStream#write(byte[])
	 */
	public void write(byte[] bytes) throws IOException {
		digest.update(bytes);
	}
	
	/**
	 * Returns the same instance, so the caller calls doFinal on it after writing.
	 */
	public Digest getDigest() {
		return this.digest;
	}
}
