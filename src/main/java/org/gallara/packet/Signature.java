/*
 * Reads a version 3 or 4 signature packet body into fields, walks the v4 subpackets to gather
 * creation time, issuer key id, notations and the primary-user flag, and can re-encode the body.
 * Any subpacket it cannot accept sets unrecognized, which makes verify fail. verify rebuilds the
 * signed hash from the kept fields through hashData, compares its first two bytes with digestHead
 * and then checks a DSA signature.
 */
package org.gallara.packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import org.a.crypto.Digest;
import org.a.crypto.Sha1Digest;
import org.braretro.spec.Encodable;
import org.braretro.spec.Holder;
import org.gallara.math.BigNum;
import org.braretro.util.CompactDate;
import org.braretro.util.Hex;

public class Signature
{

    protected int version;
    protected int signatureType;
    protected int keyAlgorithm;
    protected int hashAlgorithm;

    /**
     * The first two bytes of the signed hash as stored in the packet, used by verify as a quick
     * mismatch test.
     */
    protected byte[] digestHead = new byte[2];
    /**
     * Once set it stays set; verify then returns false for any key or digest.
     */
    protected boolean unrecognized;
    protected byte[] keyId;
    protected CompactDate creationTime;
    private boolean primaryUserId = false;
    private final Hashtable<String, String> hashedNotations = new Hashtable<String, String>();
    private final Hashtable<String, String> unhashedNotations = new Hashtable<String, String>();

    /**
     * The signature values read after digestHead; for DSA, element 0 is r and element 1 is s.
     */
    protected Vector<MpiPacket> subpackets;

    /**
     * Kept verbatim because hashData must feed exactly these bytes to the digest, and encode
     * writes them back unchanged.
     */
    protected byte[] hashedSubpackets;
    protected byte[] unhashedSubpackets;
    private String keyIdHex;

    protected Signature()
    {
    }

    public Signature(InputStream input, int length)
            throws IOException
    {
        unrecognized = false;
        version = input.read();

        switch (version)
        {
            case 3:
                // In version 3 the byte after the version must be 5, the length of the hashed
                // material.
                if (input.read() != 5)
                    throw new IOException("Invalid signature structure.");
                signatureType = input.read();
                creationTime = new CompactDate(input);
                keyId = new byte[8];
                input.read(keyId);
                keyAlgorithm = input.read();
                hashAlgorithm = input.read();
                input.read(digestHead);
                // The rest of the body, length minus the 19 fixed bytes read above, holds the
                // signature values.
                subpackets = KeyPacket.readMpis(input, length - 19);
                return;
            case 4:
                signatureType = input.read();
                keyAlgorithm = input.read();
                hashAlgorithm = input.read();

                // Each subpacket area has a two-byte big-endian length, read before the area
                // itself.
                hashedSubpackets = new byte[PacketHeader.readBigEndian(2, input)];
                input.read(hashedSubpackets);
                parseSubpackets(hashedSubpackets, true);

                unhashedSubpackets = new byte[PacketHeader.readBigEndian(2, input)];
                input.read(unhashedSubpackets);
                parseSubpackets(unhashedSubpackets, false);

                input.read(digestHead);
                // The 10 fixed bytes are the version, three single-byte fields, two two-byte area
                // lengths and digestHead.
                subpackets = KeyPacket.readMpis(input, length - 10
                        - hashedSubpackets.length - unhashedSubpackets.length);
                return;

        }
        throw new IOException("Invalid signature version: " + version);
    }

