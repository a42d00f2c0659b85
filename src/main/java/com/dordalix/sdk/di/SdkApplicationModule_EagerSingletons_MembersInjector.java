/*
 * Fills the fields of an EagerSingletons instance with nine objects, each drawn from its own
 * provider, and then calls afterPropertiesSet on it. injectMembers is the full path: it checks the
 * target, assigns every field in a fixed order and only then lets the instance run its own setup.
 * Calling get on each provider during injection means all nine objects are obtained at that point,
 * not later when first used. The static inject methods each set a single field and skip both the
 * null check and the afterPropertiesSet call, so they do not replace injectMembers.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.SelectedBundleImpl;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.di.SdkApplicationModule.EagerSingletons;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.tour.model.SelectedTourImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkApplicationModule_EagerSingletons_MembersInjector implements MembersInjector<EagerSingletons> {
  private final Provider<DatabaseProvider> databaseProxyProvider;
  private final Provider<CloseCity> closeCityProvider;
  private final Provider<BroadcastDispatcher> broadcastDispatcherProvider;
  private final Provider<GuideImpl> guideProvider;
  private final Provider<SelectedBundleImpl> selectedBundleImplProvider;
  private final Provider<SelectedCityImpl> selectedCityImplProvider;
  private final Provider<SelectedTourImpl> selectedTourImplProvider;
  private final Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider;
  private final Provider<BelmeVo> belmeVoProvider;

  /**
   * Stores the nine providers without calling any of them. Providers are resolved only inside
   * injectMembers or the static inject methods. The asserts run only when Java assertions are
   * enabled.
   */
  public SdkApplicationModule_EagerSingletons_MembersInjector(
      Provider<DatabaseProvider> databaseProxyProvider, 
      Provider<CloseCity> closeCityProvider, 
      Provider<BroadcastDispatcher> broadcastDispatcherProvider, 
      Provider<GuideImpl> guideProvider, 
      Provider<SelectedBundleImpl> selectedBundleImplProvider, 
      Provider<SelectedCityImpl> selectedCityImplProvider, 
      Provider<SelectedTourImpl> selectedTourImplProvider, 
      Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider, 
      Provider<BelmeVo> belmeVoProvider) {  
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert closeCityProvider != null;
    this.closeCityProvider = closeCityProvider;
    assert broadcastDispatcherProvider != null;
    this.broadcastDispatcherProvider = broadcastDispatcherProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert selectedBundleImplProvider != null;
    this.selectedBundleImplProvider = selectedBundleImplProvider;
    assert selectedCityImplProvider != null;
    this.selectedCityImplProvider = selectedCityImplProvider;
    assert selectedTourImplProvider != null;
    this.selectedTourImplProvider = selectedTourImplProvider;
    assert automaticPoiDownloadControllerProvider != null;
    this.automaticPoiDownloadControllerProvider = automaticPoiDownloadControllerProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as MembersInjector<EagerSingletons>.
   */
  public static MembersInjector<EagerSingletons> create(
      Provider<DatabaseProvider> databaseProxyProvider, 
      Provider<CloseCity> closeCityProvider, 
      Provider<BroadcastDispatcher> broadcastDispatcherProvider, 
      Provider<GuideImpl> guideProvider, 
      Provider<SelectedBundleImpl> selectedBundleImplProvider, 
      Provider<SelectedCityImpl> selectedCityImplProvider, 
      Provider<SelectedTourImpl> selectedTourImplProvider, 
      Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider, 
      Provider<BelmeVo> belmeVoProvider) {  
    return new SdkApplicationModule_EagerSingletons_MembersInjector(databaseProxyProvider, closeCityProvider, broadcastDispatcherProvider, guideProvider, selectedBundleImplProvider, selectedCityImplProvider, selectedTourImplProvider, automaticPoiDownloadControllerProvider, belmeVoProvider);
  }

  @Override
  public void injectMembers(EagerSingletons instance) {
    // A null target is rejected before any provider is resolved, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fields are assigned in declaration order, with one get per provider per injection. If a
    // provider throws, the fields above it are already set and afterPropertiesSet is never
    // reached.
    instance.databaseProxy = databaseProxyProvider.get();
    instance.closeCity = closeCityProvider.get();
    instance.broadcastDispatcher = broadcastDispatcherProvider.get();
    instance.guide = guideProvider.get();
    instance.selectedBundleImpl = selectedBundleImplProvider.get();
    instance.selectedCityImpl = selectedCityImplProvider.get();
    instance.selectedTourImpl = selectedTourImplProvider.get();
    instance.automaticPoiDownloadController = automaticPoiDownloadControllerProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    // This runs last so the instance's own setup can rely on all nine fields being filled. Moving
    // it earlier would expose unset fields to that setup.
    instance.afterPropertiesSet();
  }

  /**
   * Sets only databaseProxy, with no null check on instance and no afterPropertiesSet call. The
   * same holds for every static inject method below.
   */
  public static void injectDatabaseProxy(EagerSingletons instance,
      Provider<DatabaseProvider> databaseProxyProvider) {
    instance.databaseProxy = databaseProxyProvider.get();
  }

  public static void injectCloseCity(EagerSingletons instance,
      Provider<CloseCity> closeCityProvider) {
    instance.closeCity = closeCityProvider.get();
  }

  public static void injectBroadcastDispatcher(EagerSingletons instance,
      Provider<BroadcastDispatcher> broadcastDispatcherProvider) {
    instance.broadcastDispatcher = broadcastDispatcherProvider.get();
  }

  /**
   * As with the other static setters, a null instance fails with a plain NullPointerException on
   * the field write, not with the explicit message that injectMembers uses.
   */
  public static void injectGuide(EagerSingletons instance, Provider<GuideImpl> guideProvider) {
    instance.guide = guideProvider.get();
  }

  public static void injectSelectedBundleImpl(EagerSingletons instance,
      Provider<SelectedBundleImpl> selectedBundleImplProvider) {
    instance.selectedBundleImpl = selectedBundleImplProvider.get();
  }

  public static void injectSelectedCityImpl(EagerSingletons instance,
      Provider<SelectedCityImpl> selectedCityImplProvider) {
    instance.selectedCityImpl = selectedCityImplProvider.get();
  }

  public static void injectSelectedTourImpl(EagerSingletons instance,
      Provider<SelectedTourImpl> selectedTourImplProvider) {
    instance.selectedTourImpl = selectedTourImplProvider.get();
  }

  public static void injectAutomaticPoiDownloadController(EagerSingletons instance,
      Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider) {
    instance.automaticPoiDownloadController = automaticPoiDownloadControllerProvider.get();
  }

  public static void injectBelmeVo(EagerSingletons instance,
      Provider<BelmeVo> belmeVoProvider) {
    instance.belmeVo = belmeVoProvider.get();
  }
}
