/*
 * Pairs an amount with an operator and leaves formatting to it, so format returns null for a
 * NullOperator.
 */
package hu.belmevo.operator;

import java.math.BigDecimal;

public class OperatorPrice {
    BigDecimal amount;
    Operator operator;

    public OperatorPrice(BigDecimal amount, Operator operator) {
        this.amount = amount;
        this.operator = operator;
    }

    public String format() {
        return operator.formatPrice(amount);
    }
}
