/*
 * Produces OpenPGP integrity-protected encrypted data: every byte goes both through a CFB cipher
 * stream and into a SHA-1 hash. The constructor writes a random prefix, and close appends the
 * modification detection code packet.
 */
package org.a.armor;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

import org.a.crypto.BlockCipher;
import org.a.crypto.Digest;
import org.a.crypto.Sha1Digest;

public class MdcOutputStream extends OutputStream {

	private EncryptingOutputStream cipherStream;
	private Digest digest;
	public MdcOutputStream(BlockCipher cipher, OutputStream out) throws IOException {
		cipherStream = new EncryptingOutputStream(cipher, out);
		digest=new Sha1Digest();
		// The prefix is one random block followed by its last two bytes repeated, which lets a
		// reader check the key quickly.
		byte[] rand = new byte[cipher.getBlockSize()];
	    (new SecureRandom()).nextBytes(rand);
	    write(rand);
	    write(rand,rand.length-2,2);		
	}

	public void write(byte[] data, int off, int len) throws IOException {
		cipherStream.write(data, off, len);
		digest.update(data, off, len);
	}

	public void write(byte[] data) throws IOException {
		cipherStream.write(data);
		digest.update(data);
	}

	@Override
	public void write(int b) throws IOException {
		cipherStream.write(b);
		digest.update((byte)b);
		
	}
	/**
	 * The 0xD3 tag and length 20 go through write so they are hashed too, while the hash itself
	 * bypasses the digest; the wrapped stream is left open.
	 */
	public void close() throws IOException {
        write(0xd3); // MDC packet
        write(20); // size
        byte[] hash = new byte[20];
        digest.doFinal(hash,0); // finalise hash
        cipherStream.write(hash);
	}

}
