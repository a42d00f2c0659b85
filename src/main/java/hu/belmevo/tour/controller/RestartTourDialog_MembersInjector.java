/*
 * Fills the injected startTourController field of RestartTourDialog from a Provider, either per
 * instance or through a static helper.
 */
package hu.belmevo.tour.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestartTourDialog_MembersInjector implements MembersInjector<RestartTourDialog> {

  private final Provider<StartTourControllerImpl> startTourControllerProvider;

  public RestartTourDialog_MembersInjector(
      Provider<StartTourControllerImpl> startTourControllerProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert startTourControllerProvider != null;
    this.startTourControllerProvider = startTourControllerProvider;
  }

  public static MembersInjector<RestartTourDialog> create(
      Provider<StartTourControllerImpl> startTourControllerProvider) {
    return new RestartTourDialog_MembersInjector(startTourControllerProvider);
  }

  /**
   * Rejects a null dialog and then asks the provider for a controller on each call.
   */
  @Override
  public void injectMembers(RestartTourDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.startTourController = startTourControllerProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check, so a null instance fails with a
   * plain NullPointerException.
   */
  public static void injectStartTourController(
      RestartTourDialog instance,
      Provider<StartTourControllerImpl> startTourControllerProvider) {
    instance.startTourController = startTourControllerProvider.get();
  }
}
