/*
 * Runs a provisioning job on an AsyncTask background thread while holding a lock, so tasks given
 * the same lock never overlap. doInBackground first imports the city from the store when the city
 * asks for that, then calls the subclass's doImport, and turns any failure into FALSE. Subclasses
 * supply getCity, which must return a city before the task executes, and may override onError.
 */
package com.dordalix.sdk.provisioning;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.StoreFileImporter;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

/**
 * Base class for provisioning tasks that download and import files in the background.
 */
abstract class BaseProvisioningTask extends AsyncTask<Void, Integer, Boolean> implements IntListener {

    /**
     * Passed to the store importer and to subclass batches so they can see when this task is
     * cancelled.
     */
    protected final Condition conditionHolder = Conditions.whenCancelled(this);
    private final Lock lock;
    private final Provider<StoreFileImporter> storeImporterProvider;
    protected PathFactory pathFactory;
    protected BundleDao bundleDao;

    protected BaseProvisioningTask(Lock lock, Provider<StoreFileImporter> storeImporterProvider,
                                   PathFactory pathFactory, BundleDao bundleDao) {
        this.lock = lock;
        this.storeImporterProvider = storeImporterProvider;
        this.pathFactory = pathFactory;
        this.bundleDao = bundleDao;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        lock.lock();
        try {
            requestCityDownload();
            return doImport();
        } catch (InterruptedException e) {
            // Cancelled, return false without reporting an error
            return Boolean.FALSE;
        } catch (Throwable e) {
            // An InterruptedException counts as cancellation and skips onError; every other
            // Throwable, including Errors, goes to onError first.
            onError(e);
            return Boolean.FALSE;
        } finally {
            lock.unlock();
        }
    }

    protected void requestCityDownload() throws InterruptedException, IOException {
        City city = getCity();
        if (city.isImportFromStore()) {
            StoreFileImporter storeImporter = storeImporterProvider.get();
            storeImporter.importCity(NO_OP, conditionHolder, city.getCityId(), false);
        }
    }

    protected abstract Boolean doImport() throws Exception;

    protected void importBundleTexts(Bundle2 bundle, ObjectMapper objectMapper) {
        try {
            // Only bundles with more than one tour get their texts imported. Any failure, such as
            // a network error, bad JSON or a non-string value failing the String cast, is
            // swallowed.
            if (bundle.getTourCount() > 1) {
                Map<String, Object> data = objectMapper.readValue(new URL(pathFactory.getBundleJsonPath(bundle.getBundleId(),
                                bundle.getLanguage())),
                        new TypeReference<HashMap<String, Object>>() {
                        });
                ContentValues values = new ContentValues();
                for (String key : new String[]{"longDesc", "name", "shortDesc"}) {
                    String str = (String) data.get(key);
                    // Null or empty strings are dropped: data {name "X", shortDesc ""} yields
                    // values {name "X", id bundleId}, and data with no usable key saves nothing.
                    if (!TextUtils.isEmpty(str)) {
                        values.put(key, str);
                    }
                }
                if (values.size() > 0) {
                    values.put("id", bundle.getBundleId());
                    bundleDao.saveBundle(values);
                }

            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Called from doInBackground with the failure; the base version does nothing.
     */
    protected void onError(Throwable error) {
        // Errors are ignored by default
    }

    protected abstract City getCity();
}
