/*
 * Logs a named view event each time an activity comes to the foreground. On a
 * FlaggedActivityHolder event whose flag is true, the activity's class, or failing that its direct
 * superclass, is looked up in a map built once in the constructor. The matched listener sends its
 * screen name with parameters built from addDefaults and then narrowed by each subclass, for
 * example with city, tour, bundle or POI data. Activities with no mapped listener produce no
 * event.
 */
package hu.belmevo.log.flurry;

import android.app.Activity;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleProvider;
import com.dordalix.sdk.poi.PoiRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.AboutActivity;
import hu.belmevo.BonusActivity;
import hu.belmevo.BundleInfoActivity;
import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.BundleToursActivity;
import hu.belmevo.CityActivity;
import hu.belmevo.CityOverviewActivity;
import hu.belmevo.NearbyDevicesActivity;
import hu.belmevo.POIInfoActivity;
import hu.belmevo.POIsActivity;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.TourMapActivity;
import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.feed.activity.FeedActivity;
import hu.belmevo.feed.activity.FeedItem2DViewActivity;
import hu.belmevo.log.EventLogger;
import hu.belmevo.settings.SettingsActivity;
import hu.belmevo.tickets.ActivitiesAndTickets;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ForegroundActivityLogger {
	private final EventLogger eventLogger;
	private final Provider<EventParams> eventParamsProvider;
	private final Map<Class<? extends Activity>, ForegroundActivityLogger.ActivityLogListener> loggers;

	@Inject
	public ForegroundActivityLogger(EventLogger eventLogger, EventBus eventBus, Provider<EventParams> eventParamsProvider) {
		this.eventLogger = eventLogger;
		this.eventParamsProvider = eventParamsProvider;
		// The map is built before registering on the bus, so events cannot arrive before lookups
		// are possible.
		this.loggers = createLoggers();
		eventBus.register(this);
	}

	/**
	 * SimpleViewLogger entries add the city to the parameters, while createNamedLogger entries
	 * send only the defaults.
	 */
	private Map<Class<? extends Activity>, ActivityLogListener> createLoggers() {
		Map<Class<? extends Activity>, ForegroundActivityLogger.ActivityLogListener> loggers =
				new HashMap<Class<? extends Activity>, ActivityLogListener>();
		loggers.put(CityActivity.class, new SimpleViewLogger("CityDetailsView"));
		loggers.put(ActivitiesAndTickets.class, new SimpleViewLogger("ActivitiesAndTicketsView"));
		loggers.put(CityOverviewActivity.class, new SimpleViewLogger("CityOverviewView"));
		loggers.put(TourInfoActivity.class, new TourInfoLogger());
		loggers.put(POIInfoActivity.class, new PoiInfoLogger());
		loggers.put(SettingsActivity.class, createNamedLogger("SettingsView"));
		loggers.put(AboutActivity.class, createNamedLogger("AboutView"));
		loggers.put(FeedActivity.class, createNamedLogger("DiaryChapterDetailsView"));
		loggers.put(FeedItem2DViewActivity.class, createNamedLogger("Diary2dPreview"));
		loggers.put(BundleInfoActivity.class, new BundleInfoLogger("BundleDetailsView"));
		loggers.put(BundleToursActivity.class, new BundleInfoLogger("BundleToursListView"));
		loggers.put(POIsActivity.class, createNamedLogger("NearbyView"));
		loggers.put(BonusActivity.class, createNamedLogger("BonusPointsView"));

		// One MapViewLogger instance serves both map screens; it tells them apart by activity type
		// at log time.
		MapViewLogger mapLogger = new MapViewLogger();
		loggers.put(TourMapActivity.class, mapLogger);
		loggers.put(BundleRoamingMapActivity.class, mapLogger);

		loggers.put(NearbyDevicesActivity.class, createNamedLogger("GroupView"));

		return loggers;
	}

	/**
	 * @return created event params instance initialized with default parameters
	 */
	public EventParams createEventParams() {
		// Each call asks the provider for an EventParams and applies addDefaults; subclasses build
		// on this result.
		return eventParamsProvider.get().addDefaults();
	}

	/**
	 * Creates simple activity logger which sends view event with specified name and event params without any further
	 * additions.
	 *
	 * @param eventName name of the view event
	 * @return created simple activity logger
	 */
	private ActivityLogListener createNamedLogger(String eventName) {
		return new NamedActivityLogger(eventName);
	}

	public void onEvent(FlaggedActivityHolder event) {
		// Events with a false flag are ignored, so only the flagged case counts as entering the
		// foreground.
		if (event.getFlag()) {
			Activity activity = event.getActivity();
			ActivityLogListener logger = loggerFor(activity);
			if (logger != null) {
				logger.logActivity(activity);
			}
		}
	}

	private ActivityLogListener loggerFor(Activity activity) {
		return findLogger(activity.getClass());
	}

	/**
	 * Finds logger handling specified activity class, checking its direct super class if no logger is registered for
	 * the specified activity class.
	 *
	 * @param activityClass target activity class
	 * @return logger for specified activity or null if not found
	 */
	protected ActivityLogListener findLogger(Class<?> activityClass) {
		// Two passes check the class itself and then its direct superclass; a subclass of
		// CityActivity is matched, but a subclass of that subclass is not.
		for (int i = 0; i < 2; i++) {
			ActivityLogListener listener = loggers.get(activityClass);
			if (listener != null) {
				return listener;
			}
			// For a class with no superclass this becomes null, and the next HashMap lookup with a
			// null key just returns null.
			activityClass = activityClass.getSuperclass();
		}
		return null;
	}

	public interface ActivityLogListener {
		void logActivity(Activity activity);
	}

	public class NamedActivityLogger implements ActivityLogListener {
		private final String screenName;

		public NamedActivityLogger(String screenName) {
			this.screenName = screenName;
		}

		@Override
		public void logActivity(Activity activity) {
			eventLogger.logEvent(screenName, createParams(activity));
		}

		protected EventParams createParams(Activity activity) {
			return createEventParams();
		}
	}

	/**
	 * Sends view event with specified event parameters using city parameter
	 */
	public class SimpleViewLogger extends NamedActivityLogger {
		public SimpleViewLogger(String eventName) {
			super(eventName);
		}

		@Override
		protected EventParams createParams(Activity activity) {
			return super.createParams(activity).addCity();
		}
	}

	public class BundleInfoLogger extends NamedActivityLogger {
		public BundleInfoLogger(String screenName) {
			super(screenName);
		}

		@Override
		protected EventParams createParams(Activity activity) {
			// The activity must implement BundleProvider; any other activity registered here
			// throws ClassCastException.
			Bundle2 bundle = ((BundleProvider) activity).getBundle();
			return super.createParams(activity).addBundleAtMostOneTour(bundle);
		}
	}

	public class TourInfoLogger extends NamedActivityLogger {
		public TourInfoLogger() {
			super("TourDetailsView");
		}

		@Override
		protected EventParams createParams(Activity activity) {
			return super.createParams(activity).addCurrentTour();
		}
	}

	public class PoiInfoLogger extends NamedActivityLogger {
		public PoiInfoLogger() {
			super("PoiDetailsView");
		}

		@Override
		protected EventParams createParams(Activity activity) {
			EventParams params = super.createParams(activity);
			PoiRecord poi = ((POIInfoActivity) activity).getPoi();
			// A missing POI is logged as "-1" instead of being skipped, so the event always
			// carries a poi parameter.
			params.put("poi", Long.valueOf(poi != null ? poi.getPoiId() : -1).toString());
			return params;
		}
	}

	public class MapViewLogger extends SimpleViewLogger {
		public MapViewLogger() {
			super("MapView");
		}

		@Override
		protected EventParams createParams(Activity activity) {
			// The city was already added by SimpleViewLogger before the map-specific fields.
			EventParams params = super.createParams(activity);
			// TourMapActivity and its subclasses count as touring; BundleRoamingMapActivity, the
			// only other mapped class, is logged as roaming with the current bundle.
			if (activity instanceof TourMapActivity) {
				// touring
				params.put("type", "touring");
				params.addCurrentTour();
			} else {
				// any other activity means roaming
				params.put("type", "roaming");
				params.addCurrentBundle();
			}
			return params;
		}
	}
}
