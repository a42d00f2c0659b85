/*
 * Turns a BigDecimal cost into display text for prices.
 */
package com.dordalix.sdk.text;

import java.math.BigDecimal;

public interface PriceFormat {

    String format(BigDecimal cost);

}
