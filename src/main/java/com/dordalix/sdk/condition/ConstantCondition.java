/*
 * Always returns the boolean fixed at construction. SdkVersionCondition and the constants in
 * Conditions build on it.
 */
package com.dordalix.sdk.condition;

class ConstantCondition implements Condition {
    final boolean value;

    ConstantCondition(boolean value) {
        super();
        this.value = value;
    }

    @Override
    public boolean isSatisfied() {
        return this.value;
    }

}
