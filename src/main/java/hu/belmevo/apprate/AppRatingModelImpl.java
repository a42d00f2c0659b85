/*
 * Decides when to ask for an app rating by combining conditions that keep their state in
 * SharedPreferences and update themselves from event bus events. The constructor builds the
 * dismissal condition first. If the app is not rateable or the rating was already answered, the
 * model uses Conditions.NEVER and creates no other condition. Otherwise allOf groups the dismissal
 * condition, wifi, an anyOf of a retained user or a downloaded bundle, and a one-day interval
 * since the last ask. Answers arrive as AppRatingEvent, and retention is counted from
 * MediaRemovedEvent.
 */
package hu.belmevo.apprate;

import android.content.SharedPreferences;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.media.event.MediaRemovedEvent;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AppRatingModelImpl implements AppRatingModel
{
	private final EventBus eventBus;
	private final SharedPreferences preferences;
	private final TimeProvider clock;
	private final Condition condition;
	private final RatingDismissedCondition ratableCondition;

	@Inject
	public AppRatingModelImpl(EventBus eventBus,
			WifiAvailable wifiAvailable, SharedPreferences preferences, TimeProvider clock, @Named("APP_RATABLE") boolean rateable)
	{
		this.eventBus = eventBus;
		this.preferences = preferences;
		this.clock = clock;
		this.ratableCondition = new RatingDismissedCondition(rateable);
		// The combination is chosen once; after NEVER is picked this instance stays off, and in
		// the other case later changes are seen because each condition reads its own fields.
		condition = ratableCondition.isSatisfied() ? buildCondition(wifiAvailable) : Conditions.NEVER;
	}

	protected Condition buildCondition(WifiAvailable wifiAvailable)
	{
		return Conditions
				.allOf(ratableCondition, wifiAvailable,
						Conditions
								.anyOf(new RetainedUserCondition(), new BundleDownloadedCondition()),
						new AskIntervalCondition());
	}

	private boolean readFlag(String key)
	{
		return preferences.getBoolean(key, false);
	}

	private void writeFlag(String key, boolean value)
	{
		// commit writes synchronously, so the flag is saved before the event handler returns.
		preferences.edit().putBoolean(key, value).commit();
	}

	@Override
	public boolean shouldShowRating()
	{
		return condition.isSatisfied();
	}

	private final class BundleDownloadedCondition implements Condition
	{
		@Override
		public boolean isSatisfied()
		{
			// Read from preferences on every check, so any code that raises num_bundle_downloaded
			// above 0 makes this condition true.
			return preferences.getInt("num_bundle_downloaded", 0) > 0;
		}
	}

	public final class AskIntervalCondition implements Condition
	{
		private long lastAskedTime;

		public AskIntervalCondition()
		{
			lastAskedTime = preferences.getLong("appRatingLastAsked", 0);
			eventBus.register(this);
		}

		@Override
		public boolean isSatisfied()
		{
			// 86400000 ms is 24 hours; with lastAskedTime 1000 and a current time of 86401001 the
			// difference is 86400001, so the user may be asked again. The default of 0 means the
			// user was never asked.
			return clock.currentMillis() - lastAskedTime > 86400000L;
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(AppRatingEvent event)
		{
			// Every answer restarts the interval, but only rate and refuse stop listening, so
			// later keeps updating the time on future answers.
			recordAsked();
			switch (event.getChoice())
			{
			case rate:
			case refuse:
				eventBus.unregister(this);
				break;
			default:
				break;
			}
		}

		boolean recordAsked()
		{
			lastAskedTime = clock.currentMillis();
			return preferences.edit().putLong("appRatingLastAsked", lastAskedTime)
					.commit();
		}
	}

	public final class RatingDismissedCondition implements Condition
	{
		private boolean satisfied;

		public RatingDismissedCondition(boolean rateable)
		{
			// The flag records that the user already answered rate or refuse; the condition
			// listens for answers only when the app is rateable and the flag is false.
			satisfied = rateable && !readFlag("appRatingShouldBeShown");
			if(satisfied)
			{
				eventBus.register(this);
			}
		}

		@Override
		public boolean isSatisfied()
		{
			return satisfied;
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(AppRatingEvent event)
		{
			switch (event.getChoice())
			{
			case rate:
			case refuse:
				// After rate or refuse the flag is saved and this condition stays false from then
				// on.
				writeFlag("appRatingShouldBeShown", true);
				satisfied = false;
				eventBus.unregister(this);
			default:
				// intentional fall-through
				break;
			}
		}
	}

	public final class RetainedUserCondition implements Condition
	{
		/**
		 * Counts only the removals seen by this instance; the count is not saved and starts again
		 * at 0.
		 */
		private int eventCount = 0;
		private boolean retained;

		public RetainedUserCondition()
		{
			retained = readFlag("appRatingUserIsRetained");
			if (!retained)
			{
				eventBus.register(this);
			}
		}

		@Override
		public boolean isSatisfied()
		{
			return retained;
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(MediaRemovedEvent event)
		{
			// A location removal counts at once and does not increment the counter; otherwise the
			// tenth removal, where ++eventCount reaches 10 after nine earlier ones, marks the user
			// as retained for good.
			if(event.isLocation() || ++eventCount >= 10)
			{
				writeFlag("appRatingUserIsRetained", true);
				retained = true;
				eventBus.unregister(this);
			}
		}
	}
}
