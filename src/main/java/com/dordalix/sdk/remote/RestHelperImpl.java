/*
 * Implements RestClient on Spring's RestTemplate. Every call builds its own template with the
 * injected request factory and adds only the message converters that call needs, taken from the
 * injected converter factory or from the caller. GET and POST calls go through getWithTemplate or
 * postForResponse, which run the request and then check the response headers with validateResponse
 * before returning the body or the whole response. delete skips that header check.
 */
package com.dordalix.sdk.remote;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RestHelperImpl implements RestClient {
    private final ObjectMapper objectMapper;
    private final HttpMessageConverterFactory converterFactory;
    private final ClientHttpRequestFactory requestFactory;

    @Inject
    public RestHelperImpl(ObjectMapper objectMapper, HttpMessageConverterFactory converterFactory, ClientHttpRequestFactory requestFactory) {
        this.objectMapper = objectMapper;
        this.converterFactory = converterFactory;
        this.requestFactory = requestFactory;
    }

    /**
     * Extra converters are appended after the template's default list, so for a type that a
     * default converter can handle, the default one is tried first. A template is built per call,
     * so one call's converter setup is not carried into another call's template.
     */
    private RestTemplate createTemplate(HttpMessageConverter<?>... messageConverters) {
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.setRequestFactory(requestFactory);
        List<HttpMessageConverter<?>> templateMessageConverters = restTemplate.getMessageConverters();
        for (HttpMessageConverter<?> converter : messageConverters) templateMessageConverters.add(converter);
        return restTemplate;
    }

    @Override
    public String getForString(String url, Object... args) {
        RestTemplate restTemplate = createTemplate(converterFactory.stringConverter());
        // args fill the URI template variables of url in order; for example, '.../{tourId}/{lang}'
        // with args 7 and 'en' sends the request to '.../7/en'.
        ResponseEntity<String> exchange = restTemplate.getForEntity(url, String.class, args);
        HttpHeaders headers = exchange.getHeaders();
        // Headers are checked before the body is returned, so a response that fails the check
        // throws instead of yielding data.
        validateResponse(url, headers);
        return exchange.getBody();
    }

    // Responses to the service's own URLs must carry one of the expected server headers
    public void validateResponse(String url, HttpHeaders headers) {
        // Only URLs containing this marker are checked, and any other URL passes whatever its
        // headers are. The check runs on the unexpanded template string, not on the URL after its
        // variables are filled in.
        if (url.contains("belmevo")) {
            if (!isFromBelmeVo(headers)) {
                throw new RestClientException("Response not from examplevendor");
            }
        }
    }

    private boolean isFromBelmeVo(HttpHeaders headers) {
        // True if the X-Pg-Server header or the Server header carries its expected value.
        // List.contains needs an exact, case-sensitive match of a whole header value, so a value
        // with extra text around it does not count.
        return listContains(headers.get("X-Pg-Server"), "BelmeVo") ||
                listContains(headers.get("Server"), "AmazonS3");
    }

    private boolean listContains(List<String> list, String value) {
        // HttpHeaders.get returns null for an absent header, which this treats as no match.
        return list != null && list.contains(value);
    }

    @Override
    public <T> T getForObject(String url, Class<T> clazz, Object... args) {
        // The JSON converter reads the response body into clazz.
        RestTemplate restTemplate = createTemplate(converterFactory.jsonConverter());
        return getWithTemplate(url, clazz, restTemplate, args);
    }

    private <T> T getWithTemplate(String url, Class<T> clazz, RestTemplate restTemplate, Object... args) {
        ResponseEntity<T> exchange = restTemplate.getForEntity(url, clazz, args);
        HttpHeaders headers = exchange.getHeaders();
        validateResponse(url, headers);
        return exchange.getBody();
    }

    @Override
    public <T extends Number> T getForNumber(String url, Class<T> clazz, Object... args) {
        RestTemplate restTemplate = createTemplate(converterFactory.numberConverter());
        return getWithTemplate(url, clazz, restTemplate, args);
    }

    @Override
    public <T> T fetchObject(String url, Class<T> clazz, Object... args) {
        // Same GET flow as the JSON variant, but with the converter factory's general-purpose
        // converter.
        RestTemplate restTemplate = createTemplate(converterFactory.converter());
        return getWithTemplate(url, clazz, restTemplate, args);
    }

    @Override
    public <T> T getForObject(String url, String key, Object value, Class<T> clazz, Object... args) {
        // Sends a POST, not a GET. value becomes the request body, written by the converter built
        // for the form key, and the response is read into clazz.
        RestTemplate restTemplate = createTemplate(converterFactory.converterWithFormKey(key));
        return postWithTemplate(url, value, clazz, restTemplate, args);
    }

    @Override
    public HttpStatus exchangeForStatus(String url, String key, Object value, Object... args) {
        RestTemplate restTemplate = createTemplate(converterFactory.converterWithFormKey(key));
        // The response body is read as a String and then dropped; only the status code is
        // returned.
        return postForResponse(url, value, String.class, restTemplate, args).getStatusCode();
    }

    @Override
    public HttpStatus postForStatus(String url, MultiValueMap<String, ?> params, Object... args) {
        // FormHttpMessageConverter writes the MultiValueMap as a form body, and the string
        // converter reads the reply.
        RestTemplate restTemplate = createTemplate(new FormHttpMessageConverter(), converterFactory.stringConverter());
        return postForResponse(url, params, String.class, restTemplate, args).getStatusCode();
    }

    @Override
    public <T> T exchangeForObject(String url, MultiValueMap<String, ?> params, Class<T> responseType, HttpMessageConverter<T> converter, Object... args) {
        // The form converter writes params, and the caller's converter reads the response into
        // responseType.
        RestTemplate restTemplate = createTemplate(new FormHttpMessageConverter(), converter);
        return postWithTemplate(url, params, responseType, restTemplate, args);
    }

    @Override
    public <T> T getForObject(String url, Object input, Class<T> clazz, Object... args) {
        AbstractHttpMessageConverter<Object> converter = converterFactory.jsonConverter();
        // Restricts this converter to application/json, so the POST body it writes is sent with
        // that content type.
        converter.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON));
        RestTemplate restTemplate = createTemplate(converter);
        return postWithTemplate(url, input, clazz, restTemplate, args);
    }

    private <T> T postWithTemplate(String url, Object input, Class<T> clazz, RestTemplate restTemplate, Object... args) {
        return postForResponse(url, input, clazz, restTemplate, args).getBody();
    }

    @NonNull
    private <T> ResponseEntity<T> postForResponse(String url, Object input, Class<T> clazz, RestTemplate restTemplate, Object... args) {
        // With RestTemplate's default error handler, which is not replaced here, 4xx and 5xx
        // replies throw before this point. So a response that reaches validateResponse normally
        // has a success status.
        ResponseEntity<T> exchange = restTemplate.postForEntity(url, input, clazz, args);
        HttpHeaders headers = exchange.getHeaders();
        validateResponse(url, headers);
        return exchange;
    }

    @Override
    public void delete(String url, Object... args) throws IOException {
        // No converters are added because no body is read, and the reply's headers are not
        // validated.
        RestTemplate restTemplate = createTemplate();
        restTemplate.delete(url, args);
    }
}
