/*
 * Dagger factory that creates a PriceConverter from an asset helper and an object mapper; every
 * get() returns a new converter with its own unloaded price table.
 */
package hu.belmevo.purchase;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.util.AssetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceConverter_Factory implements Factory<PriceConverter> {
  /**
   * Set from the class's assertion status, so the null checks below run only when assertions are
   * enabled.
   */
  private static final boolean assertionsDisabled = !PriceConverter_Factory.class.desiredAssertionStatus();

  private final Provider<AssetHelper> assetHelperProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public PriceConverter_Factory(Provider<AssetHelper> assetHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {  
    // With assertions off, a null provider is stored and fails only when get() calls it.
    assert assetHelperProvider != null;
    this.assetHelperProvider = assetHelperProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public PriceConverter get() {  
    return new PriceConverter(assetHelperProvider.get(), objectMapperProvider.get());
  }

  public static Factory<PriceConverter> create(Provider<AssetHelper> assetHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {  
    // Equivalent to the constructor, typed as the Factory interface.
    return new PriceConverter_Factory(assetHelperProvider, objectMapperProvider);
  }
}
