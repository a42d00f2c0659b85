/*
 * Reads the URL as a numeric media id, clears the media queue, then opens the URI built by
 * ProviderContract.buildPoiUri with a view intent.
 */
package com.dordalix.sdk.web.command;

import android.content.Context;
import android.content.Intent;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.media.MediaQueue;

/**
 * Launches rich content based on the URL passed in.
 */
public class ShowMediaCommand extends BaseIntentCommand {

    private final MediaQueue mediaManager;

    public ShowMediaCommand(Context context, MediaQueue mediaManager) {
        super(context, Intent.ACTION_VIEW);
        this.mediaManager = mediaManager;
    }

    @Override
    public void handleUrl(String url) {
        // A non-numeric URL such as "abc" makes parseLong throw, so the command does nothing and
        // leaves the queue untouched.
        try {
            long mediaId = Long.parseLong(url);
            openMedia(mediaId);
        } catch (NumberFormatException e) {
            // Ignore, invalid media id.
        }
    }

    private void openMedia(long mediaId) {
        mediaManager.clear();
        openUri(ProviderContract.buildPoiUri(mediaId));
    }

}
