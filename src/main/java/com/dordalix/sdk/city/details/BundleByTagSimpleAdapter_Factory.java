/*
 * Creates BundleByTagSimpleAdapter instances for Dagger dependency injection. The constructor
 * keeps one Provider for each adapter constructor argument, plus a members injector. get() pulls a
 * value from every provider, calls the adapter constructor with them in its parameter order, and
 * then runs the members injector on the new object. create() is a static shorthand for the
 * constructor. Each get() call builds a new adapter, so a caller that needs a single adapter must
 * keep it, as CityInfoNative does with its adapter field.
 */
package com.dordalix.sdk.city.details;

import android.app.Activity;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BundleByTagSimpleAdapter_Factory implements Factory<BundleByTagSimpleAdapter> {
  /**
   * Applied to each new adapter after its constructor returns, covering any injection not done
   * through constructor arguments.
   */
  private final MembersInjector<BundleByTagSimpleAdapter> membersInjector;
  /**
   * Providers are held rather than values, so every get() resolves its dependencies at call time.
   */
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<TourStore> tourRepositoryProvider;
  private final Provider<TagDao> tagDaoProvider;
  private final Provider<RatingDao> ratingRepositoryProvider;
  /**
   * Its value becomes the adapter's context, used for inflating rows and reading strings.
   */
  private final Provider<Activity> activityProvider;
  private final Provider<PriceFormat> textFormatterProvider;
  /**
   * Carries the value bound under the ONLINE_FOR_FREE name that the adapter constructor expects.
   */
  private final Provider<Boolean> onlineForFreeProvider;
  private final Provider<ImageProvider> imageLoaderProvider;
  private final Provider<DistanceFormat> distanceFormatProvider;

  public BundleByTagSimpleAdapter_Factory(
      MembersInjector<BundleByTagSimpleAdapter> membersInjector,
      Provider<BundleDao> bundleDaoProvider,
      Provider<TourStore> tourRepositoryProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<Activity> activityProvider,
      Provider<PriceFormat> textFormatterProvider,
      Provider<Boolean> onlineForFreeProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<DistanceFormat> distanceFormatProvider) {
    // These checks run only when Java assertions are enabled; otherwise the provider is stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert tourRepositoryProvider != null;
    this.tourRepositoryProvider = tourRepositoryProvider;
    assert tagDaoProvider != null;
    this.tagDaoProvider = tagDaoProvider;
    assert ratingRepositoryProvider != null;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert textFormatterProvider != null;
    this.textFormatterProvider = textFormatterProvider;
    assert onlineForFreeProvider != null;
    this.onlineForFreeProvider = onlineForFreeProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert distanceFormatProvider != null;
    this.distanceFormatProvider = distanceFormatProvider;
  }

  @Override public BundleByTagSimpleAdapter get() {
    // Argument order must follow the adapter constructor: bundle DAO, tour store, tag DAO, rating
    // DAO, activity, price format, free flag, image provider, distance format.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BundleByTagSimpleAdapter(
            bundleDaoProvider.get(),
            tourRepositoryProvider.get(),
            tagDaoProvider.get(),
            ratingRepositoryProvider.get(),
            activityProvider.get(),
            textFormatterProvider.get(),
            onlineForFreeProvider.get(),
            imageLoaderProvider.get(),
            distanceFormatProvider.get()));
  }

  /**
   * Returns a new factory over the given providers; the same assertions apply through the
   * constructor.
   */
  public static Factory<BundleByTagSimpleAdapter> create(
      MembersInjector<BundleByTagSimpleAdapter> membersInjector,
      Provider<BundleDao> bundleDaoProvider,
      Provider<TourStore> tourRepositoryProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<Activity> activityProvider,
      Provider<PriceFormat> textFormatterProvider,
      Provider<Boolean> onlineForFreeProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<DistanceFormat> distanceFormatProvider) {
    return new BundleByTagSimpleAdapter_Factory(
        membersInjector,
        bundleDaoProvider,
        tourRepositoryProvider,
        tagDaoProvider,
        ratingRepositoryProvider,
        activityProvider,
        textFormatterProvider,
        onlineForFreeProvider,
        imageLoaderProvider,
        distanceFormatProvider);
  }
}
