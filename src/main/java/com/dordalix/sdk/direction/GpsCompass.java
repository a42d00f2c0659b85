/*
 * A custom view that rotates an arrow image toward a destination and shows its status as extra
 * drawable states. At construction it asks the injected factory for a DirectionTarget. If sensors
 * are unavailable, it falls back to a bare GPS sensor and keeps the arrow hidden. Sensors run only
 * while the window has focus and the view is enabled. Each heading update shows and rotates the
 * arrow only if the location accuracy is smaller than the distance to the target, and marks the
 * right-way state when the angle is within 30 degrees of straight ahead.
 */
package com.dordalix.sdk.direction;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.sensor.GpsListener;
import com.dordalix.sdk.sensor.GpsSensor;
import com.dordalix.sdk.sensor.SensorUnavailableException;

import javax.inject.Inject;

public class GpsCompass extends FrameLayout implements HeadingListener, GpsListener {

	/**
	 * initViews sets either this or gpsSensor, and updateSensorState picks between them by
	 * checking this for null.
	 */
	private DirectionTarget headingModel;

	@Inject
	HeadingFactory headingFactory;
	private GpsSensor gpsSensor;
	private boolean rightWay;

	private boolean accurate;
	private ImageView arrowView;
	/**
	 * Tracks window focus; setEnabled starts the sensors only while this is true.
	 */
	private boolean focused = false;
	private GpsSignalListener signalListener;
	private boolean searching;
	private boolean arrowHidden;
	private boolean minimized;

	public GpsCompass(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public GpsCompass(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void startListening() {
		focused = true;
		// Gaining focus still respects a disabled view, because sensors start only if isEnabled().
		updateSensorState(isEnabled());
		refreshDrawableState();
	}

	private void stopListening() {
		focused = false;
		updateSensorState(false);
	}

	private void updateSensorState(boolean enable) {
		if (headingModel != null) {
			setHeadingActive(enable);
		} else {
			setGpsActive(enable);
		}
	}

	private void setHeadingActive(boolean enable) {
		if (enable) {
			headingModel.start();
		} else {
			headingModel.stop();
		}

	}

	private void setGpsActive(boolean enable) {
		if (enable) {
			// In fallback mode this view is just a GPS listener, and onLocation ignores fixes, so
			// only signal state changes show.
			gpsSensor.start(this);
		} else {
			gpsSensor.stop();
		}
	}

	@Override
	public void setBackgroundResource(int idr) {
		super.setBackgroundResource(idr);
	}

	private void initViews(Context context) {
		SdkInjectors.getInjector(context).inject(this);
		LayoutInflater.from(context).inflate(R.layout.gps_compass, this);
		arrowView = (ImageView) findViewById(R.id.gps_arrow);
		// The arrow copies this view's drawable state, so the custom states added in
		// onCreateDrawableState reach the arrow's drawable.
		arrowView.setDuplicateParentStateEnabled(true);
		arrowView.setImageResource(R.drawable.gps_compass);
		try {
			headingModel = headingFactory.createDirectionTarget();
			// Attaching sends the target's heading and signal callbacks to this view.
			headingModel.attach(this);
		} catch (SensorUnavailableException sensorUnavailableException) {
			arrowHidden = true;

			// The fallback sensor gives no headings, so arrowHidden stays true.
			gpsSensor = headingFactory.createGpsSensor(LocationType.TRIGGER, LocationType.TRIGGER);
		}

		refreshDrawableState();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Sensors follow enabled && focused, e.g. enabling the view while the window is unfocused
		// leaves them stopped.
		updateSensorState(enabled && focused);
		super.setEnabled(enabled);
		refreshDrawableState();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			startListening();
		} else {
			stopListening();
		}
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		arrowView.refreshDrawableState();
	}

	private void rotateArrow(float angle) {
		Matrix matrix = new Matrix();
		arrowView.setScaleType(ImageView.ScaleType.MATRIX);
		Rect bounds = arrowView.getDrawable().getBounds();
		// The scale fits the drawable's bounds to the view size, then it rotates about the view
		// center. For example, a 50x50 drawable in a 100x100 view scales by 2 and rotates about
		// (50, 50).
		matrix.setScale((float) arrowView.getWidth() / bounds.width(),
		        (float) arrowView.getHeight() / bounds.height());
		matrix.postRotate(angle, (float) arrowView.getWidth() / 2, (float) arrowView.getHeight() / 2);
		arrowView.setImageMatrix(matrix);
		rightWay = isRightWay(angle);
		refreshDrawableState();
		arrowView.invalidate();
	}

	public void setDestination(GeoPoint destination) {
		if (headingModel != null) {
			headingModel.setDestination(destination);
		}
	}

	private void updateHeading(double heading) {
		// accurate was set in onHeadingChanged just before this call.
		if (accurate) {
			arrowHidden = false;
			// Normalizing first keeps isRightWay's ranges valid, e.g. -20 becomes 340 and counts
			// as the right way.
			heading = normalizeDegrees(heading);
			rotateArrow((float) heading);
		} else {
			arrowHidden = true;
		}
		refreshDrawableState();
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Four slots, one for each custom state addStateDrawables can add.
		int[] additionalDrawableStates = new int[4];
		int addedCount = addStateDrawables(additionalDrawableStates);
		int[] drawable = new int[addedCount];
		System.arraycopy(additionalDrawableStates, 0, drawable, 0, addedCount);

		// The base class is asked for room for the added states, which mergeDrawableStates then
		// fills.
		final int[] states = super.onCreateDrawableState(extraSpace + addedCount);

		if (addedCount > 0) {
			mergeDrawableStates(states, drawable);
		}
		return states;
	}

	public int addStateDrawables(int[] states) {
		int addedCount = 0;
		if (rightWay) {
			states[addedCount++] = R.attr.state_rigth_way;
		}
		if (searching) {
			states[addedCount++] = R.attr.state_search_signal;
		}
		if (arrowHidden) {
			states[addedCount++] = R.attr.state_arrow_hidden;
		}
		if (minimized) {
			states[addedCount++] = R.attr.state_minimized;
		}
		return addedCount;
	}

	public void setGpsSignalListener(GpsSignalListener gpsSignalListener) {
		signalListener = gpsSignalListener;
	}

	@Override
	public void onHeadingChanged(double heading, Location location) {
		// The arrow shows only when the accuracy radius is below the distance left. For example,
		// 15 m accuracy with 40 m to go shows it, but with 10 m to go it hides. Only headingModel
		// calls this, so it is not null here.
		accurate = location.getAccuracy() < headingModel.getDistance();
		updateHeading(heading);
	}

	@Override
	public void onSignalFound() {
		searching = false;
		refreshDrawableState();
		// setGpsSignalListener must have run before any signal event arrives.
		signalListener.onSignalFound();
	}

	@Override
	public void onSignalLost() {
		searching = true;
		refreshDrawableState();
		signalListener.onSignalLost();
	}

	public void setMinimized(boolean minimized) {
		this.minimized = minimized;
		refreshDrawableState();
	}

	private double normalizeDegrees(double rotationDegrees) {
		// Java's % keeps the sign, e.g. -30 % 360 is -30, and adding 360 makes it 330; 725 % 360
		// is 5.
		rotationDegrees %= 360;
		if (rotationDegrees < 0) {
			rotationDegrees += 360.0;
		}
		return rotationDegrees;
	}

	private boolean isRightWay(float angle) {
		// True within 30 degrees either side of 0, for an angle already normalized to 0 to 360.
		return angle >= 330 || angle <= 30;
	}

	@Override
	public void onLocation(Location location, long provideTime) {
	}
}
