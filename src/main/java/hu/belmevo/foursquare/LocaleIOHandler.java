/*
 * Wraps another IOHandler and adds a locale query parameter to every request URL, for both plain
 * and multipart requests, before passing it on. The locale is taken from the provider on each
 * request, and any language outside the supported set is sent as en.
 */
package hu.belmevo.foursquare;

import android.net.Uri;

import com.google.common.collect.Sets;

import fi.jalbevia.foursquare.api.io.IOHandler;
import fi.jalbevia.foursquare.api.io.Method;
import fi.jalbevia.foursquare.api.io.MultipartParameter;
import fi.jalbevia.foursquare.api.io.Response;

import java.util.Set;

import javax.inject.Provider;

public class LocaleIOHandler extends IOHandler {

    private static final Set<String> supportedLocales = Sets.newHashSet(new String[]{
            "en", "es", "fr", "de", "it", "ja", "th", "tr", "ko", "ru", "pt", "id"});

    private final IOHandler delegate;
    private final Provider<String> localeProvider;

    public LocaleIOHandler(IOHandler delegate, Provider<String> localeProvider) {
        this.delegate = delegate;
        this.localeProvider = localeProvider;
    }

    @Override
    public Response fetchData(String url, Method method) {
        return delegate.fetchData(withLocale(url), method);
    }

    @Override
    public Response fetchDataMultipartMime(String url, MultipartParameter... parameters) {
        return delegate.fetchDataMultipartMime(withLocale(url), parameters);
    }

    /**
     * appendQueryParameter keeps any existing query: with locale fr, venues/explore?ll=1,2 becomes
     * venues/explore?ll=1,2&locale=fr.
     */
    String withLocale(String url) {
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("locale", currentLocale())
                .build().toString();
    }

    private String currentLocale() {
        String locale = localeProvider.get();
        // A language not in the set, such as hu, or a null from the provider, falls back to en.
        return supportedLocales.contains(locale) ? locale : "en";
    }
}
