/*
 * Extends the minimal city import with "tours" and "bundles" handlers and a narrower cleanup.
 * createHandlers first lets the parent register the city importer, then takes its matching city
 * ids and gives that set to a TourStoreImporter and a ProductImporter. Both also receive
 * replaceBundles and the city id, and the tour importer receives the language codes. finishImport
 * deletes only the ids that the city importer reports, instead of every city. The constructor
 * initializes the bundle, tour and tag stores on the parent's database handle.
 */
package com.dordalix.sdk.store;

import android.content.res.Resources;
import android.net.Uri;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.JsonArrayImporter;
import com.dordalix.sdk.tour.model.TourStore;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Imports the json export from the admin app into the bought feature set
 * 
 */
public class StoreImporter extends MinimalStoreImporter {

	protected final BundleDao bundleDao;
	protected final TourStore tourStore;
	protected final TagDao bundleDaoImpl;

	/**
	 * Read when createHandlers runs, so setReplaceBundles must be called before importArray.
	 */
	protected boolean replaceBundles;

	private final String allLanguageCodes;

	private ProductImporter bundleImporter;

	@Inject
	public StoreImporter(DatabaseProvider db, BundleDao audioGuideDao,
			CityDao cityStore, TourStore tourStore, TagDao bundleDaoImpl,
			de.greenrobot.event.EventBus eventBus, @Named("FREE_COUNTRY_ID") String countryId,
			Resources resources, ObjectMapper objectMapper) {
		super(db, cityStore, eventBus, countryId);
		this.bundleDao = audioGuideDao;
		this.tourStore = tourStore;
		this.bundleDaoImpl = bundleDaoImpl;
		audioGuideDao.initialize(sqlDb);
		tourStore.initialize(sqlDb);
		bundleDaoImpl.initialize(sqlDb);
		// The language code array is turned into one JSON string at construction; any failure
		// surfaces as IllegalStateException.
		try {
			allLanguageCodes = objectMapper.writeValueAsString(
				resources.getStringArray(R.array.all_language_codes));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void setReplaceBundles(boolean replaceBundles) {
		this.replaceBundles = replaceBundles;
	}

	@Override
	protected Map<String, JsonArrayImporter<?>> createHandlers(JsonParser parser) {
		Map<String, JsonArrayImporter<?>> handlers = super.createHandlers(parser);
		Set<Long> cityIds = cityImporter.getMatchingCityIds();
		TourStoreImporter tourImporter = new TourStoreImporter(parser, replaceBundles,
				tourStore, cityIds, allLanguageCodes, cityId);
		bundleImporter = createBundleImporter(parser, cityIds);
		handlers.put("tours", tourImporter);
		handlers.put("bundles", bundleImporter);
		return handlers;
	}

	protected ProductImporter createBundleImporter(JsonParser parser, Set<Long> cityIds) {
		return new ProductImporter(parser, replaceBundles,
				cityIds, bundleDao, tourStore, bundleDaoImpl, cityId);
	}

	@Override
	protected void finishImport() {
		cityStore.deleteByIds(cityImporter.getCityIds());
	}

	/**
	 * Valid only after an import has built its handlers; before that bundleImporter is null and
	 * this throws NullPointerException.
	 */
	public Uri getImageUri() {
		return bundleImporter.getImageUri();
	}
}
