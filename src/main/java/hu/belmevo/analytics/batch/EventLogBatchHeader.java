/*
 * Device and app metadata placed in every batch. Values are fixed at construction from the
 * injected settings and the Android Build fields, and Jackson writes them under short property
 * names. The same developer-tools flag that turns on debug for the archiver machine marks the
 * batch as test here.
 */
package hu.belmevo.analytics.batch;

import android.os.Build;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.util.Marker;

import javax.inject.Inject;
import javax.inject.Named;

public class EventLogBatchHeader implements Marker {

    private final String clientId;
    private final String appShopId;
    private final String appPartnerId;
    private final String appType;
    private final String deviceInfo;
    private final String platform;
    private final String platformVersion;
    private final boolean test;
    private final String simCountryCode;

    @Inject
    public EventLogBatchHeader(DeviceInfo deviceInfo, @Named("DEVELOPER_TOOLS_ENABLED") boolean test,
        @Named("APP_SHOP_ID") String appShopId, @Named("PARTNER_ID") String appPartnerId,
        @Named("IS_RENTED") boolean isRented, @Named("IS_LITE") boolean isLite,
        @Named("SIM_COUNTRY_CODE") String simCountryCode) {
        this.test = test;
        // The client id is read from DeviceInfo once, when the header is built.
        this.clientId = deviceInfo.getDeviceId();
        this.appShopId = appShopId;
        this.appPartnerId = appPartnerId;
        // Rented takes precedence over lite. Rented and lite gives RENTAL, lite alone gives LITE,
        // and neither gives DEFAULT.
        appType = isRented ? "RENTAL" : (isLite ? "LITE" : "DEFAULT");

        this.platform = "ANDROID";
        this.platformVersion = Build.VERSION.RELEASE;
        // Example: manufacturer M and model X1 give the device string M-X1.
        this.deviceInfo = Build.MANUFACTURER + "-" + Build.MODEL;
        // TextUtils.isEmpty is true for null or empty, so an empty SIM code becomes null and
        // homeCountry never holds an empty string.
        this.simCountryCode = TextUtils.isEmpty(simCountryCode) ? null : simCountryCode;
    }

    @JsonProperty("cli")
    public String getClientId() {
        return clientId;
    }

    @JsonProperty("appShopId")
    public String getAppShopId() {
        return appShopId;
    }

    @JsonProperty("appPartner")
    public String getAppPartnerId() {
        return appPartnerId;
    }

    @JsonProperty("appType")
    public String getAppType() {
        return appType;
    }

    @JsonProperty("device")
    public String getDeviceInfo() {
        return deviceInfo;
    }

    @JsonProperty("plat")
    public String getPlatform() {
        return platform;
    }

    @JsonProperty("platVer")
    public String getPlatformVersion() {
        return platformVersion;
    }

    @JsonProperty("test")
    public boolean isTest() {
        return test;
    }

    @JsonProperty("homeCountry")
    public String getSimCountryCode() {
        return simCountryCode;
    }

}
