/*
 * Binds ResetController by taking a ResetControllerImpl from its provider and handing it to
 * ActivityModule.provideResetController whenever get() is called. The constructor and create()
 * only store references; all resolution is deferred to get().
 */
package hu.belmevo.di;

import hu.belmevo.reset.ResetController;
import hu.belmevo.reset.ResetControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetControllerFactory implements Factory<ResetController> {
  /**
   * With this constant true, the assertion checks below can never pass their condition, so nulls
   * passed in are accepted.
   */
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<ResetControllerImpl> controllerProvider;


  public ResetControllerFactory(ActivityModule module,
      Provider<ResetControllerImpl> controllerProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ResetController get() {
    return provideResetController();
  }

  /**
   * Each call resolves controllerProvider again and invokes the module again; a null return throws
   * rather than reaching injection sites.
   */
  public ResetController provideResetController() {
    return
        Preconditions.checkNotNull(
            module.provideResetController(controllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetController> create(ActivityModule module,
      Provider<ResetControllerImpl> controllerProvider) {
    return new ResetControllerFactory(module, controllerProvider);
  }
}
