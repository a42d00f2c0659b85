/*
 * The static runningKeys set remembers page URLs whose download call has already returned.
 * onPreExecute creates the dialog only when ignoreCache is set or the URL is new. doInBackground
 * downloads only if that dialog exists, so a page already fetched in this process is not fetched
 * again. Progress from the page's listeners goes through publishProgress to the dialog. The
 * background result, a Boolean or the Throwable caught, is dispatched to the callback in
 * onPostExecute.
 */
package com.dordalix.sdk.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.ramp.IntListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Async task facade for {@link ZippedWebPage} instances.
 * Pops a progress dialog while downloading.
 *
 * After completing (successfully or unsuccessfully),
 * it calls the given {@link com.dordalix.sdk.download.ZippedWebPageDownloadTask.ZippedWebPageCallback}.
 */
public class ZippedWebPageDownloadTask extends AsyncTask<Void, Integer, Object> {

    private static final String TAG = ZippedWebPageDownloadTask.class.getCanonicalName();

    /**
     * Static, so shared by every task. A URL is added whether the result was true or false, but
     * not when download throws.
     */
    private static Set<String> runningKeys = new HashSet<String>();

    final ZippedWebPage page;

    private final String language;

    private final boolean ignoreCache;

    private final Activity activity;

    private final ZippedWebPageCallback callback;

    private final FragmentHelper fragmentHelper;

    private final String key;

    private ProgressDialogFragment progressDialog;

    public ZippedWebPageDownloadTask(ZippedWebPage page, String language, boolean ignoreCache, Activity activity,
                                     FragmentHelper fragmentHelper, ZippedWebPageCallback callback) {
        this.page = page;
        this.language = language;
        this.ignoreCache = ignoreCache;
        this.activity = activity;
        this.fragmentHelper = fragmentHelper;
        this.callback = callback;

        // Installing the listeners here routes all page progress through this task's
        // publishProgress.
        page.setDownloadListener(new DownloadProgressReporter());
        page.setUnpackListener(new UnpackProgressReporter());

        this.key = page.getUrl();
    }

    protected ProgressDialogFragment getProgressDialog() {

        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialogFragment().setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessageResId(R.string.downloading).setCancelable(true);
        }

        return progressDialog;
    }

    @Override
    protected void onPreExecute() {

        // Skipping the dialog also skips the download. Example: a second task for a URL already in
        // runningKeys, with ignoreCache false, creates no dialog, returns false, and reports
        // onResult(page, false).
        if (ignoreCache || !runningKeys.contains(key)) {
            fragmentHelper.addFragmentWithTag(TAG, getProgressDialog());
        }

    }

    @Override
    protected Object doInBackground(Void... params) {
        return downloadPage(params);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    protected Object downloadPage(Void... params) {
        try {

            if (progressDialog != null) {

                String language = this.language;

                // A null language falls back to the device locale's language code, such as "en".
                if (language == null) {
                    // Use local language by default
                    language = activity.getResources().getConfiguration().locale.getLanguage();
                }

                // Conditions.whenCancelled wraps this task as the cancel condition handed to the
                // page.
                boolean result = page.download(Conditions.whenCancelled(this), language);

                runningKeys.add(key);
                return result;
            }

        } catch (Throwable e) {
            // Any Throwable, errors included, becomes the result, so onPostExecute can pass it to
            // onError on the main thread.
            Log.e(TAG, "Could not download zipped web page: " + page.getUrl(), e);
            return e;
        }

        return false;

    }

    protected void updateProgress(Integer... progress) {
        // progress holds a message string resource, a maximum and a current amount, in the order
        // the reporters publish them. It is published only during a download, which needs the
        // dialog, so progressDialog is set here.
        progressDialog.setMessageResId(progress[0]);
        progressDialog.setMaxProgress(progress[1]).setProgressIncrement(progress[2]).refreshProgress();
    }

    @Override
    protected void onPostExecute(Object result) {
        // While the activity is finishing, neither the dialog removal nor the callback happens.
        if (!activity.isFinishing()) {

            // A dialog without an activity is not attached, so there is nothing to remove.
            if (progressDialog != null && progressDialog.getActivity() != null) {
                fragmentHelper.removeFragment(progressDialog);
            }

            // downloadPage returns either a Boolean or a Throwable, so anything else is cast to
            // Throwable.
            if (result instanceof Boolean) {
                callback.onResult(page, (Boolean) result);
            } else {
                callback.onError((Throwable) result);
            }

        }

    }

    public interface ZippedWebPageCallback {

        void onResult(ZippedWebPage page, boolean success);

        void onError(Throwable throwable);
    }

    private class DownloadProgressReporter implements IntListener {

        @Override
        public void update(int max, int current) {
            // Download sizes are reported in KiB, with integer division: 1,500,000 bytes becomes
            // 1464.
            publishProgress(R.string.downloading, max / 1024, current / 1024);
        }
    }

    private class UnpackProgressReporter implements IntListener {

        @Override
        public void update(int max, int current) {
            // Unpack counts are passed on unscaled.
            publishProgress(R.string.unpack, max, current);
        }
    }
}
