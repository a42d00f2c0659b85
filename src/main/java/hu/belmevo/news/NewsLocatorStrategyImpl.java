/*
 * Finds the news URL by downloading a JSON lookup file to local storage and reading it through
 * nested fallback lookups. The outer level is keyed by this app's version code or "*", and the
 * inner level by the shop bundle id, "LITE" or "MAIN", or "*". A failed download is only logged,
 * so the read uses whatever file is already on disk; a missing or unparsable file yields null.
 */
package hu.belmevo.news;

import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.file.FileSystem;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

public class NewsLocatorStrategyImpl implements NewsLocator {
    private final static String TAG = NewsLocatorStrategyImpl.class.getCanonicalName();
    private final ObjectMapper objectMapper;
    private final String url;
    private final String[] lookupValues;
    private final String[] lookupKeys;
    private final DownloadFactory downloader;
    private final File lookupFile;

    @Inject
    public NewsLocatorStrategyImpl(
            final DownloadFactory downloader,
            final FileSystem fileSystem,
            final ObjectMapper objectMapper,
            @Named("NEWS_DOWNLOAD_URL")  String newsUrl,
            @Named("APP_SHOP_ID") String bundleId,
            @Named("IS_LITE") boolean isLite,
            @Named("APP_VERSION_CODE") int versionCode
    ) {
        this.downloader = downloader;
        // The base URL is concatenated directly, so it has to end with whatever separator the file
        // name needs.
        this.url = newsUrl + "news-android.json";
        this.objectMapper = objectMapper;
        this.lookupFile = fileSystem.resolveInFilesDir("news_url_lookup.json");
        // Array order sets priority: exact matches are tried before the "*" wildcard.
        this.lookupKeys = new String[]{String.valueOf(versionCode), "*"};
        this.lookupValues = new String[]{bundleId, isLite ? "LITE" : "MAIN", "*"};
    }


    /**
     * @return null or empty String, if no news should be shown
     *          "REMOVE" - if there is a file on disk to remove
     *          any other valid url - the location of the news
     */
    @Override
    public String locate() {
        downloadLookup();
        return readLookup();
    }

    private void downloadLookup() {
        try {
            // Any Throwable is caught and logged, so locate carries on with an earlier copy of the
            // lookup file if one is present.
            downloader.createConditionalDownload(
                    lookupFile, url, null, Conditions.NEVER).download();
        } catch (Throwable e) {
            Log.w(TAG, "Failed to download " + url, e);
        }
    }

    private String readLookup() {
        try {
            JsonNode rootNode = objectMapper.readTree(lookupFile);
            // Example: for version code 42 in the main edition, it tries root["42"] then
            // root["*"]; inside each, it tries the bundle id, then "MAIN", then "*", and the first
            // non-null text wins.
            return fallbackChain(new NodeTextExtractor(), lookupKeys, lookupValues).extract(rootNode);
        } catch (IOException e) {
            Log.w(TAG, "Failed to parse " + lookupFile );
            return null;
        }
    }

    public static <T> JsonExtractor<? extends T> fallbackChain(
            JsonExtractor<? extends T> root,
            String[]... keyPaths) {
        // The result is root wrapped once per key array, with the last array innermost.
        JsonExtractor<? extends T> extractor = root;
        // wrapped from last to first, so the first key array is looked up at root level
        for (int i = keyPaths.length - 1; i >= 0; i--) {
            extractor = new FallbackLookup<T>(extractor, keyPaths[i]);
        }
        return extractor;
    }

    public interface JsonExtractor<T> {

        T extract(JsonNode root);
    }

    public static class NodeTextExtractor implements JsonExtractor<String> {

        @Override
        public String extract(JsonNode root) {
            return asText(root);
        }

        public String asText(JsonNode subtree) {
            // A missing key and a JSON null both give null, which lets the enclosing lookup try
            // its next key.
            if (subtree != null && !subtree.isNull()) {
                return subtree.asText();
            }
            return null;
        }
    }

    public static class FallbackLookup<T> implements JsonExtractor<T> {

        private final JsonExtractor<? extends T> context;
        private final String[] keys;

        public FallbackLookup(JsonExtractor<? extends T> context, String... keys) {
            this.context = context;
            this.keys = keys;
        }

        @Override
        public T extract(JsonNode root) {
            // A non-object node, including null, gives null, so the caller falls back as well.
            if (root != null && root.isObject()) {
                for (String key : keys) {
                    // Each key is tried in order on this node's child, and the first non-null
                    // result from the inner extractor stops the loop.
                    final T result = context.extract(root.get(key));
                    if (result != null) {
                        return result;
                    }
                }
            }
            return null;
        }

    }


}
