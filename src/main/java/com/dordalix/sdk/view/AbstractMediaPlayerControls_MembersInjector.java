/*
 * Fills the eight @Inject fields of AbstractMediaPlayerControls from eight providers.
 * injectMembers first rejects a null instance, then assigns all eight fields, each from its own
 * provider get() call. The static inject methods set one field each for callers that need only
 * that field. Field values are whatever the providers return at injection time, so a later setter
 * such as setMediaPlayerController overrides the injected controller.
 */
package com.dordalix.sdk.view;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.poi.TourAwareLockCheck;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AbstractMediaPlayerControls_MembersInjector implements MembersInjector<AbstractMediaPlayerControls> {
  /**
   * One provider per injected field of the view; the provider types match the field types one to
   * one.
   */
  private final Provider<MediaPlayerController> controllerProvider;
  
  private final Provider<MediaQueue> mediaQueueProvider;
  
  private final Provider<Player> playerProvider;
  
  private final Provider<EventBus> eventBusProvider;
  
  private final Provider<BelmeVo> belmevoProvider;
  
  private final Provider<BundleListener> purchaseControllerProvider;
  
  private final Provider<BundleDao> daoBundleProvider;
  
  private final Provider<TourAwareLockCheck> lockCheckProvider;
  
  public AbstractMediaPlayerControls_MembersInjector(Provider<MediaPlayerController> controllerProvider, Provider<MediaQueue> mediaQueueProvider, Provider<Player> playerProvider, Provider<EventBus> eventBusProvider, Provider<BelmeVo> belmevoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<BundleDao> daoBundleProvider, Provider<TourAwareLockCheck> lockCheckProvider) {
    // These null checks only happen with assertions enabled; without them, a null provider
    // surfaces as a NullPointerException on the first injection.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert belmevoProvider != null;
    this.belmevoProvider = belmevoProvider;
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert lockCheckProvider != null;
    this.lockCheckProvider = lockCheckProvider;
  }
  
  /**
   * Does the same as the constructor, but exposed as a static factory that returns the
   * MembersInjector interface.
   */
  public static MembersInjector<AbstractMediaPlayerControls> create(Provider<MediaPlayerController> controllerProvider, Provider<MediaQueue> mediaQueueProvider, Provider<Player> playerProvider, Provider<EventBus> eventBusProvider, Provider<BelmeVo> belmevoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<BundleDao> daoBundleProvider, Provider<TourAwareLockCheck> lockCheckProvider) {  
    return new AbstractMediaPlayerControls_MembersInjector(controllerProvider, mediaQueueProvider, playerProvider, eventBusProvider, belmevoProvider, purchaseControllerProvider, daoBundleProvider, lockCheckProvider);
  }

  @Override
  public void injectMembers(AbstractMediaPlayerControls instance) {
    // Checked explicitly rather than by assert, so a null view always fails here with a clear
    // message instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each field receives its own get() result, so whether two views share a player or an event
    // bus depends on how the providers are scoped.
    instance.controller = controllerProvider.get();  
    instance.mediaQueue = mediaQueueProvider.get();  
    instance.player = playerProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    instance.belmevo = belmevoProvider.get();  
    instance.purchaseController = purchaseControllerProvider.get();  
    instance.daoBundle = daoBundleProvider.get();  
    instance.lockCheck = lockCheckProvider.get();  }

  /**
   * Sets only the controller; the other static inject methods follow the same one-field pattern
   * for their own types.
   */
  public static void injectController(AbstractMediaPlayerControls instance, Provider<MediaPlayerController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectMediaQueue(AbstractMediaPlayerControls instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectPlayer(AbstractMediaPlayerControls instance, Provider<Player> playerProvider) {
    instance.player = playerProvider.get();
  }

  public static void injectEventBus(AbstractMediaPlayerControls instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectBelmevo(AbstractMediaPlayerControls instance, Provider<BelmeVo> belmevoProvider) {
    instance.belmevo = belmevoProvider.get();
  }

  public static void injectPurchaseController(AbstractMediaPlayerControls instance, Provider<BundleListener> purchaseControllerProvider) {
    instance.purchaseController = purchaseControllerProvider.get();
  }

  public static void injectDaoBundle(AbstractMediaPlayerControls instance, Provider<BundleDao> daoBundleProvider) {
    instance.daoBundle = daoBundleProvider.get();
  }

  /**
   * Like the others, this calls the provider once per invocation, so calling it again replaces the
   * view's lock check with a new get() result.
   */
  public static void injectLockCheck(AbstractMediaPlayerControls instance, Provider<TourAwareLockCheck> lockCheckProvider) {
    instance.lockCheck = lockCheckProvider.get();
  }
}