    /**
     * Each subpacket has a new-layout length that counts its type byte. Known types read their own
     * data; any other is skipped, which is why the skips use length minus 1.
     */
    private void parseSubpackets(byte[] subpackets, boolean hashed)
            throws IOException
    {
        ByteArrayInputStream sin = new ByteArrayInputStream(subpackets);
        while (sin.available() > 0)
        {
            // A forced lead of 0xff makes PacketHeader read a new-layout length straight from the
            // subpacket data; the tag it derives is unused.
            PacketHeader header = new PacketHeader(sin, 0xff);
            int sub = sin.read();
            boolean len2;
            int flen1;
            int flen2;
            byte[] fname;
            byte[] fdata;

            // Bit 7 of the type byte is the critical flag, so it is masked off for the match and
            // tested below for unknown types.
            switch (sub & 0x7f)
            {
                case 2: // creation time
                    if (hashed)
                    {
                        if (creationTime == null)
                        {
                            creationTime = new CompactDate(sin);
                            // A creation time more than ten minutes ahead of the local clock marks
                            // the signature unrecognized.
                            unrecognized |= creationTime.getTime() > System.currentTimeMillis()
                                    + 10 * 60 * 1000;
                        } else
                            // double creation time
                            unrecognized = true;
                    }
                    else
                    {
                        unrecognized = true;
                        sin.skip(header.getLength());
                    }
                    continue;
                case 3: // expiration time
                    if (hashed)
                    {
                        // A hashed expiration value earlier than ten minutes ago marks the
                        // signature unrecognized.
                        unrecognized |= new CompactDate(sin).getTime() < System.currentTimeMillis()
                                - 10 * 60 * 1000;
                    }
                    else
                    {
                        unrecognized = true;
                        sin.skip(header.getLength());
                    }
                    continue;
                case 16: // issuer keyid
                    if (keyId == null)
                    {
                        keyId = new byte[8];
                        sin.read(keyId);
                    }
                    else
                        // double key id
                        unrecognized = true;
                    continue;
                case 20: // notation
                    if (header.getLength() < 8)
                    {
                        unrecognized = true;
                        sin.skip(header.getLength());
                    }
                    else
                    {
                        // The high bit of the first of four flag bytes selects text; without it
                        // the value is kept as hex.
                        len2 = (sin.read() & 0x80) != 0;
                        sin.skip(3);
                        flen1 = ((sin.read() << 8) | sin.read());
                        flen2 = ((sin.read() << 8) | sin.read());
                        // The length counts 4 flag bytes, two 2-byte lengths and the type byte: a
                        // 5-byte name with a 3-byte value needs 17.
                        if (header.getLength() != 8 + 1 + flen1 + flen2)
                        {
                            unrecognized = true;
                            sin.skip(header.getLength() - 8);
                        }
                        else
                        {
                            fname = new byte[flen1];
                            fdata = new byte[flen2];
                            sin.read(fname);
                            sin.read(fdata);
                            if (hashed)
                                hashedNotations.put(new String(fname),
                                        len2 ? new String(fdata)
                                                : Hex.encodeHex(fdata));
                            else
                                unhashedNotations.put(new String(fname),
                                        len2 ? new String(fdata)
                                                : Hex.encodeHex(fdata));
                        }
                    }
                    continue;
                case 25: // primary user id
                    // Length 2 is the type byte plus one flag byte; a nonzero flag marks the
                    // primary user id.
                    if (header.getLength() != 2)
                    {
                        unrecognized = true;
                        sin.skip(header.getLength() - 1);
                    }
                    else if (hashed)
                        primaryUserId = sin.read() != 0;
                    else
                    {
                        unrecognized = true;
                        sin.read();
                    }
                    continue;

            }
            // Do not allow any other sub-packets with the "critical bit" set
            unrecognized |= sub > 127;
            // Unknown types are skipped; those with the critical bit set also mark the signature
            // unrecognized.
            sin.skip(header.getLength() - 1);
        }
    }

    public byte[] getKeyId()
    {
        if (keyId == null)
        {
            return null;
        }
        // Returns a copy, so callers cannot change the stored key id.
        byte[] keyId_ = new byte[keyId.length];
        System.arraycopy(keyId, 0, keyId_, 0, keyId_.length);
        return keyId_;
    }

    public String getKeyIdHex()
    {
        if (keyId == null)
        {
            return null;
        }
        // Computed once and cached, since keyId is not reassigned after parsing.
        if (keyIdHex == null)
        {
            keyIdHex = Hex.encodeHex(keyId);
        }
        return keyIdHex;
    }

    /**
     * Feeds the signed fields into dig and finishes it. Version 3 adds only the type and creation
     * time; versions other than 3 or 4 give null. The caller must already have fed in the signed
     * data.
     */
    protected byte[] hashData(Digest dig)
    {
        switch (version)
        {
            case 3:
                dig.update((byte) signatureType);
                dig.update(creationTime.toBytes());
                break;
            case 4:
                dig.update((byte) version);
                dig.update((byte) signatureType);
                dig.update((byte) keyAlgorithm);
                dig.update((byte) hashAlgorithm);
                dig.update((byte) (hashedSubpackets.length >>> 8));
                dig.update((byte) hashedSubpackets.length);
                dig.update(hashedSubpackets);
                dig.update((byte) 4);
                dig.update((byte) 0xff);
                // The trailer carries the length of the hashed prefix: 6 header bytes plus the
                // subpacket area.
                dig.update(hashedSubpackets.length + 6);
                break;
            default:
                return null;
        }

        byte[] hashed = new byte[dig.getDigestSize()];
        dig.doFinal(hashed, 0);
        return hashed;
    }

