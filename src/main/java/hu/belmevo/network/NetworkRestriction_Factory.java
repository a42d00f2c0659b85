/*
 * Builds NetworkRestriction instances from two providers, taking the settings and the connectivity
 * manager from them on each get call. The static create method only calls the constructor.
 */
package hu.belmevo.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import hu.belmevo.settings.AppSettings;

import javax.inject.Provider;

public final class NetworkRestriction_Factory implements Factory<NetworkRestriction> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<ConnectivityManager> connectivityProvider;

  public NetworkRestriction_Factory(
      Provider<AppSettings> settingsProvider,
      Provider<ConnectivityManager> connectivityProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public NetworkRestriction get() {
    // A new NetworkRestriction is constructed on every call.
    return new NetworkRestriction(
        settingsProvider.get(), connectivityProvider.get());
  }

  public static Factory<NetworkRestriction> create(
      Provider<AppSettings> settingsProvider,
      Provider<ConnectivityManager> connectivityProvider) {
    return new NetworkRestriction_Factory(settingsProvider, connectivityProvider);
  }
}
