/*
 * Creates MyTours for Dagger. get() calls the no-argument constructor and then passes the fragment
 * to the members injector, which fills its injected fields.
 */
package hu.belmevo.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyTours_Factory implements Factory<MyTours> {
  private final MembersInjector<MyTours> membersInjector;

  public MyTours_Factory(MembersInjector<MyTours> membersInjector) {
    // Only checked when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyTours get() {
    return MembersInjectors.injectMembers(membersInjector, new MyTours());
  }

  public static Factory<MyTours> create(MembersInjector<MyTours> membersInjector) {
    return new MyTours_Factory(membersInjector);
  }
}
