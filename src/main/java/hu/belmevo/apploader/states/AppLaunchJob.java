/*
 * Picks the screens to open at startup, queues them, and starts them together once a shared latch
 * opens. enter() adds prioritized intent groups to the ActivityQueue: a bundle view at 300 when
 * bundleId resolves, otherwise news at 100 if the news controller allows it, then either the
 * launchData target at 200 or, if the queue was empty beforehand and no target resolved, a city or
 * city search screen at 50. It then posts progress 100 of 100, counts down the loader's start
 * latch and waits. Unless the loader has finished meanwhile, it starts the queued intents as one
 * task stack, posts an event, enables two receivers, broadcasts a started action and completes;
 * any throwable goes to onFailure.
 */
package hu.belmevo.apploader.states;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import de.greenrobot.event.EventBus;

import hu.belmevo.CityActivity;
import hu.belmevo.NewsActivity;
import hu.belmevo.PassiveLocationChangedReceiver;
import hu.belmevo.ProviderBroadcastReceiver;
import hu.belmevo.SearchCityActivity;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.apploader.AppLoader;
import hu.belmevo.bundle.BundleName;
import hu.belmevo.log.flurry.params.NullParams;
import hu.belmevo.news.NewsController;
import hu.belmevo.tour.TourId;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.IntentQueueItem;
import hu.belmevo.util.QueueItem;

import java.util.concurrent.CountDownLatch;

import org.springframework.util.ObjectUtils;

public class AppLaunchJob extends LoaderState {

	private final Context context;

	private final String bundleId;

	private final NewsController newsController;

	/**
	 * Only BundleName and TourId values produce a launch target; any other type, null included,
	 * yields none.
	 */
	private final Object launchData;

	private final BundleDao bundleDao;

	private final TourStore tourDao;

	private final ActivityQueue preferences;

	private final TaskStackBuilder taskStackBuilder;

	/**
	 * A value above zero wins over any selected city in resolveCityId; zero or less means no city
	 * was given.
	 */
	private final long cityId;

	private final CitySelection cityRepository;

	public AppLaunchJob(AppLoader loader, EventBus bus, Context context,
			Object launchData, BundleDao bundleDao,
			ActivityQueue preferences,
			String bundleId,
			NewsController newsController, TourStore tourDao,
			TaskStackBuilder taskStackBuilder,
			long cityId,
			CitySelection cityRepository) {
		super(loader, bus, 100);
		this.context = context;
		this.launchData = launchData;
		this.bundleDao = bundleDao;
		this.preferences = preferences;
		this.bundleId = bundleId;
		this.newsController = newsController;
		this.tourDao = tourDao;
		this.taskStackBuilder = taskStackBuilder;
		this.cityId = cityId;
		this.cityRepository = cityRepository;
	}

	@Override
	public void enter() {
		try {
			super.enter();

			Bundle2 b = findInitialBundle();

			// A resolved initial bundle skips news, launchData and the fallback screen entirely.
			if (b != null) {
				showBundle(b);
			} else {
				// Sampled before launchNews can add anything, so news queued by this state does
				// not suppress the fallback screen; only items queued before this state ran do.
				boolean preferencesWereEmpty = preferences.isEmpty();

				launchNews();

				Intent[] launchIntents = buildLaunchIntents();

				if (launchIntents == null) {
					if (preferencesWereEmpty) {
						awaitTasks();
					}
				} else {
					showIntents(200, launchIntents);
				}
			}

			postProgress(100, 100);

			CountDownLatch startLatch = loader.getStartLatch();

			// Counting down before awaiting puts this state's own decrement in place before it
			// blocks on the rest of the latch.
			startLatch.countDown();

			startLatch.await();

			// If the loader finished while this thread waited, the queued intents are never
			// started and complete is not called.
			if (!loader.isFinished()) {
				startTaskStack();

				eventBus.post(NullParams.INSTANCE);

				runAfterTasks();

				submitTasks();

				complete();
			}

		} catch (Throwable t) {
			onFailure(t);
		}
	}

