/*
 * Returns a SelectedBundle by giving the SelectedBundleImpl from the injected Provider to
 * SdkApplicationModule.provideSelectedBundle. The factory keeps no result, so each get runs the
 * provider and the module method again.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.bundle.SelectedBundleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectedBundleFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * Supplies the concrete SelectedBundleImpl; only provide reads it.
   */
  private final Provider<SelectedBundleImpl> selectedBundleProvider;

  public SelectedBundleFactory(SdkApplicationModule module, Provider<SelectedBundleImpl> selectedBundleProvider) {  
    assert module != null;
    this.module = module;
    assert selectedBundleProvider != null;
    this.selectedBundleProvider = selectedBundleProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.bundle.SelectedBundle provide() {  
    // A null from provideSelectedBundle triggers NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideSelectedBundle(selectedBundleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory<SelectedBundle>.
   */
  public static Factory<com.dordalix.sdk.bundle.SelectedBundle> create(SdkApplicationModule module, Provider<SelectedBundleImpl> selectedBundleProvider) {  
    return new SelectedBundleFactory(module, selectedBundleProvider);
  }
}
