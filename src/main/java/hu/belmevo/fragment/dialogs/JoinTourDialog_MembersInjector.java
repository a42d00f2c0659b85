/*
 * Dagger members injector for JoinTourDialog. The provider is given once, through create or the
 * constructor, and each injectMembers call asks it for a BelmeVo via get() and assigns the result.
 */
package hu.belmevo.fragment.dialogs;

import com.dordalix.sdk.BelmeVo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected belmeVo field of a JoinTourDialog from a provider.
 */
public final class JoinTourDialog_MembersInjector implements MembersInjector<JoinTourDialog> {
  private final Provider<BelmeVo> belmeVoProvider;

  public JoinTourDialog_MembersInjector(Provider<BelmeVo> belmeVoProvider) {  
    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
  }

  public static MembersInjector<JoinTourDialog> create(Provider<BelmeVo> belmeVoProvider) {
      return new JoinTourDialog_MembersInjector(belmeVoProvider);
  }

  @Override
  public void injectMembers(JoinTourDialog instance) {
    // A null dialog is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.belmeVo = belmeVoProvider.get();
  }

  /**
   * Static form of the same assignment with a caller-supplied provider; it has no null check, so a
   * null instance throws on the field write.
   */
  public static void injectBelmeVo(JoinTourDialog instance, Provider<BelmeVo> belmeVoProvider) {
    instance.belmeVo = belmeVoProvider.get();
  }
}
