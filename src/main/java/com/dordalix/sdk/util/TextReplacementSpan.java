/*
 * Span that draws a fixed string in place of the characters it covers, on the text's baseline.
 */
package com.dordalix.sdk.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TextReplacementSpan extends ReplacementSpan {
    private final String text;

    public TextReplacementSpan(String text) {
        this.text = text;
    }

    public int getSize(Paint paint, CharSequence sequence, int i, int i1, Paint.FontMetricsInt fontMetricsInt) {
        // The width is the measured string truncated to whole pixels; the font metrics are left
        // unchanged.
        return (int) paint.measureText(this.text);
    }

    public void draw(Canvas canvas, CharSequence sequence, int i, int i1, float x, int i2, int y, int i3, Paint paint) {
        canvas.drawText(this.text, x, (float) y, paint);
    }
}
