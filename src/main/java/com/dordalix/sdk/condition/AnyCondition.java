/*
 * Satisfied as soon as one wrapped condition is, checked in order. An empty list is never
 * satisfied.
 */
package com.dordalix.sdk.condition;

class AnyCondition implements Condition {
    private final Condition[] conditions;

    AnyCondition(Condition... conditions) {
        this.conditions = conditions;
    }

    @Override
    public boolean isSatisfied() {
        for (Condition c : conditions) {
            if (c.isSatisfied()) {
                return true;
            }
        }
        return false;
    }
}
