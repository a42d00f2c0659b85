/*
 * Supplies the app's fixed build values as named singletons: flags, content ids, service keys and
 * server URLs. Injection sites ask for a value by its @Named string, so renaming a qualifier
 * breaks every site that still uses the old name. The constructor fixes the server base once, and
 * every URL method appends a path to that stored base. Setting the property after the module is
 * built therefore has no effect on that instance.
 */
package hu.belmevo.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Build settings of the DaytonaBeach_lite app: its flags, ids, keys and server URLs.
 * <p/>
 * Every URL is derived from one server base, read from the system property "belmevo.server" when
 * the module is created, so a start or a test can point the app at a server on this machine. The
 * base must end with a slash; one is added when it does not. Keys of outside services are
 * placeholders that work with no real service.
 */
@Module
public class BuildTimeParams {

    /**
     * This is public so a launcher or test can set the same property name with System.setProperty
     * before the module is created.
     */
    public static final String SERVER_PROPERTY = "belmevo.server";

    /**
     * Used only when the property is absent. It already ends with a slash, so the constructor
     * keeps it unchanged.
     */
    private static final String DEFAULT_SERVER = "http://api.tourbase.example/";

    private final String server;

    public BuildTimeParams() {
        String base = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        // Example: a base without a trailing slash gains one here. Appending "shop/" then gives
        // base + "/shop/", instead of the last path segment and "shop/" running together.
        this.server = base.endsWith("/") ? base : base + "/";
    }

    // app

    @Provides
    @Singleton
    @Named("APP_SHOP_ID")
    public String provide_APP_SHOP_ID() {
        // FORCED_BUNDLE_JSON_URL calls this method directly, so changing the shop id also changes
        // that file's name.
        return "DaytonaBeach_lite";
    }

    @Provides
    @Singleton
    @Named("APP_VERSION_CODE")
    public Integer provide_APP_VERSION_CODE() {
        return 1;
    }

    @Provides
    @Singleton
    @Named("APP_VERSION_NAME")
    public String provide_APP_VERSION_NAME() {
        return "1.0";
    }

    @Provides
    @Singleton
    @Named("APP_VERSION_URL")
    public String provide_APP_VERSION_URL() {
        // This names a file, so unlike the folder URLs it has no trailing slash.
        return server + "app/version.json";
    }

    /**
     * Only a no-op upgrade controller exists, so no upgrade is offered.
     */
    @Provides
    @Singleton
    @Named("APP_UPDATE_ENABLED")
    public Boolean provide_APP_UPDATE_ENABLED() {
        return false;
    }

    @Provides
    @Singleton
    @Named("APP_RATABLE")
    public Boolean provide_APP_RATABLE() {
        return true;
    }

    @Provides
    @Singleton
    @Named("IS_LITE")
    public Boolean provide_IS_LITE() {
        return true;
    }

    @Provides
    @Singleton
    @Named("IS_RENTED")
    public Boolean provide_IS_RENTED() {
        return false;
    }

    @Provides
    @Singleton
    @Named("AUTO_SOFT_RESET")
    public Boolean provide_AUTO_SOFT_RESET() {
        return false;
    }

    @Provides
    @Singleton
    @Named("DEVELOPER_TOOLS_ENABLED")
    public Boolean provide_DEVELOPER_TOOLS_ENABLED() {
        return false;
    }

    /**
     * No onboarding screen is part of the app, so the start does not wait for one.
     */
    @Provides
    @Singleton
    @Named("SHOULD_SHOW_ONBOARDING")
    public Boolean provide_SHOULD_SHOW_ONBOARDING() {
        return false;
    }

    @Provides
    @Singleton
    @Named("SHOULD_SHOW_TOUR_START_PANEL")
    public Boolean provide_SHOULD_SHOW_TOUR_START_PANEL() {
        return true;
    }

    @Provides
    @Singleton
    @Named("SHOULD_START_TOUR_AUTOMATICALLY")
    public Boolean provide_SHOULD_START_TOUR_AUTOMATICALLY() {
        return false;
    }

    @Provides
    @Singleton
    @Named("SHOULD_JOIN_AUTOMATICALLY")
    public Boolean provide_SHOULD_JOIN_AUTOMATICALLY() {
        return false;
    }

