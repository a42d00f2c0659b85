/*
 * Creates ZipBundleDownloader pages from collaborators injected once. It uses the configured HTML
 * root URL unless the caller passes its own base URL.
 */
package com.dordalix.sdk.download;

import android.content.SharedPreferences;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.file.FileSystem;

import javax.inject.Inject;
import javax.inject.Named;

public class ZippedWebPageFactoryImpl implements ZippedWebPageFactory {

    private final FileSystem fileCache;
    private final DownloadFactory downloadJobFactory;
    private final BundleDao bundleDao;
    private final SharedPreferences prefs;
    private final String rootUrl;

    @Inject
    ZippedWebPageFactoryImpl(
            FileSystem fileCache,
            DownloadFactory downloadJobFactory,
            BundleDao bundleDao,
            SharedPreferences prefs,
            @Named("HTML_ROOT_URL") String rootUrl) {

        this.fileCache = fileCache;
        this.downloadJobFactory = downloadJobFactory;
        this.bundleDao = bundleDao;
        this.prefs = prefs;
        this.rootUrl = rootUrl;
    }

    @Override
    public ZippedWebPage createPage(String dirName, boolean reloadable) {
        // Delegates with the injected root URL as the base, so both overloads build the same kind
        // of page.
        return createPage(dirName, rootUrl, reloadable);
    }

    @Override
    public ZippedWebPage createPage(String dirName, String baseUrl, boolean reloadable) {
        // Argument order differs from the fields: the base URL, directory name and reload flag sit
        // between the download factory and the bundle DAO.
        return new ZipBundleDownloader(fileCache, downloadJobFactory, baseUrl, dirName, reloadable, bundleDao, prefs);
    }

}
