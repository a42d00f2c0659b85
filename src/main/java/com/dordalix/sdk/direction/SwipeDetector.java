/*
 * Classifies a finished touch gesture as a swipe by comparing where it went down and where it came
 * up. Horizontal movement over 100 px is checked before vertical. The direction stays set until
 * the next ACTION_DOWN resets it. Every path returns false, so the detector never consumes the
 * event.
 */
package com.dordalix.sdk.direction;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDetector implements View.OnTouchListener {

	private float downX, downY, upX, upY;
	/**
	 * None means no swipe, which is also the state between ACTION_DOWN and ACTION_UP.
	 */
	private SwipeDirection swipeDirection = SwipeDirection.None;

	public enum SwipeDirection {
		LR, RL, TB, BT, None
	}

	public SwipeDetector() {
	}

	public boolean isSwiping() {
		return swipeDirection != SwipeDirection.None;
	}

	public SwipeDirection getSwipeDirection() {
		return swipeDirection;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {

		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = motionEvent.getX();
			downY = motionEvent.getY();
			// Reset on each new gesture so an earlier swipe does not carry into the next one.
			swipeDirection = SwipeDirection.None;
			return false;
		}
		case MotionEvent.ACTION_UP: {
			upX = motionEvent.getX();
			upY = motionEvent.getY();

			// Deltas are down minus up, so a negative deltaX means the finger moved right, e.g.
			// down at 50 and up at 300 gives -250, left to right.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// Horizontal wins: a move of 150 px right and 200 px down is LR, not TB. Moving 100 px
			// or less on both axes leaves None.
			if (Math.abs(deltaX) > 100) {
				// swipe horizontal?
				if (deltaX < 0) {
					Log.i("SwipeDetector", "Swipe Left to Right");
					swipeDirection = SwipeDirection.LR;
					return false;
				}
				if (deltaX > 0) {
					Log.i("SwipeDetector", "Swipe Right to Left");
					swipeDirection = SwipeDirection.RL;
					return false;
				}
			} else if (Math.abs(deltaY) > 100) {
				// swipe vertical?
				if (deltaY < 0) {
					// Screen y grows downward, so a negative deltaY is a move toward the bottom.
					Log.i("SwipeDetector", "Swipe Top to Bottom");
					swipeDirection = SwipeDirection.TB;
					return false;
				}
				if (deltaY > 0) {
					Log.i("SwipeDetector", "Swipe Bottom to Top");
					swipeDirection = SwipeDirection.BT;
					return false;
				}
			}
			return false;
		}
		}
		// Other actions, such as ACTION_MOVE, leave the direction unchanged.
		return false;

	}
}
