package com.dordalix.sdk.web.command;

import android.content.Context;
import android.content.Intent;

import com.dordalix.sdk.ProviderContract;

/**
 * Opens the tour whose id is passed in.
 */
public class ShowEntityCommand extends BaseIntentCommand {

    public ShowEntityCommand(Context context) {
        super(context, Intent.ACTION_VIEW);
    }

    @Override
    public void handleUrl(String url) {
        try {
            // Only a bare numeric id such as "7" opens a tour; anything else is silently ignored.
            long entityId = Long.parseLong(url);
            openUri(ProviderContract.buildTourUri(entityId));
        } catch (NumberFormatException e) {
            // Ignore, invalid entity id.
        }
    }

}
