/*
 * Fills in the dialog's ratingController field from a provider. injectMembers rejects a null
 * dialog with a NullPointerException before assigning a fresh provider value. The static
 * injectRatingController does the same assignment without the null check.
 */
package hu.belmevo.apprate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRatingDialog_MembersInjector implements MembersInjector<AppRatingDialog> {
  private final Provider<AppRatingController> ratingControllerProvider;

  public AppRatingDialog_MembersInjector(
      Provider<AppRatingController> ratingControllerProvider) {  
    assert ratingControllerProvider != null;
    this.ratingControllerProvider = ratingControllerProvider;
  }

  public static MembersInjector<AppRatingDialog> create(
      Provider<AppRatingController> ratingControllerProvider) {  return new AppRatingDialog_MembersInjector(ratingControllerProvider);
  }

  @Override
  public void injectMembers(AppRatingDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ratingController = ratingControllerProvider.get();
  }

  /**
   * Takes the provider as an argument on each call, so no injector instance is needed.
   */
  public static void injectRatingController(AppRatingDialog instance, Provider<AppRatingController> ratingControllerProvider) {  
    instance.ratingController = ratingControllerProvider.get();
  }
}
