package hu.belmevo.controller;

import android.content.Context;
import android.content.Intent;

import com.google.ads.conversiontracking.InstallReceiver;
import com.dordalix.sdk.di.SdkInjectors;

import javax.inject.Inject;

/**
 * Install referrer broadcast receiver. Will forward the broadcast to branch.io.
 * */
public class InstallReferrerBroadcastReceiver extends InstallReceiver {

  @Inject BranchIO branchIO;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The superclass handles the conversion-tracking part of the referrer broadcast before this
    // receiver does anything.
    super.onReceive(context, intent);
    // inject after calling super
    SdkInjectors.getInjector(context).inject(this);
    branchIO.onInstallReferrer(context, intent);
  }
}
