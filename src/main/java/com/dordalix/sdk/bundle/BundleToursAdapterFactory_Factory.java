/*
 * Builds a BundleToursAdapterFactory for dependency injection by pulling each of its seven
 * dependencies from a javax.inject Provider when get is called. The constructor and the static
 * create method only store the providers, so nothing is resolved before get runs, and every get
 * call constructs a new BundleToursAdapterFactory.
 */
package com.dordalix.sdk.bundle;

import android.content.Context;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class BundleToursAdapterFactory_Factory implements Factory<BundleToursAdapterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<TourStore> tourCatalogProvider;

  private final Provider<ImageProvider> imageLoaderProvider;

  private final Provider<RatingDao> ratingRepositoryProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  public BundleToursAdapterFactory_Factory(Provider<Context> contextProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<Executor> executorProvider,
      Provider<TourStore> tourCatalogProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<DistanceFormat> distanceFormatProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert tourCatalogProvider != null;
    this.tourCatalogProvider = tourCatalogProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert ratingRepositoryProvider != null;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    assert distanceFormatProvider != null;
    this.distanceFormatProvider = distanceFormatProvider;
  }

  @Override
  public BundleToursAdapterFactory get() {  
    // Arguments must follow the BundleToursAdapterFactory constructor's parameter order;
    // tourCatalogProvider supplies the TourStore and ratingRepositoryProvider the RatingDao.
    return new BundleToursAdapterFactory(
        contextProvider.get(), bundleDaoProvider.get(), executorProvider.get(), tourCatalogProvider.get(), imageLoaderProvider.get(), ratingRepositoryProvider.get(), distanceFormatProvider.get());
  }

  /**
   * Same as calling the constructor, returned under the Factory interface type.
   */
  public static Factory<BundleToursAdapterFactory> create(Provider<Context> contextProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<Executor> executorProvider,
      Provider<TourStore> tourCatalogProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<DistanceFormat> distanceFormatProvider) {  
    return new BundleToursAdapterFactory_Factory(contextProvider, bundleDaoProvider, executorProvider, tourCatalogProvider, imageLoaderProvider, ratingRepositoryProvider, distanceFormatProvider);
  }
}
