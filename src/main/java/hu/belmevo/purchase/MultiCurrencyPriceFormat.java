/*
 * Formats prices in the currency chosen by the preferred-currency provider, converting amounts
 * through PriceConverter only for USD.
 */
package hu.belmevo.purchase;

import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.text.PriceFormatImpl;

import java.math.BigDecimal;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class MultiCurrencyPriceFormat implements PriceFormat {

	private final PriceConverter priceConverter;
	/**
	 * Read on every format call, so a changed preference takes effect without rebuilding this
	 * object.
	 */
	private final Provider<String> preferredCurrency;

	@Inject
	public MultiCurrencyPriceFormat(PriceConverter priceConverter, @Named("PREFERRED_CURRENCY_CODE") Provider<String> preferredCurrency) {
		this.priceConverter = priceConverter;
		this.preferredCurrency = preferredCurrency;
	}

	@Override
	public String format(BigDecimal number) {
		if ("USD".equals(preferredCurrency.get())) {
			return new PriceFormatImpl("$", Locale.US).format(priceConverter.convert(number));
		}
		// Any other code, including null, keeps the price unconverted and formats it with the
		// German locale.
		return new PriceFormatImpl("\u20ac", Locale.GERMAN).format(number);
	}
}
