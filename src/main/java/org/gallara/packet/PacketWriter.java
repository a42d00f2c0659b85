/*
 * Writes packet headers in the old and new layouts, and builds an encrypted message whose outer
 * length is computed before any body byte is written. totalLengthSize and lengthFieldSize give the
 * byte cost of each nested new-layout packet, so that sum matches what later streams through
 * MdcOutputStream.
 */
package org.gallara.packet;

import java.io.IOException;
import java.io.OutputStream;
import org.a.armor.MdcOutputStream;
import org.a.crypto.BlockCipher;
import org.braretro.util.CompactDate;

public class PacketWriter
{
	protected static void writeNewHeader(int i, int length, OutputStream o)
		throws IOException
	{
		o.write(0xc0 | i);
		writeNewLength(length, o);
	}

	protected static void writeOldHeader(int tag, int length,
			OutputStream output)
			throws IOException
	{
		int t;
		if (length < 256)
			t = 0;
		else if (length < 65536)
			t = 1;
		else
			t = 2;
		output.write((tag << 2) | t | (1 << 7));

		// Cases fall through so the high bytes go first: length 300 gives t = 1, then 0x01 0x2C,
		// because write keeps only the low eight bits.
		switch (t)
		{
		case 2:
			output.write(length >>> 24);
			output.write(length >>> 16);
		case 1:
			output.write(length >>> 8);
		case 0:
			output.write(length);
		}
	}

	protected static void writeNewLength(int length, OutputStream o)
		throws IOException
	{
		if (length < 192)
		{
			o.write(length);
		}
		else if (length < 8384)
		{
			// Two-octet form: 1000 becomes 808, written as 195 then 40, which PacketHeader decodes
			// back to 1000.
			length -= 192;
			o.write((length >> 8) + 192);
			o.write(length);
		}
		else
		{
			o.write(255);
			o.write(length >> 24);
			o.write(length >> 16);
			o.write(length >> 8);
			o.write(length);
		}
	}

	protected static int totalLengthSize(int length)
	{
		return lengthFieldSize(length) + length;
	}

	protected static int lengthFieldSize(int length)
	{
		// Counts the tag byte plus the one, two or five length octets that writeNewHeader emits.
		return length < 192 ? 2 : (length < 8384 ? 3 : 6);
	}

	public static void writeEncryptedData(BlockCipher c, int format, byte[] data, Signature sig, OutputStream o)
		throws IOException
	{
		byte[] sigData = sig == null ? null : sig.encode();

		// Must equal what follows the header. The one-pass record is 13 bytes (4 single bytes, an
		// 8-byte key id, 1 flag), and the literal body is data plus 6 (format, zero, four-byte
		// date).
		final int inner = c.getBlockSize() + 1 + 2
				+ totalLengthSize(data.length + 6)
				+ (sigData == null ? 0 : (totalLengthSize(13) + totalLengthSize(sigData.length)))
				+ totalLengthSize(20);
		PacketWriter.writeNewHeader(18, inner, o);

		o.write(1);

		MdcOutputStream mosIn = new MdcOutputStream(c, o);
		if (sigData != null)
		{
			PacketWriter.writeNewHeader(4, 13, mosIn);
			mosIn.write(new byte[]{3, format == 'b' ? (byte)0 : (byte)1, (byte)sig.getHashAlgorithm(), (byte)sig.getKeyAlgorithm()});
			mosIn.write(sig.getKeyId());
			mosIn.write(255);
		}
		PacketWriter.writeNewHeader(11, data.length + 6, mosIn);
		mosIn.write(format);
		mosIn.write(0);
		(new CompactDate()).writeTo(mosIn);
		mosIn.write(data);
		if (sigData != null)
		{
			PacketWriter.writeNewHeader(2, sigData.length, mosIn);
			mosIn.write(sigData);
		}
		mosIn.close();
	}
}
