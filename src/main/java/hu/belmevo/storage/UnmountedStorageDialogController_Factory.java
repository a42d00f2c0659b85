/*
 * On each get(), turns the three providers into a controller. The constructor arguments come
 * first, then the members injector runs over the new instance before it is returned. Nothing is
 * cached here, so scoping is up to whoever holds this factory.
 */
package hu.belmevo.storage;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Builds a new UnmountedStorageDialogController per get() from the activity, its fragment helper
 * and the activity-scoped bus.
 */
public final class UnmountedStorageDialogController_Factory implements Factory<UnmountedStorageDialogController> {
  /**
   * Applied after construction, so the constructor has already run by the time it sees the
   * instance.
   */
  private final MembersInjector<UnmountedStorageDialogController> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<EventBus> activityEventBusProvider;

  public UnmountedStorageDialogController_Factory(
      MembersInjector<UnmountedStorageDialogController> membersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<EventBus> activityEventBusProvider) {
    // The asserts check only when assertions are enabled. Otherwise a null provider is stored as
    // is and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert activityEventBusProvider != null;
    this.activityEventBusProvider = activityEventBusProvider;
  }

  @Override
  public UnmountedStorageDialogController get() {
    // MembersInjectors.injectMembers returns the instance it injected, so get() hands back the
    // object it just constructed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UnmountedStorageDialogController(
            activityProvider.get(), fragmentHelperProvider.get(), activityEventBusProvider.get()));
  }

  /**
   * The arguments go to the constructor in the same order. Their types all differ, so the compiler
   * rejects a swap.
   */
  public static Factory<UnmountedStorageDialogController> create(
      MembersInjector<UnmountedStorageDialogController> membersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<EventBus> activityEventBusProvider) {
    return new UnmountedStorageDialogController_Factory(
        membersInjector, activityProvider, fragmentHelperProvider, activityEventBusProvider);
  }
}
