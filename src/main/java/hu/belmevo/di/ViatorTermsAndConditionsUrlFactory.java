/*
 * Supplies the String from BuildTimeParams.provide_VIATOR_TERMS_AND_CONDITIONS_URL, read again on
 * every get() call. A null value raises a NullPointerException carrying the message below instead
 * of reaching the injection site.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViatorTermsAndConditionsUrlFactory implements Factory<String> {
  private final BuildTimeParams module;

  public ViatorTermsAndConditionsUrlFactory(BuildTimeParams module) {  
    assert module != null;
    this.module = module;
  }

  @Override public String get() {  
    return Preconditions.checkNotNull(
        module.provide_VIATOR_TERMS_AND_CONDITIONS_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams module) {  
    return new ViatorTermsAndConditionsUrlFactory(module);
  }
}
