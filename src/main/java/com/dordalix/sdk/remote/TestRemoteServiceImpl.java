/*
 * Implements JsonSource against an API whose base URL is injected. It opens a streaming JSON
 * parser on a tour's details, starts an export through the REST client, and builds the URL from
 * which an export job's result is fetched. Each URL is the base URL followed directly by a
 * relative path, so the base must end with a slash.
 */
package com.dordalix.sdk.remote;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.network.NetworkProxy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

public class TestRemoteServiceImpl implements JsonSource {
    private final NetworkProxy networkClient;
    private final RestClient restHelper;
    private final String apiUrl;

    @Inject
    public TestRemoteServiceImpl(NetworkProxy networkClient, final RestClient restHelper,
                                 @Named("EDITOR_API_URL") String apiUrl) {
        this.networkClient = networkClient;
        this.restHelper = restHelper;
        this.apiUrl = apiUrl;
    }

    @Override
    public JsonParser openParser(String tourId, String lang) throws IOException {
        // tourId and lang are appended as they are, without URL encoding; for example, tour 'abc'
        // with 'de' gives base + 'srv/tourDetails?tc=abc&lang=de'.
        String url = new StringBuilder(apiUrl).append("srv/tourDetails")
                .append("?tc=").append(tourId).append("&lang=").append(lang).toString();

        return networkClient.openParser(url);
    }

    @Override
    public String readCachedText(long tourId, String lang) throws IOException {
        // RestTemplate fills the {tourId} and {lang} placeholders from the two arguments; for
        // example, 42 and 'en' give .../tour/42/en?small=false.
        String value = apiUrl + "srv/export/start/tour/{tourId}/{lang}?small=false";
        return restHelper.getForString(value, tourId, lang);
    }

    // Only builds the URL of an export job; nothing is requested here
    @Override
    public String readText(String uuid) throws IOException {
        return apiUrl + "srv/export/get/tour?job=" + uuid;
    }
}