    public int getSignatureType()
    {
        return signatureType;
    }

    public CompactDate getCreationTime()
    {
        return creationTime;
    }

    /**
     * Indexed by hash algorithm number; verify compares digest.getAlgorithmName() with the entry.
     * The empty entries match no real digest name.
     */
    private static final String[] HASH_ALGORITHM_NAMES =
            {"", "MD5", "SHA1", "RIPEMD160", "", "", "", "", "SHA256", "SHA384", "SHA512", "SHA224"};

    /**
     * Only SHA-1 is supported; any other algorithm gives null.
     */
    static Digest newDigest(int algorithm)
    {
        switch (algorithm)
        {
            case 2: // SHA-1
                return new Sha1Digest();
        }
        return null;
    }

    public int getHashAlgorithm()
    {
        return hashAlgorithm;
    }

    public int getKeyAlgorithm()
    {
        return keyAlgorithm;
    }

    public Digest createDigest()
    {
        return newDigest(hashAlgorithm);
    }

    public boolean isPrimaryUserId()
    {
        return primaryUserId;
    }

    public boolean verify(Digest digest, Encodable key)
    {
        // Rejects before any hashing if a subpacket was unacceptable, the key algorithm differs or
        // the digest is not the one the signature names.
        if (!unrecognized
                && key.getAlgorithm() == keyAlgorithm
                && digest.getAlgorithmName().equals(
                HASH_ALGORITHM_NAMES[hashAlgorithm]))
        {
            byte[] hashed = hashData(digest);
            if (hashed == null)
            {
                return false;
            }
            // A mismatch in the first two bytes already proves the signature wrong, so the modular
            // arithmetic is skipped.
            if (hashed[0] != digestHead[0] || hashed[1] != digestHead[1])
            {
                return false;
            }
            if (keyAlgorithm != 17) // DSA
            {
                return false;
            }

            // DSA check: w = s⁻¹ mod q, u1 = H·w mod q, u2 = r·w mod q. The signature is valid
            // when (g^u1 · y^u2 mod p) mod q equals r. The key's second element holds q, p and g
            // as its first, second and third parts, and its first element is y.
            Holder dsaKey = (Holder) key;
            BigNum modulusP = dsaKey.getSecond().getSecond();
            BigNum valueQ = dsaKey.getSecond().getFirst();
            BigNum r = subpackets.elementAt(0);
            BigNum w = subpackets.elementAt(1).modInverse(valueQ);

            BigNum u1 = new MpiPacket(hashed).multiply(w).mod(valueQ);
            BigNum u2 = r.multiply(w).mod(valueQ);

            return r.equals(dsaKey.getSecond().getThird().modPow(u1, modulusP)
                    .multiply(dsaKey.getFirst().modPow(u2, modulusP)).mod(modulusP).mod(valueQ));
        }
        return false;
    }

    /**
     * Writes the fields in packet order; version 3 writes 5 and the type, time, key id and
     * algorithms, and version 4 writes both subpacket areas with their two-byte lengths. Any
     * exception gives null.
     */
    public byte[] encode()
    {
        try
        {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            bout.write(version);

            switch (version)
            {
                case 3:
                    bout.write(5);
                    bout.write(signatureType);
                    creationTime.writeTo(bout);
                    bout.write(keyId);
                    bout.write(keyAlgorithm);
                    bout.write(hashAlgorithm);
                    break;
                case 4:
                    bout.write(signatureType);
                    bout.write(keyAlgorithm);
                    bout.write(hashAlgorithm);
                    bout.write(hashedSubpackets.length >>> 8);
                    bout.write(hashedSubpackets.length);
                    bout.write(hashedSubpackets);
                    bout.write(unhashedSubpackets.length >>> 8);
                    bout.write(unhashedSubpackets.length);
                    bout.write(unhashedSubpackets);
            }
            bout.write(digestHead);
            Enumeration<MpiPacket> en = subpackets.elements();
            while (en.hasMoreElements())
            {
                en.nextElement().writeTo(bout);
            }

            return bout.toByteArray();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * @param output  数据输出管理器.
     * @throws IOException
     */
    public void writeTo(OutputStream output)
            throws IOException
    {
        // Framed with an old-layout header of tag 2.
        byte[] data = encode();
        PacketWriter.writeOldHeader(2, data.length, output);
        output.write(data);
    }
}
