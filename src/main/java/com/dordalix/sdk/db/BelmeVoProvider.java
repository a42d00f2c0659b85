/*
 * Exposes the SDK database to other components as a read-only ContentProvider. Queries go to a
 * QueryHelper obtained from the SDK injector through a Provider, while delete, insert and update
 * always throw. MIME types come from ProviderContract, whose URIs are set up from the provider's
 * authority when the system attaches it.
 */
package com.dordalix.sdk.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.di.SingletonProvider;
import com.dordalix.sdk.ProviderContract;

import javax.inject.Provider;

public class BelmeVoProvider extends ContentProvider {
  /**
   * Source of the QueryHelper that serves every query; it is asked for the helper on each query
   * call.
   */
  private final Provider<QueryHelper> queryHelperProvider;

  public BelmeVoProvider() {
    // The anonymous provider resolves QueryHelper through the injector for getContext(), which the
    // platform only sets in attachInfo, so no helper can be resolved before the provider is
    // attached.
    this.queryHelperProvider = new SingletonProvider<>(
            new Provider<QueryHelper>() {
              @Override
              public QueryHelper get() {
                return resolveQueryHelper();
              }

              public QueryHelper resolveQueryHelper() {
                return SdkInjectors.getInjector(getContext()).getInstance(QueryHelper.class);
              }
            });
  }

  @Override
  public void attachInfo(Context context, ProviderInfo info) {
    // Runs before super.attachInfo, which calls onCreate, so ProviderContract knows the authority
    // before the provider does anything else.
    ProviderContract.initUris(info.authority);
    super.attachInfo(context, info);
  }

  BelmeVoProvider(Provider<QueryHelper> queryHelperProvider) {
    this.queryHelperProvider = queryHelperProvider;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                      String sortOrder) {
    return queryHelperProvider.get().query(uri, projection, selection, selectionArgs, sortOrder);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Writes of any kind are rejected, which keeps the provider read-only.
    throw new UnsupportedOperationException("Can not delete from :" + uri);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Can not insert into :" + uri);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Can not update :" + uri);
  }

  @Override
  public String getType(Uri uri) {
    return ProviderContract.getType(uri);
  }

  @Override
  public boolean onCreate() {
    return true;
  }
}
