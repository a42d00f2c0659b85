/*
 * Holds an SQL fragment appended verbatim plus its arguments, bound in the given order; a null or
 * empty fragment counts as empty. Equality and hash code use the SQL text and the argument array
 * contents.
 */
package com.dordalix.sdk.db.filter;

import android.text.TextUtils;

import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * Represents a raw SQL expression
 */
public class RawCondition implements Condition {

    private final String sql;
    private final String[] args;

    public RawCondition(final String sql, String... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public void appendTo(StringBuilder sb) {
        sb.append(sql);
    }

    @Override
    public void collectArgs(List<String> list) {
        // Each placeholder in the fragment needs one argument here, in the same order.
        for (String arg: args) {
            list.add(arg);
        }
    }

    @Override
    public int argCount() {
        return args.length;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(sql);
    }

    @Override
    public boolean equals(final Object o) {
        return (o instanceof RawCondition) &&
                ObjectUtils.nullSafeEquals(this.sql, ((RawCondition) o).sql) &&
                ObjectUtils.nullSafeEquals(this.args, ((RawCondition) o).args);
    }

    @Override
    public int hashCode() {
        int result = sql != null ? sql.hashCode() : 0;
        // nullSafeHashCode hashes the array by content, keeping the hash consistent with equals.
        result = 31 * result + ObjectUtils.nullSafeHashCode(args);
        return result;
    }
}
