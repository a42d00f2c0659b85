/*
 * Builds AppLoader instances from a members injector and seven providers, one for each constructor
 * argument. Each get() reads every provider, constructs a new loader, and runs member injection on
 * it before returning. Nothing is cached, so every call yields another loader unless the
 * surrounding component scopes it.
 */
package hu.belmevo.apploader;

import com.dordalix.sdk.SettingsStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AppLoader_Factory implements Factory<AppLoader> {
  private final MembersInjector<AppLoader> membersInjector;
  private final Provider<StateFactory> stateFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExecutorService> executorProvider;
  /**
   * Three providers share the Boolean type: developer tools, lite build and onboarding. Only their
   * position tells them apart, so the argument order here, in create() and in get() must stay
   * aligned.
   */
  private final Provider<Boolean> developerToolsProvider;
  private final Provider<Boolean> liteProvider;
  private final Provider<SettingsStore> preferencesProvider;
  private final Provider<Boolean> onboardingProvider;

  public AppLoader_Factory(
      MembersInjector<AppLoader> membersInjector,
      Provider<StateFactory> stateFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExecutorService> executorProvider,
      Provider<Boolean> developerToolsProvider,
      Provider<Boolean> liteProvider,
      Provider<SettingsStore> preferencesProvider,
      Provider<Boolean> onboardingProvider) {  
    // These checks are active only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert stateFactoryProvider != null;
    this.stateFactoryProvider = stateFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert developerToolsProvider != null;
    this.developerToolsProvider = developerToolsProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert onboardingProvider != null;
    this.onboardingProvider = onboardingProvider;
  }

  @Override
  public AppLoader get() {    
    // The three Boolean flags are unboxed here, so a null from any of those providers throws.
    // Swapping two of them would still compile but would feed the wrong flag into AppLoader, where
    // the lite flag decides which steps are queued.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppLoader(
          stateFactoryProvider.get(),
          eventBusProvider.get(),
          executorProvider.get(),
          developerToolsProvider.get(),
          liteProvider.get(),
          preferencesProvider.get(),
          onboardingProvider.get()));
  }

  /**
   * Static creator with the same eight arguments in constructor order. It wraps them in a new
   * factory and does no work of its own.
   */
  public static Factory<AppLoader> create(
      MembersInjector<AppLoader> membersInjector,
      Provider<StateFactory> stateFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExecutorService> executorProvider,
      Provider<Boolean> developerToolsProvider,
      Provider<Boolean> liteProvider,
      Provider<SettingsStore> preferencesProvider,
      Provider<Boolean> onboardingProvider) {    
    return new AppLoader_Factory(
        membersInjector, stateFactoryProvider, eventBusProvider, executorProvider, developerToolsProvider, liteProvider, preferencesProvider, onboardingProvider);
  }
}
