package com.optimizely.fragment;

import android.support.v4.app.Fragment;

import com.optimizely.OptimizelySdk;

public class OptimizelySupportFragment extends Fragment implements ScreenNameProvider {

    @Override public void onResume() {
        super.onResume();
        // This will get the fragment name, and the FragmentActivity class name
        OptimizelySdk.trackViewGoal(FragmentNames.resolveScreenName(this));
    }

    /**
     * A null return makes the tracked name "ActivitySimpleName>FragmentSimpleName". Override this
     * to set a fixed name.
     */
    @Override
    public String getScreenName() {
        return null;
    }
}
