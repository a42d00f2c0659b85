/*
 * Picks USD or EUR from the raw offset of the time zone supplied by TimeProvider.
 */
package hu.belmevo.purchase;

import android.text.format.DateUtils;

import com.dordalix.sdk.util.TimeProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public class PreferredCurrencyProvider implements Provider<String> {

	private final TimeProvider timeZoneProvider;

	@Override
	public String get() {
		return getPreferredCurrency();
	}

	@Inject
	public PreferredCurrencyProvider(TimeProvider timeZoneProvider) {
		this.timeZoneProvider = timeZoneProvider;
	}

	public String getPreferredCurrency() {
		final int offset = timeZoneProvider.timeZone().getRawOffset();
		// Offsets below minus one hour or above four hours give USD: UTC-5 gives USD, UTC+1 gives
		// EUR, and exactly UTC-1 still gives EUR. getRawOffset ignores daylight saving.
		final boolean isUsa = offset < -DateUtils.HOUR_IN_MILLIS || offset > 4 * DateUtils.HOUR_IN_MILLIS;
		return isUsa ? "USD" : "EUR";
	}

}
