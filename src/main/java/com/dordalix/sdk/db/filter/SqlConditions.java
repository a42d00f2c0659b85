/*
 * Static factories that build Condition trees, plus toSql and toArgs, which turn a tree into a
 * selection string and matching selection arguments; an empty tree gives "" and no arguments.
 */
package com.dordalix.sdk.db.filter;

import android.text.TextUtils;

import com.dordalix.sdk.db.InClauseBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides default starting point for composing sql conditions.
 */
public abstract class SqlConditions {
    private SqlConditions() {}

    public static AndCondition and(Condition... conditions) {
        return new AndCondition(conditions);
    }

    public static OrCondition or(Condition... conditions) {
        return new OrCondition(conditions);
    }

    public static Condition between(String column, double center, double delta) {
        return new BetweenCondition(column, center, delta);
    }

    /**
     * Builds a bounding box, not a circle, with radius in degrees of latitude; longitude is
     * widened by 1/cos(lat), so at latitude 60 a radius of 0.1 gives a longitude delta of 0.2.
     */
    public static AndCondition withinRadius(String latCol, String lonCol, double lat, double lon, double radius) {
        final double deltaLatitude = radius;
        final double deltaLongitude = radius / Math.cos(Math.toRadians(lat));
        return and(
                between(latCol, lat, deltaLatitude),
                between(lonCol, lon, deltaLongitude)
        );
    }

    public static Condition equalTo(String column, Object arg) {
        return new ComparisonCondition("=", column, arg);
    }

    public static Condition notEqualTo(String column, Object arg) {
        return new ComparisonCondition("<>", column, arg);
    }

    public static Condition lessThan(String column, Object arg) {
        return new ComparisonCondition("<", column, arg);
    }

    public static Condition nonZero(String column) {
        return rawSql(column + "<> 0");
    }

    public static Condition isNotNull(String column) {
        return rawSql(column + " is not null");
    }

    /**
     * Renders "(column is not null AND column<> '')".
     */
    public static Condition nonEmpty(String column) {
        final String nonEmpty = column + "<> ''";
        return and(
                isNotNull(column),
                rawSql(nonEmpty)
        );
    }

    public static Condition isZero(String column) {
        return rawSql(column + "= 0");
    }

    public static Condition inNumbers(String column, Number... values) {
        return rawSql(InClauseBuilder.inClause(column, values));
    }

    public static Condition inCollection(String column, Collection<?> values) {
        return rawSql(InClauseBuilder.inClause(column, values));
    }

    /**
     * A null or empty query gives EMPTY, so composites drop it; an empty clause from inNumbers or
     * inCollection is dropped the same way.
     */
    public static Condition rawSql(String query, String... args) {
        return TextUtils.isEmpty(query) ? Condition.EMPTY : new RawCondition(query, args);
    }

    public static Condition startsWith(String columnName, String argument) {
        return new LikeCondition(columnName, argument + "%");
    }

    /**
     * The value is quoted by appendEscapedSQLString, which escapes quotes only, so % and _ in
     * input still act as wildcards.
     */
    public static Condition containsText(String columnName, String input) {
        return new LikeCondition(columnName, "%" + input + "%");
    }

    private static final String[] EMPTY_ARGS = new String[0];

    public static String toSql(Condition cond) {
        if (cond.isEmpty()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        cond.appendTo(sb);
        return sb.toString();
    }

    public static String[] toArgs(Condition cond) {
        if (cond.isEmpty()) {
            return EMPTY_ARGS;
        }
        // argCount presizes both the list and the array; collectArgs fills them in placeholder
        // order.
        final int count = cond.argCount();
        final List<String> args = new ArrayList<String>(count);
        cond.collectArgs(args);
        return args.toArray(new String[count]);
    }

    /**
     * An existing wrapper is returned as is, so its alias, order, having and limit are kept.
     */
    public static ConditionWrapper wrap(Condition condition) {
        return (condition instanceof ConditionWrapper) 
                ? (ConditionWrapper) condition
                : new ConditionWrapper(condition);
    }
}
