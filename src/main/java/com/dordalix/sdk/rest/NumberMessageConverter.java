/*
 * Reads and writes Number bodies as plain text. The String delegate handles the raw bytes; reading
 * parses its text into the requested Number type, and writing formats the number with toString
 * before handing it back to the delegate.
 */
package com.dordalix.sdk.rest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.util.NumberUtils;

public class NumberMessageConverter implements HttpMessageConverter<Number> {

    private final HttpMessageConverter<String> delegate;

    public NumberMessageConverter(HttpMessageConverter<String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean canRead(Class<?> aClass, MediaType mediaType) {
        return supports(aClass);
    }

    private boolean supports(Class<?> aClass) {
        // Accepts Number and every subclass, so canRead and canWrite give the same answer for a
        // class.
        return Number.class.isAssignableFrom(aClass);
    }

    @Override
    public boolean canWrite(Class<?> aClass, MediaType mediaType) {
        return supports(aClass);
    }

    @Override
    public List<MediaType> getSupportedMediaTypes() {
        return Collections.singletonList(MediaType.ALL);
    }

    @Override
    public Number read(Class<? extends Number> aClass, HttpInputMessage httpInputMessage)
        throws IOException, HttpMessageNotReadableException {

        final String string = delegate.read(String.class, httpInputMessage);
        try {
            // Spring parses into the requested type: "42" read as Integer gives 42, while "300"
            // read as Byte overflows and throws NumberFormatException.
            return NumberUtils.parseNumber(string, aClass);
        } catch (NumberFormatException e) {
            // The raw body text becomes the exception message, so the unparsable input is visible
            // to the caller.
            throw new HttpMessageNotReadableException(string, e);
        }
    }

    @Override
    public void write(Number number, MediaType mediaType, HttpOutputMessage httpOutputMessage)
        throws IOException, HttpMessageNotWritableException {

        // Double 1.5 is written as the text 1.5 with the given media type.
        delegate.write(number.toString(), mediaType, httpOutputMessage);
    }
}
