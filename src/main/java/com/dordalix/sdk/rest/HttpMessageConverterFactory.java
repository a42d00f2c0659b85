package com.dordalix.sdk.rest;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Creates http message converters on demand.
 */
public class HttpMessageConverterFactory {

    /**
     * Default charset for string converters, used when a message's content type names none.
     */
    private static final Charset utf8 = Charset.forName("UTF-8");
    /**
     * One immutable list shared by every converter this factory configures.
     */
    private static final List<MediaType> supportedMediaTypes = Collections.singletonList(MediaType.ALL);

    private final Provider<EnvelopeHttpMessageConverter> envelopeConverterProvider;
    private final Provider<MappingJackson2HttpMessageConverter> jsonConverterProvider;

    @Inject
    public HttpMessageConverterFactory(Provider<EnvelopeHttpMessageConverter> envelopeConverterProvider,
                                       Provider<MappingJackson2HttpMessageConverter> jsonConverterProvider) {
        this.envelopeConverterProvider = envelopeConverterProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public HttpMessageConverter<Object> converter() {
        return envelopeConverter();
    }

    private EnvelopeHttpMessageConverter envelopeConverter() {
        return envelopeConverterProvider.get();
    }

    /**
     * Sets the key on the instance the provider returns, so that instance can write afterwards.
     */
    public HttpMessageConverter<Object> converterWithFormKey(String key) {
        return envelopeConverter().withFormKey(key);
    }


    public HttpMessageConverter<String> stringConverter() {
        return applyMediaTypes(new StringHttpMessageConverter(utf8));
    }

    private <T extends AbstractHttpMessageConverter<?>> T applyMediaTypes(T converter) {
        // Replaces the converter's own list; for the JSON converter this changes the provider's
        // instance.
        converter.setSupportedMediaTypes(supportedMediaTypes);
        return converter;
    }

    public AbstractHttpMessageConverter<Object> jsonConverter() {
        return applyMediaTypes(jsonConverterProvider.get());
    }

    public HttpMessageConverter<Number> numberConverter() {
        // Wraps a new string converter, so numbers travel as plain UTF-8 text.
        return new NumberMessageConverter(stringConverter());
    }

}
