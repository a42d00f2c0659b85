/*
 * Builds one configured Jackson ObjectMapper in the injectable constructor and hands it out
 * through a getter.
 */
package com.dordalix.sdk.di;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the one ObjectMapper of the application. It tolerates JSON fields that the model classes
 * don't map, since the server documents carry more than the app reads.
 */
@Singleton
public class ObjectMapperProvider {

    private final ObjectMapper objectMapper;

    @Inject
    public ObjectMapperProvider() {
        objectMapper = new ObjectMapper();
        // With this flag off, Jackson skips JSON properties that have no matching field or setter
        // instead of throwing UnrecognizedPropertyException.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public ObjectMapper getObjectMapper() {
        // The same mapper comes back on every call, so a configure() made by any caller changes it
        // for all users.
        return objectMapper;
    }
}
