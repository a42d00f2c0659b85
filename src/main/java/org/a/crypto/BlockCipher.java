/*
 * Block cipher contract: init with a key, then process one block per call.
 */
package org.a.crypto;

public interface BlockCipher {
    public int getBlockSize();
    public int processBlock(
        byte[] in,
        int inOff,
        byte[] out,
        int outOff);
    void init(byte[] key);
}
