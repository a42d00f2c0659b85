/*
 * Dagger members injector for the compact controls: it holds one provider for each field of
 * AbstractMediaPlayerControls and, in injectMembers, hands each provider to the parent's static
 * inject helper, filling all eight in a fixed order. It is created once with all providers,
 * through create() or the constructor, and can then inject any number of instances.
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

/**
 * The compact controls declare no members of their own; this fills the ones they inherit from
 * AbstractMediaPlayerControls.
 */
public final class CompactMediaPlayerControls_MembersInjector implements MembersInjector<CompactMediaPlayerControls> {
  /**
   * Each provider serves one inherited field and is named after the helper it is passed to, e.g.
   * purchaseControllerProvider goes to injectPurchaseController.
   */
  private final Provider<MediaPlayerController> controllerProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<Player> playerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BelmeVo> belmevoProvider;
  private final Provider<BundleListener> purchaseControllerProvider;
  private final Provider<BundleDao> daoBundleProvider;
  private final Provider<TourAwareLockCheck> lockCheckProvider;

  /**
   * Every provider must be non-null; the asserts check this only when Java assertions are enabled,
   * and otherwise a null provider is stored as it is.
   */
  public CompactMediaPlayerControls_MembersInjector(Provider<MediaPlayerController> controllerProvider, Provider<MediaQueue> mediaQueueProvider, Provider<Player> playerProvider, Provider<EventBus> eventBusProvider, Provider<BelmeVo> belmevoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<BundleDao> daoBundleProvider, Provider<TourAwareLockCheck> lockCheckProvider) {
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
   * Static twin of the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<CompactMediaPlayerControls> create(Provider<MediaPlayerController> controllerProvider, Provider<MediaQueue> mediaQueueProvider, Provider<Player> playerProvider, Provider<EventBus> eventBusProvider, Provider<BelmeVo> belmevoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<BundleDao> daoBundleProvider, Provider<TourAwareLockCheck> lockCheckProvider) {
    return new CompactMediaPlayerControls_MembersInjector(controllerProvider, mediaQueueProvider, playerProvider, eventBusProvider, belmevoProvider, purchaseControllerProvider, daoBundleProvider, lockCheckProvider);
  }

  @Override
  public void injectMembers(CompactMediaPlayerControls instance) {
    // A null instance is rejected before any provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers, not values; this class never fetches anything from a
    // provider.
    AbstractMediaPlayerControls_MembersInjector.injectController(instance, controllerProvider);
    AbstractMediaPlayerControls_MembersInjector.injectMediaQueue(instance, mediaQueueProvider);
    AbstractMediaPlayerControls_MembersInjector.injectPlayer(instance, playerProvider);
    AbstractMediaPlayerControls_MembersInjector.injectEventBus(instance, eventBusProvider);
    AbstractMediaPlayerControls_MembersInjector.injectBelmevo(instance, belmevoProvider);
    AbstractMediaPlayerControls_MembersInjector.injectPurchaseController(instance, purchaseControllerProvider);
    AbstractMediaPlayerControls_MembersInjector.injectDaoBundle(instance, daoBundleProvider);
    AbstractMediaPlayerControls_MembersInjector.injectLockCheck(instance, lockCheckProvider);
  }
}
