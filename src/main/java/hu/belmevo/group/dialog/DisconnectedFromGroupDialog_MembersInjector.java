/*
 * Fills every injected field of DisconnectedFromGroupDialog: the three inherited from
 * DisconnectedFromGroupDialogBase plus its own GuideController. injectMembers sets them all in one
 * pass, inherited fields first, and injectGuide, the only static setter here, sets just the guide.
 * The guide must be injected before onCreateDialog and onDismiss run, since both call it directly.
 */
package hu.belmevo.group.dialog;

import android.os.Handler;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;

import dagger.MembersInjector;

import hu.belmevo.group.TravelerGroup;

import javax.inject.Provider;

public final class DisconnectedFromGroupDialog_MembersInjector implements MembersInjector<DisconnectedFromGroupDialog> {
  private final Provider<TravelerGroup> travelerGroupProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<GuideController> guideProvider;

  /**
   * Four providers are required, one per field. The asserts catch a null only when assertions are
   * enabled.
   */
  public DisconnectedFromGroupDialog_MembersInjector(Provider<TravelerGroup> travelerGroupProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<Handler> handlerProvider, Provider<GuideController> guideProvider) {  
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
  }

  @Override
  public void injectMembers(DisconnectedFromGroupDialog instance) {  
    // Each provider's get is called once per injectMembers call, and the binding, not this class,
    // decides whether that yields a new object or a shared one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.travelerGroup = travelerGroupProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.handler = handlerProvider.get();
    instance.guide = guideProvider.get();  }

  public static MembersInjector<DisconnectedFromGroupDialog> create(Provider<TravelerGroup> travelerGroupProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<Handler> handlerProvider, Provider<GuideController> guideProvider) {  
      return new DisconnectedFromGroupDialog_MembersInjector(travelerGroupProvider, fragmentHelperProvider, handlerProvider, guideProvider);
  }

  public static void injectGuide(DisconnectedFromGroupDialog instance, Provider<GuideController> guideProvider) {
    instance.guide = guideProvider.get();
  }
}
