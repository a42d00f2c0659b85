/*
 * Keeps one news page, news.html in the files directory, in step with a remote location and
 * decides whether to show it. downloadIfNeeded asks the NewsLocator for a target, then deletes the
 * page on "REMOVE" or downloads a language-specific version. The first progress update of a
 * download clears the stored seen flag. markSeen sets that flag, shouldShow combines it with a
 * non-empty file check, and getUrl gives the local file URI for display.
 */
package hu.belmevo.news;

import android.text.TextUtils;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Responsible for downloading, providing and showing the News pages to the user.
 * The newsFile is stored in the fileSystem based on the lookup; if the lookup returns
 * "REMOVE", the news is deleted.
 *
 * The news can be shown using {@link #getUrl()}.
 *
 * The news will be displayed only if it has not been marked as seen by the user.
 */
public class NewsController {
    private final FileSystem fileStore;
    private final File newsFile;
    private final SettingsStore preferences;
    private final DownloadFactory downloader;
    private final Condition forcedBundleAvailable;
    private final NewsLocator locator;

    @Inject
    public NewsController(
            final DownloadFactory downloader,
            final SettingsStore preferences,
            @Named("FORCED_BUNDLE_AVAILABLE") final Condition forcedBundleAvailable,
            final FileSystem fileStore,
            final NewsLocator locator) {
        this.downloader = downloader;
        this.preferences = preferences;
        this.forcedBundleAvailable = forcedBundleAvailable;
        this.fileStore  = fileStore;
        this.locator = locator;
        // Resolved once here; deletion, download, existence checks and getUrl all use this same
        // file.
        newsFile = fileStore.resolveInFilesDir("news.html");
    }

    /**
     * Downloads any new news if available, unless a forced bundle is available.
     * @throws java.io.IOException
     * @throws InterruptedException
     */
    public void downloadIfNeeded(final IntListener progressListener,
                                 final Condition availableNetworkConditions)
            throws InterruptedException, IOException {
        // When the forced-bundle condition holds, neither the locator nor the network is touched.
        if (!forcedBundleAvailable.isSatisfied()) {
            downloadNews(progressListener, availableNetworkConditions);
        }
    }

    private void downloadNews(final IntListener progressListener,
                              final Condition condition)
                throws InterruptedException, IOException {

        // locate may itself do network and disk work before it returns.
        String url = locator.locate();
        // Null or empty leaves any existing page untouched.
        if (!TextUtils.isEmpty(url)) {
            if ("REMOVE".equals(url)) {
                fileStore.delete(newsFile);
            } else {
                downloadLocalized(url, progressListener, condition);
            }
        }
    }

    private void downloadLocalized(
            final String base,
            final IntListener progressListener,
            final Condition availableNetworkConditions)
            throws MalformedURLException, IOException, InterruptedException, DownloadSizeException {
        // Example: with base B and default language de, the URLs become B_de.html and B_en.html;
        // for language en both are the same.
        StringBuilder localized = new StringBuilder(base);
        localized.append("_");
        int start = localized.length();
        localized.append(Locale.getDefault().getLanguage());
        localized.append(".html");
        String localizedUrl = localized.toString();
        // Cuts back to just after the underscore so the shared prefix is reused for the English
        // URL.
        localized.setLength(start);
        localized.append("en.html");
        String englishUrl = localized.toString();
        // An HTTP error status ends the attempt quietly, while other I/O failures and interruption
        // reach the caller.
        try {
            downloadFile(localizedUrl, englishUrl,progressListener, availableNetworkConditions);
        } catch (HttpStatusException e) {
            // An HTTP error status is ignored
        }
    }

    private void downloadFile(final String localized,
                              final String english,
                              final IntListener progressListener,
                              final Condition availableNetworkConditions)
            throws MalformedURLException, IOException, InterruptedException, HttpStatusException, DownloadSizeException {
        // Wraps the caller's listener so that the first progress update marks the news unseen
        // before forwarding it; later updates are only forwarded. If no update ever arrives, the
        // flag keeps its old value.
        IntListener listener = new IntListener() {
            private boolean firstTime = true;

            @Override
            public void update(int partialValue, int totalSize) {
                if (firstTime) {
                    setSeen(false);
                    firstTime = false;
                }
                progressListener.update(partialValue, totalSize);
            }
        };

        // Both URLs go to the download together with the caller's network conditions, and the
        // result is written to newsFile.
        downloader
                .createNamedDownload(
                        newsFile,
                        localized,
                        english,
                        listener,
                        availableNetworkConditions)
                .download();
    }

    private void setSeen(final boolean seen) {
        // Stored as the text "true" or "false".
        preferences.putString("NEWS_SEEN", String.valueOf(seen));
    }

    public void markSeen() {
        setSeen(true);
    }

    public String getUrl() {
        // Returns the URI even when the file does not exist, so callers check hasFile or
        // shouldShow first.
        return newsFile.toURI().toString();
    }

    public boolean shouldShow() {
        return hasFile() && isUnseen();
    }

    public boolean hasFile() {
        return fileStore.exists(newsFile) && fileStore.length(newsFile) > 0;
    }

    private boolean isUnseen() {
        // A missing key parses as false, so news with no stored flag counts as unseen.
        return !Boolean.parseBoolean(preferences.getString("NEWS_SEEN"));
    }
}
