/*
 * Adapts the platform SHA-1 MessageDigest to the Digest interface. If lookup fails the exception
 * is only printed and every later call throws NullPointerException.
 */
package org.a.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Digest implements Digest {

	private MessageDigest digest;
	
	public Sha1Digest() {
		try {
			digest =MessageDigest.getInstance("SHA1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doFinal(byte[] dataout, int outOff) {
		// MessageDigest.digest resets its state, so the same instance can hash a new message
		// afterwards.
		System.arraycopy(digest.digest(), 0, dataout, outOff, digest.getDigestLength());
	}

	@Override
	public void update(byte[] data) {
		this.digest.update(data);
	}

	@Override
	public void update(byte[] data, int pos, int len) {
		this.digest.update(data,pos,len);
	}

	@Override
	public void update(byte b) {
		this.digest.update(b);
	}

	@Override
	public int getDigestSize() {
		return this.digest.getDigestLength();
	}

	@Override
	public void update(int val) {
		// Hashes the int as four big-endian bytes, matching Crc24.
		for (int i=4; i-- > 0;)
			this.digest.update((byte)(val >>> (i << 3)));
	}
	
	public String getAlgorithmName() {
		return this.digest.getAlgorithm();
	}

}
