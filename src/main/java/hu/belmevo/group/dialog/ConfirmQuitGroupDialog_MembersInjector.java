/*
 * Fills the three injected fields of ConfirmQuitGroupDialog from javax.inject providers.
 * injectMembers sets travelerGroup, mediaQueue and handler in that order, and each static inject
 * method sets one field on its own. The dialog must be injected before onCreateDialog or
 * onPositive run, since both read these fields without null checks.
 */
package hu.belmevo.group.dialog;

import android.os.Handler;

import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import hu.belmevo.group.TravelerGroup;

import javax.inject.Provider;

public final class ConfirmQuitGroupDialog_MembersInjector implements MembersInjector<ConfirmQuitGroupDialog> {
  private final Provider<TravelerGroup> travelerGroupProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<Handler> handlerProvider;

  /**
   * The asserts reject null providers only when the VM runs with assertions enabled. Otherwise a
   * null provider surfaces later as a NullPointerException inside injectMembers.
   */
  public ConfirmQuitGroupDialog_MembersInjector(Provider<TravelerGroup> travelerGroupProvider, Provider<MediaQueue> mediaQueueProvider, Provider<Handler> handlerProvider) {  
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(ConfirmQuitGroupDialog instance) {  
    // Each get call asks the provider afresh, so whether the dialog shares instances with other
    // objects depends on how the providers are bound.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.travelerGroup = travelerGroupProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.handler = handlerProvider.get();  }

  public static MembersInjector<ConfirmQuitGroupDialog> create(Provider<TravelerGroup> travelerGroupProvider, Provider<MediaQueue> mediaQueueProvider, Provider<Handler> handlerProvider) {  
      return new ConfirmQuitGroupDialog_MembersInjector(travelerGroupProvider, mediaQueueProvider, handlerProvider);
  }

  public static void injectTravelerGroup(ConfirmQuitGroupDialog instance, Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }

  public static void injectMediaQueue(ConfirmQuitGroupDialog instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectHandler(ConfirmQuitGroupDialog instance, Provider<Handler> handlerProvider) {
    instance.handler = handlerProvider.get();
  }
}
