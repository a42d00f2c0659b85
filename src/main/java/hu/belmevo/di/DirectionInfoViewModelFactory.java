/*
 * Supplies DirectionInfoViewModel objects for Dagger by reading a SharedPreferences from its
 * provider and handing it to ActivityModule.provideDirectionInfoViewModel on every get(). Nothing
 * is cached here, so each call repeats the module call. A null result is turned into a
 * NullPointerException.
 */
package hu.belmevo.di;

import android.content.SharedPreferences;

import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectionInfoViewModelFactory implements Factory<DirectionInfoViewModel> {
  /**
   * Fixed at true, so every "!$assertionsOff && ..." test below is false and the constructor
   * stores its arguments without checking them for null.
   */
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<SharedPreferences> sharedPreferencesProvider;


  public DirectionInfoViewModelFactory(ActivityModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && sharedPreferencesProvider == null) {
      throw new AssertionError();
    }
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DirectionInfoViewModel get() {
    return provideDirectionInfoViewModel();
  }

  public DirectionInfoViewModel provideDirectionInfoViewModel() {
    return
        Preconditions.checkNotNull(
            module.provideDirectionInfoViewModel(sharedPreferencesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DirectionInfoViewModel> create(ActivityModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DirectionInfoViewModelFactory(module, sharedPreferencesProvider);
  }
}
