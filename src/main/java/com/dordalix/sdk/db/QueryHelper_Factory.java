/*
 * Dagger factory for QueryHelper. It resolves the database and the ContentResolver once per get()
 * and hands over the SQLiteQueryBuilder provider itself.
 */
package com.dordalix.sdk.db;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteQueryBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryHelper_Factory implements Factory<QueryHelper> {
  private final Provider<DatabaseProvider> databaseProxyProvider;
  private final Provider<SQLiteQueryBuilder> queryBuilderProvider;
  private final Provider<ContentResolver> contentResolverProvider;

  public QueryHelper_Factory(

      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<SQLiteQueryBuilder> queryBuilderProvider,
      Provider<ContentResolver> contentResolverProvider) {  
    // These null checks only take effect when Java assertions are enabled.
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert queryBuilderProvider != null;
    this.queryBuilderProvider = queryBuilderProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public QueryHelper get() {      
    // The builder provider is passed unresolved because QueryHelper's query objects ask it for a
    // builder on every query.
    return new QueryHelper(
      databaseProxyProvider.get(), 
      queryBuilderProvider, 
      contentResolverProvider.get());
  }

  public static Factory<QueryHelper> create(
      Provider<DatabaseProvider> databaseProxyProvider, 
      Provider<SQLiteQueryBuilder> queryBuilderProvider, 
      Provider<ContentResolver> contentResolverProvider) {
    return new QueryHelper_Factory(
        databaseProxyProvider, 
        queryBuilderProvider, 
        contentResolverProvider);
  }

  /** Proxies {@link QueryHelper#QueryHelper(DatabaseProvider, Provider, ContentResolver)}. */
  public static QueryHelper newQueryHelper(DatabaseProvider database,
      Provider<SQLiteQueryBuilder> queryBuilderProvider,
      ContentResolver contentResolver) { 
    // Builds a QueryHelper straight from dependencies that are already resolved, without going
    // through the providers.
    return new QueryHelper(database, queryBuilderProvider, contentResolver);
  }
}
