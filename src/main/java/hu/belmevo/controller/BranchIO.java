/*
 * Wraps the Branch SDK for session start, install-referrer handling and deep-link parameters, and
 * does nothing unless the app's manifest metadata carries a Branch key. handleDeepLink starts a
 * Branch session whose callback stores the referring parameters and releases a one-shot latch, and
 * awaitSessionParams blocks until that happens and then returns them. So awaitSessionParams
 * returns only after handleDeepLink has been called and Branch has answered.
 */
package hu.belmevo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.InstallListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class BranchIO {

    private final Context context;
    private final boolean hasBranchKey;
    /**
     * One-shot latch: the first session callback releases every waiter, and later callbacks only
     * replace the stored parameters.
     */
    private final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Written on the Branch callback thread and read by the waiting thread; the atomic reference
     * carries the value between them.
     */
    private final AtomicReference<JSONObject> sessionParams = new AtomicReference<>();

    @Inject
    BranchIO(Context context) {
        this.context = context;
        // The key is checked once at construction, so adding metadata later has no effect on this
        // instance.
        this.hasBranchKey = readBranchKey(context) != null;
    }

    @Nullable
    private String readBranchKey(Context context) {
        Bundle metadata = readMetadata(context);
        return metadata != null ? metadata.getString("io.branch.sdk.BranchKey") : null;
    }

    private Bundle readMetadata(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, there is no metadata, which counts as having no
            // Branch key.
            return null;
        }
    }

    public void initSession() {
        if (hasBranchKey) {
            Branch.getAutoInstance(context);
        }
    }

    public void onInstallReferrer(Context context, Intent intent) {
        if (hasBranchKey) {
            InstallListener install = new InstallListener();
            install.onReceive(context, intent);
        }
    }

    public void handleDeepLink(Activity activity) {
        if (hasBranchKey) {
            Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    sessionParams.set(referringParams);
                    // Counting down after the set makes the waiter read the parameters from this
                    // callback and never a stale null.
                    initLatch.countDown();
                }
            }, activity.getIntent().getData(), activity);
        }
    }

    public JSONObject awaitSessionParams() {
        try {
            if (hasBranchKey) {
                // Waits with no timeout, so this call must follow handleDeepLink or it blocks
                // until the thread is interrupted.
                initLatch.await();
                return sessionParams.get();
            }
        } catch (InterruptedException ignore) {
        }
        // Returned both when there is no Branch key and when the wait is interrupted.
        return null;
    }

}
