/*
 * Builds the AppRatingModel binding. Each get() obtains an AppRatingModelImpl from its provider
 * and lets ApplicationModule.provideAppRatingModel decide what to return.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.apprate.AppRatingModel;
import hu.belmevo.apprate.AppRatingModelImpl;

import javax.inject.Provider;

public final class AppRatingModelFactory implements Factory<AppRatingModel> {
  private final ApplicationModule module;
  private final Provider<AppRatingModelImpl> appRatingModelProvider;

  public AppRatingModelFactory(
      ApplicationModule module, Provider<AppRatingModelImpl> appRatingModelProvider) {
    // These asserts only run when assertions are enabled. With them off, a null argument is stored
    // and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert appRatingModelProvider != null;
    this.appRatingModelProvider = appRatingModelProvider;
  }

  @Override
  public AppRatingModel get() {
    return provideAppRatingModel();
  }

  public AppRatingModel provideAppRatingModel() {
    return Preconditions.checkNotNull(
        module.provideAppRatingModel(appRatingModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the same object the constructor would and adds no caching.
   */
  public static Factory<AppRatingModel> create(
      ApplicationModule module, Provider<AppRatingModelImpl> appRatingModelProvider) {
    return new AppRatingModelFactory(module, appRatingModelProvider);
  }
}
