/*
 * Dagger factory for the Archiving state. On each get it resolves the callbacks and the batch
 * builder from their providers, hands over the Crashlytics provider unresolved, and runs the
 * members injector on the result.
 */
package hu.belmevo.analytics.archiver;

import com.crashlytics.android.core.CrashlyticsCore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import hu.belmevo.analytics.batch.BatchBuilder;

import javax.inject.Provider;

public final class Archiving_Factory implements Factory<Archiving> {
  private final MembersInjector<Archiving> membersInjector;
  private final Provider<ArchiverCallbacks> archiverProvider;
  private final Provider<BatchBuilder> batchBuilderProvider;
  private final Provider<CrashlyticsCore> crashlyticsProvider;

  public Archiving_Factory(
      MembersInjector<Archiving> membersInjector,
      Provider<ArchiverCallbacks> archiverProvider,
      Provider<BatchBuilder> batchBuilderProvider,
      Provider<CrashlyticsCore> crashlyticsProvider) {  
    // These asserts take effect only when Java assertions are enabled; otherwise a null provider
    // fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert archiverProvider != null;
    this.archiverProvider = archiverProvider;
    assert batchBuilderProvider != null;
    this.batchBuilderProvider = batchBuilderProvider;
    assert crashlyticsProvider != null;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Archiving get() {  
    // Each call builds a new state. enter calls archiveInstant on the callbacks from
    // archiverProvider, so the switch back happens on whatever object that provider supplies.
    return MembersInjectors.injectMembers(membersInjector, new Archiving(archiverProvider.get(), batchBuilderProvider.get(), crashlyticsProvider));
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<Archiving> create(
      MembersInjector<Archiving> membersInjector,
      Provider<ArchiverCallbacks> archiverProvider,
      Provider<BatchBuilder> batchBuilderProvider,
      Provider<CrashlyticsCore> crashlyticsProvider) {  
    return new Archiving_Factory(membersInjector, archiverProvider, batchBuilderProvider, crashlyticsProvider);
  }
}
