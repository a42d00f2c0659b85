/*
 * Turns each passive location broadcast into a start request for LOService, copying the Location
 * found under LocationManager.KEY_LOCATION_CHANGED into the service intent.
 */
package hu.belmevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import hu.belmevo.location.LOService;

/**
 * Receives the passive location updates that ProviderBroadcastReceiver registers and hands each
 * location to LOService, which posts it on the event bus.
 */
public class PassiveLocationChangedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
		// An intent that carries no location under that key starts nothing.
		if (location != null) {
			context.startService(new Intent(context, LOService.class)
					.putExtra(LOService.LOCATION_CHANGE_EXTRA, location));
		}
	}
}
