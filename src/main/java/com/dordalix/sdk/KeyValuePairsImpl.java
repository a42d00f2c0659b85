/*
 * Keeps string settings in a HashMap that mirrors a SQLite key_value table. A background LoadTask,
 * started in the constructor, fills the map under the write lock, and every public read or write
 * first waits up to five seconds for that load. Reads and writes then touch only the map under a
 * read/write lock. Each putString also queues an asynchronous upsert of the pair to the table on
 * the injected executor.
 */
package com.dordalix.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.table.KeyValueTable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class KeyValuePairsImpl implements SettingsStore {

  private static final String TAG = KeyValuePairsImpl.class.getCanonicalName();

  private final DatabaseProvider database;
  private final boolean isLite;

  private final Executor executor;

  /**
   * Returns the previous value for the key, or null if none. The map is updated at once, so
   * callers see the new value before it reaches the database.
   */
  @Override
  public String putString(String key, String value) {
    awaitLoad();
    lockOrThrow(writeLock);
    try {
      return map.put(key, value);
    } finally {
      writeLock.unlock();
      // Runs in finally so the write is queued after the lock is released. Persist failures are
      // only logged, which can leave the map and table out of step until the next load.
      new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
          try {
            persist(key, value);
          } catch (Throwable e) {
            Log.e(TAG, "Could not persist " + key + "=" + value, e);
          }
          return null;
        }
      }.executeOnExecutor(executor);
    }
  }

  /**
   * Waits at most five seconds for the lock. A timeout or an interrupt is reported to Crashlytics
   * and rethrown as a RuntimeException, so callers never continue without holding the lock.
   */
  private static void lockOrThrow(Lock lock) {
    RuntimeException e;
    try {
      if (!lock.tryLock(5, TimeUnit.SECONDS)) {
        e = new RuntimeException("Failed to acquire lock");
      } else {
        e = null;
      }
    } catch (InterruptedException interrupted) {
      e = new RuntimeException(interrupted);
    }

    if (e != null) {
      Crashlytics.logException(e);
      throw e;
    }
  }

  /**
   * Upserts one pair. It queries for an existing row with the key, updates the value if one
   * exists, and otherwise inserts a new row carrying both key and value.
   */
  void persist(String key, String value) {
    final SQLiteDatabase db = database.getReadableDatabase();
    final String selection = "key=?";
    final String[] selectionArgs = new String[] {String.valueOf(key)};
    Cursor c = db.query("key_value", KeyValueTable.PROJECTION, selection, selectionArgs, null, null, null);
    try {
      ContentValues values = new ContentValues();
      values.put("value", value);
      if (c.getCount() > 0) {
        db.update("key_value", values, selection, selectionArgs);
      } else {
        values.put("key", key);
        db.insertOrThrow("key_value", null, values);
      }
    } finally {
      c.close();
    }
  }

  /**
   * Blocks until the initial load finishes or five seconds pass. Only a timeout is rethrown. Any
   * other failure from the task is logged and the caller proceeds with whatever the map holds.
   */
  private void awaitLoad() {
    try {
      loadTask.get(5L, TimeUnit.SECONDS);
    } catch (TimeoutException e) {
      Crashlytics.logException(e);
      throw new RuntimeException(e);
    } catch (Throwable t) {
      Crashlytics.logException(t);
    }
  }

  @Override
  public String getString(String key) {
    awaitLoad();
    lockOrThrow(readLock);
    try {
      return map.get(key);
    } finally {
      readLock.unlock();
    }
  }

  @Override
  public int getInt(String key, int defaultValue) {
    String value = getString(key);
    // A stored value that is not a valid int, such as "abc", makes Integer.parseInt throw
    // NumberFormatException instead of returning the default.
    return value != null ? Integer.parseInt(value) : defaultValue;
  }

  @Override
  public boolean contains(String key) {
    awaitLoad();
    lockOrThrow(readLock);
    try {
      return map.containsKey(key);
    } finally {
      readLock.unlock();
    }
  }

  private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
  private final Lock readLock = rwLock.readLock();
  private final Lock writeLock = rwLock.writeLock();

  /**
   * Shared with LoadTask, which writes into it; every access goes through readLock or writeLock.
   */
  private final Map<String, String> map = new HashMap<>();

  private final AsyncTask<Void, Void, Void> loadTask;

  @Override
  public boolean getBoolean(String key, boolean defaultValue) {
    String value = getString(key);
    if (value != null) {
      // Boolean.parseBoolean yields true only for "true" in any letter case; any other stored
      // string, such as "yes", reads as false.
      return Boolean.parseBoolean(value);
    }
    return defaultValue;
  }

  @Inject
  KeyValuePairsImpl(DatabaseProvider database, @Named("IS_LITE") boolean isLite, Executor executor) {
    this.database = database;
    this.isLite = isLite;
    this.executor = executor;
    // Shares the map and the write lock with the task, so loaded pairs enter the map under the
    // same lock that putString uses.
    this.loadTask = new LoadTask(database, map, writeLock);
    loadTask.executeOnExecutor(executor);
  }

  /**
   * Static so it keeps no reference to the outer store. It loads every row of the table into the
   * shared map once, logging and swallowing any failure.
   */
  private static final class LoadTask extends AsyncTask<Void, Void, Void> {

    private final DatabaseProvider database;
    private final Map<String, String> map;
    private final Lock lock;

    @Override
    protected Void doInBackground(Void... params) {
      return loadInBackground(params);
    }

    public LoadTask(DatabaseProvider database, Map<String, String> map, Lock lock) {
      this.database = database;
      this.map = map;
      this.lock = lock;
    }

    protected Void loadInBackground(Void... params) {
      try {
        load();
      } catch (Throwable t) {
        Log.e(TAG, "Could not load key value pairs", t);
      }
      return null;
    }

    void load() {
      final Cursor c = queryPairs();
      try {
        readPairs(c);
      } finally {
        c.close();
      }
    }

    private Cursor queryPairs() {
      return database.getWritableDatabase()
          .query("key_value", new String[] {"key", "value"}, null, null, null, null, null);
    }

    private void readPairs(Cursor c) {
      // Rows are read from the cursor under the write lock so that no reader sees a partly filled
      // map.
      lockOrThrow(lock);

      try {
        while (c.moveToNext()) {
          final String key = c.getString(0);
          final String value = c.getString(1);
          map.put(key, value);
          Log.d(TAG, key + " = " + value);
        }
      } finally {
        lock.unlock();
      }
    }
  }
}
