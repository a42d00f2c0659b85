package com.dordalix.sdk.security;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Envelope for messages sent over HTTP. It carries the payload together with
 * its HMAC so that tampering can be detected.
 */
public class Envelope {

    private final String payload;
    private final String hmac;

    /**
     * Recreate an envelope from its serial representation.
     *
     * @param envelope string representing a serialized JSON envelope
     */
    public Envelope(String envelope) {
        try {
            // Both fields are required. If either is missing, or the JSON is malformed, the result
            // is an unchecked RuntimeException rather than EnvelopeTamperedException.
            final JSONObject json = new JSONObject(envelope);
            this.payload = json.getString("payload");
            this.hmac = json.getString("hmac");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Create an envelope from the given payload and HMAC.
     *
     * @param payload payload to store in the envelope
     * @param hmac HMAC of the payload
     */
    public Envelope(String payload, String hmac) {
        this.payload = payload;
        this.hmac = hmac;
    }

    /**
     * @return payload stored in this envelope
     */
    public String getPayload() {
        return payload;
    }

    /**
     * @return HMAC of the envelope's payload
     */
    public String getHmac() {
        return hmac;
    }

    @Override
    public String toString() {
        try {
            // Produces {"payload":..., "hmac":...}, the exact shape the string constructor expects
            // to parse back.
            return new JSONObject()
                .put("payload", payload)
                .put("hmac", hmac)
                .toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
