/*
 * Builds AppRatingController instances from four providers. Each get call takes a value from every
 * provider and builds a new controller, passing the values in the constructor's parameter order.
 * create is a static shorthand for the constructor.
 */
package hu.belmevo.apprate;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AppRatingController_Factory implements Factory<AppRatingController> {
  private final Provider<Activity> activityProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AppRatingModel> ratingModelProvider;

  private final Provider<EventBus> eventBusProvider;

  public AppRatingController_Factory(
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AppRatingModel> ratingModelProvider,
      Provider<EventBus> eventBusProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails once get calls it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert ratingModelProvider != null;
    this.ratingModelProvider = ratingModelProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AppRatingController get() {  return new AppRatingController(activityProvider.get(), fragmentHelperProvider.get(), ratingModelProvider.get(), eventBusProvider.get());
  }

  public static Factory<AppRatingController> create(
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AppRatingModel> ratingModelProvider,
      Provider<EventBus> eventBusProvider) {  return new AppRatingController_Factory(activityProvider, fragmentHelperProvider, ratingModelProvider, eventBusProvider);
  }
}
