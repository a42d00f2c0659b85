/*
 * Builds a RatingListAdapter for injection. Each get() constructs a new adapter with a controller
 * taken from the provider, then runs the members injector over it.
 */
package com.dordalix.sdk.rating.fragment;

import com.dordalix.sdk.rating.RatingController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RatingListAdapter_Factory implements Factory<RatingListAdapter> {
  private final MembersInjector<RatingListAdapter> membersInjector;
  private final Provider<RatingController> ratingControllerProvider;

  public RatingListAdapter_Factory(
      MembersInjector<RatingListAdapter> membersInjector, 
      Provider<RatingController> ratingControllerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ratingControllerProvider != null;
    this.ratingControllerProvider = ratingControllerProvider;
  }

  @Override
  public RatingListAdapter get() {    return MembersInjectors.injectMembers(membersInjector, new RatingListAdapter(ratingControllerProvider.get()));  }

  public static Factory<RatingListAdapter> create(
      MembersInjector<RatingListAdapter> membersInjector, 
      Provider<RatingController> ratingControllerProvider) {  
    return new RatingListAdapter_Factory(membersInjector, ratingControllerProvider);
  }
}
