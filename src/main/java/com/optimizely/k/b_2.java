/*
 * Keeps the last 100 goal messages and the last 100 error messages in two fixed ring buffers, each
 * entry stamped with the wall-clock time it was recorded. Each buffer has its own read/write lock,
 * so logging goals and logging errors never wait on each other. The two list methods copy a buffer
 * into a new list, newest first.
 */
package com.optimizely.k;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class b_2 {

  public static class a_2 {
    public enum a_3 {
      ERROR,
      GOAL
    }
    public final a_3 a;
    private final String b;
    private final long c;

    public a_3 a() {
      return a;
    }

    public long b() {
      return c;
    }

    public String c() {
      return b;
    }

    a_2(a_3 type, String message, long timestamp) {
      this.a = type;
      this.b = message;
      this.c = timestamp;
    }
  }

  private @NonNull final a_2[] a = new a_2[100];
  private @NonNull final a_2[] b = new a_2[100];

  private int c = 0;
  private int d = 0;

  private @NonNull ReadWriteLock e = new ReentrantReadWriteLock();
  private @NonNull ReadWriteLock f = new ReentrantReadWriteLock();

  public void a(@Nullable String error) {
    f.writeLock().lock();
    b[d] =
            new a_2(a_2.a_3.ERROR, error, System.currentTimeMillis());
    // The index wraps modulo 100, so the 101st error overwrites the oldest slot.
    d = (d + 1) % 100;
    f.writeLock().unlock();
  }

  public void b(@Nullable String goal) {
    e.writeLock().lock();
    a[c] =
            new a_2(a_2.a_3.GOAL, goal, System.currentTimeMillis());
    c = (c + 1) % 100;
    e.writeLock().unlock();
  }

  public @NonNull List<a_2> a() {
    List<a_2> goals = new ArrayList<>(100);
    e.readLock().lock();
    // Walks once around the ring from the slot after c until it reaches c, skipping empty slots.
    // For example, after three goals in slots 0, 1 and 2 with c at 3, it visits slots 4 through
    // 99, then 0, 1 and 2, and collects those three.
    for (int i = (c + 1) % 100; i != c; i = (++i % 100)) {
      if (a[i] != null) {
        goals.add(a[i]);
      }
    }
    e.readLock().unlock();
    // Reversing the collected list puts it in newest-first order, for example slots 2, 1, 0.
    Collections.reverse(goals);
    return goals;
  }

  public @NonNull List<a_2> b() {
    List<a_2> errors = new ArrayList<>(100);
    f.readLock().lock();
    for (int i = (d + 1) % 100; i != d; i = (++i % 100)) {
      if (b[i] != null) {
        errors.add(b[i]);
      }
    }
    f.readLock().unlock();
    Collections.reverse(errors);
    return errors;
  }
}
