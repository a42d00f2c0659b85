/*
 * A support dialog fragment that reports a view goal through trackViewGoal on every resume, using
 * the name FragmentNames resolves for it.
 */
package com.optimizely.fragment;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.support.v4.app.DialogFragment;

import com.optimizely.OptimizelySdk;

@TargetApi(VERSION_CODES.HONEYCOMB)
public class OptimizelySupportDialogFragment extends DialogFragment implements ScreenNameProvider {

    @Override public void onResume() {
        super.onResume();
        // This will get the fragment name, and the FragmentActivity class name
        OptimizelySdk.trackViewGoal(FragmentNames.resolveScreenName(this));
    }

    /**
     * Returning null makes FragmentNames fall back to the "Activity>Fragment" name; a subclass may
     * override this to supply its own.
     */
    @Override
    public String getScreenName() {
        return null;
    }
}
