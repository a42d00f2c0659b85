/*
 * Dagger MembersInjector that fills SpinnerLikeButton.fragmentHelper from a Provider.
 */
package hu.belmevo.creditcard.view;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinnerLikeButton_MembersInjector implements MembersInjector<SpinnerLikeButton> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  public SpinnerLikeButton_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider) {  
    // Checked only when Java assertions are enabled.
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  public static MembersInjector<SpinnerLikeButton> create(Provider<FragmentHelper> fragmentHelperProvider) {  
      return new SpinnerLikeButton_MembersInjector(fragmentHelperProvider);
  }

  @Override
  public void injectMembers(SpinnerLikeButton instance) {  
    // A null button fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider afresh, so whether buttons share one FragmentHelper depends on
    // the provider's scope.
    instance.fragmentHelper = fragmentHelperProvider.get();
  }

  /**
   * Static variant that injects from the given provider without the null check on instance.
   */
  public static void injectFragmentHelper(SpinnerLikeButton instance, Provider<FragmentHelper> fragmentHelperProvider) {  
    instance.fragmentHelper = fragmentHelperProvider.get();
  }
}
