/*
 * WebView chrome client that forwards page load progress to a listener and shows JavaScript alerts
 * as short toasts.
 */
package hu.belmevo.web;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public class ProgressChromeClient extends WebChromeClient {
    private static final String LOG_TAG = "a";
    private ProgressListener listener;

    public ProgressChromeClient(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        // Confirming at once lets the page's alert call return without waiting for user input.
        result.confirm();
        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d(LOG_TAG, "onProgressChanged: " + newProgress);
        // The progress value is passed on unchanged, in WebView's 0 to 100 range.
        listener.onProgress(newProgress);
    }

    public interface ProgressListener {
        void onProgress(int newProgress);
    }
}
