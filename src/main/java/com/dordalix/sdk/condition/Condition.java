/*
 * A yes-or-no test that callers poll through isSatisfied.
 */
package com.dordalix.sdk.condition;

public interface Condition {
    boolean isSatisfied();
}