    /**
     * Paid tours stay locked until bought; the content is not free to use online.
     */
    @Provides
    @Singleton
    @Named("ONLINE_FOR_FREE")
    public Boolean provide_ONLINE_FOR_FREE() {
        return false;
    }

    // content

    @Provides
    @Singleton
    @Named("LITE_CITY_ID")
    public Long provide_LITE_CITY_ID() {
        // The L suffix makes the literal a long, so it autoboxes to the declared Long rather than
        // to Integer.
        return 563L;
    }

    /**
     * The lite app opens its city, not a bundle.
     */
    @Provides
    @Singleton
    @Named("PRIMARY_BUNDLE")
    public String provide_PRIMARY_BUNDLE() {
        return "";
    }

    @Provides
    @Singleton
    @Named("PRIMARY_LANG")
    public String provide_PRIMARY_LANG() {
        return "en";
    }

    /**
     * No country's cities are free.
     */
    @Provides
    @Singleton
    @Named("FREE_COUNTRY_ID")
    public String provide_FREE_COUNTRY_ID() {
        return "";
    }

    @Provides
    @Singleton
    @Named("PARTNER_ID")
    public String provide_PARTNER_ID() {
        return "belmevo";
    }

    @Provides
    @Singleton
    @Named("MARKET_ID")
    public String provide_MARKET_ID() {
        return "GOOGLE_PLAY";
    }

    // keys

    @Provides
    @Singleton
    @Named("GOOGLE_PUBLIC_KEY")
    public String provide_GOOGLE_PUBLIC_KEY() {
        return "GOOGLE_PUBLIC_KEY_PLACEHOLDER";
    }

    /**
     * Name of the asset the server key is read from.
     */
    @Provides
    @Singleton
    @Named("SERVER_KEY_ASSET")
    public String provide_SERVER_KEY_ASSET() {
        return "serverkey.asc";
    }

    @Provides
    @Singleton
    @Named("FLURRY_API_KEY")
    public String provide_FLURRY_API_KEY() {
        return "FLURRY_API_KEY_PLACEHOLDER";
    }

    @Provides
    @Singleton
    @Named("GOOGLE_ANALYTICS_PROPERTY_ID")
    public String provide_GOOGLE_ANALYTICS_PROPERTY_ID() {
        return "UA-00000000-0";
    }

    @Provides
    @Singleton
    @Named("FQ_CLIENT_ID")
    public String provide_FQ_CLIENT_ID() {
        return "FQ_CLIENT_ID_PLACEHOLDER";
    }

    @Provides
    @Singleton
    @Named("FQ_CLIENT_SECRET")
    public String provide_FQ_CLIENT_SECRET() {
        return "FQ_CLIENT_SECRET_PLACEHOLDER";
    }

    @Provides
    @Singleton
    @Named("FQ_API_VERSION")
    public String provide_FQ_API_VERSION() {
        return "20150610";
    }

    @Provides
    @Singleton
    @Named("FQ_REDIRECT_URL")
    public String provide_FQ_REDIRECT_URL() {
        // Like APP_VERSION_URL, this is built on the stored server base, so it moves with the
        // property.
        return server + "foursquare/redirect";
    }

    // server URLs; each ends with a slash unless it names a file

    @Provides
    @Singleton
    @Named("SHOP_API_URL")
    public String provide_SHOP_API_URL() {
        // Callers can append a relative name directly after this value. Dropping the trailing
        // slash would join the folder name and the appended name.
        return server + "shop/";
    }

    @Provides
    @Singleton
    @Named("STORE_DOWNLOAD_URL")
    public String provide_STORE_DOWNLOAD_URL() {
        return server + "store/";
    }

    @Provides
    @Singleton
    @Named("FORCED_BUNDLE_JSON_URL")
    public String provide_FORCED_BUNDLE_JSON_URL() {
        // Combines the base, the forced/ folder, the shop id and ".json". With the default base
        // this ends in forced/DaytonaBeach_lite.json. The shop id comes from a plain method call,
        // not through injection, so the singleton scope plays no part in that call.
        return server + "forced/" + provide_APP_SHOP_ID() + ".json";
    }

    @Provides
    @Singleton
    @Named("CITY_ROOT_URL")
    public String provide_CITY_ROOT_URL() {
        return server + "city/";
    }

