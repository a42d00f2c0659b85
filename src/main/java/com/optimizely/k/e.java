/*
 * Wraps a client instance and exposes two strings: one computed by n.a from that client, and the
 * full version string from VersionUtils.
 */
package com.optimizely.k;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;
import com.optimizely.VersionUtils;
import com.optimizely.d.n;

public class e {
  private final OptimizelySdk a;

  public e(OptimizelySdk client) {
    this.a = client;
  }

  public @NonNull String a() {
    return n.a(a);
  }

  public @NonNull String b() {
    return VersionUtils.getFullVersion();
  }
}
