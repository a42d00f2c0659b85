/*
 * Renders "column BETWEEN ? AND ?" and binds the two limits as strings, lower first to match the
 * placeholders; it is never empty.
 */
package com.dordalix.sdk.db.filter;

import java.util.List;

public class BetweenCondition implements Condition {
    private final String column;
    private final String lowerLimit;
    private final String upperLimit;

    /**
     * Center 10.0 with delta 0.5 becomes the limits "9.5" and "10.5".
     */
    public BetweenCondition(String column, double center, double delta) {
        this(column, Double.toString(center - delta), Double.toString(center + delta));
    }

    public BetweenCondition(String column, String lowerLimit, String upperLimit) {
        this.column = column;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    @Override
    public void appendTo(StringBuilder sb) {
        sb.append(column);
        sb.append(" BETWEEN ? AND ?");
    }

    @Override
    public void collectArgs(List<String> args) {
        // Order matters: SQL BETWEEN with the limits swapped matches no rows.
        args.add(lowerLimit);
        args.add(upperLimit);
    }

    @Override
    public int argCount() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
