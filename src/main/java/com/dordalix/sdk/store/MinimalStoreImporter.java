/*
 * Imports the "cities" array of a store JSON object into the city table, then announces the
 * change. importArray keeps the context, runs importEntries inside one SQLite transaction or
 * directly, always closes the context, and only after a normal return notifies the own-city URI
 * and posts SingletonHolder.INSTANCE on the event bus. importEntries hands each top-level field
 * that has a handler from createHandlers to that handler, then calls finishImport; subclasses
 * extend both hooks. Call setCityId and setUseTransaction before importArray.
 */
package com.dordalix.sdk.store;

import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.JsonArrayImporter;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Imports a minimal subset of the store.
 */
public class MinimalStoreImporter implements JsonImportStep {

	protected final de.greenrobot.event.EventBus eventBus;
	protected final DatabaseProvider db;
	protected final CityDao cityStore;
	protected final String countryId;
	protected final SQLiteDatabase sqlDb;

	/**
	 * Stays -1 until setCityId is called; CityIdsImporter captures the value when createHandlers
	 * runs.
	 */
	protected long cityId = -1;
	/**
	 * Assigned by createHandlers during each import, so subclasses may read it only after calling
	 * super.createHandlers.
	 */
	protected CityIdsImporter cityImporter;
	protected JsonImportContext importReader;
	private boolean useTransaction;

	@Inject
	public MinimalStoreImporter(DatabaseProvider db, CityDao cityStore,
			de.greenrobot.event.EventBus eventBus,
			@Named("FREE_COUNTRY_ID") String countryId) {
		this.db = db;
		this.cityStore = cityStore;
		this.eventBus = eventBus;
		sqlDb = db.getReadableDatabase();
		cityStore.initialize(sqlDb);
		this.countryId = countryId;
		useTransaction = true;
	}

	public void setUseTransaction(boolean useTransaction) {
		this.useTransaction = useTransaction;
	}

	public void setCityId(long l) {
		this.cityId = l;
	}

	@Override
	public void importArray(JsonImportContext importReader) throws JsonParseException,
			IOException, InterruptedException {
		this.importReader = importReader;
		try {
			if (useTransaction) {
				runInTransaction();
			} else {
				importEntries();
			}
		} finally {
			importReader.close();
		}
		db.notifyChanged(ProviderContract.ownCityUri);

		eventBus.post(SingletonHolder.INSTANCE);
	}

	protected Map<String, JsonArrayImporter<?>> createHandlers(JsonParser parser) {
		cityImporter = new CityIdsImporter(parser, countryId, cityStore, cityId);
		Map<String, JsonArrayImporter<?>> handlers = new HashMap<String, JsonArrayImporter<?>>();
		handlers.put("cities", cityImporter);
		return handlers;
	}

	/**
	 * Commits only when importEntries returns normally; an exception skips
	 * setTransactionSuccessful, so endTransaction rolls the work back.
	 */
	private void runInTransaction() throws IOException, JsonParseException, InterruptedException {
		sqlDb.beginTransaction();
		try {
			importEntries();
			sqlDb.setTransactionSuccessful();
		} finally {
			sqlDb.endTransaction();
		}
	}

	protected void importEntries() throws IOException, JsonParseException, InterruptedException {
		Map<String, JsonArrayImporter<?>> handlers = createHandlers(importReader.getParser());
		importReader.expect(JsonToken.START_OBJECT);
		//then import and skip all objects without handlers
		while (importReader.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = importReader.getCurrentName();
			// Removing the handler means each one is used at most once; for example, with fields
			// meta, cities, tours the minimal map skips meta, imports cities, and then, being
			// empty, stops at tours without reading the rest.
			JsonArrayImporter<?> handler = handlers.remove(fieldName);
			if (handler != null) {
				handler.importArray(importReader);
			} else if (handlers.isEmpty()) {
				//break fast
				break;
			} else {
				importReader.skipValue();
			}
		}
		finishImport();
	}

	/**
	 * Sub-classes should override if any post-processing needs to be done
	 */
	protected void finishImport() {
		cityStore.deleteAll();
	}

}
