/*
 * Renders column, operator and one placeholder, e.g. "price< ?", and binds the value's string form
 * as the single argument.
 */
package com.dordalix.sdk.db.filter;

import java.util.List;

public class ComparisonCondition implements Condition {
    private final String operator;
    private final String column;
    private final String value;

    public ComparisonCondition(String operator, String column, Object value) {
        this.column = column;
        this.operator = operator;
        // The value is converted once here; a null value throws.
        this.value = value.toString();
    }

    @Override
    public void appendTo(StringBuilder sb) {
        sb.append(column);
        // No space goes before the operator, so SqlConditions.equalTo gives "name= ?".
        sb.append(operator);
        sb.append(" ?");
    }

    @Override
    public void collectArgs(List<String> args) {
        args.add(value);
    }

    @Override
    public int argCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
