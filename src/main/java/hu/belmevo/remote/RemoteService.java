package hu.belmevo.remote;

import com.dordalix.sdk.rating.service.RatableService;
import hu.belmevo.bundle.forced.ForcedBundle;
import hu.belmevo.coupon.CouponUsage;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.model.Trailer;
import hu.belmevo.purchase.Purchase;
import hu.belmevo.remote.vo.ClientRegistrationResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Remote service API
 * 
 */

public interface RemoteService extends RatableService, SharedRemoteService {

	/**
	 * Upload feed item metadata
	 * 
	 * @param uuid
	 * @param poiId
	 * @param addBranding
	 * @throws IOException
	 */
	void uploadFeedItem(String uuid, String poiId, boolean addBranding) throws IOException;

	/**
	 * Upload event batch.
	 * 
	 * @param batchFile
	 *            file with event log entries
	 * @return true if success, otherwise false
	 */
	boolean uploadEventBatch(File batchFile);

    /**
     * Throws IOException when the request fails or the response cannot be converted.
     */
    CouponValidationResult validateCoupon(String code) throws IOException;

	ClientRegistrationResponse registerClient() throws IOException;

	/**
	 * Never throws; returns false when registration fails.
	 */
	boolean registerBonusBundle(String bundleToRegister);

	CouponUsage createCoupon(String bundleId) throws IOException;

	void markUploaded(List<Purchase> purchases) throws IOException;

	String[] getBonusBundles() throws IOException;

	int getBonusBalance() throws IOException;

	/**
	 * resourceId is used as the full URL to download.
	 */
	com.app.common.util.PlaceholderTemplate downloadResource(String resourceId) throws IOException;

	Trailer getTrailer(String trailerId) throws IOException;

	String[] getPurchasedBundles() throws IOException;

	String getOperatorMessage(String operator) throws IOException;

	List<FeedItem> searchFeedItems()throws IOException;

	/**
	 * Download the forced bundle descriptor.
	 * 
	 * @return the forced bundle
	 * @throws IOException
	 */
	ForcedBundle getForcedBundle() throws IOException;

	/**
	 * Delete feed item
	 * 
	 * @param uuid
	 * @throws IOException
	 */
	void deleteFeedItem(String uuid) throws IOException;
}
