/*
 * Dagger factory that creates a new ReportAProblemTaskImpl on every get() call, taking the
 * Activity and DeviceInfo from their providers at that time. The providers are checked only by
 * assert statements.
 */
package com.dordalix.sdk.mail;

import android.app.Activity;

import com.dordalix.sdk.model.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportAProblemTaskImpl_Factory implements Factory<ReportAProblemTaskImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<DeviceInfo> appInfoProvider;

  public ReportAProblemTaskImpl_Factory(
      Provider<Activity> activityProvider, Provider<DeviceInfo> appInfoProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ReportAProblemTaskImpl get() {
    // Each call returns a new task, so identifiers set on one instance never carry over to
    // another.
    return new ReportAProblemTaskImpl(activityProvider.get(), appInfoProvider.get());
  }

  public static Factory<ReportAProblemTaskImpl> create(
      Provider<Activity> activityProvider, Provider<DeviceInfo> appInfoProvider) {
    return new ReportAProblemTaskImpl_Factory(activityProvider, appInfoProvider);
  }
}
