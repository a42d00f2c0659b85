/*
 * Parses the whole URL unchanged and hands it to a dial intent; a missing handler is only logged.
 */
package com.dordalix.sdk.web.command;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DialPhoneCommand extends BaseIntentCommand {

    public DialPhoneCommand(Context context) {
        super(context, Intent.ACTION_DIAL);
    }

    @Override
    public void handleUrl(String url) {
        openUri(Uri.parse(url));
    }
}
