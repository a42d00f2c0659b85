package com.dordalix.sdk.security;

import javax.inject.Inject;

import org.braretro.util.Hex;

public class JsonEnvelopeFactory {

    private static final byte[] secretKey
            = Hex.decodeHex("REPLACE_WITH_HEX_ENCODED_HMAC_KEY");

    @Inject
    public JsonEnvelopeFactory() {
    }

    /**
     * The HMAC is computed over the exact payload string, and the envelope is its JSON form with
     * both fields.
     */
    public String createEnvelope(String payload) {
        final String signature = computeHmac(payload);
        return new Envelope(payload, signature).toString();
    }

    private String computeHmac(String payload) {
        return HmacUtil.hmac(secretKey, payload, "HmacSHA256");
    }

    /**
     * Parses and verifies in one step. A body that is not JSON, or lacks "payload" or "hmac",
     * fails in the Envelope constructor before verification.
     */
    public Envelope openEnvelope(String envelope) throws EnvelopeTamperedException {
        final Envelope e = new Envelope(envelope);
        verifyEnvelope(e);
        return e;
    }

    private void verifyEnvelope(Envelope e) throws EnvelopeTamperedException {
        if (isTampered(e)) {
            throw new EnvelopeTamperedException("Envelope has been tampered with.");
        }
    }

    /**
     * Determines if the given envelope has been tampered with. This is
     * computed by comparing the expected HMAC of the envelope with the HMAC
     * found in the envelope itself.
     *
     * @param e envelope
     * @return {@code true} if the envelope has been tampered with, {@code false} otherwise
     */
    private boolean isTampered(Envelope e) {
        // Compares while ignoring case, so an upper- or lower-case hex HMAC from the other side is
        // accepted.
        return !computeHmac(e.getPayload()).equalsIgnoreCase(e.getHmac());
    }
}
