/*
 * Starts the store purchase during loading, then completes without waiting for it. Purchase
 * progress flows back through update and is posted as ProgressEvents via a range splitter.
 * screenOnly is set when there is no pending source, no startup command, no forced bundle and no
 * referral code. Errors go to the loader only when the store reports ready; otherwise they become
 * a normal completion.
 */
package hu.belmevo.apploader.states;

import android.text.TextUtils;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.condition.TimeoutCondition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.store.PurchaseCallback;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.bundle.forced.ForcedBundle;
import hu.belmevo.startup.PendingStartupCommands;

import java.io.IOException;
import java.net.MalformedURLException;

import javax.inject.Provider;

import org.json.JSONException;

import com.dordalix.sdk.download.error.HttpStatusException;

public class StoreLoadState extends LoaderState implements IntListener {

    private final PurchaseCallback store;
    private final Object pendingSource;
    private final PendingStartupCommands startupCommands;
    private final Provider<ForcedBundle> forcedBundleProvider;
    private final String referralCode;

    public StoreLoadState(final AppLoader appLoader, final EventBus eventBus, final PurchaseCallback store,
            final Object pendingSource, final PendingStartupCommands startupCommands,
            final Provider<ForcedBundle> forcedBundleProvider, final String referralCode) {
        super(appLoader, eventBus, 80);

        this.store = store;
        this.pendingSource = pendingSource;
        this.startupCommands = startupCommands;
        this.forcedBundleProvider = forcedBundleProvider;
        this.referralCode = referralCode;
    }

    @Override
    public void enter() {
        try {
            super.enter();
            boolean screenOnly = pendingSource == null
                    && !startupCommands.iterator().hasNext()
                    && forcedBundleProvider.get() == null
                    && TextUtils.isEmpty(referralCode);
            startDownload(screenOnly);

            // complete follows purchase directly. If purchase throws, the catch routes through the
            // overridden onFailure instead.
            complete();

        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    protected void onFailure(Throwable e) {

        // failures are only reported when the store is ready
        if (store.isReady()) {
            super.onFailure(e);

        } else {
            // A failure before the store is ready completes the state, so loading advances instead
            // of sending message 2000.
            complete();
        }
    }

    private void startDownload(final boolean screenOnly) throws MalformedURLException, IOException, InterruptedException,
            HttpStatusException, DownloadSizeException, JSONException {

        RangeSplitter splitter = createSplitter();
        Condition timeoutCondition = createCondition();
        store.purchase(splitter.nextMapper(), splitter.nextMapper(), timeoutCondition, screenOnly);
    }

    private Condition createCondition() {
        // A ready store gets a condition that is never satisfied. A store that is not ready gets a
        // TimeoutCondition of 15000.
        return store.isReady() ? Conditions.NEVER : new TimeoutCondition(15000);
    }

    private RangeSplitter createSplitter() {

        RangeSplitter splitter = new RangeSplitter(this, 15, 80, 100);
        // The two even parts feed the two mappers passed to purchase, in that order.
        splitter.splitEvenly(2);
        return splitter;
    }

    @Override
    public void update(final int percent, final int max) {
        postProgress(percent, max);
    }
}
