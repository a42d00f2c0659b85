/*
 * Provides the show-tour-start-panel flag as a boxed Boolean to the dependency graph, calling
 * BuildTimeParams each time get() runs rather than caching it.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShouldShowTourStartPanelProvider implements Factory<Boolean> {
  private static final boolean assertionsOff;
  private final BuildTimeParams buildTimeParams;

  static {
    assertionsOff = true;
  }

  @Override
  public Boolean get() {
    return shouldShowTourStartPanel();
  }

  public ShouldShowTourStartPanelProvider(BuildTimeParams buildTimeParams) {
    if (!assertionsOff && buildTimeParams == null) {
      throw new AssertionError();
    }
    this.buildTimeParams = buildTimeParams;
  }

  /**
   * checkNotNull guarantees a non-null Boolean for consumers; if the module returns null, a
   * NullPointerException with the message below is thrown here instead.
   */
  public Boolean shouldShowTourStartPanel() {
    return Preconditions.checkNotNull(buildTimeParams.provide_SHOULD_SHOW_TOUR_START_PANEL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BuildTimeParams buildTimeParams) {
    return new ShouldShowTourStartPanelProvider(buildTimeParams);
  }
}
