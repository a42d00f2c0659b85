/*
 * On any broadcast, registers PassiveLocationChangedReceiver for passive-provider location
 * updates, unless an equal PendingIntent already exists; any error is swallowed.
 */
package hu.belmevo;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class ProviderBroadcastReceiver extends BroadcastReceiver {
	public static int minDistance = 500;
	
	/**
	 * Minimum interval in milliseconds: 60 * 60 * 1000 = 3,600,000, one hour.
	 */
	private static long minTime = 60 * 60 * 1000;

	@Override
	public void onReceive(Context ctx, Intent intent) {
		try {
			LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			
			Intent passiveIntent = new Intent(ctx, PassiveLocationChangedReceiver.class);
			
			if (!hasPendingBroadcast(ctx, passiveIntent))
				lm.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, minTime, minDistance,
						PendingIntent.getBroadcast(ctx, 0, passiveIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		} catch (Throwable e) {
		}
	}
	
	/**
	 * With FLAG_NO_CREATE, getBroadcast returns null rather than creating one, so a non-null
	 * result means an equal PendingIntent with request code 0 exists already.
	 */
	private boolean hasPendingBroadcast(Context context, Intent intent)
	{
	   return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null;
	}
}