    @Provides
    @Singleton
    @Named("BUNDLE_ROOT_URL")
    public String provide_BUNDLE_ROOT_URL() {
        return server + "bundles/";
    }

    @Provides
    @Singleton
    @Named("HTML_ROOT_URL")
    public String provide_HTML_ROOT_URL() {
        return server + "html/";
    }

    @Provides
    @Singleton
    @Named("CITY_CARD_URL")
    public String provide_CITY_CARD_URL() {
        return server + "city-cards/";
    }

    @Provides
    @Singleton
    @Named("MAP_ROOT_URL")
    public String provide_MAP_ROOT_URL() {
        return server + "maps/";
    }

    @Provides
    @Singleton
    @Named("MAP_CUSTOM_ROOT_URL")
    public String provide_MAP_CUSTOM_ROOT_URL() {
        // This folder sits inside the MAP_ROOT_URL folder, so both change together when the base
        // changes.
        return server + "maps/custom/";
    }

    @Provides
    @Singleton
    @Named("NEWS_DOWNLOAD_URL")
    public String provide_NEWS_DOWNLOAD_URL() {
        return server + "news/";
    }

    @Provides
    @Singleton
    @Named("I18N_FOLDER_URL")
    public String provide_I18N_FOLDER_URL() {
        return server + "i18n/";
    }

    @Provides
    @Singleton
    @Named("STATIC_IMAGE_DOWNLOAD_URL")
    public String provide_STATIC_IMAGE_DOWNLOAD_URL() {
        // The image, thumbnail, icon, audio and video URLs all share the factory/ parent. Moving
        // that folder means editing all five methods.
        return server + "factory/img/";
    }

    @Provides
    @Singleton
    @Named("STATIC_THUMBNAIL_DOWNLOAD_URL")
    public String provide_STATIC_THUMBNAIL_DOWNLOAD_URL() {
        return server + "factory/thumbs/";
    }

    @Provides
    @Singleton
    @Named("STATIC_ICON_DOWNLOAD_URL")
    public String provide_STATIC_ICON_DOWNLOAD_URL() {
        return server + "factory/icon/";
    }

    @Provides
    @Singleton
    @Named("STATIC_AUDIO_DOWNLOAD_URL")
    public String provide_STATIC_AUDIO_DOWNLOAD_URL() {
        return server + "factory/audio/";
    }

    @Provides
    @Singleton
    @Named("STATIC_VIDEO_DOWNLOAD_URL")
    public String provide_STATIC_VIDEO_DOWNLOAD_URL() {
        return server + "factory/video/";
    }

    @Provides
    @Singleton
    @Named("STATIC_ACU_RATING_DOWNLOAD_URL")
    public String provide_STATIC_ACU_RATING_DOWNLOAD_URL() {
        // Unlike the other STATIC_ URLs, this points at ratings/ and not at a folder under
        // factory/.
        return server + "ratings/";
    }

    @Provides
    @Singleton
    @Named("FEED_API_URL")
    public String provide_FEED_API_URL() {
        return server + "feed/";
    }

    @Provides
    @Singleton
    @Named("FEED_IMAGE_DOWNLOAD_URL")
    public String provide_FEED_IMAGE_DOWNLOAD_URL() {
        // Both feed media folders sit under the FEED_API_URL folder.
        return server + "feed/media/";
    }

    @Provides
    @Singleton
    @Named("FEED_THUMBNAIL_DOWNLOAD_URL")
    public String provide_FEED_THUMBNAIL_DOWNLOAD_URL() {
        return server + "feed/thumbs/";
    }

    @Provides
    @Singleton
    @Named("EDITOR_API_URL")
    public String provide_EDITOR_API_URL() {
        return server + "edt/";
    }

    @Provides
    @Singleton
    @Named("VIATOR_API_URL")
    public String provide_VIATOR_API_URL() {
        return server + "viator/service/";
    }

    @Provides
    @Singleton
    @Named("VIATOR_TERMS_AND_CONDITIONS_URL")
    public String provide_VIATOR_TERMS_AND_CONDITIONS_URL() {
        // This names a file, so it has no trailing slash. It shares the viator/ folder with
        // VIATOR_API_URL.
        return server + "viator/terms.html";
    }
}