	private void submitTasks() {
		final Context context = getContext();
		context.sendBroadcast(new Intent("hu.belmevo.custom.intent.action.PG_STARTED"));
	}

	protected Context getContext() {
		return context;
	}

	private void runAfterTasks() {
		setComponentEnabled(PassiveLocationChangedReceiver.class);

		setComponentEnabled(ProviderBroadcastReceiver.class);
	}

	private void setComponentEnabled(Class clazz) {
		ComponentName c = new ComponentName(context, clazz);
		getContext().getPackageManager().setComponentEnabledSetting(c,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	private void awaitTasks() {
		long selectedCityId = resolveCityId();

		Intent launchIntent;

		// resolveCityId returns -1 when no city is known, which sends the user to the city search
		// screen instead.
		if (selectedCityId > 0) {
			launchIntent = cityIntent(selectedCityId);
		} else {
			launchIntent = new Intent(context, SearchCityActivity.class);
		}

		showIntents(50, launchIntent);
	}

	/**
	 * Lookup order: the explicit cityId, then a city held on the event bus, then the repository's
	 * selection; -1 when all three are missing.
	 */
	private long resolveCityId() {
		if (cityId > 0) {
			return cityId;
		}

		final City selectedCity = SelectedCityHolder.findSelected(eventBus);

		if (selectedCity != null) {
			return selectedCity.getCityId();
		}

		City city = cityRepository.getSelectedCity();

		if (city != null) {
			return city.getCityId();
		} else {
			return -1;
		}
	}

	private void startTaskStack() {
		// Intents are added in the order drain returns them; the last one added is on top when
		// startActivities runs.
		for (Intent intent : preferences.drain()) {
			taskStackBuilder.addNextIntent(intent);
		}
		taskStackBuilder.startActivities();

	}

	/**
	 * Returns the city screen followed by the target screen so the target opens on top of it; null
	 * when launchData has another type or its bundle or tour is not found.
	 */
	private Intent[] buildLaunchIntents() {
		if (launchData instanceof BundleName) {
			Bundle2 b = findBundle(((BundleName) launchData).getName());

			if (b != null) {
				return new Intent[] {cityIntent(b.getId()),
						bundleIntent(b)};
			}
		} else if (launchData instanceof TourId) {
			long tourId = ((TourId) launchData).getTourId();
			TourRecord t = tourDao.findTour(tourId);

			if (t != null) {
				return new Intent[] {cityIntent(t.getId()),
						tourIntent(tourId)};
			}
		}

		return null;
	}

	private Intent cityIntent(long cityId) {
		return new Intent(Intent.ACTION_VIEW,
				ProviderContract.buildCityUri(cityId), context,
				CityActivity.class);
	}

	/**
	 * Spring's ObjectUtils.isEmpty is true for a null or zero-length array, so such calls queue
	 * nothing.
	 */
	private void showIntents(int priority, Intent ... intents) {
		if (!ObjectUtils.isEmpty(intents)) {
			preferences.add(buildIntentMessage(priority, intents));
		}
	}

	private QueueItem buildIntentMessage(int priority, Intent ... intents) {
		return IntentQueueItem.create(priority, false, intents);
	}

	private Intent tourIntent(long tourId) {
		return new Intent(Intent.ACTION_VIEW,
				ProviderContract.buildTourUri(tourId), context,
				TourInfoActivity.class);
	}

	private Intent bundleIntent(Bundle2 b) {
		return bundleDao.createViewIntent(b);

	}

	private void showBundle(Bundle2 b) {
		showIntents(300, bundleDao.createViewIntent(b));
	}

	private void launchNews() {
		if (newsController.shouldShow()) {
			showIntents(100, new Intent(context, NewsActivity.class));
		}
	}

	private Bundle2 findInitialBundle() {
		// A null or empty bundleId skips the lookup and returns null.
		return hasBundleId() ? findBundle(bundleId) : null;
	}

	private boolean hasBundleId() {
		return !TextUtils.isEmpty(bundleId);
	}

	private Bundle2 findBundle(String id) {
		return bundleDao.findBundleById(id);
	}
}
