/*
 * Builds GuideImpl for injection by calling its no-argument constructor and then filling its
 * @Inject fields through the wrapped MembersInjector; each get() yields a new, fully injected
 * object.
 */
package com.dordalix.sdk.guide;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GuideImpl_Factory implements Factory<GuideImpl> {
  private final MembersInjector<GuideImpl> guideImplMembersInjector;

  public GuideImpl_Factory(MembersInjector<GuideImpl> guideImplMembersInjector) {  
    // Checked only when assertions are enabled.
    assert guideImplMembersInjector != null;
    this.guideImplMembersInjector = guideImplMembersInjector;
  }

  @Override
  public GuideImpl get() {  
    return MembersInjectors.injectMembers(guideImplMembersInjector, new GuideImpl());
  }

  public static Factory<GuideImpl> create(MembersInjector<GuideImpl> guideImplMembersInjector) {  
    return new GuideImpl_Factory(guideImplMembersInjector);
  }
}
