/*
 * Builds a NetworkRestrictionAwareErrorHandler on each get call. It pulls the fragment helper,
 * internet check, event bus and restriction condition from their providers and passes them to the
 * constructor. It then runs the members injector on the new object before returning it.
 */
package hu.belmevo.web;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.network.InternetAvailable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NetworkRestrictionAwareErrorHandler_Factory implements Factory<NetworkRestrictionAwareErrorHandler> {
  /**
   * Runs after construction to fill any injected fields or methods the handler has beyond its
   * constructor.
   */
  private final MembersInjector<NetworkRestrictionAwareErrorHandler> membersInjector;

  private final Provider<FragmentHelper> helperProvider;

  private final Provider<InternetAvailable> availableProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Condition> restrictionProvider;

  public NetworkRestrictionAwareErrorHandler_Factory(MembersInjector<NetworkRestrictionAwareErrorHandler> membersInjector, Provider<FragmentHelper> helperProvider, Provider<InternetAvailable> availableProvider, Provider<EventBus> busProvider, Provider<Condition> restrictionProvider) {  
    // Asserts take effect only when assertions are enabled; otherwise a null provider surfaces at
    // the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert availableProvider != null;
    this.availableProvider = availableProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert restrictionProvider != null;
    this.restrictionProvider = restrictionProvider;
  }

  @Override
  public NetworkRestrictionAwareErrorHandler get() {  
    // Providers are read in constructor parameter order, and a new handler is built on every call
    // with no caching here.
    return MembersInjectors.injectMembers(membersInjector, new NetworkRestrictionAwareErrorHandler(helperProvider.get(), availableProvider.get(), busProvider.get(), restrictionProvider.get()));
  }

  public static Factory<NetworkRestrictionAwareErrorHandler> create(MembersInjector<NetworkRestrictionAwareErrorHandler> membersInjector, Provider<FragmentHelper> helperProvider, Provider<InternetAvailable> availableProvider, Provider<EventBus> busProvider, Provider<Condition> restrictionProvider) {  
      // Static shortcut for the constructor, taking the same five arguments.
      return new NetworkRestrictionAwareErrorHandler_Factory(membersInjector, helperProvider, availableProvider, busProvider, restrictionProvider);
  }
}
