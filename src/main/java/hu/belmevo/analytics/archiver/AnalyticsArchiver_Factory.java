/*
 * Dagger factory for AnalyticsArchiver. On each get it resolves the event bus, batch builder and
 * debug flag from their providers and builds the archiver. It passes the Crashlytics provider on
 * unresolved, so the archiving state fetches a Crashlytics instance only when a batch build fails.
 * Finally it runs the members injector on the new instance.
 */
package hu.belmevo.analytics.archiver;

import com.crashlytics.android.core.CrashlyticsCore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.batch.BatchBuilder;

import javax.inject.Provider;

public final class AnalyticsArchiver_Factory implements Factory<AnalyticsArchiver> {
  private final MembersInjector<AnalyticsArchiver> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BatchBuilder> batchBuilderProvider;
  private final Provider<Boolean> developerToolsProvider;
  private final Provider<CrashlyticsCore> crashlyticsProvider;

  public AnalyticsArchiver_Factory(
      MembersInjector<AnalyticsArchiver> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<BatchBuilder> batchBuilderProvider,
      Provider<Boolean> developerToolsProvider,
      Provider<CrashlyticsCore> crashlyticsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert batchBuilderProvider != null;
    this.batchBuilderProvider = batchBuilderProvider;
    assert developerToolsProvider != null;
    this.developerToolsProvider = developerToolsProvider;
    assert crashlyticsProvider != null;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public AnalyticsArchiver get() {  
    // The factory keeps no instance, so each call builds a new archiver with its own machine and
    // states. The Boolean from developerToolsProvider is unboxed into the constructor's boolean,
    // so a null value would throw NullPointerException here.
    return MembersInjectors.injectMembers(membersInjector, new AnalyticsArchiver(eventBusProvider.get(), batchBuilderProvider.get(), developerToolsProvider.get(), crashlyticsProvider));
  }

  /**
   * Static creator equivalent to the constructor, with no extra work.
   */
  public static Factory<AnalyticsArchiver> create(
      MembersInjector<AnalyticsArchiver> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<BatchBuilder> batchBuilderProvider,
      Provider<Boolean> developerToolsProvider,
      Provider<CrashlyticsCore> crashlyticsProvider) {  
    return new AnalyticsArchiver_Factory(membersInjector, eventBusProvider, batchBuilderProvider, developerToolsProvider, crashlyticsProvider);
  }
}
