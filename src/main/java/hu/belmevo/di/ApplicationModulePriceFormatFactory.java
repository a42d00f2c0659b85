/*
 * Supplies a PriceFormat by fetching a MultiCurrencyPriceFormat from its provider and passing it
 * to ApplicationModule.providePriceFormat. get() and newInstance() run the same steps, and
 * create() is the static way to build the factory from the module and provider.
 */
package hu.belmevo.di;

import com.dordalix.sdk.text.PriceFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.purchase.MultiCurrencyPriceFormat;
import javax.inject.Provider;

public final class ApplicationModulePriceFormatFactory implements Factory<PriceFormat> {

    private final ApplicationModule module;

    private final Provider<MultiCurrencyPriceFormat> multiCurrencyPriceFormatProvider;

    public ApplicationModulePriceFormatFactory(final ApplicationModule module,
            final Provider<MultiCurrencyPriceFormat> multiCurrencyPriceFormatProvider) {
        assert module != null;
        this.module = module;
        assert multiCurrencyPriceFormatProvider != null;
        this.multiCurrencyPriceFormatProvider = multiCurrencyPriceFormatProvider;
    }

    @Override
    public PriceFormat get() {
        return newInstance();
    }

    public PriceFormat newInstance() {
        // The provider is queried first, then the module; a null result throws a
        // NullPointerException with the message below. Nothing is cached, so a second call repeats
        // both steps.
        return Preconditions.checkNotNull(
                module.providePriceFormat(multiCurrencyPriceFormatProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link PriceFormat}.
     */
    public static Factory<PriceFormat> create(final ApplicationModule module,
            final Provider<MultiCurrencyPriceFormat> multiCurrencyPriceFormatProvider) {
        return new ApplicationModulePriceFormatFactory(module, multiCurrencyPriceFormatProvider);
    }

}
