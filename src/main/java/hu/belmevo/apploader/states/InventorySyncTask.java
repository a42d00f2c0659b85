/*
 * Downloads the user's inventory from a remote service and records the owned bundles and their
 * tours in the local database. The call and run entry points both go through fetchInventory.
 * fetchInventory passes the value of the shop object's getUrl to syncInventory as the user token.
 * requestInventory downloads a request template, fills in its USERTOKEN variable, sends the result
 * as a contract request and parses the reply into an InventoryDocument. A 204 reply yields no
 * document, and then nothing is written. Otherwise applyOwnership updates the bundle and tour
 * tables inside one database transaction.
 */
package hu.belmevo.apploader.states;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.DatabaseProvider;

import hu.belmevo.copyprotection.InventoryDocument;
import hu.belmevo.purchase.webshop.ShopUrl;
import hu.belmevo.remote.RemoteService;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.concurrent.Callable;

public class InventorySyncTask implements Runnable, Callable<Void> {
	/**
	 * Both URLs are built from the base URL in the constructor: one fetches the request template
	 * and the other receives the filled-in request.
	 */
	private final String inventoryRequestUrl;
	private final String inventoryUrl;

	private final RemoteService remoteClient;
	private final org.gallara.packet.KeyPacket requestContext;
	private final DatabaseProvider databaseHelper;
	private final ShopUrl webshopAccount;

	@Override
	public Void call() throws Exception {
		fetchInventory();
		return null;
	}

	public InventorySyncTask(RemoteService remoteService,
			org.gallara.packet.KeyPacket requestContext, DatabaseProvider databaseHelper,
			ShopUrl webshopAccount, String baseUrl) {
		this.remoteClient = remoteService;
		this.requestContext = requestContext;
		this.databaseHelper = databaseHelper;
		this.webshopAccount = webshopAccount;
		this.inventoryRequestUrl = baseUrl + "srv/template?ID=INVENTORY_REQ";
		this.inventoryUrl = baseUrl + "srv/inventory";
	}

	public Void fetchInventory() throws Exception {
		syncInventory(webshopAccount.getUrl());
		return null;
	}

	/**
	 * Unlike call, this method catches and drops every Throwable from the sync, so an executor
	 * running it as a Runnable sees no failure.
	 */
	public void run() {
		try {
			fetchInventory();
		} catch (Throwable e) {

		}
	}

	private void syncInventory(String usertoken) throws Exception {
		InventoryDocument document = requestInventory(usertoken);

		if (document != null) {
			applyOwnership(document);
		}
	}

	private void applyOwnership(InventoryDocument document) throws IOException {
		String[] bundles = document.getBundles();

		if (bundles != null) {
			int count = bundles.length;
			String username = document.getUsername();
			String[] purchaseCodes = document.getPurchaseCodes();
			String validationUrl = document.getValidationRequestUrl();

			ContentValues bundleValues = new ContentValues();
			// One ContentValues is reused for every bundle: these three values stay fixed while
			// purchaseCode is replaced on each pass of the loop.
			bundleValues.put("ownership", 1);
			bundleValues.put("username", username);
			bundleValues.put("validationUrl", validationUrl);

			// Every update condition starts with this prefix, so writes only reach rows whose
			// ownership is still 0 and already owned rows keep their values.
			String selectOwned = "ownership" + " = 0 AND ";
			SQLiteDatabase database = databaseHelper.getReadableDatabase();
			database.beginTransaction();

			try {
				// The clause starts with one placeholder and the loop adds ",?" from the second
				// bundle on, so three bundles give id IN (?,?,?), one placeholder for each entry
				// of the bundles array passed as query arguments.
				StringBuilder inClause = new StringBuilder("id")
						.append(" IN (?");
				
				for (int i = 0; i < count; ++i) {
					// purchaseCodes is read at each bundle's position, so the two arrays are
					// treated as parallel lists.
					String pc = purchaseCodes[i];
					String bundle = bundles[i];

					bundleValues.put("purchaseCode", pc);

					database.update("bundle", bundleValues,
							selectOwned + "id=?",
							new String[] { bundle });

					if (i > 0)
						inClause.append(",?");
				}

				inClause.append(')');

				// Cleared so that the tour update sets only ownership and none of the bundle
				// columns.
				bundleValues.clear();
				bundleValues.put("ownership", 1);

				Cursor cursor = database.query(
						"bundle_tour",
						new String[] { "tourId" }, inClause.toString(), bundles,
						null, null, null);

				try {
					if (cursor.moveToFirst()) {
						count = cursor.getCount();

						// Tour ids read from bundle_tour are written directly into the IN list, so
						// ids 4 and 9 give ownership = 0 AND _id IN (4,9).
						StringBuilder marks = new StringBuilder(selectOwned)
								.append("_id").append(" IN (");

						for (int i = 0; i < count; ++i) {
							if (i > 0)
								marks.append(",");

							marks.append(cursor.getString(0));

							cursor.moveToNext();
						}

						database.update("tour",
								bundleValues, marks.append(')').toString(),
								null);
					}
				} finally {
					cursor.close();
				}

				// Success is marked only after both updates, so an exception in either one leaves
				// endTransaction to roll back all changes.
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	private InventoryDocument requestInventory(String usertoken)
			throws IOException, InterruptedException {
		Hashtable<String, String> variables = new Hashtable<String, String>();
		variables.put("USERTOKEN", usertoken);

		StringBuffer inventoryReq = new StringBuffer();

		// The downloaded template is expanded into inventoryReq with USERTOKEN replaced by the
		// given token.
		remoteClient.downloadResource(inventoryRequestUrl).formatInto(inventoryReq,
				variables);

		com.app.common.contract.ContractRequest contractRequest = new com.app.common.contract.ContractRequest(
				inventoryReq.toString(),
				"text/plain.examplesoft.contract.pg.client.inventory.req; charset=utf-8", inventoryRequestUrl);

		try {
			String inventoryDocument = contractRequest.send(requestContext,
					inventoryUrl, "document");

			Reader documentReader = new StringReader(inventoryDocument);

			try {
				return new InventoryDocument(documentReader);
			} finally {
				documentReader.close();
			}
		} catch (IOException e) {
			// A failed send whose status is 204 is treated as an empty inventory and returns null;
			// any other status rethrows the IOException.
			if (204 == contractRequest.getStatusCode()) {
				return null;
			} else {
				throw e;
			}
		}
	}
}
