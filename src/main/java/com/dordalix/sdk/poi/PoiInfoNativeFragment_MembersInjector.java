/*
 * Dagger members injector for PoiInfoNativeFragment. It holds one Provider per dependency, and
 * injectMembers first sets BaseFragment's EventBus through that class's own injector, then pulls
 * the DAO, rating controller, lock check and resource factory into the fragment's fields. The
 * static inject helpers each set one field from a given provider.
 */
package com.dordalix.sdk.poi;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PoiInfoNativeFragment_MembersInjector
    implements MembersInjector<PoiInfoNativeFragment> {
  /**
   * The providers are kept rather than their values, because get() is called on each injection.
   * Each fragment therefore receives whatever its provider supplies at that moment.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PoiDao> daoPoiProvider;
  private final Provider<RatingController> ratingControllerProvider;
  private final Provider<TourAwareLockCheck> lockCheckProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;

  public PoiInfoNativeFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<PoiDao> daoPoiProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<TourAwareLockCheck> lockCheckProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert daoPoiProvider != null;
    this.daoPoiProvider = daoPoiProvider;
    assert ratingControllerProvider != null;
    this.ratingControllerProvider = ratingControllerProvider;
    assert lockCheckProvider != null;
    this.lockCheckProvider = lockCheckProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  public static MembersInjector<PoiInfoNativeFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<PoiDao> daoPoiProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<TourAwareLockCheck> lockCheckProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {
    return new PoiInfoNativeFragment_MembersInjector(
        eventBusProvider,
        daoPoiProvider,
        ratingControllerProvider,
        lockCheckProvider,
        resourceFactoryProvider);
  }

  @Override
  public void injectMembers(PoiInfoNativeFragment instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The EventBus field belongs to BaseFragment, so it is set through
    // BaseFragment_MembersInjector rather than assigned here.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The fragment's fields are assigned directly, so they must stay non-private and in this
    // package. Making them private would break these lines.
    instance.daoPoi = daoPoiProvider.get();
    instance.ratingController = ratingControllerProvider.get();
    instance.lockCheck = lockCheckProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  /**
   * Each helper calls get() once and assigns only its own field. The other fields and the EventBus
   * are left untouched.
   */
  public static void injectDaoPoi(
      PoiInfoNativeFragment instance, Provider<PoiDao> daoPoiProvider) {
    instance.daoPoi = daoPoiProvider.get();
  }

  public static void injectRatingController(
      PoiInfoNativeFragment instance, Provider<RatingController> ratingControllerProvider) {
    instance.ratingController = ratingControllerProvider.get();
  }

  public static void injectLockCheck(
      PoiInfoNativeFragment instance, Provider<TourAwareLockCheck> lockCheckProvider) {
    instance.lockCheck = lockCheckProvider.get();
  }

  public static void injectResourceFactory(
      PoiInfoNativeFragment instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }
}
