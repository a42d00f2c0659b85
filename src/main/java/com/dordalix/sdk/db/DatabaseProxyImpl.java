/*
 * Owns the SDK's database helper and starts opening its database on the given executor as soon as
 * it is constructed. Both connection getters block until that warm-up has finished and rethrow its
 * failure. Change notifications are forwarded to the application's ContentResolver.
 */
package com.dordalix.sdk.db;

import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseProxyImpl implements DatabaseProvider {
  private final BelmeVoDatabaseHelper databaseHelper;
  private final ContentResolver           contentResolver;
  /**
   * Completes once the helper's first writable open has run on the executor; after that get()
   * returns at once.
   */
  private final FutureTask<Void>          warmupTask;
  private final Application               application;

  @Inject
  public DatabaseProxyImpl(Application application, Executor executor) {
    this.application     = application;
    contentResolver      = application.getContentResolver();
    databaseHelper       = new BelmeVoDatabaseHelper(application);
    warmupTask           = new FutureTask<Void>(new DatabaseWarmer(databaseHelper));
    executor.execute(warmupTask);
  }

  @Override
  public void close() {
    databaseHelper.close();
    // Deletes the database file after closing the helper, so stored data is gone once close
    // returns.
    application.deleteDatabase("belmevo.db");
  }

  @Override
  public SQLiteDatabase getWritableDatabase() {
    awaitWarmup();
    return databaseHelper.getReadableDatabase();
  }

  @Override
  public SQLiteDatabase getReadableDatabase() {
    awaitWarmup();
    return databaseHelper.getWritableDatabase();
  }

  private void awaitWarmup() {
    // wait for the warmup task, if the task throws, just pass the error upwards        
    try {
      // A failed warm-up is kept by the FutureTask, so every later call rethrows the same cause
      // instead of retrying the open.
      warmupTask.get();
    } catch (ExecutionException e) {
      throw new RuntimeException(e.getCause());
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  private static final class DatabaseWarmer implements Callable<Void> {
    private final BelmeVoDatabaseHelper helper;
  
    @Override
    public Void call() throws Exception {
      return warmUp();
    }

    DatabaseWarmer(BelmeVoDatabaseHelper helper) {
      this.helper = helper;
    }
  
    public Void warmUp() throws Exception {
      helper.getWritableDatabase();
      return null;
    }
  }
  
  @Override
  public void notifyChanged(final Uri... uris) {
    // Notifies each given URI with no specific observer; an empty argument list notifies nothing.
    for (Uri uri : uris) {
      contentResolver.notifyChange(uri, null);
    }
  }
}
