/*
 * Dagger factory that builds a new ImportPoisFromFoursquareJob on every get from the current
 * client and DAO providers. create wraps the constructor, and the asserts run only when Java
 * assertions are enabled.
 */
package hu.belmevo.foursquare;

import dagger.internal.Factory;

import hu.belmevo.poi.DaoFoursquarePoi;

import javax.inject.Provider;

public final class ImportPoisFromFoursquareJob_Factory implements Factory<ImportPoisFromFoursquareJob> {
  private final Provider<FoursquareClient> clientProvider;
  private final Provider<DaoFoursquarePoi> poiImporterProvider;

  public ImportPoisFromFoursquareJob_Factory(Provider<FoursquareClient> clientProvider,
                                             Provider<DaoFoursquarePoi> poiImporterProvider) {
      assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert poiImporterProvider != null;
    this.poiImporterProvider = poiImporterProvider;
  }

  @Override
  public ImportPoisFromFoursquareJob get() {
    // The job comes back without a location, radius or parent id, so the caller must set those
    // before calling it.
    return new ImportPoisFromFoursquareJob(clientProvider.get(), poiImporterProvider.get());
  }

  public static Factory<ImportPoisFromFoursquareJob> create(Provider<FoursquareClient> clientProvider,
                                                            Provider<DaoFoursquarePoi> poiImporterProvider) {
      return new ImportPoisFromFoursquareJob_Factory(clientProvider, poiImporterProvider);
  }
}
