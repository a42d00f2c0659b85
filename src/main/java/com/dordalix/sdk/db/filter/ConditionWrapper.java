package com.dordalix.sdk.db.filter;

import java.util.List;

/**
 * Wraps a {@link Condition} and adds further query attributes, such as
 * alias, order by, having and limit.
 */
public class ConditionWrapper implements Condition {
    private final Condition inner;

    /**
     * A null inner condition becomes EMPTY, so delegation never hits null.
     */
    public ConditionWrapper(Condition inner) {
        this.inner = inner != null ? inner : Condition.EMPTY;
    }

    @Override
    public void appendTo(StringBuilder sb) {
        inner.appendTo(sb);
    }

    @Override
    public void collectArgs(List<String> args) {
        inner.collectArgs(args);
    }

    @Override
    public int argCount() {
        return inner.argCount();
    }

    private String orderBy;

    public String getAlias() {
        return alias;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getHaving() {
        return having;
    }

    private String having;

    public ConditionWrapper setHaving(String having) {
        this.having = having;
        return this;
    }

    public String getLimit() {
        return limit;
    }

    private String limit;
    private String alias;

    /**
     * Reports empty when the wrapped condition is empty, so composites drop it and add no
     * separator for it.
     */
    @Override
    public boolean isEmpty() {
        return inner.isEmpty();
    }
}
