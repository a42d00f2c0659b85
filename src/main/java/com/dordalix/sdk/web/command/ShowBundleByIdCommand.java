/*
 * Turns a URL into a bundle row id through BundleDao, then opens the provider URI built from that
 * id. handleUrl does the lookup, and openBundle does the launch.
 */
package com.dordalix.sdk.web.command;

import android.content.Context;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.dao.BundleDao;

/**
 * Launches a {@link com.dordalix.sdk.bundle.Bundle2} based on the URL passed in.
 */
public class ShowBundleByIdCommand extends BaseIntentCommand {

    private final BundleDao bundleDao;

    public ShowBundleByIdCommand(String action, BundleDao bundleDao, Context context) {
        // The context and action go to BaseIntentCommand; the only state this class keeps is the
        // DAO.
        super(context, action);
        this.bundleDao = bundleDao;
    }

    @Override
    public void handleUrl(String url) {
        // A URL with no matching bundle row yields null, and nothing is opened.
        openBundle(findBundleId(url));
    }

    private void openBundle(Long bundleId) {
        // The id is a boxed Long so that the lookup can report no match as null.
        if (bundleId != null) {
            openUri(ProviderContract.buildBundleUri(bundleId));
        }
    }

    /**
     * Package-private, not private, so the lookup can be replaced without touching handleUrl.
     */
    Long findBundleId(String url) {
        return bundleDao.findBundleRowId(url);
    }
}
