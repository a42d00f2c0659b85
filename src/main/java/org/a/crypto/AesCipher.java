/*
 * Adapts the platform AES cipher to BlockCipher as a raw single-block encryptor with no mode and
 * no padding. init must run before processBlock, and only the encrypt direction is configured.
 */
package org.a.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements BlockCipher {

	Cipher cipher;
	
	public AesCipher() {
		try {
			// If lookup fails the exception is only printed and cipher stays null, so later calls
			// throw NullPointerException.
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void init(byte[] key) {
		try {
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key,"AES"));
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		try {
			cipher.update(in, inOff, 16, out, outOff);
		} catch (ShortBufferException e) {
			e.printStackTrace();
		}
		return 16;
	}

	@Override
	public int getBlockSize() {
		return 16;
	}

}
