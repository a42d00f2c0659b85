/*
 * Turns the downloaded store archive into a store.json file beside it and streams that file into
 * the database through a store importer. importFile first extracts the archive's first entry to
 * store.json and deletes the archive, so later calls read the JSON directly; parseJson then opens
 * a Jackson parser on it and runs the importer inside a JsonImportContext that reports bytes read
 * against the file length. importMinimal uses a MinimalStoreImporter and keeps store.json, while
 * importStore and importCity use a StoreImporter and delete it when commitLastModified is true.
 */
package com.dordalix.sdk.store;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.ramp.IntListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Extracts the store json data, and imports it into the sqlite database
 * 
 */
public class StoreFileImporter {

	/**
	 * Importers come from providers that are asked on every import call rather than being held.
	 */
	private final Provider<StoreImporter> storeImporterProvider;
	private final Provider<MinimalStoreImporter> minimalImporterProvider;
	private final FileSystem fileHelper;
	private final File storeZipFile;
	private final File storeJsonFile;
	private final JsonFactory jsonFactory;
	private final long cityId;

	private boolean useTransaction = true;

	@Inject
	public StoreFileImporter(Provider<StoreImporter> storeImporterProvider,
			Provider<MinimalStoreImporter> minimalImporterProvider,
			@Named("LITE_CITY_ID") long cityId,
			@Named("STORE_JSON_PATH") File storeZipFile,
			FileSystem fileHelper, JsonFactory jsonFactory) {
		this.storeImporterProvider = storeImporterProvider;
		this.minimalImporterProvider = minimalImporterProvider;
		this.cityId = cityId;
		this.storeZipFile = storeZipFile;
		this.fileHelper = fileHelper;
		this.jsonFactory = jsonFactory;
		storeJsonFile = new File(storeZipFile.getParentFile(), "store.json");
	}

	private void extractStoreJson() throws IOException {
		ZipInputStream in = fileHelper.openZipInputStream(storeZipFile);
		try {
			// Only the first archive entry is copied; any further entries are ignored.
			in.getNextEntry();
			BufferedOutputStream out = new BufferedOutputStream(fileHelper.openOutputStream(storeJsonFile));
			try {
				byte[] buffer = new byte[2048];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Passes commitLastModified as false, so store.json survives for a later full import.
	 */
	public void importMinimal(IntListener bytesStatusListener, Condition isCancelledCondition)
			throws InterruptedException, IOException {
		MinimalStoreImporter importer = minimalImporterProvider.get();
		importer.setCityId(cityId);
		importFile(importer, bytesStatusListener, isCancelledCondition, false);
	}

	public void importStore(IntListener bytesStatusListener,
			Condition isCancelledCondition, boolean commitLastModified)
			throws InterruptedException, IOException {
		importCity(bytesStatusListener, isCancelledCondition, cityId, commitLastModified);
	}

	public void importCity(IntListener bytesStatusListener,
			Condition isCancelledCondition, long cityId, boolean commitLastModified)
			throws InterruptedException, IOException {
		StoreImporter importer = storeImporterProvider.get();
		importer.setCityId(cityId);
		importFile(importer, bytesStatusListener, isCancelledCondition, commitLastModified);
	}

	private void importFile(MinimalStoreImporter importer,
			IntListener bytesStatusListener, Condition isCancelledCondition,
			boolean commitLastModified) throws IOException,
			InterruptedException {
		// if zip file exists, extract store.json
		if (fileHelper.exists(storeZipFile)) {
			// If extraction throws, the delete is skipped and the archive stays in place.
			extractStoreJson();
			fileHelper.delete(storeZipFile);
		}
		// Parsing is attempted even when neither file exists, in which case opening the parser
		// fails with an IOException.
		parseJson(importer, bytesStatusListener, isCancelledCondition);
		if (commitLastModified) {
			fileHelper.delete(storeJsonFile);
		}
	}

	private void parseJson(MinimalStoreImporter importer,
			IntListener bytesStatusListener, Condition isCancelledCondition)
			throws IOException, JsonParseException, InterruptedException {
		JsonParser parser = jsonFactory.createParser(storeJsonFile);
		try {
			// useTransaction is never changed in this class, so imports started here always run in
			// a transaction.
			importer.setUseTransaction(useTransaction);
			JsonImportContext importReader = new JsonImportContext(parser,
					bytesStatusListener, (int) fileHelper.length(storeJsonFile),
					isCancelledCondition);
			importer.importArray(importReader);
		} finally {
			parser.close();
		}
	}

	/**
	 * True when either the archive or an already extracted store.json is present.
	 */
	public boolean hasStoreData() {
		return fileHelper.exists(storeZipFile) || fileHelper.exists(storeJsonFile);
	}
}
