/*
 * Writes one city, one bundle, one tour and one POI through DAOs that share a single database. It
 * then reads them back both through those DAOs and through the content resolver, which Robolectric
 * routes to a provider registered over the same database. Write and read therefore meet in one
 * store, and the test checks that both routes agree, including the links between bundle, tour, POI
 * and city.
 */
package com.dordalix.sdk.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.DaoCityImpl_Factory;
import com.dordalix.sdk.poi.DaoPoiImpl_Factory;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.DaoTourImpl_Factory;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.MembersInjectors;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * A city, a bundle, a tour and a POI written through the DAOs, and read back through the content
 * provider and the DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentRoundTripTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    private CityDao cityDao;
    private BundleDao bundleDao;
    private TourStore tourStore;
    private PoiDao poiDao;

    @Before
    public void setUp() {
        // Runnable::run makes every database task run synchronously, so each write is visible to
        // the next read.
        DatabaseProvider database = new DatabaseProxyImpl(app, Runnable::run);
        QueryHelper queryHelper = new QueryHelper(database, SQLiteQueryBuilder::new, resolver);
        // The supplier always returns the same QueryHelper, so the provider queries the database
        // the DAOs write to.
        BelmeVoProvider provider = new BelmeVoProvider(() -> queryHelper);
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName();
        provider.attachInfo(app, info);
        // Registering under the package name sends every resolver.query for that authority to this
        // provider, without any manifest entry.
        ShadowContentResolver.registerProviderInternal(info.authority, provider);

        // The generated factories build the DAOs with no-op member injection. Each supplier hands
        // over the shared database, and for the city a new ObjectMapper.
        cityDao = DaoCityImpl_Factory.create(MembersInjectors.noOp(), () -> database, ObjectMapper::new).get();
        bundleDao = DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> database).get();
        // The third dependency is supplied as null. The test only saves tours and reads their
        // names and POI links.
        tourStore = DaoTourImpl_Factory.create(MembersInjectors.noOp(), () -> database, () -> null).get();
        // the POI's city and resources are only needed to build POI records, which this test reads
        // through the provider
        poiDao = DaoPoiImpl_Factory.create(MembersInjectors.noOp(), () -> database, () -> null, () -> null).get();
    }

    @Test
    public void cityBundleTourAndPoiAreReadBackAsWritten() {
        cityDao.insert(values("_id", 1L, "name", "Daytona Beach", "lat", 29.21, "lon", -81.02, "radius", 30000));
        // saveBundle returns the bundle's row id, which the link below and the provider URI then
        // use.
        long bundleRow = bundleDao.saveBundle(values("id", "b1", "city", 1L, "name", "Beach walks", "tour_count", 1));
        // Links bundle row bundleRow, id "b1", to tour 10.
        bundleDao.addBundleTour(bundleRow, "b1", 10L);
        tourStore.saveTour(values("_id", 10L, "city", 1L, "name", "Boardwalk", "priceInCents", 0));
        // The last argument, 10, links the POI to tour 10, which is what findPoiIdsByTourIds
        // checks further down.
        poiDao.savePoi(values("_id", 100L, "city", 1L, "title", "Pier", "category", "poicategory.attraction",
                "lat", 29.22, "lon", -81.01, "locked", 0), Collections.<Long>emptySet(), 10L);

        City city = cityDao.findById(1L);
        assertEquals("Daytona Beach", city.getName());
        assertEquals(30000, city.getRadius());
        try (Cursor cursor = query(ProviderContract.buildCityUri(1L))) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Daytona Beach", new City(cursor).getName());
        }

        // saving the bundle again updates its row
        assertEquals(bundleRow, bundleDao.saveBundle(values("id", "b1", "city", 1L, "name", "Beach walks", "tour_count", 1)));
        // Looking up by the string id "b1" must find the same row that the two saves returned.
        assertEquals(bundleRow, bundleDao.findBundleById("b1").getRowId());
        assertArrayEquals(new Long[]{10L}, bundleDao.findTourIdsByBundleIds("b1"));
        try (Cursor cursor = query(ProviderContract.buildBundleUri(bundleRow))) {
            assertTrue(cursor.moveToFirst());
            Bundle2 bundle = new Bundle2(cursor);
            assertEquals("Beach walks", bundle.getName());
            assertEquals(1, bundle.getTourCount());
        }

        assertEquals("Boardwalk", tourStore.findTour(10L).getName());
        try (Cursor cursor = query(ProviderContract.buildTourUri(10L))) {
            assertTrue(cursor.moveToFirst());
            // The record is built with null as its first argument, because only the name column is
            // read.
            assertEquals("Boardwalk", new TourRecord(null, cursor).getName());
        }

        // The city's POI ids come from the city column written in savePoi.
        assertEquals(Collections.singletonList(100L), poiDao.findPoiIds(1L));
        assertArrayEquals(new Long[]{100L}, tourStore.findPoiIdsByTourIds(10L));
        try (Cursor cursor = query(ProviderContract.buildCityPoisUri(1L))) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Pier", cursor.getString(cursor.getColumnIndexOrThrow("title")));
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("locked")));
            // The city's POI list holds exactly the one POI saved above.
            assertEquals(1, cursor.getCount());
        }
    }

    private Cursor query(Uri uri) {
        // A null projection, selection and sort ask the provider for all columns in its default
        // order.
        return resolver.query(uri, null, null, null, null);
    }

    /**
     * Takes column and value pairs. Every value is stored as its String.valueOf text, so 29.21 is
     * put as "29.21" and 1L as "1".
     */
    private static ContentValues values(Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        return values;
    }
}
