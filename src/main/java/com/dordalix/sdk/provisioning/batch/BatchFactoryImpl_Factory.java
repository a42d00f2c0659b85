/*
 * Builds BatchFactoryImpl objects for dependency injection. It keeps the four batch providers it
 * is given and passes them on unchanged, so BatchFactoryImpl resolves a batch from a provider only
 * when one of its create methods runs. The static create method wraps providers in a new factory.
 * The newBatchFactoryImpl method skips the factory and calls the constructor directly.
 */
package com.dordalix.sdk.provisioning.batch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Instances are immutable once built, so one factory can serve any number of get calls.
 */
public final class BatchFactoryImpl_Factory implements Factory<BatchFactoryImpl> {
  private final Provider<JsonBatch> jsonBatchProvider;
  private final Provider<JsonTourImportBatch> jsonTourImportBatchProvider;
  private final Provider<TourImportBatch> tourImportBatchProvider;
  private final Provider<UarBatch> uarBatchProvider;

  public BatchFactoryImpl_Factory(
      Provider<JsonBatch> jsonBatchProvider,
      Provider<JsonTourImportBatch> jsonTourImportBatchProvider,
      Provider<TourImportBatch> tourImportBatchProvider,
      Provider<UarBatch> uarBatchProvider) {
    // These checks run only when assertions are enabled, for example with -ea; otherwise a null
    // provider is stored and fails later, when BatchFactoryImpl calls get on it.
    assert jsonBatchProvider != null;

    this.jsonBatchProvider = jsonBatchProvider;
    assert jsonTourImportBatchProvider != null;

    this.jsonTourImportBatchProvider = jsonTourImportBatchProvider;
    assert tourImportBatchProvider != null;

    this.tourImportBatchProvider = tourImportBatchProvider;
    assert uarBatchProvider != null;

    this.uarBatchProvider = uarBatchProvider;
  }

  @Override
  public BatchFactoryImpl get() {
    // The Provider objects are passed through, not their results, so no JsonBatch, TourImportBatch
    // or UarBatch is created here.
    return new BatchFactoryImpl(
        jsonBatchProvider, jsonTourImportBatchProvider, tourImportBatchProvider, uarBatchProvider);
  }

  /**
   * Equivalent to calling the constructor; gives callers a Factory-typed handle.
   */
  public static Factory<BatchFactoryImpl> create(
      Provider<JsonBatch> jsonBatchProvider,
      Provider<JsonTourImportBatch> jsonTourImportBatchProvider,
      Provider<TourImportBatch> tourImportBatchProvider,
      Provider<UarBatch> uarBatchProvider) {
    return new BatchFactoryImpl_Factory(
        jsonBatchProvider,
        jsonTourImportBatchProvider,
        tourImportBatchProvider,
        uarBatchProvider);
  }

  /** Proxies {@link BatchFactoryImpl#BatchFactoryImpl(javax.inject.Provider<com.dordalix.sdk.provisioning.batch.JsonBatch>, javax.inject.Provider<com.dordalix.sdk.provisioning.batch.JsonTourImportBatch>, javax.inject.Provider<com.dordalix.sdk.provisioning.batch.TourImportBatch>, javax.inject.Provider<com.dordalix.sdk.provisioning.batch.UarBatch>)} */
  public static BatchFactoryImpl newBatchFactoryImpl(
      Provider<JsonBatch> jsonBatchProvider,
      Provider<JsonTourImportBatch> jsonTourImportBatchProvider,
      Provider<TourImportBatch> tourImportBatchProvider,
      Provider<UarBatch> uarBatchProvider) {
    // Reachable because BatchFactoryImpl's constructor is package-private and this class shares
    // its package.
    return new BatchFactoryImpl(
        jsonBatchProvider, jsonTourImportBatchProvider, tourImportBatchProvider, uarBatchProvider);
  }
}
