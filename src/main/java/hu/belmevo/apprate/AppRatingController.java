/*
 * Shows the rating dialog when the rating model allows it and handles the answer. A rate choice
 * opens the store listing for this app's own package, and every choice is posted as an
 * AppRatingEvent.
 */
package hu.belmevo.apprate;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import de.greenrobot.event.EventBus;

import hu.belmevo.store.StoreLauncher;

import javax.inject.Inject;

public class AppRatingController
{
	private final Activity activity;
	private final FragmentHelper fragmentHelper;
	private final AppRatingModel ratingModel;
	private final EventBus eventBus;

	@Inject
	public AppRatingController(Activity activity, FragmentHelper fragmentHelper, AppRatingModel ratingModel,
			EventBus eventBus)
	{
		this.activity = activity;
		this.fragmentHelper = fragmentHelper;
		this.ratingModel = ratingModel;
		this.eventBus = eventBus;
	}

	public void maybeShowRatingDialog()
	{
		if (ratingModel.shouldShowRating())
		{
			fragmentHelper.replaceFragmentWithTag("google_rating", new AppRatingDialog());
		}
	}

	void handleRatingChoice(final AppRatingChoice choice)
	{
		if (AppRatingChoice.rate == choice)
		{
			StoreLauncher.openStoreListing(activity, activity.getPackageName());
		}
		// The event is posted for all three choices, including later, because the model's interval
		// condition records each ask from it.
		eventBus.post(new AppRatingEvent(choice));
	}
}
