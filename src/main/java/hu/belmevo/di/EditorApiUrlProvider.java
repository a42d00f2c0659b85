/*
 * Provides the String from BuildTimeParams.provide_EDITOR_API_URL to injected code, reading it
 * afresh on every get() and rejecting a null answer.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorApiUrlProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideEditorApiUrl();
  }

  public EditorApiUrlProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public String provideEditorApiUrl() {
    return Preconditions.checkNotNull(params.provide_EDITOR_API_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around params on each call; two factories built from the same params
   * return whatever params yields at call time.
   */
  public static Factory<String> create(BuildTimeParams params) {
    return new EditorApiUrlProvider(params);
  }
}
