/*
 * Dagger factory that builds a DatabaseProxyImpl from an Application and an Executor taken from
 * its providers.
 */
package com.dordalix.sdk.db;

import android.app.Application;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DatabaseProxyImpl_Factory implements Factory<DatabaseProxyImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<Executor> executorProvider;
  
  public DatabaseProxyImpl_Factory(Provider<Application> applicationProvider, Provider<Executor> executorProvider) {  
    // These null checks only run when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public DatabaseProxyImpl get() {      
    // Builds a new instance on every call, and each new instance schedules its own warm-up on the
    // executor.
    return new DatabaseProxyImpl(applicationProvider.get(), executorProvider.get());
  }

  public static Factory<DatabaseProxyImpl> create(Provider<Application> applicationProvider, Provider<Executor> executorProvider) {
    return new DatabaseProxyImpl_Factory(applicationProvider, executorProvider);
  }
}
