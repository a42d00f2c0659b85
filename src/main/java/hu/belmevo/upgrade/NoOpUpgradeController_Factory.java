/*
 * Provides NoOpUpgradeController instances to the injector through one shared factory object.
 */
package hu.belmevo.upgrade;

import dagger.internal.Factory;

public final class NoOpUpgradeController_Factory implements Factory<NoOpUpgradeController> {
  private static final NoOpUpgradeController_Factory INSTANCE = new NoOpUpgradeController_Factory();

  /**
   * Returns a new controller on each call; only the factory itself is shared.
   */
  @Override
  public NoOpUpgradeController get() {
    return new NoOpUpgradeController();
  }

  /**
   * Always returns the same static INSTANCE, since the factory holds no state.
   */
  public static Factory<NoOpUpgradeController> create() {
    return INSTANCE;
  }
}
