/*
 * Exposes the DisplayableMediaFactory interface backed by InternalDisplayableMediaFactoryImpl. The
 * provider supplies the implementation, and ApplicationModule.provideDisplayableMediaFactory
 * decides what is bound. The doubled Factory suffix arises because the bound type is itself named
 * DisplayableMediaFactory, and this class only delivers instances of it.
 */
package hu.belmevo.di;

import com.dordalix.sdk.model.DisplayableMediaFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl;

import javax.inject.Provider;

public final class DisplayableMediaFactoryFactory implements Factory<DisplayableMediaFactory> {
  private final ApplicationModule module;
  private final Provider<InternalDisplayableMediaFactoryImpl> internalDisplayableMediaFactoryProvider;

  public DisplayableMediaFactoryFactory(
      ApplicationModule module,
      Provider<InternalDisplayableMediaFactoryImpl> internalDisplayableMediaFactoryProvider) {
    assert module != null;
    this.module = module;
    assert internalDisplayableMediaFactoryProvider != null;
    this.internalDisplayableMediaFactoryProvider = internalDisplayableMediaFactoryProvider;
  }

  @Override
  public DisplayableMediaFactory get() {
    return provideDisplayableMediaFactory();
  }

  public DisplayableMediaFactory provideDisplayableMediaFactory() {
    // Both steps run on every get(), so the factory holds no object of its own. A null from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDisplayableMediaFactory(internalDisplayableMediaFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisplayableMediaFactory> create(
      ApplicationModule module,
      Provider<InternalDisplayableMediaFactoryImpl> internalDisplayableMediaFactoryProvider) {
    return new DisplayableMediaFactoryFactory(module, internalDisplayableMediaFactoryProvider);
  }
}
