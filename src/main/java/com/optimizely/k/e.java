package com.optimizely.k;

import android.support.annotation.NonNull;

import com.optimizely.c_2;
import com.optimizely.d.n;

/**
 * Exposes two strings: one derived from the held client, one from a static source.
 */
public class e {
  private final c_2 a;

  public e(c_2 client) {
    this.a = client;
  }

  public @NonNull String a() {
    return n.a(a);
  }

  public @NonNull String b() {
    return com.optimizely.a_2.a();
  }
}
