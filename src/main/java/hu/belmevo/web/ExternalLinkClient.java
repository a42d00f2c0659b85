/*
 * Sends every link a WebView tries to follow to an external ACTION_VIEW activity; returning true
 * keeps the WebView itself from navigating.
 */
package hu.belmevo.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ExternalLinkClient extends WebViewClient {
    private Context context;

    public ExternalLinkClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view,
                                            final String url) {

        // Any failure, such as no app handling the URL, is swallowed and the link does nothing.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {

        }
        return true;
    }

}
