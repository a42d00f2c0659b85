/*
 * Parses the URL with MailTo.parse, which throws for non-mailto URLs, and passes the result with
 * the context to PermissionUtil.sendMail.
 */
package com.dordalix.sdk.web.command;

import android.content.Context;
import android.net.MailTo;

import com.dordalix.sdk.util.PermissionUtil;

public class SendMailCommand implements UrlCommand {

    private Context context;

    public SendMailCommand(Context context) {
        this.context = context;
    }

    @Override
    public void handleUrl(String url) {
        PermissionUtil.sendMail(context, MailTo.parse(url));
    }
}
