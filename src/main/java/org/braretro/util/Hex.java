/*
 * Converts between byte arrays and lower-case hexadecimal strings, two digits per byte.
 */
package org.braretro.util;

public class Hex {
    /**
     * Lower-case hex of length bytes from offset, two digits a byte; e.g. {0x0a, 0xbc} gives
     * "0abc".
     */
    public static String encodeHex(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder(length << 1);
        for (int i = offset; i < offset + length; i++) {
            sb.append(Character.forDigit((data[i] >>> 4) & 0xf, 16));
            sb.append(Character.forDigit(data[i] & 0xf, 16));
        }
        return sb.toString();
    }

    public static String encodeHex(byte[] data) {
        return encodeHex(data, 0, data.length);
    }

    public static byte[] decodeHex(String hex) {
        byte[] ret = new byte[(hex.length() + 1) >>> 1]; // divides by 2, rounding up.
        // Passing the array length as the offset makes the decode fill the whole array from its
        // end.
        decodeHex(hex, ret, ret.length);
        return ret;
    }
    public static void decodeHex(String hex, byte[] buf, int offset) {
        // Parses digit pairs from the right end of the string and writes bytes backward so the
        // last byte lands just before offset. An odd leading digit becomes its own byte, so "abc"
        // gives 0x0a, 0xbc.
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
