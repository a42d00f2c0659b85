package com.dordalix.sdk.db.filter;

import android.database.DatabaseUtils;

import java.util.List;

public class LikeCondition implements Condition {
    private final String attribute;
    private final String value;

    /**
     * @param attribute name of the column to compare
     * @param value string to match, including % matchers.
     */
    public LikeCondition(final String attribute, final String value) {
        this.attribute = attribute;
        this.value = value;
    }

    @Override
    public void appendTo(StringBuilder sb) {
        sb.append(attribute);
        sb.append(" LIKE ");
        // The pattern is quoted into the SQL text, so argCount stays zero and placeholder counts
        // remain aligned.
        DatabaseUtils.appendEscapedSQLString(sb, value);
    }

    @Override
    public void collectArgs(List<String> args) {
        // the value is escaped into the SQL itself, so no arguments are bound
    }

    @Override
    public int argCount() {
        return 0; // see collectArgs()
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
