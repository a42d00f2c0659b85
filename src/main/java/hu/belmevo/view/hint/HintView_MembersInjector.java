/*
 * Fills HintView's four injected fields from providers. injectMembers null-checks the target, then
 * assigns resources, preferences and the two typefaces in that order. Each field goes through a
 * public static helper, which can also be called alone to set one field.
 */
package hu.belmevo.view.hint;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HintView_MembersInjector implements MembersInjector<HintView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Typeface> condensedProvider;

  private final Provider<Typeface> lightProvider;

  public HintView_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Typeface> condensedProvider,
      Provider<Typeface> lightProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, when its field is injected.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert condensedProvider != null;
    this.condensedProvider = condensedProvider;
    assert lightProvider != null;
    this.lightProvider = lightProvider;
  }

  public static MembersInjector<HintView> create(
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Typeface> condensedProvider,
      Provider<Typeface> lightProvider) {  
      return new HintView_MembersInjector(resourcesProvider, preferencesProvider, condensedProvider, lightProvider);
  }

  @Override
  public void injectMembers(HintView instance) {  
    // A null target fails fast with a NullPointerException instead of failing later inside a
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectR(instance, resourcesProvider);
    injectPreferences(instance, preferencesProvider);
    injectCondensed(instance, condensedProvider);
    injectLight(instance, lightProvider);
  }

  public static void injectR(HintView instance, Provider<Resources> resourcesProvider) {
    // Each helper calls get on its provider once per injection, so the instance received depends
    // on that provider's own scoping.
    instance.r = resourcesProvider.get();
  }

  public static void injectPreferences(HintView instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectCondensed(HintView instance, Provider<Typeface> condensedProvider) {
    instance.condensed = condensedProvider.get();
  }

  public static void injectLight(HintView instance, Provider<Typeface> lightProvider) {
    instance.light = lightProvider.get();
  }
}
