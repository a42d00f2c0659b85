/*
 * Creates SettingsImpl objects for Dagger. get() pulls an EventBus and a VibrateHelper from the
 * stored Providers and constructs a new instance on every call.
 */
package hu.belmevo.settings;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import com.dordalix.sdk.vibrate.VibrateHelper;

import javax.inject.Provider;

public final class SettingsImpl_Factory implements Factory<SettingsImpl> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<VibrateHelper> vibratorProvider;

  public SettingsImpl_Factory(
      Provider<EventBus> eventBusProvider, Provider<VibrateHelper> vibratorProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public SettingsImpl get() {
    // The factory keeps no instance, so each call yields another SettingsImpl, which registers
    // itself on the EventBus it receives.
    return new SettingsImpl(eventBusProvider.get(), vibratorProvider.get());
  }

  public static Factory<SettingsImpl> create(
      Provider<EventBus> eventBusProvider, Provider<VibrateHelper> vibratorProvider) {
    return new SettingsImpl_Factory(eventBusProvider, vibratorProvider);
  }
}
