/*
 * Supplies DaoFoursquarePoi by passing a DaoFoursquarePoiImpl from its provider to
 * ApplicationModule.provideDaoFoursquareApi. The class and method names say Api while the bound
 * type is DaoFoursquarePoi, but both refer to the same binding.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.DaoFoursquarePoiImpl;

import javax.inject.Provider;

public final class DaoFoursquareApiFactory implements Factory<DaoFoursquarePoi> {
  private final ApplicationModule module;
  private final Provider<DaoFoursquarePoiImpl> daoFoursquarePoiImplProvider;

  public DaoFoursquareApiFactory(
      ApplicationModule module, Provider<DaoFoursquarePoiImpl> daoFoursquarePoiImplProvider) {
    assert module != null;
    this.module = module;
    assert daoFoursquarePoiImplProvider != null;
    this.daoFoursquarePoiImplProvider = daoFoursquarePoiImplProvider;
  }

  @Override
  public DaoFoursquarePoi get() {
    return provideDaoFoursquareApi();
  }

  public DaoFoursquarePoi provideDaoFoursquareApi() {
    // The implementation is fetched anew per call, and a null from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDaoFoursquareApi(daoFoursquarePoiImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoFoursquarePoi> create(
      ApplicationModule module, Provider<DaoFoursquarePoiImpl> daoFoursquarePoiImplProvider) {
    return new DaoFoursquareApiFactory(module, daoFoursquarePoiImplProvider);
  }
}
