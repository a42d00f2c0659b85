/*
 * Creates a StartupCommandChooserModelBuilder for Dagger each time get() is called. It takes one
 * BundleDao, one TourStore and one Resources from the three stored providers and passes them to
 * the constructor in that order.
 */
package hu.belmevo.apploader;

import android.content.res.Resources;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupCommandChooserModelBuilder_Factory implements Factory<StartupCommandChooserModelBuilder> {
  private final Provider<BundleDao> bundleDaoProvider;

  private final Provider<TourStore> tourModelProvider;

  private final Provider<Resources> resourcesProvider;

  public StartupCommandChooserModelBuilder_Factory(Provider<BundleDao> bundleDaoProvider,
      Provider<TourStore> tourModelProvider, Provider<Resources> resourcesProvider) {  
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider is stored as is and fails with a NullPointerException at the first
    // get().
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert tourModelProvider != null;
    this.tourModelProvider = tourModelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StartupCommandChooserModelBuilder get() {  
    return new StartupCommandChooserModelBuilder(
        bundleDaoProvider.get(), tourModelProvider.get(), resourcesProvider.get());  
  }

  public static Factory<StartupCommandChooserModelBuilder> create(
      Provider<BundleDao> bundleDaoProvider,
      Provider<TourStore> tourModelProvider,
      Provider<Resources> resourcesProvider) {  
    return new StartupCommandChooserModelBuilder_Factory(
        bundleDaoProvider, tourModelProvider, resourcesProvider);  
  }
}
