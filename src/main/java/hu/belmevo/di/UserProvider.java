/*
 * Supplies a TextSource from ApplicationModule.provideUser, a no-argument module method. It calls
 * the method anew on each get() and turns a null into a NullPointerException with the quoted
 * message.
 */
package hu.belmevo.di;

import com.dordalix.sdk.text2.TextSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProvider implements Factory<TextSource> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public TextSource get() {
    return provideUser();
  }

  /**
   * The module is the only state; the skipped guard lets a null module through until the first
   * get().
   */
  public UserProvider(ApplicationModule module) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public TextSource provideUser() {
    return Preconditions.checkNotNull(module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextSource> create(ApplicationModule module) {
    return new UserProvider(module);
  }
}
