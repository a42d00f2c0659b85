/*
 * Provides an Android SQLiteQueryBuilder from AndroidModule, null-checking the result of
 * provideSQLiteQueryBuilder().
 */
package com.dordalix.sdk.di;

import android.database.sqlite.SQLiteQueryBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSqliteQueryBuilderFactory implements Factory<SQLiteQueryBuilder> {
    private final AndroidModule module;

    public ProvideSqliteQueryBuilderFactory(AndroidModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SQLiteQueryBuilder get() {
        // The module decides whether each get() yields a new builder, because this factory keeps
        // none. That matters because SQLiteQueryBuilder holds mutable query settings such as its
        // tables.
        return Preconditions.checkNotNull(module.provideSQLiteQueryBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SQLiteQueryBuilder> create(AndroidModule module) {
        return new ProvideSqliteQueryBuilderFactory(module);
    }
}
