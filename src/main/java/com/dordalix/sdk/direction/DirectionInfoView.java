/*
 * A RelativeLayout panel that shows a GPS compass, a hint and a distance, and hands user input and
 * lifecycle changes to an injected state machine that owns the mode and the collapsed state.
 * Construction injects the state machine, inflates the layout, sizes paddings from the compass
 * dimension, and registers the state machine as the view's driver and as the compass's GPS signal
 * listener. Clicks and swipes go out as numbered messages carrying the swipe status and slideDone.
 * Slide animations and layout changes end in applyMinimizedState, which reads isCollapsed to push
 * the panel mostly off-screen or restore it, then asks the state machine to refresh the compass.
 */
package com.dordalix.sdk.direction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.direction.statemachine.DirectionEvent;
import com.dordalix.sdk.direction.statemachine.StatusEvent;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl;
import com.dordalix.sdk.fragment.EffectiveHeightProvider;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.view.EllipsizingTextView;

import javax.inject.Inject;

public class DirectionInfoView extends RelativeLayout implements
		View.OnClickListener, View.OnTouchListener,
		Animation.AnimationListener, EffectiveHeightProvider, Runnable {

	protected EllipsizingTextView hintText;
	protected GpsCompass compass;
	protected TextView distanceText;
	@Inject
	protected DirectionInfoViewStateMachineImpl stateMachine;

	private LinearLayout helperLayout;
	private double density;
	private ImageView minimizeButton;
	private int compassSize;
	/**
	 * False from the start of a slide animation until applyMinimizedState runs. It is sent with
	 * click and swipe events so the state machine can see a slide that is still running.
	 */
	private boolean slideDone = true;
	/**
	 * Gets every touch event in onTouch and is read again in onClick.
	 */
	final SwipeDetector swipeDetector = new SwipeDetector();

	/**
	 * Modes are requested through setMode and read back through getMode; the state machine holds
	 * the current one.
	 */
	public enum Mode {
		hidden, walking, navigatingToTour, watching, listen, minimizeable;
	}

	public DirectionInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DirectionInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	protected void initViews(Context context) {
		// Injection comes first because stateMachine stays null until it runs, and the lines below
		// use it.
		SdkInjectors.getInjector(context).inject(this);
		LayoutInflater.from(context).inflate(R.layout.direction_info_view, this);

		this.compass = (GpsCompass) findViewById(R.id.gps_compass_view);

		helperLayout = (LinearLayout) findViewById(R.id.direction_helper);
		LinearLayout helperTextsContainer = (LinearLayout) findViewById(R.id.direction_helper_texts_container);
		hintText = (EllipsizingTextView) findViewById(R.id.direction_helper_text);
		distanceText = (TextView) findViewById(R.id.direction_distance_text);
		minimizeButton = (ImageView) findViewById(R.id.minimize_info);
		compassSize = getResources()
				.getDimensionPixelSize(R.dimen.gps_compass_size);
		density = getResources().getDisplayMetrics().density;
		// Left padding is half the compass size, matching the helper layout's left margin. For
		// example, a 100 px compass at density 2 gives hint padding of 50 px left and 30 px right.
		hintText.setPadding(compassSize / 2, 0, (int) (density * 15), 0);
		distanceText.setPadding(compassSize / 2, 0, (int) (density * 10), 0);
		// Minimum height is 62% of the compass size, e.g. 100 px gives 62 px.
		helperLayout.setMinimumHeight((int) (compassSize * 0.62));
		setMargins(helperLayout, compassSize / 2, 0, 0, 0);
		helperTextsContainer.setMinimumHeight((int) (compassSize * 0.62));

		this.setOnClickListener(this);
		this.setOnTouchListener(this);

		stateMachine.setView(this);
		stateMachine.start();

		// The compass's signal found and lost events go to the state machine.
		compass.setGpsSignalListener(stateMachine);
	}

	public void setMode(Mode mode) {
		stateMachine.requestState(mode);
	}

	public void setDestination(GeoPoint destination) {
		// The compass gets the destination for its arrow, and the state machine gets it too.
		compass.setDestination(destination);
		stateMachine.setLocation(destination);
	}

	public Mode getMode() {
		return stateMachine.getMode();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Window focus is passed on as a minimize request. The state machine decides what it
		// means.
		stateMachine.requestMinimized(hasFocus);
	}

	public void setDistanceText(String distanceText) {
		this.distanceText.setText(distanceText);
	}

	public void setCompassEnable(boolean enabled) {
		compass.setEnabled(enabled);
	}

	public void setCompassBackground(int idr) {
		compass.setBackgroundResource(idr);
	}

	public void setHintText(int res) {
		this.hintText.setText(res);
	}

	public void setDistanceTextVisibility(int visibility) {
		distanceText.setVisibility(visibility);
	}

	public Drawable getCompassBackground() {
		return compass.getBackground();
	}

	@Override
	public void onClick(View v) {
		// Android runs the touch listener before it delivers the click, so isSwiping already
		// reflects the gesture that just ended.
		stateMachine.sendMessage(8, new StatusEvent(swipeDetector.isSwiping(), slideDone));
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false below lets the view's own touch handling go on, so clicks still fire.
		swipeDetector.onTouch(view, motionEvent);
		if (swipeDetector.isSwiping()) {
			// isSwiping turns true only on an ACTION_UP that moved more than 100 px, and the next
			// ACTION_DOWN resets it, so message 9 goes out once per swipe release.
			stateMachine.sendMessage(9, new DirectionEvent(swipeDetector, slideDone));
		}
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			// The panel is hidden while its margins are about to be recomputed; run() shows it
			// again after the state is applied.
			setVisibility(View.INVISIBLE);
			post(this); // run rest of layout after some layout-actions done
		}

	}

	@Override
	public void run() {
		// This runs from the message queue after layout, so getWidth returns the new size that
		// fractionOfWidth uses.
		applyMinimizedState();
		setVisibility(View.VISIBLE);
	}

	public void slideRight() {
		// Slides by 90% of the width over 400 ms; the sign sets the direction.
		animateSlide(0.90f, 400);
	}

	public void slideLeft() {
		animateSlide(-0.90f, 400);
	}

	private int fractionOfWidth(float fraction) {
		return (int) (getWidth() * fraction);
	}

	private void animateSlide(float fromXDelta, int duration) {
		// Moves from the current position by a share of the width, e.g. 0.90 of 1000 px is 900 px.
		// The margins change only when onAnimationEnd calls applyMinimizedState.
		TranslateAnimation anim = new TranslateAnimation(0, fractionOfWidth(fromXDelta), 0, 0);
		anim.setDuration(duration);
		anim.setFillEnabled(true);
		anim.setAnimationListener(this);
		anim.setInterpolator(new DecelerateInterpolator());
		startAnimation(anim);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		applyMinimizedState();
	}

	@Override
	public void onAnimationStart(Animation animation) {
		slideDone = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	private void applyMinimizedState() {
		if (stateMachine.isCollapsed()) {
			// When collapsed, a left margin of +90% and a right margin of -90% shift the panel
			// right and keep its width. For example, width 1000 gives margins 900 and -900, so 100
			// px stay visible.
			int offsetWidthRight = fractionOfWidth(0.90f);
			setMargins(this, offsetWidthRight, 0, -offsetWidthRight, 0);
			setCompassBackground(R.drawable.compass_minimized);
			hideMinimizeButton();
			setCompassMinimized(true);
			// Disabling the compass stops its sensors, through GpsCompass.setEnabled.
			setCompassEnable(false);
		} else {
			setMargins(this, 0, 0, 0, 0);
			showMinimizeButton();
		}
		// slideDone is set to true on both branches, including when this runs from the post in
		// onLayout.
		slideDone = true;
		stateMachine.refreshCompass();
	}

	private void setMargins(View view, int left, int top, int right, int bottom) {
		// Class.cast throws ClassCastException if the view's layout params are not
		// MarginLayoutParams.
		MarginLayoutParams layoutParams = MarginLayoutParams.class
				.cast(view.getLayoutParams());
		layoutParams.topMargin = top;
		layoutParams.bottomMargin = bottom;
		layoutParams.leftMargin = left;
		layoutParams.rightMargin = right;
		view.setLayoutParams(layoutParams);
	}

	public void setCompassMinimized(boolean minimized) {
		compass.setMinimized(minimized);
	}

	public boolean isMinimized() {
		return stateMachine.isCollapsed();
	}

	@Override
	public int getEffectiveHeight() {
		// Expanded and visible gives 81% of the height, e.g. 200 px gives 162. Collapsed or not
		// visible gives 0.
		return !isMinimized() && getVisibility() == View.VISIBLE ? (int) (getHeight() * 0.81) : 0;
	}

	public void hideMinimizeButton() {
		minimizeButton.setVisibility(View.GONE);
	}

	public void showMinimizeButton() {
		minimizeButton.setVisibility(View.VISIBLE);
	}

}
