/*
 * Builds a map-style marker in code: a FrameLayout holding a flag or node image, with an optional
 * white label on top. The number picks both the image and the label: -2 gives the end flag and 0
 * the start flag, both without a label; -1 gives a node with "i"; a positive number gives a node
 * showing that number.
 */
package com.dordalix.sdk.fragment;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class MarkerLayoutFactory {
    public static FrameLayout createMarkerLayout(Context context, int number, float density,
                                                 int topMargin, int rightMargin) {
        FrameLayout layout = new FrameLayout(context);

        ImageView imageView = new ImageView(context);
        setMarkerImage(imageView, number);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        layout.setLayoutParams(params);
        // The margins are applied as padding on the frame, so the image and label shift together.
        layout.setPadding(0, topMargin, rightMargin, 0);
        layout.addView(imageView);

        // -1 shows an "i" label, positive numbers show the number itself
        if (number == -1 || number > 0) {
            TextView tv = new TextView(context);
            // Shares the frame's own params object: wrap content, aligned right.
            tv.setLayoutParams(params);
            // Right padding in pixels; density 2.0 gives 4 px.
            tv.setPadding(0, 0, (int) (2 * density), 0);
            tv.setTextColor(0xFFFFFFFF);
            // Sixteen in scaled pixels, the default unit for this setter.
            tv.setTextSize(16);
            // Added after the image, so it is drawn over it.
            layout.addView(tv);
            tv.setText(number == -1 ? "i" : String.valueOf(number));
        }
        return layout;
    }

    // -2 marks the end, 0 the start, anything else a node
    private static void setMarkerImage(ImageView imageView, int number) {
        switch (number) {
            case -2:
                imageView.setImageResource(R.drawable.galery_end_flag);
                break;

            case 0:
                imageView.setImageResource(R.drawable.galery_start_flag);
                break;

            default:
                imageView.setImageResource(R.drawable.galery_node_sign);
                break;
        }
    }
}
