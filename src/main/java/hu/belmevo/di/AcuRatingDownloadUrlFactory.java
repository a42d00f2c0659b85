/*
 * Supplies the String from BuildTimeParams.provide_STATIC_ACU_RATING_DOWNLOAD_URL, read again on
 * every get() call. A null value raises a NullPointerException with the message below instead of
 * reaching the injection site.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcuRatingDownloadUrlFactory implements dagger.internal.Factory<String> {
  private final BuildTimeParams module;

  public AcuRatingDownloadUrlFactory(BuildTimeParams module) {  
    assert module != null;
    this.module = module;
  }

  @Override public String get() {  
    return Preconditions.checkNotNull(
        module.provide_STATIC_ACU_RATING_DOWNLOAD_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams module) {  
    return new AcuRatingDownloadUrlFactory(module);
  }
}
