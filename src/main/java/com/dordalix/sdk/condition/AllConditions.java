/*
 * Satisfied only when every wrapped condition is. Checks run in order and stop at the first
 * failure; an empty list is never satisfied.
 */
package com.dordalix.sdk.condition;

class AllConditions implements Condition {
    private final Condition[] conditions;

    AllConditions(Condition... conditions) {
        this.conditions = conditions;
    }

    @Override
    public boolean isSatisfied() {
        for (Condition c : conditions) {
            if (!c.isSatisfied()) {
                return false;
            }
        }
        return conditions.length > 0;
    }
}
