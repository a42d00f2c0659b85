/*
 * Dot indicator fed by a ViewPager: setViewPager subscribes to page changes, onMeasure sizes the
 * view from the adapter's page count, and onDraw paints the dots. currentPage changes only in
 * onPageSelected, so the filled dot jumps when a page is selected instead of following a drag.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot filled.
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 4 dp in pixels; each dot gets a slot 3 radii wide, which is its 2-radius
     * diameter plus a 1-radius gap.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unsubscribing from the previous pager stops its page changes from moving this
        // indicator's dot.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The page count sets the width, so the view is measured again and then redrawn.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // 0 while no pager or adapter is set, so the view measures to padding only and draws
        // nothing.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: density 2 gives a radius of 8 px, so 5 pages need 5 × 24 = 120 px plus padding,
        // and the height is 24 px plus padding.
        int width = (int) (getPageCount() * radius * 3 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 3 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        float spacing = radius * 3;
        // Centers the row in the view; with width 200 and 5 dots at spacing 24, the first center
        // is (200 − 120) / 2 + 12 = 52, followed by 76, 100, 124 and 148.
        float left = (getWidth() - count * spacing) / 2 + spacing / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, centerY, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
