/*
 * Decrypts and checks the body in the parent constructor, then parses the plaintext as a literal
 * data packet. It requires tag 11, then reads the format octet, a one-octet-length file name and a
 * timestamp. It records where the remaining content sits in the decrypted buffer so getContent can
 * turn it into text.
 */
package org.gallara.packet;

import org.braretro.util.CompactDate;

/**
 * Literal (Lit.) data packet.
 *
 * It is contained in an encrypted data packet for
 * ciphertext integrity checking reason.
 *
 */
public class LiteralDataPacket
	extends org.gallara.packet.SymmetricEncryptedPacket {

	/** Taken from format octet. */
	private int formatType;

	/** File name of the contents. */
	private String fileName;

	/** Time stamp of last modification of the contents. */
	private CompactDate timestamp;

	/** The actual data length. */
	private int dataLength;

	/** The actual data start index. */
	private int dataStart;


	/** Constructor. */
	public LiteralDataPacket(org.a.crypto.BlockCipher decipher,
			java.io.InputStream sourceStream,
		org.gallara.packet.PacketHeader sepcifiedHeader) throws java.io.IOException{

		super(decipher, sourceStream, sepcifiedHeader);

		java.io.ByteArrayInputStream literal= payloadStream();

		int pgptag=
			new org.gallara.packet.PacketHeader(literal).getTag();

		// Anything other than a literal packet inside the decrypted payload is rejected.
		if (pgptag!=11)
			throw new java.io.IOException("Non-literal payload.");

		// Reads the format octet
		formatType = literal.read();

		// Reads the file name
		int nameSize=literal.read();
		// The name length is a single octet, so names are 0 to 255 bytes; they are decoded with
		// the platform default charset.
		byte[] nameBuffer=new byte[nameSize];
		literal.read(nameBuffer);
		fileName=new String(nameBuffer);

		timestamp= new org.braretro.util.CompactDate(literal);

		// The payload stream already stops before the MDC trailer, so what is left is exactly the
		// content.
		dataLength= literal.available();
		// The content ends just before the 22-byte trailer (two header bytes plus 20 hash bytes).
		// With 100 bytes of data and 30 bytes of content it starts at 100-22-30 = 48.
		dataStart= data.length - 20 - 2 - dataLength;
	}

	/** Getter for the actual contents. */
	public String getContent(){
		// Decoded with the platform default charset.
		return new String(data, dataStart, dataLength);
	}
}
