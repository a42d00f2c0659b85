/*
 * Dagger factory that keeps providers for the application and the resource factory. It builds a
 * new InternalDisplayableMediaFactoryImpl from them on each get() and runs the members injector on
 * it before returning. Being in the same package lets it call the package-private constructor.
 */
package hu.belmevo.model;

import android.app.Application;

import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InternalDisplayableMediaFactoryImpl_Factory implements Factory<InternalDisplayableMediaFactoryImpl> {
  private final MembersInjector<InternalDisplayableMediaFactoryImpl> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<ResourceFactory> resourceProvider;
  
  public InternalDisplayableMediaFactoryImpl_Factory(
      MembersInjector<InternalDisplayableMediaFactoryImpl> membersInjector, 
      Provider<Application> applicationProvider, 
      Provider<ResourceFactory> resourceProvider) {  
    // These are assertions only; they check nothing when assertions are disabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public InternalDisplayableMediaFactoryImpl get() {    
    return MembersInjectors.injectMembers(
        membersInjector,
        new InternalDisplayableMediaFactoryImpl(applicationProvider.get(), resourceProvider.get()));
  }

  public static Factory<InternalDisplayableMediaFactoryImpl> create(
      MembersInjector<InternalDisplayableMediaFactoryImpl> membersInjector, 
      Provider<Application> applicationProvider, 
      Provider<ResourceFactory> resourceProvider) {  
    // The static entry point, which simply wraps the three arguments in a new factory.
    return new InternalDisplayableMediaFactoryImpl_Factory(membersInjector, applicationProvider, resourceProvider);
  }
}
