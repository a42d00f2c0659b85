/*
 * Opens a Play Store listing by sending a VIEW intent with a market: URI, and retries with the
 * http web listing if that launch throws.
 */
package hu.belmevo.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLauncher {

    public static void openStoreListing(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception anfe) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public static void openAppStoreListing(Context context) {
        openStoreListing(context, "hu.belmevo");
    }
}
