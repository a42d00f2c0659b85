/*
 * Fragment that shows a DisplayableMedia in a MaximizedInfoView built in code. It uses
 * DeliveryMode.NONE, so it never registers with the event bus. The model may arrive before or
 * after the view exists: it is always stored and pushed into the view only while one is alive.
 */
package com.dordalix.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.view.MaximizedInfoView;

public class MaximizedInfoViewFragment extends BaseFragment implements ModelReceiver {
    private MaximizedInfoView infoView;
    private DisplayableMedia model;

    public MaximizedInfoViewFragment() {
        super(DeliveryMode.NONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.infoView = new MaximizedInfoView(getActivity());
        // Applies a model set before the view existed; it may still be null.
        infoView.setModel(model);
        return infoView;
    }

    @Override
    public void onDestroyView() {
        // Dropped so that setModel after the view is gone only stores the model, which the next
        // onCreateView applies.
        this.infoView = null;
        super.onDestroyView();
    }

    @Override
    public void setModel(DisplayableMedia model) {
        this.model = model;
        if (infoView != null) {
            infoView.setModel(model);
        }
    }
}
