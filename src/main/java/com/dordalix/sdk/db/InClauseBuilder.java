/*
 * Builds SQL IN clauses as text, such as _id IN (3,5) or key IN (?,?), and produces an empty
 * string when no value was added.
 */
package com.dordalix.sdk.db;

import java.util.Collection;

public class InClauseBuilder {

	final StringBuilder builder;

	boolean hasItems = false;

	public InClauseBuilder(String columnName) {
		// Without a column name the text starts with " IN (", for use after a column written
		// elsewhere.
		builder = columnName == null ? new StringBuilder() : new StringBuilder(columnName);
		openInClause();
	}

	public InClauseBuilder() {
		this(null);
	}

	private void openInClause() {
		builder.append(" IN (");
	}

	public InClauseBuilder addNumber(Number i) {
		return addValue(i);
	}

	private InClauseBuilder addValue(Object o) {
		// Null values are skipped and add no comma; e.g. inClause("_id", 3, null, 5) gives _id IN
		// (3,5).
		if(o != null) {
			if (hasItems) {
				builder.append(',');
			} else {
				hasItems = true;
			}
			builder.append(o);
		}
		return this;
	}

	public String build() {
		// The closing parenthesis is appended to the builder itself, so build is meant to be
		// called once per instance.
		return isEmpty() ? "" : builder.append(")").toString();
	}


	public boolean isEmpty() {
		return !hasItems;
	}

	public InClauseBuilder addNumbers(Number... numbers) {
		for(Number n : numbers) {
			addNumber(n);
		}
		return this;
	}

	public InClauseBuilder addPlaceholders(int n) {
		for (int i = 0; i < n; i++) {
			addValue('?');
		}
		return this;
	}

	public static String inClause(String column, Number... values) {
		InClauseBuilder builder = new InClauseBuilder(column);
		builder.addNumbers(values);
		return builder.build();
	}

	public static String inClause(String column, Collection<?> values) {
		InClauseBuilder builder = new InClauseBuilder(column);
		for (Object o : values) {
			builder.addValue(o);
		}

		return builder.build();
	}


	public static String placeholderInClause(int count, String column) {
		InClauseBuilder in = new InClauseBuilder(column);
		in.addPlaceholders(count);
		return in.build();
	}
}
