/*
 * Dagger injector for the minimized bubble: it keeps three providers and, on injectMembers,
 * assigns one fresh value from each to the view's package-visible image provider, map view binder
 * and lock check fields. The static inject methods set a single field from a given provider
 * without building an injector, and create is a plain factory. A null view is rejected before any
 * provider is asked.
 */
package com.dordalix.sdk.view;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.poi.TourAwareLockCheck;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinimizedInfoView_MembersInjector
    implements MembersInjector<MinimizedInfoView> {
  private final Provider<ImageProvider> imageProviderProvider;

  private final Provider<MapViewBinder> mapViewProvider;

  private final Provider<TourAwareLockCheck> lockCheckProvider;

  public MinimizedInfoView_MembersInjector(
      Provider<ImageProvider> imageProviderProvider,
      Provider<MapViewBinder> mapViewProvider,
      Provider<TourAwareLockCheck> lockCheckProvider) {
    // These checks run only with Java assertions enabled.
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert mapViewProvider != null;
    this.mapViewProvider = mapViewProvider;
    assert lockCheckProvider != null;
    this.lockCheckProvider = lockCheckProvider;
  }

  @Override
  public void injectMembers(MinimizedInfoView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three are set together; the view builds its click listener from mapView right after this
    // injection.
    instance.imageProvider = imageProviderProvider.get();
    instance.mapView = mapViewProvider.get();
    instance.lockCheck = lockCheckProvider.get();
  }

  public static MembersInjector<MinimizedInfoView> create(
      Provider<ImageProvider> imageProviderProvider,
      Provider<MapViewBinder> mapViewProvider,
      Provider<TourAwareLockCheck> lockCheckProvider) {
    return new MinimizedInfoView_MembersInjector(
        imageProviderProvider, mapViewProvider, lockCheckProvider);
  }

  public static void injectImageProvider(
      MinimizedInfoView instance, Provider<ImageProvider> imageProviderProvider) {
    instance.imageProvider = imageProviderProvider.get();
  }

  public static void injectMapView(
      MinimizedInfoView instance, Provider<MapViewBinder> mapViewProvider) {
    instance.mapView = mapViewProvider.get();
  }

  public static void injectLockCheck(
      MinimizedInfoView instance, Provider<TourAwareLockCheck> lockCheckProvider) {
    instance.lockCheck = lockCheckProvider.get();
  }
}
