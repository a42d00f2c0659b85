/*
 * Creates a new BundleTraversal on each get call, taking its BundleDao from the stored provider at
 * that moment; the assert checks only when assertions are enabled.
 */
package com.dordalix.sdk.bundle;

import com.dordalix.sdk.bundle.dao.BundleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BundleTraversal_Factory implements Factory<BundleTraversal> {
  private final Provider<BundleDao> daoProvider;

  public BundleTraversal_Factory(Provider<BundleDao> daoProvider) {  
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public BundleTraversal get() {  
    return new BundleTraversal(daoProvider.get());
  }

  public static Factory<BundleTraversal> create(Provider<BundleDao> daoProvider) {  
    return new BundleTraversal_Factory(daoProvider);
  }
}
