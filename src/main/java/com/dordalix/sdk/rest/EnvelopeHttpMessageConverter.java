/*
 * Converts HTTP bodies to and from signed JSON envelopes. On read, the body is taken as text
 * through HttpMessageConverterFactory's string converter, opened and HMAC-checked by
 * JsonEnvelopeFactory, and its payload is either returned raw or bound by Jackson. On write, the
 * object becomes JSON, is wrapped with its HMAC, and is sent as a single form field named by
 * formKey. withFormKey must be called before writing; until then canWrite reports false.
 */
package com.dordalix.sdk.rest;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.security.Envelope;
import com.dordalix.sdk.security.JsonEnvelopeFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * HTTP Message converter which serializes (and signs) messages as JSON and sends
 * them as form data.
 */
public class EnvelopeHttpMessageConverter implements HttpMessageConverter<Object> {

    private final ObjectMapper objectMapper;
    private final HttpMessageConverterFactory converterFactory;
    private final JsonEnvelopeFactory envelopeFactory;

    /**
     * Mutable and set on this instance; null or empty means the converter refuses to write.
     */
    private String formKey;

    @Inject
    public EnvelopeHttpMessageConverter(ObjectMapper objectMapper, HttpMessageConverterFactory converterFactory,
                                        JsonEnvelopeFactory envelopeFactory) {

        this.objectMapper = objectMapper;
        this.converterFactory = converterFactory;
        this.envelopeFactory = envelopeFactory;
    }

    /**
     * Key to use for the form entry containing the JSON message envelope.
     *
     * This must be specified before calling {@link #write(Object, MediaType, HttpOutputMessage)}.
     *
     * @param key name of the form key
     * @return this instance for chaining
     */
    public EnvelopeHttpMessageConverter withFormKey(String key) {
        formKey = key;
        return this;
    }

    @Override
    public boolean canRead(Class<?> aClass, MediaType mediaType) {
        // Claims every class and media type, so a body that is not a valid envelope fails inside
        // read rather than being skipped.
        return true;
    }

    @Override
    public boolean canWrite(Class<?> aClass, MediaType mediaType) {
        // TextUtils.isEmpty is true for both null and "", so either keeps writing disabled.
        return !TextUtils.isEmpty(formKey);
    }

    @Override
    public List<MediaType> getSupportedMediaTypes() {
        return Collections.singletonList(MediaType.ALL);
    }

    @Override
    public Object read(Class<?> aClass, HttpInputMessage httpInputMessage)
        throws IOException, HttpMessageNotReadableException {

        final String requestBody = readBody(httpInputMessage);
        final String payload = unwrapPayload(requestBody);

        // A String target gets the payload text unparsed: payload {"a":1} comes back as that exact
        // text, while a Map target gets Jackson's parsed map.
        if (!String.class.isAssignableFrom(aClass)) {
            return deserialize(payload, aClass);
        } else {
            return payload;
        }
    }

    private String readBody(HttpInputMessage httpInputMessage) throws IOException {
        return converterFactory.stringConverter().read(String.class, httpInputMessage);
    }

    private String unwrapPayload(String requestBody) {
        // Throws EnvelopeTamperedException when the HMAC does not match the payload; malformed
        // envelope JSON fails earlier with a RuntimeException from Envelope.
        final Envelope envelope = envelopeFactory.openEnvelope(requestBody);
        return envelope.getPayload();
    }

    private Object deserialize(String payload, Class<?> aClass) throws JsonParseException, JsonMappingException, IOException {
        return objectMapper.readValue(payload, aClass);
    }

    @Override
    public void write(Object payload, MediaType contentType, HttpOutputMessage o)
        throws IOException, HttpMessageNotWritableException {

        // Strings are signed as-is rather than JSON-quoted, which mirrors read returning String
        // payloads unparsed.
        final String json = payload instanceof String ? (String)payload : serialize(payload);
        final String envelope = sign(json);

        FormHttpMessageConverter converter = new FormHttpMessageConverter();
        // contentType is passed through unchanged, so the form converter decides the body encoding
        // from it.
        converter.write(toFormData(envelope), contentType, o);
    }

    private String serialize(Object payload) throws JsonProcessingException {
        return objectMapper.writeValueAsString(payload);
    }

    private String sign(String json) {
        return envelopeFactory.createEnvelope(json);
    }

    private MultiValueMap<String, String> toFormData(String envelope) {
        // Capacity 1 because the form carries exactly one entry, formKey mapped to the envelope
        // JSON.
        final MultiValueMap<String, String> multiValueMap = new LinkedMultiValueMap<String, String>(1);
        multiValueMap.add(formKey, envelope);
        return multiValueMap;
    }
}
