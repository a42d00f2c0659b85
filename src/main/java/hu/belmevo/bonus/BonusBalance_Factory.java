package hu.belmevo.bonus;

import com.dordalix.sdk.SettingsStore;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Factory that creates a BonusBalance from SettingsStore and EventBus providers. Null providers
 * are rejected only when assertions are enabled.
 */
public final class BonusBalance_Factory implements Factory<BonusBalance> {
  private static final boolean assertionsDisabled = !BonusBalance_Factory.class.desiredAssertionStatus();
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<EventBus> eventBusProvider;

  public BonusBalance_Factory(Provider<SettingsStore> settingsProvider, Provider<EventBus> eventBusProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BonusBalance get() {  
    // Returns a fresh BonusBalance per call. This factory keeps no instance of its own, so the
    // @Singleton annotation is not enforced here.
    return new BonusBalance(settingsProvider.get(), eventBusProvider.get());
  }

  public static Factory<BonusBalance> create(Provider<SettingsStore> settingsProvider, Provider<EventBus> eventBusProvider) {  
    return new BonusBalance_Factory(settingsProvider, eventBusProvider);
  }
}
