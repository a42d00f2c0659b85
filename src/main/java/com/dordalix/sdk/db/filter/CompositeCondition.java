/*
 * Base for AND and OR: keeps non-empty child conditions in order and renders them inside one pair
 * of parentheses, with the subclass's separator between them. Arguments are collected from the
 * children in the same order, so they line up with the placeholders.
 */
package com.dordalix.sdk.db.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CompositeCondition implements Condition {
    protected final List<Condition> conditions = new ArrayList<Condition>(8);

    public CompositeCondition(Condition... conditions) {
        addConditions(conditions);
    }

    protected void addConditions(Condition... conditions) {
        addConditions(Arrays.asList(conditions));
    }

    protected void addConditions(List<Condition> conditions) {
        for (final Condition cond : conditions) {
            // Empty children are dropped here so rendering never emits a stray separator for them.
            if (!cond.isEmpty()) {
                this.conditions.add(cond);
            }
        }
    }

    @Override
    public void collectArgs(List<String> args) {
        for (final Condition cond : conditions) {
            cond.collectArgs(args);
        }
    }

    @Override
    public int argCount() {
        int result = 0;
        for (final Condition cond : conditions) {
            result += cond.argCount();
        }
        return result;
    }

    @Override
    public void appendTo(StringBuilder sb) {
        // With no children nothing is written, and isEmpty is true, so an enclosing composite
        // drops this one too.
        if (conditions.isEmpty()) {
            return;
        }
        
        boolean hadPrevious = false;
        
        sb.append("(");
        for (final Condition condition : conditions) {
            // Children a, b, c under AND render as "(a AND b AND c)".
            if (hadPrevious) {
                appendSeparator(sb);
            } else {
                hadPrevious = true;
            }
            condition.appendTo(sb);
        }
        sb.append(")");
    }

    @Override
    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    protected abstract void appendSeparator(StringBuilder sb);
}
