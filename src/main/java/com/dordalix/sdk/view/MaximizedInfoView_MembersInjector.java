/*
 * Dagger injector that sets the view's package-visible fragmentHelper field from a provider.
 * injectFragmentHelper does the same assignment for a given instance and provider without building
 * an injector, and create is a plain factory.
 */
package com.dordalix.sdk.view;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaximizedInfoView_MembersInjector implements MembersInjector<MaximizedInfoView> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  public MaximizedInfoView_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider) {
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  @Override
  public void injectMembers(MaximizedInfoView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get call per injection; whether views share one helper depends on the provider.
    instance.fragmentHelper = fragmentHelperProvider.get();
  }

  public static MembersInjector<MaximizedInfoView> create(
      Provider<FragmentHelper> fragmentHelperProvider) {
    return new MaximizedInfoView_MembersInjector(fragmentHelperProvider);
  }

  public static void injectFragmentHelper(
      MaximizedInfoView instance, Provider<FragmentHelper> fragmentHelperProvider) {
    instance.fragmentHelper = fragmentHelperProvider.get();
  }
}
