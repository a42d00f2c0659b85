package com.dordalix.sdk;

import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

/**
 * ProviderContract provides the content MIME types and content URIs of the
 * content provider. We also provide helper functions for building URIs for
 * kinds of content we want to access.
 */
public class ProviderContract {

    /**
     * Null until initUris runs; match() will fail before then.
     */
    private static UriMatcher uriMatcher;

    public static Uri cityUri, bundleUri, bundleTourUri, poiUri, tourUri, pathUri, nodeUri, cityInfoUri,
            keyValueUri, feedItemUri, tracklogItemUri, purchaseUri, tagUri, bundleTagUri, ownCityUri,
            tourPoisUri, cityWithBundlesUri, venueUri;
    public static String poiItemType, poiDirType, tourItemType, tourDirType, pathDirType, pathItemType,
            nodeDirType, nodeItemType, cityInfoDirType, cityDirType, cityItemType, bundleDirType, bundleItemType,
            bundleTourDirType, keyValueDirType, keyValueItemType, feedItemType, feedDirType, tracklogItemType,
            tracklogDirType, purchaseItemType, purchaseDirType, tagItemType, tagDirType, bundleTagDirType,
            cityJoinDirType, visibleCitiesDirType, tourPoisDirType, venueItemType, venueDirType;
    private static String[] allTypes;

    public static String pendingCouponItemType;

    public static String pendingCouponDirType;

    /**
     * Call this to initialize the mime types of this contract. The mime types
     * are constructed using the packagePrefix.
     *
     * @param packagePrefix
     *            the prefix used for the mime type prefix in this contract
     */
    public static void initMimeTypes(String packagePrefix) {
        // With packagePrefix "a.b", the bundle item type becomes
        // "vnd.android.cursor.item/vnd.a.b.bundle".
        String itemPrefix = "vnd.android.cursor.item/vnd." + packagePrefix + ".";
        String dirPrefix = "vnd.android.cursor.dir/vnd." + packagePrefix + ".";
        bundleItemType = itemPrefix + "bundle";
        bundleDirType = dirPrefix + "bundle";
        nodeItemType = itemPrefix + "nodes";
        nodeDirType = dirPrefix + "nodes";
        pathItemType = itemPrefix + "paths";
        pathDirType = dirPrefix + "paths";
        tourItemType = itemPrefix + "tours";
        tourDirType = dirPrefix + "tours";
        poiItemType = itemPrefix + "pois";
        poiDirType = dirPrefix + "pois";
        cityInfoDirType = dirPrefix + "city.infos";
        cityItemType = itemPrefix + "city";
        cityDirType = dirPrefix + "city";
        bundleTourDirType = dirPrefix + "bundle_tour";
        keyValueDirType = dirPrefix + "key.value.entries";
        keyValueItemType = itemPrefix + "key.value.entry";
        pendingCouponDirType = dirPrefix + "pending.coupon.entries";
        pendingCouponItemType = itemPrefix + "pending.coupon.entry";
        feedItemType = itemPrefix + "feed";
        feedDirType = dirPrefix + "feed";
        tracklogItemType = itemPrefix + "tracklog";
        tracklogDirType = dirPrefix + "tracklog";
        purchaseItemType = itemPrefix + "purchase";
        purchaseDirType = dirPrefix + "purchase";
        tagItemType = itemPrefix + "tag";
        tagDirType = dirPrefix + "tag";
        bundleTagDirType = dirPrefix + "bundle_tag";
        cityJoinDirType = dirPrefix + "city.join";
        visibleCitiesDirType = dirPrefix + "visible_cities";
        tourPoisDirType = dirPrefix + "tours.pois";
        venueItemType = itemPrefix + "venue";
        venueDirType = dirPrefix + "venue";
        // getType indexes this array by the UriMatcher code. The position of each entry therefore
        // determines which code maps to which type, and changing either list alone changes the
        // result of getType.
        allTypes = new String[] { bundleDirType, bundleItemType, poiDirType, poiItemType, tourDirType,
                tourItemType, pathDirType, pathItemType, nodeDirType, nodeItemType, nodeDirType, cityInfoDirType,
                cityDirType, cityItemType, tourDirType, poiDirType, pathDirType, nodeDirType, cityInfoDirType,
                bundleTourDirType, keyValueDirType, keyValueItemType, pendingCouponDirType, pendingCouponItemType,
                feedDirType, feedItemType, tracklogDirType, tracklogItemType, purchaseDirType, purchaseItemType,
                tagDirType, tagItemType, bundleTagDirType, cityJoinDirType, tourPoisDirType, visibleCitiesDirType,
                venueItemType, venueDirType };
    }

