/*
 * Builds remote URLs for city, tour, service-POI, bundle and rating files by appending ids and
 * language codes to three injected root strings. It also names the matching local zip files in a
 * temporary directory. Roots are concatenated without an added separator, so each root must
 * already end with one.
 */
package com.dordalix.sdk.provisioning;

import java.io.File;
import java.net.MalformedURLException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Builds download URLs and local file paths used during provisioning.
 */
public class PathFactory {
    private final String cityRootUrl;
    private final String bundleRootUrl;
    private final String staticRatingUrl;

    @Inject
    public PathFactory(@Named("CITY_ROOT_URL") String cityRootUrl,
                       @Named("BUNDLE_ROOT_URL") String bundleRootUrl,
                       @Named("STATIC_ACU_RATING_DOWNLOAD_URL") String staticRatingUrl) {
        this.cityRootUrl = cityRootUrl;
        this.bundleRootUrl = bundleRootUrl;
        this.staticRatingUrl = staticRatingUrl;
    }

    public String getServicePoisZipPath(long cityId, String lang) {
        return servicePoisBase(cityId, lang) + ".json.zip";
    }

    public String getServicePoisUarPath(long cityId, String lang) {
        return servicePoisBase(cityId, lang) + ".uar";
    }

    public String getTourJsonZipPath(long cityId, long tourId, String lang) {
        return tourBasePath(cityId, tourId) + "tour_" + lang + ".json.zip";
    }

    public String getTourUarPath(long cityId, long tourId, String lang) {
        return tourBasePath(cityId, tourId) +  "tour_" + lang + ".uar";
    }

    public String getPoisJsonZipPath(long cityId, long tourId, String lang) {
        return tourBasePath(cityId, tourId) + "pois_" + lang + ".json.zip";
    }

    /**
     * For root R, city 5 and tour 7 this gives R5/tour/7/, so getTourJsonZipPath(5, 7, "en") is
     * R5/tour/7/tour_en.json.zip.
     */
    private String tourBasePath(long cityId, long tourId) {
        return new StringBuilder(cityRootUrl).append(cityId).append("/").append("tour").append("/").append(tourId).append("/").toString();
    }

    /**
     * City 5 and language "en" give R5/service-pois_en, which the callers suffix with .json.zip or
     * .uar.
     */
    private String servicePoisBase(long cityId, String lang) {
        return new StringBuilder(cityRootUrl).append(cityId).append("/").append("service-pois_").append(lang).toString();
    }

    /**
     * Bundle "b1" in "de" gives B followed by b1/b1_de/bundle.json, where B is the bundle root.
     */
    public String getBundleJsonPath(String bundleId, String lang) {
        return new StringBuilder(bundleRootUrl).append(bundleId).append("/").append(bundleId).append("_").
                append(lang).append("/bundle.json").toString();
    }

    public File getServicePoisFile(String lang, File tmpDir) {
        String extName = zipName(lang, "service-pois_");

        return new File(tmpDir, extName);
    }

    private String zipName(String lang, String prefix) {
        return prefix + lang + ".json.zip";
    }

    /**
     * The local name depends only on the language, so every tour imported in the same language
     * uses the same file, for example tmpDir/pois_en.json.zip.
     */
    public File getPoisFile(String lang, File tmpDir) {
        String extName = zipName(lang, "pois_");

        return new File(tmpDir, extName);
    }

    public File getTourFile(String lang, File tmpDir) {
        String extName = zipName(lang, "tour_");

        return new File(tmpDir, extName);
    }

    /**
     * Rating and review URLs share the static rating root: city 12 gives S12/ratings.json.gz and
     * S12/reviews-0.json.gz.
     */
    public String getRatingsUrl(long rampCityId) throws MalformedURLException {
        return new StringBuilder(staticRatingUrl).append(rampCityId).append("/").append("ratings.json.gz").toString();
    }

    public String getReviewsUrl(long rampCityId) throws MalformedURLException {
        return new StringBuilder(staticRatingUrl).append(rampCityId).append("/").append("reviews-0.json.gz").toString();
    }
}
