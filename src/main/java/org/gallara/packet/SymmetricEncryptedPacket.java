/*
 * Reads a tag-18 packet and decrypts its body in place by cipher feedback. It checks the repeated
 * check bytes after the random prefix and the trailing SHA-1 MDC, then keeps the plaintext buffer
 * for subclasses. The buffer starts with one zero block that serves as the feedback input for the
 * first ciphertext block.
 */
package org.gallara.packet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.a.crypto.BlockCipher;
import org.a.crypto.Sha1Digest;

/**
 * Symmetric encryption (Sym.Enc.Int.PR) packet.
 *
 */
public class SymmetricEncryptedPacket {

	/** Remainder part of the packet. */
	protected byte[] data;

	/** Offset of the payload behind the IV. */
	protected int dataOffset;


	/** Constructor. */
	public SymmetricEncryptedPacket(BlockCipher decipher,
		InputStream sourceStream, PacketHeader header) throws IOException{

		if (header.getTag() != 18)
			throw new IllegalArgumentException("Invalid packet tag.");

		int version= sourceStream.read();
		if (version != 1)
			throw new IOException("Unknown encryption version: "+version);

		final int blockSize= decipher.getBlockSize();

		// Last ciphered block (initial block for 1st block)
		byte[] ivBlock= new byte[blockSize];

		// The memory data
		data= new byte[blockSize + header.getLength() - 1];

		// Fills the data from input
		new DataInputStream(sourceStream).readFully(data, ivBlock.length, header.getLength()-1);

		// Prepare to read from the end
		int current=data.length;
		// next is the start of the last, possibly partial, block: 76 gives next 64, and an exact
		// multiple such as 80 also gives 64. Going backwards means every block used as feedback is
		// still ciphertext.
		int next=current - (current % blockSize);
		if (next==current)
			next-=blockSize;

		// Each phase enciphers the previous block and decrypts the one behind it
		for (; next>0; next-=blockSize) {

			// The block before next goes through the cipher, and its output is XORed over the
			// bytes from next up to current. The last pass enciphers the zero block to decrypt
			// 16..31, and the loop ends when next reaches 0.
			decipher.processBlock(data, next-blockSize, ivBlock, 0);

			// Decrypts current phase text
			while (current>next) {
				current--;
				data[current]^=ivBlock[current-next];
			}
		}

		// Marks the offset behind IV and its two check bytes
		dataOffset=(ivBlock.length << 1) + 2;

		// Tests the randomly generated IV
		if (data[dataOffset-4]!=data[dataOffset-2] ||
			data[dataOffset-3]!=data[dataOffset-1]){

			throw new IOException("Decryption failed.");
		}

		// Validates the MDC trailer
		if (data[data.length-22]!=-45 || data[data.length-21]!=0x14)
			throw new IOException("Decryption failed.");

		// Updates the hash
		Sha1Digest sha = new Sha1Digest();
		// The hash covers everything after the zero block up to and including the MDC lead and
		// length, leaving out only the 20 hash bytes.
		sha.update(data, ivBlock.length, data.length - ivBlock.length - 20);

		// Gets the result
		byte[] testHash= new byte[20];
		sha.doFinal(testHash, 0);

		// Tests the result
		for(int n=testHash.length, undecrypted=data.length;
				--n>=0; undecrypted--){

			if(data[undecrypted-1]!=testHash[n])
				throw new IOException("MDC check failed.");
		}
	}

	/** Gets a stream of this payload. */
	ByteArrayInputStream payloadStream(){
		// The payload leaves out the prefix, the check bytes and the 22-byte MDC trailer.
		return new ByteArrayInputStream(data, dataOffset, data.length-dataOffset-20-2);
	}
}
