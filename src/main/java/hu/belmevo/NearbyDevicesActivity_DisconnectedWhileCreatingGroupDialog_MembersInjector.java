/*
 * Fills the dependencies of the group dialog nested in NearbyDevicesActivity from four providers
 * held since construction. The three fields it shares with its base dialog are set through the
 * base class injector's static helpers. The dialog's own activity field is written afterwards, so
 * one call fills both the base and the subclass fields.
 */
package hu.belmevo;

import android.app.Activity;
import android.os.Handler;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;

import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialogBase_MembersInjector;

import javax.inject.Provider;

public final class NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector implements MembersInjector<NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog> {
  private final Provider<TravelerGroup> travelerGroupProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<Activity> activityProvider;
  
  public NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector(Provider<TravelerGroup> travelerGroupProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<Handler> handlerProvider, Provider<Activity> activityProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // first fails on get() during injection.
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog> create(Provider<TravelerGroup> travelerGroupProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<Handler> handlerProvider, Provider<Activity> activityProvider) {  
      return new NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector(travelerGroupProvider, fragmentHelperProvider, handlerProvider, activityProvider);
  }

  @Override
  public void injectMembers(NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog instance) {
    // A null target is rejected up front with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DisconnectedFromGroupDialogBase_MembersInjector.injectTravelerGroup(instance, travelerGroupProvider);
    DisconnectedFromGroupDialogBase_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider);
    DisconnectedFromGroupDialogBase_MembersInjector.injectHandler(instance, handlerProvider);
    // Whether this is the same Activity on every injection depends on how the provider is bound.
    instance.activity = activityProvider.get();
  }

  /**
   * Sets only the activity field, leaving the three base class fields untouched.
   */
  public static void injectActivity(NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }

}
