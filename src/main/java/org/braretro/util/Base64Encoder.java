/*
 * Turns bytes into Base64 text using the standard 64-character alphabet with '=' padding. The
 * three-argument encode converts each full three-byte group into four characters, then writes a
 * padded block for one or two trailing bytes. The one-argument form encodes a whole array.
 */
package org.braretro.util;

public class Base64Encoder {
    /**
     * Base64 alphabet (RFC 1521)
     */
    private static final byte alphabet[] = {
            (byte)'A',(byte)'B',(byte)'C',(byte)'D',(byte)'E',(byte)'F',(byte)'G',(byte)'H',
            (byte)'I',(byte)'J',(byte)'K',(byte)'L',(byte)'M',(byte)'N',(byte)'O',(byte)'P',
            (byte)'Q',(byte)'R',(byte)'S',(byte)'T',(byte)'U',(byte)'V',(byte)'W',(byte)'X',
            (byte)'Y',(byte)'Z',(byte)'a',(byte)'b',(byte)'c',(byte)'d',(byte)'e',(byte)'f',
            (byte)'g',(byte)'h',(byte)'i',(byte)'j',(byte)'k',(byte)'l',(byte)'m',(byte)'n',
            (byte)'o',(byte)'p',(byte)'q',(byte)'r',(byte)'s',(byte)'t',(byte)'u',(byte)'v',
            (byte)'w',(byte)'x',(byte)'y',(byte)'z',(byte)'0',(byte)'1',(byte)'2',(byte)'3',
            (byte)'4',(byte)'5',(byte)'6',(byte)'7',(byte)'8',(byte)'9',(byte)'+',(byte)'/'
        };


    public final static String encode(byte in[], int offset, int length)
    {
        // The number of bytes left after the last full group is 0, 1 or 2, and end marks where the
        // full groups stop; for example, length 5 gives remaining 2 and end offset+3.
        int remaining = length % 3;
        int end = offset + length - remaining;
        // The size rounds up to whole four-character blocks, so length 5 gives (7/3)*4 = 8 and
        // length 0 gives an empty string.
        byte out[] = new byte[((length + 2) / 3) * 4];
        int i = 0;

        while (offset < end)
        {
            // The 24 bits of each group split into four 6-bit indexes, and the masks drop the sign
            // bits that >> copies from negative bytes.
            out[i++] = alphabet[(int)((in[offset] >> 2) & 0x3f)];
            out[i++] = alphabet[(int)((in[offset] & 0x03) << 4) |
                                ((in[offset + 1] >> 4) & 0x0f)];
            out[i++] = alphabet[(int)((in[offset + 1] & 0x0f) << 2) |
                                ((in[offset + 2] >> 6) & 0x03)];
            out[i++] = alphabet[(int)(in[offset + 2] & 0x3f)];
            offset += 3;
        }

        if (remaining != 0)
        {
            out[i] = alphabet[(int)((in[offset] >> 2) & 0x3f)];
            // The fourth slot is '=' for both tails; with one leftover byte the third slot also
            // becomes '=' below, which gives two pad characters.
            out[i + 3] = (byte)'=';

            if (remaining == 1)
            {
                out[++i] = alphabet[(int)((in[offset] & 0x03) << 4)];
                out[++i] = (byte)'=';
            }
            else
            {
                out[++i] = alphabet[(int)((in[offset] & 0x03) << 4) |
                                    ((in[offset + 1] >> 4) & 0x0f)];
                out[++i] = alphabet[(int)((in[offset + 1] & 0x0f) << 2)];
            }
        }
        return new String(out);
    }

    public final static String encode(byte in[])
    {
        return encode(in, 0, in.length);
    }
}
