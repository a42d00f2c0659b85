/*
 * Contract for components that accept a DisplayableMedia to show.
 */
package com.dordalix.sdk.fragment;

import com.dordalix.sdk.model.DisplayableMedia;

public interface ModelReceiver {
    void setModel(DisplayableMedia model);
}
