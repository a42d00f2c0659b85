/*
 * Dagger factory that creates a new MultiCurrencyPriceFormat on each get().
 */
package hu.belmevo.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiCurrencyPriceFormat_Factory implements Factory<MultiCurrencyPriceFormat> {
  /**
   * Set from the class's assertion status, so the constructor's null checks run only with
   * assertions enabled.
   */
  private static final boolean assertionsDisabled = !MultiCurrencyPriceFormat_Factory.class.desiredAssertionStatus();

  private final Provider<PriceConverter> priceConverterProvider;

  private final Provider<String> preferredCurrencyProvider;

  public MultiCurrencyPriceFormat_Factory(Provider<PriceConverter> priceConverterProvider,
      Provider<String> preferredCurrencyProvider) {  
    // With assertions off, null providers are stored and only fail when get() is called.
    assert priceConverterProvider != null;
    this.priceConverterProvider = priceConverterProvider;
    assert preferredCurrencyProvider != null;
    this.preferredCurrencyProvider = preferredCurrencyProvider;
  }

  @Override
  public MultiCurrencyPriceFormat get() {  
    // The converter is resolved once per format object, but the currency provider itself is passed
    // on, so the currency is looked up again at each format call.
    return new MultiCurrencyPriceFormat(priceConverterProvider.get(), preferredCurrencyProvider);
  }

  public static Factory<MultiCurrencyPriceFormat> create(
      Provider<PriceConverter> priceConverterProvider,
      Provider<String> preferredCurrencyProvider) {  
    // Equivalent to the constructor, typed as the Factory interface.
    return new MultiCurrencyPriceFormat_Factory(priceConverterProvider, preferredCurrencyProvider);
  }
}
