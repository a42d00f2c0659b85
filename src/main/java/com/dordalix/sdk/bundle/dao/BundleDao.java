/*
 * Declares the bundle data contract that DaoBundleImpl implements. Its lookups move between bundle
 * string ids, numeric bundle row ids, tour ids and cities, and its writes cover ownership,
 * download status, language and the links from bundles to tours and tags.
 */
package com.dordalix.sdk.bundle.dao;

import android.content.ContentValues;
import android.content.Intent;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleLink;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.util.ResultIterable;

import java.util.Map;
import java.util.Set;

/**
 * Data access for bundles and their tour and tag links.
 */
public interface BundleDao extends DatabaseInitializer {
    /**
     * Row ids are the numeric bundle keys, while the String variants take the bundle's own id
     * column.
     */
    Long[] findTourIdsByBundleRowIds(Long... bundleRowIds);

    Long[] findTourIdsByBundleIds(String... bundleIds);

    Long[] findTourIdsByCity(long cityId);

    Map<String, Long> getBundleIdToRowIdMap();

    String[] findBundleIdsByPurchaseItemIds(String... purchaseItemId);

    Intent createViewIntent(Bundle2 bundle);

    Bundle2 findBundleForCity(long cityId);

    Bundle2 findBundleById(String id);

    Bundle2 findBundleByIdWithColumns(String id, String[] columns);

    Long[] findCompletedBundleIds();

    ResultIterable<BundleLink> findTagsByBundleIds(Long... uniqueIds);

    /**
     * Raises the status of the listed bundles only where their current status is below newStatus.
     */
    void updateStatusBelow(int newStatus, String... bundleIds);

    void setLanguage(long bundleRowId, String language);

    long saveBundle(ContentValues bundle);

    Bundle2 findBundleByRowId(long bundleRowId);

    Long[] findBundleIdsByTourIds(Long... tourIds);

    Long findBundleRowId(String bundleId);

    ResultIterable<Bundle2> findBundlesByIds(String... ids);

    /**
     * DaoBundleImpl stores the third argument as purchaseCode and marks the bundle owned. It
     * inserts a new row when no bundle has that id.
     */
    void upsertBundle(String id, String username, String password, String purchaseItemId,
                      String validationUrl, String language);

    /**
     * When no bundle is found directly, the item's own id is used as a city id.
     */
    Bundle2 resolveBundle(Identifiable item);

    void addBundleTour(long bundleRowId, String bundleId, long tourId);

    void addBundleTag(long uniqueId, long tagId);

    void updateImplicitOwnership(boolean owned, String... bundleId);

    void setOwnershipForTours(boolean owned, Long... tourIds);

    void setOwnershipByPurchaseCode(boolean owned, String purchaseCode, String... bundleId);

    ResultIterable<String> getVisibleBundleIds();

    Map<String, Set<Long>> mapTourIdsById(Long... bundleIds);

    ResultIterable<Bundle2> getBundlesByCity(long cityId);
}