    /**
     * Call this function to initialize the URIs defined in this contract. The
     * URIs are built with the given namespace.
     *
     * @param namespace
     *            The namespace to build the URIs with.
     */
    public static void initUris(String namespace) {
        // Each call replaces the matcher and all URI fields, so the namespace of the last call
        // wins.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(namespace, "bundle", 0);
        uriMatcher.addURI(namespace, "bundle/#", 1);
        uriMatcher.addURI(namespace, "bundle_tour", 19);
        uriMatcher.addURI(namespace, "poi", 15);
        uriMatcher.addURI(namespace, "city/#/poi", 2);
        uriMatcher.addURI(namespace, "poi/#", 3);
        uriMatcher.addURI(namespace, "tour", 4);
        uriMatcher.addURI(namespace, "city/#/tour", 14);
        uriMatcher.addURI(namespace, "tour/#", 5);
        uriMatcher.addURI(namespace, "path", 16);
        uriMatcher.addURI(namespace, "tour/#/path", 6);
        uriMatcher.addURI(namespace, "path/#", 7);
        uriMatcher.addURI(namespace, "node", 17);
        uriMatcher.addURI(namespace, "path/#/node", 8);
        uriMatcher.addURI(namespace, "tour/#/node", 10);
        uriMatcher.addURI(namespace, "node/#", 9);
        uriMatcher.addURI(namespace, "city/#/city_info", 11);
        uriMatcher.addURI(namespace, "city_info", 18);
        uriMatcher.addURI(namespace, "city", 12);
        uriMatcher.addURI(namespace, "city/#", 13);
        uriMatcher.addURI(namespace, "key_value", 20);
        uriMatcher.addURI(namespace, "key_value/*", 21);
        uriMatcher.addURI(namespace, "feed_item", 24);
        uriMatcher.addURI(namespace, "feed_item/*", 25);
        uriMatcher.addURI(namespace, "tracklog_item", 26);
        uriMatcher.addURI(namespace, "tracklog_item/#", 27);
        uriMatcher.addURI(namespace, "purchase", 28);
        uriMatcher.addURI(namespace, "purchase/#", 29);
        uriMatcher.addURI(namespace, "tag", 30);
        uriMatcher.addURI(namespace, "tag/#", 31);
        uriMatcher.addURI(namespace, "bundle_tag", 32);
        uriMatcher.addURI(namespace, "own_city", 33);
        uriMatcher.addURI(namespace, "tour_pois", 34);
        uriMatcher.addURI(namespace, "city_with_bundles", 35);

        // venue codes are registered as 37 for the list and 36 for the single item, the reverse of
        // the order used by the other entries.
        uriMatcher.addURI(namespace, "venue", 37);
        uriMatcher.addURI(namespace, "venue/*", 36);

        String contentUrl = "content://" + namespace + "/";

        cityUri = Uri.parse(contentUrl + "city");
        bundleUri = Uri.parse(contentUrl + "bundle");
        bundleTourUri = Uri.parse(contentUrl + "bundle_tour");
        poiUri = Uri.parse(contentUrl + "poi");
        tourUri = Uri.parse(contentUrl + "tour");
        pathUri = Uri.parse(contentUrl + "path");
        nodeUri = Uri.parse(contentUrl + "node");
        cityInfoUri = Uri.parse(contentUrl + "city_info");
        keyValueUri = Uri.parse(contentUrl + "key_value");
        feedItemUri = Uri.parse(contentUrl + "feed_item");
        tracklogItemUri = Uri.parse(contentUrl + "tracklog_item");
        purchaseUri = Uri.parse(contentUrl + "purchase");
        tagUri = Uri.parse(contentUrl + "tag");
        bundleTagUri = Uri.parse(contentUrl + "bundle_tag");
        ownCityUri = Uri.parse(contentUrl + "own_city");
        tourPoisUri = Uri.parse(contentUrl + "tour_pois");
        cityWithBundlesUri = Uri.parse(contentUrl + "city_with_bundles");
        venueUri = Uri.parse(contentUrl + "venue");
    }

