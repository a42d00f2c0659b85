/*
 * Builds ResetControllerImpl instances for Dagger. It stores one provider for each constructor
 * dependency plus a members injector. Each get() takes a value from every provider, constructs the
 * controller and passes it through the members injector before returning it. Because providers are
 * kept rather than their values, instances may differ between calls, depending on how each
 * provider is scoped.
 */
package hu.belmevo.reset;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.Scout;

import javax.inject.Provider;

public final class ResetControllerImpl_Factory implements Factory<ResetControllerImpl> {
  /**
   * Applied after construction to fill any field or method injection points; constructor arguments
   * are not its concern.
   */
  private final MembersInjector<ResetControllerImpl> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<FileSystem> fileManagerProvider;
  /**
   * Two providers of the same EventBus type: which bus each one supplies depends on the wiring
   * that calls create, and get() hands them to the constructor in this field order.
   */
  private final Provider<EventBus> activityBusProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Scout> scoutProvider;

  public ResetControllerImpl_Factory(
      MembersInjector<ResetControllerImpl> membersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<EventBus> activityBusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Scout> scoutProvider) {
    // These null checks run only when assertions are enabled; with them off, a null provider shows
    // up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert activityBusProvider != null;
    this.activityBusProvider = activityBusProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert scoutProvider != null;
    this.scoutProvider = scoutProvider;
  }

  @Override
  public ResetControllerImpl get() {
    // Every call makes a new controller from fresh provider values; nothing is cached in this
    // factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ResetControllerImpl(
            activityProvider.get(),
            fragmentHelperProvider.get(),
            databaseProvider.get(),
            preferencesProvider.get(),
            fileManagerProvider.get(),
            activityBusProvider.get(),
            eventBusProvider.get(),
            scoutProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, so each argument carries the same
   * non-null requirement.
   */
  public static Factory<ResetControllerImpl> create(
      MembersInjector<ResetControllerImpl> membersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<EventBus> activityBusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Scout> scoutProvider) {
    return new ResetControllerImpl_Factory(
        membersInjector,
        activityProvider,
        fragmentHelperProvider,
        databaseProvider,
        preferencesProvider,
        fileManagerProvider,
        activityBusProvider,
        eventBusProvider,
        scoutProvider);
  }
}
