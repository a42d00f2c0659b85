/*
 * Declares how JSON content is obtained: text read by path, cached text read with a timeout, and a
 * Jackson parser opened over a value and language.
 */
package com.dordalix.sdk.remote;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public interface JsonSource
{
    public String readText(String path) throws IOException;

    public JsonParser openParser(String value, String language) throws IOException;

    public String readCachedText(long timeout, String path) throws IOException;
}
