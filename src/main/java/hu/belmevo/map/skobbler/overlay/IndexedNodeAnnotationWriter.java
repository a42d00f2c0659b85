/*
 * Renders marker images into PNG files in the file store's cache directory. For a number,
 * writeMarkers produces a normal marker, a visited marker and one shared unnumbered highlight
 * image. It skips any file that already exists, so each image is drawn at most once while the
 * cache holds it. Base bitmaps come from drawable resources, are loaded on first use and kept for
 * later calls. Each output is a mutable copy of a base bitmap with the number drawn near its
 * bottom.
 */
package hu.belmevo.map.skobbler.overlay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import com.dordalix.sdk.file.FileSystem;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.skobbler.annotation.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

public class IndexedNodeAnnotationWriter {

    private final int iconSize;
    private final File directory;
    private final FileSystem fileStore;
    private Resources resources;
    private Bitmap nodeBitmap;
    private Bitmap visitedBitmap;
    private Bitmap highlightBitmap;

    @Inject
    IndexedNodeAnnotationWriter(Resources resources, FileSystem fileStore) {
        this.resources = resources;
        this.fileStore = fileStore;
        // Same 64 dp conversion as BaseMapOverlay, exposed through getIconSize.
        iconSize = BitmapUtils.powerOfTwoSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                64.0F, resources.getDisplayMetrics()));
        // Fixed at construction. getDirectoryPath reports this directory, and every written file
        // goes into it.
        directory = fileStore.getCacheDir();
    }

    public int getIconSize() {
        return iconSize;
    }

    public String getDirectoryPath() {
        return directory.getAbsolutePath();
    }

    public void writeMarkers(int number) {
        writeNodeMarker(number);
        writeVisitedMarker(number);
        writeHighlight();
    }

    private void writeNodeMarker(int number) {
        // The file name embeds the number, so each number is cached separately; for example, 7
        // gives nodeMarker_7.png.
        File file = new File(directory, "nodeMarker_" + number + ".png");
        if (!fileStore.exists(file)) {
            saveAnnotatedBitmap(number, file, getNodeBitmap());
        }
    }

    private void writeHighlight() {
        // One file serves all numbers, since no number is drawn on it.
        File file = new File(directory, "highlight.png");
        if (!fileStore.exists(file)) {
            saveAnnotatedBitmap(null, file, getHighlightBitmap());
        }
    }

    private void writeVisitedMarker(int number) {
        File file = new File(directory, "nodeMarker_" + number + "_visited.png");
        if (!fileStore.exists(file)) {
            saveAnnotatedBitmap(number, file, getVisitedBitmap());
        }
    }

    private void saveAnnotatedBitmap(Integer number, File file, Bitmap originalBitmap) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // Canvas needs a mutable bitmap, so the cached source is copied and is never drawn on
        // itself.
        Bitmap bitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        Canvas canvas = new Canvas(bitmap);
        if (number != null) {
            float density = resources.getDisplayMetrics().density;
            String text = String.valueOf(number);
            // The paint's CENTER alignment centres the text on width / 2. The baseline sits 9.5 dp
            // above the bottom edge; for example, at density 2 it is 19 px up, with 22 px text.
            canvas.drawText(text, width / 2, height - 9.5f * density, createLabelPaint(density, Color.WHITE));
        }
        try {
            OutputStream output = fileStore.openOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, output);
            } finally {
                output.close();
            }
        } catch (IOException ioe) {
            // Write failures reach callers as an unchecked RuntimeException rather than an
            // IOException.
            throw new RuntimeException();
        }
    }

    private Paint createLabelPaint(float density, int color) {
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        // 11 dp expressed in pixels.
        paint.setTextSize(11 * density);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(color);
        return paint;
    }

    private Bitmap getNodeBitmap() {
        if (nodeBitmap == null) {
            // The cast requires the drawable to be a BitmapDrawable; any other drawable type
            // throws ClassCastException.
            nodeBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.node)).getBitmap();
        }
        return nodeBitmap;
    }

    private Bitmap getHighlightBitmap() {
        if (highlightBitmap == null) {
            highlightBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.highlight)).getBitmap();
        }
        return highlightBitmap;
    }

    private Bitmap getVisitedBitmap() {
        if (visitedBitmap == null) {
            visitedBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.node_visited)).getBitmap();
        }
        return visitedBitmap;
    }

}
