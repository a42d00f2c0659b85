/*
 * Fills the three fields declared in DisconnectedFromGroupDialogBase from javax.inject providers.
 * injectMembers sets travelerGroup, fragmentHelper and handler in that order. Each static inject
 * method sets one of these fields on an instance of the base or any subclass. Injection must
 * happen before the dialog's callbacks run, since onPositive posts to handler and
 * showDisconnectedDialog uses fragmentHelper without null checks.
 */
package hu.belmevo.group.dialog;

import android.os.Handler;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;

import hu.belmevo.group.TravelerGroup;

import javax.inject.Provider;

public final class DisconnectedFromGroupDialogBase_MembersInjector implements MembersInjector<DisconnectedFromGroupDialogBase> {
  private final Provider<TravelerGroup> travelerGroupProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<Handler> handlerProvider;

  /**
   * The asserts catch a null provider only when assertions are enabled. Without them, the failure
   * shows up later when get is called.
   */
  public DisconnectedFromGroupDialogBase_MembersInjector(Provider<TravelerGroup> travelerGroupProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<Handler> handlerProvider) {  
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(DisconnectedFromGroupDialogBase instance) {  
    // A null instance is rejected up front with a NullPointerException; otherwise every field is
    // overwritten, even ones already set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.travelerGroup = travelerGroupProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.handler = handlerProvider.get();  }

  public static MembersInjector<DisconnectedFromGroupDialogBase> create(Provider<TravelerGroup> travelerGroupProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<Handler> handlerProvider) {  
      return new DisconnectedFromGroupDialogBase_MembersInjector(travelerGroupProvider, fragmentHelperProvider, handlerProvider);
  }

  public static void injectTravelerGroup(DisconnectedFromGroupDialogBase instance, Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }

  public static void injectFragmentHelper(DisconnectedFromGroupDialogBase instance, Provider<FragmentHelper> fragmentHelperProvider) {
    instance.fragmentHelper = fragmentHelperProvider.get();
  }

  public static void injectHandler(DisconnectedFromGroupDialogBase instance, Provider<Handler> handlerProvider) {
    instance.handler = handlerProvider.get();
  }
}
