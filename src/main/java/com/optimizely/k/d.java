/*
 * Supplies one shared cached thread pool, created on first request. Its threads are named with a
 * counter that starts at 1 and rises with every new thread.
 */
package com.optimizely.k;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class d {
  static ExecutorService b;

  static final ThreadFactory a = new ThreadFactory() {
    private final @NonNull AtomicInteger a = new AtomicInteger(1);

    @Override
    public @NonNull Thread newThread(@NonNull Runnable r) {
      return new Thread(r, "OptimizelyAsyncTask #" + a.getAndIncrement());
    }
  };

  public static @NonNull ExecutorService a() {
    // The pool is created lazily on the first call and then reused by every later call.
    if (b == null) {
      b = Executors.newCachedThreadPool(a);
    }

    return b;
  }
}
