/*
 * Base for URL commands that start an activity, using an intent action fixed at construction and a
 * URI each subclass supplies.
 */
package com.dordalix.sdk.web.command;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public abstract class BaseIntentCommand implements UrlCommand {

    protected static final String TAG = BaseIntentCommand.class.getCanonicalName();

    private Context context;
    private String action;

    public BaseIntentCommand(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    /**
     * If no installed activity handles the action and URI, the exception is only logged, so
     * callers never get an ActivityNotFoundException.
     */
    protected void openUri(Uri uri) {
        try {
            context.startActivity(new Intent(action, uri));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, null, e);
        }
    }
}
