/*
 * Computes a keyed MAC over a string's UTF-8 bytes with the named JCA algorithm and returns the
 * result hex-encoded.
 */
package com.dordalix.sdk.security;

import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.braretro.util.Hex;

public class HmacUtil {

    private static final String logTag = HmacUtil.class.getCanonicalName();

    public static String hmac(byte[] key, String data, String algorithm)  {
        try {
            final Mac mac = Mac.getInstance(algorithm);
            final SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
            mac.init(keySpec);

            // Encoding explicitly as UTF-8 keeps the MAC independent of the platform charset;
            // HmacSHA256 yields 32 bytes, 64 hex digits.
            final byte[] result = mac.doFinal(data.getBytes("utf-8"));
            return Hex.encodeHex(result);

        } catch (Exception ex) {
            // Any failure, such as an unknown algorithm or a bad key, is logged and rethrown
            // unchecked.
            Log.e(logTag, "Failed to generate MD5 hash.");
            throw new RuntimeException("Failed to generate MD5 hash.", ex);
        }
    }
}
