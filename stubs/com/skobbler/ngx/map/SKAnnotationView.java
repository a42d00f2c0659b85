/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the Android view that draws an annotation.
 */
package com.skobbler.ngx.map;

import android.view.View;

public class SKAnnotationView {

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
