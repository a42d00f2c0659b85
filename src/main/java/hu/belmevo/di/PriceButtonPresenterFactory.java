/*
 * Turns a PriceButtonPresenterImpl into the PriceButtonPresenter binding: get() resolves the
 * implementation from its provider and passes it to ActivityModule.providePriceButtonPresenter.
 * The module result is null-checked and returned, with nothing kept between calls.
 */
package hu.belmevo.di;

import hu.belmevo.view.PriceButtonPresenter;
import hu.belmevo.view.PriceButtonPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceButtonPresenterFactory implements Factory<PriceButtonPresenter> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<PriceButtonPresenterImpl> presenterProvider;


  public PriceButtonPresenterFactory(ActivityModule module,
      Provider<PriceButtonPresenterImpl> presenterProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PriceButtonPresenter get() {
    return providePriceButtonPresenter();
  }

  /**
   * presenterProvider.get() runs first, so any failure building the implementation surfaces before
   * the module method is entered; a null result from the module throws a NullPointerException.
   */
  public PriceButtonPresenter providePriceButtonPresenter() {
    return
        Preconditions.checkNotNull(
            module.providePriceButtonPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriceButtonPresenter> create(ActivityModule module,
      Provider<PriceButtonPresenterImpl> presenterProvider) {
    return new PriceButtonPresenterFactory(module, presenterProvider);
  }
}
