/*
 * Creates a SelectedBundleImpl from three providers, resolving them only when get runs; each get
 * builds a new instance, and that instance registers on the EventBus in its own constructor.
 */
package com.dordalix.sdk.bundle;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class SelectedBundleImpl_Factory implements Factory<SelectedBundleImpl> {
  private final Provider<SettingsStore> preferencesProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  private final Provider<EventBus> eventBusProvider;

  public SelectedBundleImpl_Factory(
      Provider<SettingsStore> preferencesProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<EventBus> eventBusProvider) {  
    // The asserts reject null providers only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SelectedBundleImpl get() {  
    return new SelectedBundleImpl(preferencesProvider.get(), bundleDaoProvider.get(), eventBusProvider.get());
  }

  public static Factory<SelectedBundleImpl> create(
      Provider<SettingsStore> preferencesProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<EventBus> eventBusProvider) {  
    // Static equivalent of the constructor, typed as the Factory interface.
    return new SelectedBundleImpl_Factory(preferencesProvider, bundleDaoProvider, eventBusProvider);
  }
}
