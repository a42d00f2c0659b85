/*
 * Shared base for operators tied to one SIM. The constructor fixes availability once by comparing
 * a given code with the SIM operator, refresh stores a remote message in a cache, and formatPrice
 * returns that cache or a string resource.
 */
package hu.belmevo.operator;

import android.content.Context;
import android.telephony.TelephonyManager;

import hu.belmevo.remote.RemoteService;

import java.io.IOException;
import java.math.BigDecimal;

public abstract class BaseOperator implements Operator {

    private final int defaultTextRes;
    private final RemoteService remoteClient;
    private final String remoteKey;

    private final boolean simMatches;
    private final Context context;

    private String cachedText;

    public BaseOperator(RemoteService remoteClient, TelephonyManager telephonyManager, Context context,
                        String simOperator, String remoteKey, int defaultTextRes) {
        this.remoteClient = remoteClient;
        this.context = context;
        this.remoteKey = remoteKey;
        this.defaultTextRes = defaultTextRes;
        // This is read only once, so a SIM change after construction never changes isAvailable.
        this.simMatches = simOperator.equals(telephonyManager.getSimOperator());
    }

    @Override
    public void refresh() {
        cachedText = fetchText();
    }

    private String fetchText() {
        try {
            return remoteClient.getOperatorMessage(remoteKey);
        } catch (IOException e) {
            // A failed fetch sets the cache to null, so formatPrice falls back to the default
            // resource.
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        return simMatches;
    }

    @Override
    public String formatPrice(BigDecimal amount) {
        // Until the first successful refresh, this returns the default resource text; amount does
        // not change the result.
        return cachedText == null ? context.getString(defaultTextRes) : cachedText;
    }
}
