/*
 * Parses the tag and length that open a packet, from its lead byte and the length octets after it,
 * in the old layout (bit 6 of the lead clear) or the new one (bit 6 set). The constructor reads
 * exactly the length octets, so the stream is left at the body. readBigEndian is shared with
 * Signature, and getTagFromLead classifies a lead without reading further.
 */
package org.gallara.packet;

import java.io.IOException;
import java.io.InputStream;

/**数据包头部.
 * The header data of a packet.
 */
public class PacketHeader
{
	/** The length of the length value of the packet. */
	private int lengthSize = 1;
	/** The tag of the packet. */
	private int tag;
	/** The length of the packet; <code>0</code> for an old-format packet of indeterminate length. */
	private int length;
	/** Whether the length is indeterminate. */
	private boolean indeterminate = false;

	/**构造函数.参数:输入数据及其第一个字节(头标志).
	 * @param input  输入数据.
	 * @param lead  头标志.
	 * @throws IOException
	 */
	public PacketHeader(InputStream input, int lead)
			throws IOException
	{
		// Bit 7 must be set. The negative test also rejects the -1 that read returns at end of
		// stream.
		if ((lead & 0x80) == 0 || lead < 0)
			throw new IOException("Invalid lead: " + lead);

		if ((lead & 0x40) == 0)
		{
			// Old layout has the tag in bits 5-2 and the length type in bits 1-0: lead 0x99 gives
			// tag 6 and a two-byte length.
			tag = (lead >>> 2) & 0xf;
			switch (lead & 3)
			{
			case 0:
				length = input.read();
				break;
			case 1:
				length = readBigEndian(2, input);
				lengthSize = 2;
				break;
			case 2:
				length = readBigEndian(4, input);
				lengthSize = 4;
				break;
			default:
				length = 0;
				lengthSize = 0;
				indeterminate = true;
			}
		}
		else
		{
			tag = lead & 0x3f;
			length = input.read();
			if (length < 192)
				return;
			// A first octet of 192-223 is a two-octet length: 0xC5 0x10 gives (5 << 8) + 16 + 192
			// = 1488.
			if (length > 223)
				if (length == 255)
				{
					length = readBigEndian(4, input);
					lengthSize = 5;
				}
				else
				{
					// Octets 224-254 give a power of two from the low five bits, so 226 gives 4.
					length = 1 << (length & 0x1f);
					indeterminate = true;
				}
			else
			{
				length -= 192;
				length <<= 8;
				length += input.read() + 192;
				lengthSize = 2;
			}
		}
	}

	/**
	 * Reads count bytes, most significant first; with count 2, the bytes 0x01 0x2C give 300.
	 */
	static int readBigEndian(int count, InputStream input)
			throws IOException
	{
		int t = input.read();
		while (--count > 0)
		{
			t = (t << 8) | input.read();
		}
		return t;
	}

	/**构造函数.
	 * @param input  输入数据.
	 * @throws IOException
	 */
	public PacketHeader(InputStream input)
			throws IOException
	{
		this(input, input.read());
	}

	public int getLength()
	{
		return length;
	}

	public int getTag()
	{
		return tag;
	}

	/**从头标志获取标签.
	 * @param lead  头标志.
	 * @return 返回标签.
	 */
	public static int getTagFromLead(int lead)
	{
		if ((lead & 0x40) != 0)
			return lead & 0x3f;
		return (lead >>> 2) & 0xf;
	}
}
