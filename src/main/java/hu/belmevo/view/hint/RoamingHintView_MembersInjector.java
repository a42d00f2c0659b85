/*
 * Injects the four fields HintView declares into a RoamingHintView, assigning them directly
 * instead of calling HintView_MembersInjector's helpers.
 */
package hu.belmevo.view.hint;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoamingHintView_MembersInjector implements MembersInjector<RoamingHintView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Typeface> condensedProvider;

  private final Provider<Typeface> lightProvider;

  /**
   * Holds one provider per injected field; no provider is read until injectMembers runs.
   */
  public RoamingHintView_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Typeface> condensedProvider,
      Provider<Typeface> lightProvider) {  
    // These asserts guard each provider only when assertions are enabled.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert condensedProvider != null;
    this.condensedProvider = condensedProvider;
    assert lightProvider != null;
    this.lightProvider = lightProvider;
  }

  public static MembersInjector<RoamingHintView> create(
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Typeface> condensedProvider,
      Provider<Typeface> lightProvider) {  
      return new RoamingHintView_MembersInjector(resourcesProvider, preferencesProvider, condensedProvider, lightProvider);
  }

  @Override
  public void injectMembers(RoamingHintView instance) {  
    // A null target fails fast with a NullPointerException. The fields are then set through
    // HintView casts in the same order as HintView_MembersInjector: resources, preferences,
    // condensed, light.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((HintView)instance).r = resourcesProvider.get();
    ((HintView)instance).preferences = preferencesProvider.get();
    ((HintView)instance).condensed = condensedProvider.get();
    ((HintView)instance).light = lightProvider.get();
  }
}
