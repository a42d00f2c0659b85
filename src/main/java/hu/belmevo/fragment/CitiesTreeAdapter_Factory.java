/*
 * Builds CitiesTreeAdapter instances for Dagger. Each constructor argument is held as a Provider.
 * get() draws one value from each Provider, calls the constructor, and passes the new adapter
 * through the members injector. Every get() call constructs a new adapter, which is what MyTours
 * relies on when it calls adapterProvider.get() in onCreateView. The static create() method is the
 * other way to obtain this factory.
 */
package hu.belmevo.fragment;

import android.content.Context;
import android.view.LayoutInflater;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.tour.model.TourIndexFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CitiesTreeAdapter_Factory implements Factory<CitiesTreeAdapter> {
  /**
   * Applied to each adapter after construction, so any field or method injection comes after the
   * constructor arguments.
   */
  private final MembersInjector<CitiesTreeAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<TourIndexFactory> tourRepositoryProvider;

  private final Provider<ImageProvider> imageLoaderProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  public CitiesTreeAdapter_Factory(
      MembersInjector<CitiesTreeAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<TourIndexFactory> tourRepositoryProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<DistanceFormat> distanceFormatProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null Provider only fails
    // later, when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert tourRepositoryProvider != null;
    this.tourRepositoryProvider = tourRepositoryProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert distanceFormatProvider != null;
    this.distanceFormatProvider = distanceFormatProvider;
  }

  @Override
  public CitiesTreeAdapter get() {
    // Values are fetched in the constructor's parameter order, and each call fetches new values.
    // The result of injectMembers is what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CitiesTreeAdapter(
            contextProvider.get(),
            layoutInflaterProvider.get(),
            databaseProvider.get(),
            tourRepositoryProvider.get(),
            imageLoaderProvider.get(),
            distanceFormatProvider.get()));
  }

  /**
   * Equivalent to calling the constructor. It returns the factory typed by its Factory interface.
   */
  public static Factory<CitiesTreeAdapter> create(
      MembersInjector<CitiesTreeAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<TourIndexFactory> tourRepositoryProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<DistanceFormat> distanceFormatProvider) {
    return new CitiesTreeAdapter_Factory(
        membersInjector,
        contextProvider,
        layoutInflaterProvider,
        databaseProvider,
        tourRepositoryProvider,
        imageLoaderProvider,
        distanceFormatProvider);
  }
}
