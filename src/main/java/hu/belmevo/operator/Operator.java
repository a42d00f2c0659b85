/*
 * Contract each operator implements: price text, availability, label, key and a refresh hook.
 */
package hu.belmevo.operator;

import java.math.BigDecimal;

public interface Operator {
    String formatPrice(BigDecimal amount);

    boolean isAvailable();

    String getLabel();

    String getKey();

    void refresh();
}
