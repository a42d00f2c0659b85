package org.braretro.util;

public class Hex {
    public static byte[] decodeHex(String hex) {
        // An odd-length string gets a high-order nibble byte, e.g. "abc" yields two bytes 0x0a,
        // 0xbc.
        byte[] ret = new byte[(hex.length() + 1) >>> 1]; // divides by 2, rounding up.
        decodeHex(hex, ret, ret.length);
        return ret;
    }
    /**
     * Fills buf backwards, ending just before offset, taking pairs from the end of the string; an
     * odd leading digit fills the first byte.
     */
    public static void decodeHex(String hex, byte[] buf, int offset) {
        int pos = hex.length();
        while (pos > 1) {
            offset--;
            buf[offset] = (byte) Integer.parseInt(hex.substring(pos - 2, pos), 16);
            pos -= 2;
        }
        if (pos == 1) {
            offset--;
            buf[offset] = Byte.parseByte(hex.substring(0, 1), 16);
        }
    }
}
