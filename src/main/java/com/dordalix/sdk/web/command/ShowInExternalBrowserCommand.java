/*
 * Opens the URL with a view intent only when the injected condition is not satisfied. Dagger
 * builds the command through its @Inject constructor, using the condition bound under the name
 * NETWORK_RESTRICTION.
 */
package com.dordalix.sdk.web.command;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordalix.sdk.condition.Condition;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Launches a website in an external browser
 */
public class ShowInExternalBrowserCommand extends BaseIntentCommand implements UrlCommand {

    private final Condition networkRestriction;

    @Inject
    public ShowInExternalBrowserCommand(
        Context context,
        @Named("NETWORK_RESTRICTION") Condition networkRestriction) {
        super(context, Intent.ACTION_VIEW);
        this.networkRestriction = networkRestriction;
    }

    @Override
    public void handleUrl(String url) {
        // A satisfied condition drops the URL with no feedback.
        if (!networkRestriction.isSatisfied()) {
            openUri(Uri.parse(url));
        }
    }
}
