/*
 * Formats prices as the symbol followed directly by the number, with at most two fraction digits
 * in the given locale.
 */
package com.dordalix.sdk.text;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class PriceFormatImpl implements PriceFormat {

    private final String symbol;
    private final NumberFormat formatter;

    @Inject
    public PriceFormatImpl() {
        // Defaults to a euro sign and German number style, so 1234.5 prints as €1.234,5.
        this("\u20ac", Locale.GERMAN);
    }

    public PriceFormatImpl(String symbol, Locale locale) {
        this.symbol = symbol;
        this.formatter = NumberFormat.getNumberInstance(locale);
        this.formatter.setMaximumFractionDigits(2);
    }

    @Override
    public String format(BigDecimal value) {
        return symbol + formatter.format(value);
    }
}
