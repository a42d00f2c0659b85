/*
 * Builds a white, vertical LinearLayout of gallery rows whose pixel sizes are fractions of an
 * injected screen width. addBlock creates a row sized for one layout type and adds each
 * GalleryItem sized by that item's own layout type. It then appends the row to the single
 * container that getContainer returns.
 */
package com.dordalix.sdk.gallery;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import javax.inject.Inject;
import javax.inject.Named;

public class LayoutBuilder {

    private final Context context;
    private final LinearLayout container;
    int screenWidth;

    @Inject
    public LayoutBuilder(Context context, @Named("SCREEN_WIDTH")
    int screenWidth) {
        this.context = context;
        // 3 dp converted to pixels and truncated: a density of 2.0 gives 6 px of padding on each
        // side.
        int margin = (int) (3.0f * context.getResources().getDisplayMetrics().density);
        this.screenWidth = screenWidth;
        this.container = new LinearLayout(context);
        this.container.setPadding(margin, margin, margin, margin);
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setBackgroundColor(Color.WHITE);
    }

    public LinearLayout getContainer() {
        return container;
    }

    private LinearLayout createRow(GalleryBlock.LayoutType block) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(layoutParamsFor(block));
        return row;
    }

    /**
     * Sizes for a screen width of 1080: big 1080x830, prolonged 1080x360, tall 360x720, bigWide
     * 1080x720, wide 720x360, bigSquare 720x720, and any other type 360x360; divisions by 1.3 and
     * 1.5 are truncated toward zero.
     */
    private LinearLayout.LayoutParams layoutParamsFor(GalleryBlock.LayoutType block) {
        switch (block) {
            case big:
                return new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / 1.3));
            case prolonged:
                return new LinearLayout.LayoutParams(screenWidth, screenWidth / 3);
            case tall:
                return new LinearLayout.LayoutParams(screenWidth / 3, (int) (screenWidth / 1.5));
            case bigWide:
                return new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / 1.5));
            case wide:
                return new LinearLayout.LayoutParams((int) (screenWidth / 1.5), screenWidth / 3);
            case bigSquare:
                return new LinearLayout.LayoutParams((int) (screenWidth / 1.5), (int) (screenWidth / 1.5));
            default:
                return new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3);
        }
    }

    /**
     * Cells are added in argument order; a call with no cells still appends an empty row.
     */
    public void addBlock(GalleryBlock.LayoutType block, GalleryItem... cells) {
        LinearLayout row = createRow(block);
        for (int i = 0; i < cells.length; i++) {
            row.addView(cells[i], layoutParamsFor(cells[i].getLayoutType()));
        }
        container.addView(row, layoutParamsFor(block));
    }

}
