/*
 * Builds ConfigurableFragmentPagerAdapter for Dagger. Each get() call takes a FragmentManager from
 * the provider, constructs a new adapter and then runs the members injector on it. create is the
 * static entry point that wires the two providers in.
 */
package hu.belmevo.adapter;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfigurableFragmentPagerAdapter_Factory implements Factory<ConfigurableFragmentPagerAdapter> {
  private static final boolean $assertionsOff;
  private final MembersInjector<ConfigurableFragmentPagerAdapter> membersInjector;
  private final Provider<FragmentManager> fragmentManagerProvider;

  static {
    // Because this is fixed to true, the null-check asserts in the constructor short-circuit and
    // never fail, even when the JVM runs with assertions enabled.
    $assertionsOff = true;
  }

  public ConfigurableFragmentPagerAdapter_Factory(MembersInjector<ConfigurableFragmentPagerAdapter> membersInjector, Provider<FragmentManager> fragmentManagerProvider) {
    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
    assert $assertionsOff || fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public ConfigurableFragmentPagerAdapter get() {
    // No instance is cached, so every call returns a separate adapter built with whatever
    // FragmentManager the provider gives at that moment.
    return MembersInjectors.injectMembers(membersInjector, new ConfigurableFragmentPagerAdapter(fragmentManagerProvider.get()));
  }

  public static Factory<ConfigurableFragmentPagerAdapter> create(
      MembersInjector<ConfigurableFragmentPagerAdapter> membersInjector, Provider<FragmentManager> fragmentManagerProvider) {
    return new ConfigurableFragmentPagerAdapter_Factory(membersInjector, fragmentManagerProvider);
  }
}
