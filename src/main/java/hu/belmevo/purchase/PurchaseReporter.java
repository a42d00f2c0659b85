/*
 * Uploads pending purchase records and then deletes them locally. Each stored record becomes a
 * Purchase carrying the injected market, partner and app shop ids plus the device id. All records
 * go to the remote service in one call, and only afterwards are the same transaction ids deleted
 * from the DAO.
 */
package hu.belmevo.purchase;

import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.util.ResultIterable;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.remote.RemoteService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class PurchaseReporter {

	private final PurchaseDao purchaseDao;
	private final RemoteService remoteApi;
	private final String customerId;
	private final String partnerId;
	private final String marketId;
	private final String appShopId;

	@Inject
	public PurchaseReporter(PurchaseDao purchaseDao, DeviceInfo model,
			RemoteService remoteApi, @Named("PARTNER_ID") String partnerId,
			@Named("MARKET_ID") String marketId,
			@Named("APP_SHOP_ID") String appShopId) {
		this.purchaseDao = purchaseDao;
		this.remoteApi = remoteApi;
		this.partnerId = partnerId;
		this.marketId = marketId;
		this.appShopId = appShopId;
		this.customerId = model.getDeviceId();
	}

	/**
	 * Skips the remote call entirely when there are no pending records.
	 */
	public void reportPendingPurchases() throws IOException {
		ResultIterable<PurchaseRecord> pendingPurchases = purchaseDao
				.getPurchases();
		if (pendingPurchases.hasNext()) {
			sendPurchases(pendingPurchases);
		}
	}

	private void sendPurchases(
			ResultIterable<PurchaseRecord> pendingPurchases) throws IOException {
		int count = pendingPurchases.size();
		List<Purchase> purchases = new ArrayList<>(count);
		String[] txIds = new String[count];
		int i = 0;
		while (pendingPurchases.hasNext()) {
			PurchaseRecord record = pendingPurchases.next();
			purchases.add(toPurchase(record));
			txIds[i] = record.getTxId();
			i++;
		}
		// Deletion follows the upload, so an IOException from markUploaded leaves every record
		// stored for a later retry.
		remoteApi.markUploaded(purchases);
		purchaseDao.deleteByIds(txIds);

	}

	private PurchaseImpl toPurchase(PurchaseRecord record) {
		return new PurchaseImpl(record.getTxId(), marketId,
				record.getPurchaseItemId(), partnerId, appShopId, customerId);
	}

}
