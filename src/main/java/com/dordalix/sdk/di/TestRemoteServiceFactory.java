/*
 * Returns a JsonSource by giving the TestRemoteServiceImpl from the injected Provider to
 * SdkApplicationModule.provideTestRemoteService. With no cached result, every get or provide
 * fetches from the provider and calls the module again.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.remote.TestRemoteServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TestRemoteServiceFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * The only dependency besides the module; its get is called inside provide, not at construction.
   */
  private final Provider<TestRemoteServiceImpl> testRemoteServiceProvider;

  public TestRemoteServiceFactory(SdkApplicationModule module, Provider<TestRemoteServiceImpl> testRemoteServiceProvider) {  
    assert module != null;
    this.module = module;
    assert testRemoteServiceProvider != null;
    this.testRemoteServiceProvider = testRemoteServiceProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.remote.JsonSource provide() {  
    // A null JsonSource throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTestRemoteService(testRemoteServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dordalix.sdk.remote.JsonSource> create(SdkApplicationModule module, Provider<TestRemoteServiceImpl> testRemoteServiceProvider) {  
    return new TestRemoteServiceFactory(module, testRemoteServiceProvider);
  }
}
