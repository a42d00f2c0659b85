/*
 * Joins its non-empty conditions with OR inside parentheses.
 */
package com.dordalix.sdk.db.filter;

public class OrCondition extends CompositeCondition {
    public OrCondition(Condition... conditions) {
        super(conditions);
    }

    @Override
    protected void appendSeparator(StringBuilder sb) {
        sb.append(" OR ");
    }
}
