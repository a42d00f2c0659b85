/*
 * Provides TracklogDao from a DaoTracklogImpl via ApplicationModule.provideDaoTracklog. get() and
 * provideDaoTracklog give the same result, and create is the static way to build the factory.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.feed.dao.TracklogDao;

import javax.inject.Provider;

public final class DaoTracklogFactory implements Factory<TracklogDao> {
  private final ApplicationModule module;
  private final Provider<DaoTracklogImpl> daoTracklogImplProvider;

  public DaoTracklogFactory(
      ApplicationModule module, Provider<DaoTracklogImpl> daoTracklogImplProvider) {
    assert module != null;
    this.module = module;
    assert daoTracklogImplProvider != null;
    this.daoTracklogImplProvider = daoTracklogImplProvider;
  }

  @Override
  public TracklogDao get() {
    return provideDaoTracklog();
  }

  public TracklogDao provideDaoTracklog() {
    // Nothing is cached: each call asks the provider for an implementation and reruns the module
    // method. It throws NullPointerException if that method returns null.
    return Preconditions.checkNotNull(
        module.provideDaoTracklog(daoTracklogImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TracklogDao> create(
      ApplicationModule module, Provider<DaoTracklogImpl> daoTracklogImplProvider) {
    return new DaoTracklogFactory(module, daoTracklogImplProvider);
  }
}
