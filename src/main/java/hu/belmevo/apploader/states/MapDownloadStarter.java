/*
 * Callable that starts MapDownloadService only when the given condition reports not satisfied. Any
 * throwable, whether from the check or from startService, is swallowed. So the call always returns
 * null and never fails the future it runs under.
 */
package hu.belmevo.apploader.states;

import android.content.Context;
import android.content.Intent;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.network.WifiAvailable;

import hu.belmevo.download.MapDownloadService;

import java.util.concurrent.Callable;

public class MapDownloadStarter implements Callable<Void> {

	private final Context context;
	private final Condition networkCondition;

	public MapDownloadStarter(Context context, Condition networkCondition, WifiAvailable aNetworkCondition) {
		this.context = context;
		this.networkCondition = networkCondition;
	}

	@Override
	public Void call() throws Exception {
		return execute();
	}

	public Void execute() throws Exception {

		try {
			if (!networkCondition.isSatisfied()) {
				context.startService(createServiceIntent());
			}
		} catch (Throwable e) {
			// no op
		}
		return null;
	}

	private Intent createServiceIntent() {
		return new Intent().setClass(context, MapDownloadService.class);
	}
}
