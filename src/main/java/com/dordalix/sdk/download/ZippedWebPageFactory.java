/*
 * Creates zipped pages for a language code, optionally from an explicit resource URL, with a force
 * flag.
 */
package com.dordalix.sdk.download;

public interface ZippedWebPageFactory {

    ZippedWebPage createPage(String languageCode, boolean force);

    ZippedWebPage createPage(String resourceUrl, String languageCode, boolean force);
}
