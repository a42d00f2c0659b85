/*
 * Incremental hash contract: feed data through the update overloads, then doFinal writes
 * getDigestSize bytes at outOff.
 */
package org.a.crypto;

public interface Digest {
	int getDigestSize();
	void update(int val);
	void update(byte b);
	void update (byte[] data);
	void doFinal (byte[] dataout, int outOff);
	void update(byte[] data, int pos, int len);
	String getAlgorithmName();
}
