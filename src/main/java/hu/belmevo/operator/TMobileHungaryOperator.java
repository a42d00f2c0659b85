/*
 * Operator bound to the SIM operator code "21630". It fetches its message under its own remote key
 * and falls back to the dt_first_notification string, and its label and key are fixed strings.
 */
package hu.belmevo.operator;

import android.content.Context;
import android.telephony.TelephonyManager;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.remote.RemoteService;

import javax.inject.Inject;

public class TMobileHungaryOperator extends BaseOperator {

    @Inject
    public TMobileHungaryOperator(RemoteService remoteClient, TelephonyManager telephonyManager, Context context) {
        super(remoteClient, telephonyManager, context, "21630", "tmobile", R.string.dt_first_notification);
    }

    @Override
    public String getLabel() {
        return "whyhebvs";
    }

    @Override
    public String getKey() {
        return "OPERATOR_T_HUNGARY";
    }
}
