/*
 * Dagger members injector that fills MyRatingView's package-private ratingController field from a
 * Provider. injectMembers rejects a null view, while the static injectRatingController assigns the
 * field without that check.
 */
package com.dordalix.sdk.rating.view;

import com.dordalix.sdk.rating.RatingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRatingView_MembersInjector implements MembersInjector<MyRatingView> {
  private final Provider<RatingController> ratingControllerProvider;

  public MyRatingView_MembersInjector(Provider<RatingController> ratingControllerProvider) {
    assert ratingControllerProvider != null;
    this.ratingControllerProvider = ratingControllerProvider;
  }

  public static MembersInjector<MyRatingView> create(
      Provider<RatingController> ratingControllerProvider) {
    return new MyRatingView_MembersInjector(ratingControllerProvider);
  }

  @Override
  public void injectMembers(MyRatingView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected view gets its own Provider.get() result.
    instance.ratingController = ratingControllerProvider.get();
  }

  public static void injectRatingController(
      MyRatingView instance, Provider<RatingController> ratingControllerProvider) {
    instance.ratingController = ratingControllerProvider.get();
  }
}
