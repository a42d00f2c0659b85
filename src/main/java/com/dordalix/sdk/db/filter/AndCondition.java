/*
 * Joins its non-empty conditions with AND inside parentheses; add appends more, dropping empty
 * ones, and returns this for chaining.
 */
package com.dordalix.sdk.db.filter;

public class AndCondition extends CompositeCondition {
    public AndCondition(Condition... conditions) {
        super(conditions);
    }

    @Override
    protected void appendSeparator(StringBuilder sb) {
        sb.append(" AND ");
    }

    public AndCondition add(Condition... conditions) {
        addConditions(conditions);
        return this;
    }
}
