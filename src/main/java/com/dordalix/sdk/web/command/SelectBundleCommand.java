/*
 * Treats the whole URL string as a bundle id, looks that bundle up through the DAO and hands it to
 * the listener's onBundleChanged; when the lookup returns null, the URL is dropped without any
 * notice.
 */
package com.dordalix.sdk.web.command;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;

/**
 * Selects the bundle named by the URL passed in.
 */
public class SelectBundleCommand implements UrlCommand {

    private final BundleDao bundleDao;
    private final BundleListener bundleSelector;

    public SelectBundleCommand(BundleDao bundleDao, BundleListener bundleSelector) {
        this.bundleDao = bundleDao;
        this.bundleSelector = bundleSelector;
    }

    @Override
    public void handleUrl(String url) {
        Bundle2 bundle = bundleDao.findBundleById(url);
        if (bundle != null) {
            bundleSelector.onBundleChanged(bundle);
        }
    }

}
