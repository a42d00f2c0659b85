package hu.belmevo.purchase;

import com.dordalix.sdk.util.Marker;

/**
 * Through this value object purchase history can be identified.
 */
public interface Purchase extends Marker {

	/**
	 * Accessors identify one purchase record; their names are used as they stand.
	 */
	long getPiId();

	String getTxId();

	String getMarketId();

	String getApp();


	String getPartner();

	String getCli();

	String getPlat();

}