    /**
     * Returns null for NO_MATCH (-1), for 9999, and for any code at or beyond the length of
     * allTypes. Both initUris and initMimeTypes must have run first.
     */
    public static String getType(Uri itemUri) {
        int match = match(itemUri);
        if (match < 0 || match >= allTypes.length) {
            return null;
        }
        return allTypes[match];
    }

    /**
     * A null Uri yields NO_MATCH rather than an exception.
     */
    public static int match(Uri itemUri) {
        if (itemUri == null) {
            return UriMatcher.NO_MATCH;
        }

        int match = uriMatcher.match(itemUri);

        // feed items with a non-numeric id get a separate code
        if (match == 25
                && hasNonNumericId(itemUri)) {
            // 9999 lies beyond allTypes, so getType returns null for these URIs.
            return 9999;
        }

        return match;
    }

    private static boolean hasNonNumericId(Uri itemUri) {
        return !TextUtils.isDigitsOnly(itemUri.getLastPathSegment());
    }

    // make sure we can't instantiate this class
    private ProviderContract() {
    }

    /**
     * Helper to build a URI for a specific city id.
     *
     * @param id
     *            the id to complete the URI.
     * @return the URI that represents the city matching
     */
    public static Uri buildCityUri(long id) {
        // Appends the id as a path segment, so id 5 gives ".../city/5", which matches code 13.
        return ContentUris.withAppendedId(cityUri, id);
    }

    /**
     * Helper to build a URI for a specific bundle id.
     *
     * @param id
     *            the id to complete the URI.
     * @return the URI that represents the bundle matching
     */
    public static Uri buildBundleUri(long id) {
        return ContentUris.withAppendedId(bundleUri, id);
    }

    /**
     * Helper to build a URI for a specific tour id.
     *
     * @param id
     *            the id to complete the URI.
     * @return the URI that represents the tour matching
     */
    public static Uri buildTourUri(long id) {
        return ContentUris.withAppendedId(tourUri, id);
    }

    /**
     * Helper to build a URI for a specific poi id.
     *
     * @param id
     *            the id to complete the URI.
     * @return the URI that represents the poi matching
     */
    public static Uri buildPoiUri(long id) {
        return ContentUris.withAppendedId(poiUri, id);
    }

    /**
     * Helper to build a URI of all Poi's associated with a City represented by the given city id.
     *
     * @param id
     *            the id of the parent city.
     * @return the URI that represents all the Poi's that are children of the
     *         City matching the id.
     */
    public static Uri buildCityPoisUri(long id) {
        // Id 5 gives ".../city/5/poi", which matches code 2.
        return Uri.withAppendedPath(buildCityUri(id), "poi");
    }

    /**
     * Helper for building feed item uri.
     */
    public static Uri buildFeedItemUri(long id) {
        // Always numeric, so the resulting URI gets code 25 and never 9999.
        return ContentUris.withAppendedId(feedItemUri, id);
    }

    public static Uri buildTracklogItemUri(long id) {
        return ContentUris.withAppendedId(tracklogItemUri, id);
    }

    public static Uri buildVenueUri(String city) {
        return Uri.withAppendedPath(venueUri, city);
    }
}
