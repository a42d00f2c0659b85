/*
 * Dagger members injector for LanguageDialog. It holds one EventBus provider, and injectMembers
 * copies provider.get() into the dialog's eventbus field.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LanguageDialog_MembersInjector implements MembersInjector<LanguageDialog> {
  private final Provider<EventBus> eventbusProvider;

  public LanguageDialog_MembersInjector(Provider<EventBus> eventbusProvider) {  
    // Checked only when assertions are enabled.
    assert eventbusProvider != null;
    this.eventbusProvider = eventbusProvider;
  }

  public static MembersInjector<LanguageDialog> create(Provider<EventBus> eventbusProvider) {
      return new LanguageDialog_MembersInjector(eventbusProvider);
  }

  @Override
  public void injectMembers(LanguageDialog instance) {
    // Null dialogs fail fast with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventbus = eventbusProvider.get();
  }

  /**
   * Static variant with a caller-supplied provider; it skips the null check.
   */
  public static void injectEventbus(LanguageDialog instance, Provider<EventBus> eventbusProvider) {
    instance.eventbus = eventbusProvider.get();
  }
}
