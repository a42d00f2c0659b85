/*
 * On confirmation, posts an empty ParamList on the injected bus, stops the location and guide
 * services, and finishes the hosting activity.
 */
package hu.belmevo.fragment.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.location.LocationService;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.guide.GuideService;
import hu.belmevo.log.flurry.params.ParamList;

import javax.inject.Inject;

public class ExitDialog extends ConfirmationDialogFragment {

	@Inject
	EventBus eventbus;

	public ExitDialog() {
		setMessageResId(R.string.confirm_exit);
		setTitleResId(R.string.exit);
	}

	@Override
	protected void onPositive() {
		eventbus.post(new ParamList());

		// Services are stopped before finish so they do not outlive the screen; the Intents are
		// built on the base context, but stopService is called on the activity.
		Activity context = getActivity();
		Context ctx = context.getBaseContext();
		Intent locService = new Intent(ctx, LocationService.class);
		context.stopService(locService);
		Intent appService = new Intent(ctx, GuideService.class);
		context.stopService(appService);

		context.finish();
	}
}
