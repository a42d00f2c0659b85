package com.dordalix.sdk.db.filter;

import java.util.List;

/**
 * Represents a SQL WHERE condition. Use {@link SqlConditions} to create Condition objects.
 */
public interface Condition {
    //null object
    Condition EMPTY = new Condition() {
        @Override
        public void appendTo(StringBuilder sb) {
        }
        
        @Override
        public void collectArgs(List<String> args) {
        }
        
        @Override
        public int argCount() {
            return 0;
        }
        
        @Override
        public boolean isEmpty() {
            return true;
        }
    };
    
    /**
     * appendTo must emit exactly argCount placeholders, and collectArgs must add the values in
     * that same order.
     */
    void appendTo(StringBuilder sb);
    void collectArgs(List<String> args);
    int argCount();
    
    /**
     * Returns true if this condition does not affect the WHERE statement
     * and its arguments. Composite conditions skip empty conditions.
     * 
     * @return true if this is null object condition.
     */
    boolean isEmpty();
}
