/*
 * Dagger injector that fills eight fields used by the media player controls from eight providers,
 * each assigned in injectMembers in the order the constructor receives them. The fields are
 * package-visible members of the controls or their base class, so plain assignment is enough and
 * no base injector is called. Unlike the view injectors here, it offers no static per-field
 * helpers, only the constructor and create. Note the naming: purchaseControllerProvider supplies a
 * BundleListener and daoBundleProvider a BundleDao.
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

public final class MediaPlayerControls_MembersInjector
    implements MembersInjector<MediaPlayerControls> {
  private final Provider<MediaPlayerController> controllerProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<Player> playerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  private final Provider<BundleListener> purchaseControllerProvider;

  private final Provider<BundleDao> daoBundleProvider;

  private final Provider<TourAwareLockCheck> lockCheckProvider;

  public MediaPlayerControls_MembersInjector(
      Provider<MediaPlayerController> controllerProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<Player> playerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<TourAwareLockCheck> lockCheckProvider) {
    // These asserts run only when Java assertions are enabled; they then reject a missing provider
    // at construction rather than at first injection.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert lockCheckProvider != null;
    this.lockCheckProvider = lockCheckProvider;
  }

  @Override
  public void injectMembers(MediaPlayerControls instance) {
    // A null instance fails fast before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from every provider; instances are shared only if a provider
    // is scoped.
    instance.controller = controllerProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.player = playerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.belmevo = belmeVoProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    instance.lockCheck = lockCheckProvider.get();
  }

  /**
   * Every argument has a distinct provider type, so a call with the arguments out of order fails
   * to compile.
   */
  public static MembersInjector<MediaPlayerControls> create(
      Provider<MediaPlayerController> controllerProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<Player> playerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<TourAwareLockCheck> lockCheckProvider) {
    return new MediaPlayerControls_MembersInjector(
        controllerProvider,
        mediaQueueProvider,
        playerProvider,
        eventBusProvider,
        belmeVoProvider,
        purchaseControllerProvider,
        daoBundleProvider,
        lockCheckProvider);
  }
}
