/*
 * Supplies application-wide configuration and type bindings to the injection graph, building on
 * SdkApplicationModule. Constants reads an API key once from the app's manifest meta-data and
 * derives a base URL from it. The many URL providers then append fixed path segments to that base,
 * so all of them change together when the key changes. Flags and conditions are fixed values, and
 * the remaining providers return their injected implementation under another declared type. Every
 * provider is @Singleton, so each value is computed at most once per component.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.controller.MediaPlayerControllerImpl;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.location.LocationRegistration;
import com.dordalix.sdk.location.LocationUpdateRegistrationImpl;
import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.DeviceProvider;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.model.DisplayableMediaFactoryImpl;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.rating.service.RatableServiceImpl;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.text.PriceFormatImpl;
import com.dordalix.sdk.text2.TextSource;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class SdkAuthenticationModule extends SdkApplicationModule {

    /**
     * Passes the Context straight to SdkApplicationModule; this module adds no state of its own.
     */
    public SdkAuthenticationModule(Context context) {
        super(context);
    }

    /**
     * Singleton-scoped holder whose constructor is injected with a Context. The URL providers take
     * it as a parameter, so the manifest is read once and the result is shared.
     */
    @Singleton
    public static final class Constants {
        final String baseUrl;
        final String apiKey;

        @Inject
        Constants(Context context) {
            // The Bundle is null when the package cannot be found, or when the manifest declares
            // no meta-data. In either case apiKey ends up null and no exception is thrown.
            Bundle metaData = loadMetaData(context);
            this.apiKey = metaData != null ? metaData.getString("com.dordalix.sdk.BelmeVo.API_KEY") : null;
            // The key sits between a fixed prefix and a fixed host suffix. For a key of abc the
            // host part becomes apk-abc, and the string ends in the slash that every path provider
            // below relies on.
            this.baseUrl = "http://apk-" + apiKey + ".s3.tourbase.example/";
        }

        private Bundle loadMetaData(Context context) {
            try {
                // GET_META_DATA is needed because without it the platform does not fill
                // ApplicationInfo.metaData.
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return appInfo.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    @Provides
    @Singleton
    @Named("LITE_CITY_ID")
    public Long provide_LITE_CITY_ID() {
        return -1L;
    }

    /**
     * IS_LITE, IS_RENTED and DEVELOPER_TOOLS_ENABLED are fixed at false, ONLINE_FOR_FREE is true
     * and SHOULD_JOIN_AUTOMATICALLY is false. These values are set here and are not read from the
     * manifest.
     */
    @Provides
    @Singleton
    @Named("IS_LITE")
    public Boolean provide_IS_LITE() {
        return false;
    }

    @Provides
    @Singleton
    @Named("IS_RENTED")
    public Boolean provide_IS_RENTED() {
        return false;
    }

    @Provides
    @Singleton
    @Named("DEVELOPER_TOOLS_ENABLED")
    public Boolean provide_DEVELOPER_TOOLS_ENABLED() {
        return false;
    }

    @Provides
    @Singleton
    @Named("STORE_DOWNLOAD_URL")
    public String provide_STORE_DOWNLOAD_URL(Constants constants) {
        // The store URL repeats the API key after the host. With key abc, the path is store/abc/
        // under the base URL.
        return constants.baseUrl + "store/" + constants.apiKey + "/";
    }

    @Provides
    @Singleton
    @Named("DISCOVER_DOWNLOAD_URL")
    public String provide_DISCOVER_DOWNLOAD_URL(Constants constants) {
        // This and the following paths are fixed segments appended to baseUrl, and each one ends
        // in a slash just like baseUrl.
        return constants.baseUrl + "featured/";
    }

    @Provides
    @Singleton
    @Named("STATIC_IMAGE_DOWNLOAD_URL")
    public String provide_STATIC_IMAGE_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "factory/img/";
    }

    @Provides
    @Singleton
    @Named("STATIC_THUMBNAIL_DOWNLOAD_URL")
    public String provide_STATIC_THUMBNAIL_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "factory/thumbs/";
    }

    @Provides
    @Singleton
    @Named("STATIC_ICON_DOWNLOAD_URL")
    public String provide_STATIC_ICON_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "factory/icon/";
    }

    @Provides
    @Singleton
    @Named("STATIC_AUDIO_DOWNLOAD_URL")
    public String provide_STATIC_AUDIO_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "factory/audio/";
    }

    @Provides
    @Singleton
    @Named("STATIC_VIDEO_DOWNLOAD_URL")
    public String provide_STATIC_VIDEO_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "factory/video/";
    }

    @Provides
    @Singleton
    @Named("FEED_IMAGE_DOWNLOAD_URL")
    public String provide_FEED_IMAGE_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "feed/media/";
    }

    @Provides
    @Singleton
    @Named("FEED_THUMBNAIL_DOWNLOAD_URL")
    public String provide_FEED_THUMBNAIL_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "feed/thumbs/";
    }

    @Provides
    @Singleton
    @Named("HTML_ROOT_URL")
    public String provide_HTML_ROOT_URL(Constants constants) {
        return constants.baseUrl + "html/";
    }

    @Provides
    @Singleton
    @Named("CITY_CARD_URL")
    public String provide_CITY_CARD_URL(Constants constants) {
        return constants.baseUrl + "city-cards/";
    }

    @Provides
    @Singleton
    @Named("BUNDLE_ROOT_URL")
    public String provide_BUNDLE_ROOT_URL(Constants constants) {
        return constants.baseUrl + "bundles/";
    }

    @Provides
    @Singleton
    @Named("CITY_ROOT_URL")
    public String provide_CITY_ROOT_URL(Constants constants) {
        return constants.baseUrl + "city/";
    }

    @Provides
    @Singleton
    @Named("STATIC_ACU_RATING_DOWNLOAD_URL")
    public String provide_STATIC_ACU_RATING_DOWNLOAD_URL(Constants constants) {
        return constants.baseUrl + "ratings/";
    }

    @Provides
    @Singleton
    @Named("INTERNALLY_SUPPORTED_NAVIGATION_MODES")
    public Set<LocationEvent.TravelMode> provide_INTERNALLY_SUPPORTED_NAVIGATION_MODES() {
        // Returns an empty immutable set, so no travel mode is listed as supported here. Adding to
        // the returned set throws UnsupportedOperationException.
        return Collections.emptySet();
    }

    @Provides
    @Singleton
    @Named("NETWORK_RESTRICTION")
    public Condition provide_NETWORK_RESTRICTION() {
        return Conditions.NEVER;
    }

    @Provides
    @Singleton
    public TextSource provideUser() {
        return TextSource.EMPTY;
    }

    @Provides
    @Singleton
    @Named("MOCK_LOCATIONS")
    public Condition provide_MOCK_LOCATIONS() {
        return Conditions.NEVER;
    }

    @Provides
    @Singleton
    @Named("ONLINE_FOR_FREE")
    public Boolean provide_ONLINE_FOR_FREE() {
        return Boolean.TRUE;
    }

    /**
     * Unlike the others, this provider is package-private rather than public.
     */
    @Provides
    @Named("SHOULD_JOIN_AUTOMATICALLY")
    @Singleton
    Boolean provide_SHOULD_JOIN_AUTOMATICALLY() {
        return Boolean.FALSE;
    }

    @Provides
    @Singleton
    @Named("EDITOR_API_URL")
    public String provide_EDITOR_API_URL() {
        // The editor and feed endpoints are constants and do not depend on Constants or the API
        // key.
        return "http://editor.aws.tourbase.example/edt/";
    }

    @Provides
    @Singleton
    @Named("FEED_API_URL")
    public String provide_FEED_API_URL() {
        return "http://feed.aws.tourbase.example/feed/";
    }

    @Provides
    @Singleton
    @Named("FREE_COUNTRY_ID")
    public String provide_FREE_COUNTRY_ID() {
        return "";
    }

    @Provides
    @Singleton
    @Named("")
    public String provide_PRIMARY_LANG() {
        return "";
    }

    @Provides
    @Singleton
    public DisplayableMediaFactory provideDisplayableMediaFactory(DisplayableMediaFactoryImpl factory) {
        // These binding providers return their argument unchanged. The implementation comes from
        // the graph, and @Singleton keeps one shared instance behind the declared type.
        return factory;
    }

    @Provides
    @Singleton
    public DeviceProvider.DeviceIdSource provideIdGenerator(AndroidIdGenerator idGenerator) {
        return idGenerator;
    }

    @Provides
    @Singleton
    public LocationRegistration provideLocationUpdateRegistration(LocationUpdateRegistrationImpl locationManager) {
        return locationManager;
    }

    @Provides
    @Singleton
    public MediaPlayerController provideMediaPlayerController(MediaPlayerControllerImpl controller) {
        return controller;
    }

    @Provides
    @Singleton
    public PriceFormat providePriceFormat(PriceFormatImpl priceFormat) {
        return priceFormat;
    }

    @Provides
    @Singleton
    public RatableService provideRatableService(RatableServiceImpl ratableService) {
        return ratableService;
    }
}
