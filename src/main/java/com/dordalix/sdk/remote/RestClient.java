/*
 * Declares an HTTP client abstraction: each method takes a URL plus trailing values for its
 * variables and returns a typed object, a string, a number or an HttpStatus. Some variants also
 * take a content type and request body, a query multimap or a Spring HttpMessageConverter. Only
 * delete declares IOException.
 */
package com.dordalix.sdk.remote;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.util.MultiValueMap;

public interface RestClient
{
    <T> T getForObject( String url, Class<T> responseType, Object... urlVariables ) ;

    <T> T getForObject( String url, Object requestEntity, Class<T> responseType, Object... urlVariables ) ;

    <T> T getForObject(String url, String contentType, Object request, Class<T> responseType,
            Object ... urlVariables) ;

    <T> T exchangeForObject( String url, MultiValueMap<String, ?> query, Class<T> responseType,
            HttpMessageConverter<T> messageConverter, Object... urlVariables ) ;

    String getForString( String url, Object... urlVariables );

    HttpStatus exchangeForStatus( String url, String contentType, Object request, Object ... urlVariables ) ;
    
    HttpStatus postForStatus(String url, MultiValueMap<String, ?> query, Object... urlVariables) ;

    <T> T fetchObject(String url, Class<T> responseType, Object ... urlVars);

	void delete(final String url, final Object ... urlVariables) throws IOException;

	<T extends Number> T getForNumber(String url, Class<T> responseType, Object ... urlVariables);
}
