/*
 * Answers whether the device is a tablet by handing Android Resources from the upstream provider
 * to ApplicationModule.provide_IS_TABLET and returning its non-null Boolean result.
 */
package hu.belmevo.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IsTabletProvider implements Factory<Boolean> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Supplies the Resources the module inspects; it is asked again on every get(), so the answer is
   * recomputed each time rather than stored here.
   */
  private final Provider<Resources> resourcesProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Boolean get() {
    return provideIsTablet();
  }

  public IsTabletProvider(ApplicationModule module, Provider<Resources> resourcesProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && resourcesProvider == null) {
      throw new AssertionError();
    }
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * A null Boolean from the module becomes a NullPointerException with the quoted message.
   */
  public Boolean provideIsTablet() {
    return Preconditions.checkNotNull(module.provide_IS_TABLET(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ApplicationModule module, Provider<Resources> resourcesProvider) {
    return new IsTabletProvider(module, resourcesProvider);
  }
}
