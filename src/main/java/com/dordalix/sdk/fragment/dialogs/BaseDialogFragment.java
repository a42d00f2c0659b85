/*
 * Base for the SDK dialog fragments: in onCreate it fills their injected fields from the injector
 * found for the host activity.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.di.SdkInjectors;

public abstract class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInjectors.getInjector(getActivity()).inject(this);
    }
}
