/*
 * Operator used when no other matches: it reports itself unavailable, returns null from
 * formatPrice, getLabel and getKey, and refresh does nothing.
 */
package hu.belmevo.operator;

import java.math.BigDecimal;

public class NullOperator implements Operator {
    @Override
    public String formatPrice(BigDecimal amount) {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void refresh() {

    }
}
