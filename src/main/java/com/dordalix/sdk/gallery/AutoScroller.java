/*
 * Scrolls a ListView step by step toward an adapter position by reposting itself on the list's
 * message queue. scrollTo picks a direction and a per-step duration, then posts this runnable.
 * Each run smooth-scrolls so the edge child is fully shown past the fading edge, and reposts until
 * the edge position reaches the target. The direction, target, lastPosition and duration fields
 * are shared between scrollTo and run, so scrollTo cancels any pending post before overwriting
 * them.
 */
package com.dordalix.sdk.gallery;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class AutoScroller implements Runnable {
    private final ListView listView;
    /**
     * Fading edge length in pixels, kept as a gap so the edge child ends up clear of the fade.
     */
    private final int fadingEdge;
    private int direction;
    private int target;
    /**
     * Edge position handled by the previous run; -1 guarantees the first run scrolls.
     */
    private int lastPosition;
    private int duration;

    public AutoScroller(ListView listView) {
        this.listView = listView;
        this.fadingEdge = ViewConfiguration.get(this.listView.getContext()).getScaledFadingEdgeLength();
    }

    public void scrollTo(int position) {
        cancel();

        int firstVisible = listView.getFirstVisiblePosition();
        int lastVisible = firstVisible + listView.getChildCount() - 1;

        int distance;
        // A target equal to an edge still scrolls, with distance 1, so that child is brought fully
        // into view; a target strictly between the edges returns without posting anything.
        if (position <= firstVisible) {
            direction = DIRECTION_UP;
            distance = firstVisible - position + 1;
        } else if (position >= lastVisible) {
            direction = DIRECTION_DOWN;
            distance = position - lastVisible + 1;
        } else {
            return;
        }

        if (distance > 0) {
            // Farther targets get shorter steps: first visible 10 and target 4 give distance 7, so
            // each step lasts 1000 / 7 = 142 ms.
            duration = 1000 / distance;
        } else {
            duration = 1000;
        }

        target = position;
        lastPosition = -1;
        listView.post(this);
    }

    void cancel() {
        listView.removeCallbacks(this);
    }

    @Override
    public void run() {
        final int listHeight = listView.getHeight();
        final int listBottom = listHeight - listView.getPaddingBottom();
        final int firstPosition = listView.getFirstVisiblePosition();
        int last, pos, amount;
        switch (direction) {
            case DIRECTION_DOWN:
                last = listView.getChildCount() - 1;
                pos = firstPosition + last;
                if (last < 0) {
                    return;
                }
                // An unchanged edge position means the previous smooth scroll has not brought a
                // new child in yet, so this run waits another turn instead of scrolling again.
                if (pos == lastPosition) {
                    listView.post(this);
                    return;
                }
                View lastView = listView.getChildAt(last);
                int childHeight = lastView.getHeight();
                int top = lastView.getTop();
                int bottomOffset 
                        = (pos < listView.getCount() - 1 ? fadingEdge : listView.getPaddingBottom());
                // With list height 800, no bottom padding, last child top 700, height 200 and
                // fading edge 30, amount is 700 + 200 - 800 + 30 = 130 pixels of content moving
                // up.
                amount = top + childHeight - listBottom + bottomOffset;
                listView.smoothScrollBy(amount, duration);
                lastPosition = pos;
                if (pos < target) {
                    listView.post(this);
                }
                break;

            case DIRECTION_UP:
                pos = firstPosition;
                if (firstPosition == lastPosition) {
                    listView.post(this);
                    return;
                }
                View firstView = listView.getChildAt(0);
                if (firstView == null) {
                    return;
                }
                int firstTop = firstView.getTop();
                int topOffset 
                        = (pos > 0 ? fadingEdge : listView.getPaddingTop());
                // Negative amounts move content down: a first child top of -50 with fading edge 30
                // gives -80.
                amount = firstTop - topOffset;
                listView.smoothScrollBy(amount, duration);
                lastPosition = pos;
                if (pos > target) {
                    listView.post(this);
                }
                break;
        }
    }

    private final static int DIRECTION_DOWN = 1;
    private final static int DIRECTION_UP = 2;

}
