/*
 * Computes the OpenPGP CRC-24 over bytes, most significant bit first, and emits it as three
 * big-endian bytes. The crc field keeps its state across updates, and doFinal does not reset it.
 */
package org.a.crypto;

/**
 * CRC-24 checksum, as used for the armor checksum line.
 */

public class Crc24 implements Digest {

	private int crc=0xB704CE;
	private void updateByte(int val)
	{
		// The byte enters the top eight bits of the 24-bit register.
		crc ^= val << 16;
		for (int i=8; i-- > 0; ) {
			crc <<= 1;
			// The polynomial includes bit 24, so the XOR also clears it and crc stays below 2^24.
			if ((crc & 0x1000000) != 0) {
				crc ^= 0x1864CFB;
			}
		}
	}
	@Override
	public void update(byte[] data, int off, int len) {
		while (len-- > 0)
			updateByte((data[off++]) & 0xff);
	}
	@Override
	public void doFinal(byte[] digestOut, int off) {
		digestOut[off++]=(byte)(crc >>> 16);
		digestOut[off++]=(byte)(crc >>> 8);
		digestOut[off++]=(byte)crc;
	}
	@Override
	public void update(byte b) {
		updateByte(b & 0xff);
	}
	@Override
	public void update(byte[] data) {
		for (int i=0;i<data.length;i++)
			updateByte(data[i] & 0xff);
	}
	@Override
	public void update(int val) {
		// Feeds the int as four big-endian bytes.
		for (int i=4; i-- > 0;)
			updateByte((val >>> (i << 3))&0xff);
	}
	@Override
	public int getDigestSize() {
		return 3;
	}
	@Override
	public String getAlgorithmName() {
		return "CRC24";
	}

}
