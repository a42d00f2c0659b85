/*
 * Implements the app's remote calls on top of a RestClient and feed API URL held by its
 * superclasses: shop endpoints are built from shopApiUrl, feed endpoints from feedApiUrl, and the
 * forced bundle and operator texts come from their own URLs. The device id and partner id are
 * captured once at construction and identify the client in query strings, form fields and the
 * inner request objects, which read them from the enclosing instance. Most methods catch
 * RestClientException and HttpMessageConversionException and throw whatever createLoggedException
 * builds instead. registerBonusBundle and uploadEventBatch catch every Throwable and return false.
 */
package hu.belmevo.remote;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.util.IoUtils;
import com.dordalix.sdk.util.Marker;

import de.greenrobot.event.EventBus;
import hu.belmevo.bundle.forced.ForcedBundle;
import hu.belmevo.coupon.CouponCreationResultImpl;
import hu.belmevo.coupon.CouponUsage;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.coupon.CouponValidationResultImpl;
import hu.belmevo.feed.FeedItemList;
import hu.belmevo.feed.FeedItemListConverter;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.model.Trailer;
import hu.belmevo.model.PoiListFilter;
import hu.belmevo.purchase.Purchase;
import hu.belmevo.remote.vo.ClientRegistrationResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageConversionException;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;

/**
 * One shared instance is expected, and every field is final, so the state shared between calls is
 * read-only after construction.
 */
@Singleton
public class RemoteServiceImpl extends SharedRemoteServiceImpl implements RemoteService {

	private final Context context;
	private final SettingsStore settings;

	private final String shopApiUrl;
	private final String forcedBundleUrl;
	private final String i18nFolderUrl;
	private final int appVersionCode;

	/**
	 * Consulted only after an event-batch upload has failed, to decide whether that failure gets
	 * reported.
	 */
	private final Condition internetAvailable;

	/**
	 * Built once in the constructor; getPurchasedBundles appends the client query string to it.
	 */
	private final String externalPurchaseBundlesUrl;
	/**
	 * Read once from DeviceInfo. It is sent under several names: cli, device, invitationSender and
	 * id.
	 */
	private final String deviceId;

	private final String appShopId;
	private final String partnerId;

	/**
	 * Relative paths such as "srv/client/register" are appended with no separator. For example, a
	 * shopApiUrl ending in "/shop/" gives ".../shop/srv/client/register", so the injected base
	 * URLs need their trailing slash.
	 */
	@Inject
	public RemoteServiceImpl(
			Context context, 
			DeviceInfo deviceModel,
			SettingsStore settings, 
			RestClient remoteClient,
			ObjectMapper objectMapper,
			@Named("APP_SHOP_ID") String appShopId,
			@Named("APP_VERSION_URL") String appVersionUrl, 
			@Named("FEED_API_URL") String feedApiUrl, 
			@Named("SHOP_API_URL") String shopApiUrl,
			@Named("FORCED_BUNDLE_JSON_URL") String forcedBundleUrl,
			@Named("I18N_FOLDER") String i18nFolderUrl,
			@Named("APP_VERSION_CODE") int appVersionCode,
			@Named("PARTNER_ID") String partnerId,
			RatingDao ratingDao, EventBus eventBus,
			@Named("INTERNET_AVAILABLE") Condition internetAvailable) {

		// remoteClient and feedApiUrl, used throughout this class, come from the superclass chain
		// through this call.
		super(remoteClient, appVersionUrl, feedApiUrl, ratingDao,objectMapper, eventBus);

		this.context = context;
		this.settings = settings;

		this.appShopId = appShopId;
		this.shopApiUrl = shopApiUrl;
		this.forcedBundleUrl = forcedBundleUrl;
		this.i18nFolderUrl = i18nFolderUrl;
		this.appVersionCode = appVersionCode;

		this.internetAvailable = internetAvailable;

		this.deviceId = deviceModel.getDeviceId();
		this.partnerId = partnerId;
		// For example, a shopApiUrl ending in "/shop/" yields
		// ".../shop/srv/externalPurchase/bundles".
		this.externalPurchaseBundlesUrl=shopApiUrl+"srv/externalPurchase/bundles";
	}

	@Override
	public ClientRegistrationResponse registerClient() throws IOException {
		try {
			// The ClientRegistrationRequest is sent under the name "client" and fills itself from
			// this instance's device id, partner, app id and build description.
			return remoteClient.getForObject(shopApiUrl + "srv/client/register", "client",new ClientRegistrationRequest(),ClientRegistrationResponse.class);
		} catch (RestClientException e) {
			throw createLoggedException("I/O error occured while registering client: " + deviceId, e);
		} catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public boolean registerBonusBundle(String bundleToRegister) {
		try {
			// The initial capacity of 4 matches the four form fields added below.
			MultiValueMap<String, Object> requestParameters = new LinkedMultiValueMap<String, Object>(4);

			requestParameters.add("cli", deviceId);
			requestParameters.add("bundle", bundleToRegister);
			requestParameters.add("partner", partnerId);
			requestParameters.add("plat", "ANDROID");

			remoteClient.postForStatus(shopApiUrl + "srv/bonusBundle", requestParameters);
			return true;
		} catch (Throwable e) { // do not propagate any errors
			Log.e(logTag, "I/O error occured while registering bonus bundle: " + bundleToRegister, e);
			return false;
		}
	}

	@Override
	public String[] getBonusBundles() throws IOException {
		String url = shopApiUrl + "srv/bonusBundles?cli={cli}&partner={partner}";
		try {
			// deviceId and partnerId are passed in the same order as the {cli} and {partner}
			// placeholders in the URL.
			return remoteClient.getForObject(url, String[].class, deviceId,partnerId);
		}catch (RestClientException e) {
			throw createLoggedException("Could not parse bonus bundles json",e);
		} catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public int getBonusBalance() throws IOException {
		try {
			final String url = shopApiUrl + "srv/bonusBalance?cli={cli}&partner={partner}";
			return remoteClient.getForNumber(url,Integer.class, deviceId,partnerId);
		} catch (RestClientException e) {
			throw createLoggedException("Could not download bonus balance", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public CouponValidationResult validateCoupon(String code) throws IOException {

		try {
			// The request object adds the device id and partner to the code. The reply is read as
			// CouponValidationResultImpl.
			return remoteClient.getForObject(shopApiUrl + "srv/coupon/use", "coupon",new CouponValidationRequest(code),CouponValidationResultImpl.class);
		} catch (RestClientException e) {
			throw createLoggedException("I/O error while validating coupon. code=" + code, e);
		} catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public CouponUsage createCoupon(String bundleCode) throws IOException {

		try {
			// A null or empty bundleCode leaves bundleHint null in the request.
			return remoteClient.getForObject(shopApiUrl + "srv/coupon/create", "couponReq", new CouponCreationRequest(bundleCode),CouponCreationResultImpl.class);
		} catch (RestClientException e) {
			throw createLoggedException("I/O error while creating coupon.", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public void markUploaded(List<Purchase> purchases) throws IOException {
		try {
			HttpStatus responseStatus = remoteClient.exchangeForStatus(shopApiUrl + "srv/log/externalPurchase", "purchase",purchases);
			// Only 200 OK counts as success. A 201 or 204 reply is still turned into an exception.
			if (!HttpStatus.OK.equals(responseStatus)) {
				throw createLoggedException("I/O error while logging purchases. statusCode=" + responseStatus);
			}
		}  catch (RestClientException e) {
			throw createLoggedException("I/O error while logging purchases.", e);
		} catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	/**
	 * Keeps only the bundle field of each returned entry, in the same order. An empty array from
	 * the server gives an empty String[].
	 */
	private String[] downloadPurchasedBundles(String url, Object... arguments) throws IOException {
		try {
			PurchasedBundle[] purchasedBundles = remoteClient.fetchObject(url, PurchasedBundle[].class, arguments);
			final int size = purchasedBundles.length;
			String[] bundles=new String[size];
			for(int i=0;i<size;i++){
				bundles[i]=purchasedBundles[i].bundle;
			}
			return bundles;
		} catch (RestClientException e) {
			throw createLoggedException("Downloading purchased bundle list failed", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public String[] getPurchasedBundles() throws IOException {
		// The device id is concatenated as the cli parameter, and no template arguments are
		// passed.
		return downloadPurchasedBundles(externalPurchaseBundlesUrl+"?cli="+deviceId);
	}

	@Override
	public com.app.common.util.PlaceholderTemplate downloadResource(String url) throws IOException {
		// RestClientException and conversion errors come back as a logged IOException.
		try {
			return new com.app.common.util.PlaceholderTemplate(remoteClient.getForString(url));
		} catch (RestClientException e) {
			throw createLoggedException("Could not download resource " + url, e);
		} catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public List<FeedItem> searchFeedItems() throws IOException {

		try {
			// The initial capacity of 3 matches the three form fields.
			final MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>(3);
			// The whole search is one request with size 20000. There is no paging loop, so the
			// result is whatever that single response holds.
			form.add("size", String.valueOf(20000));
			form.add("device", deviceId);

			// The scope is sent as the enum constant's name, "MY".
			form.add("scope",PoiListFilter.MY.name());
			
			// The response is read into a FeedItemList through a FeedItemListConverter created for
			// this call.
			return remoteClient.exchangeForObject(feedApiUrl + "search", form,
					FeedItemList.class, new FeedItemListConverter());

		} catch (RestClientException e) {
			throw createLoggedException("Could not search for feed items", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}

	}

	@Override
	public Trailer getTrailer(String uuid) throws IOException {
		try {
			// {uuid} is filled from the uuid argument.
			return remoteClient.getForObject(feedApiUrl + "trailer/{uuid}/json",Trailer.class, uuid);
		} catch (RestClientException e) {
			throw createLoggedException("Could not download trailer info", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public ForcedBundle getForcedBundle() throws IOException {
		try {
			// This is a fixed URL with no template arguments.
			return remoteClient.getForObject(forcedBundleUrl, ForcedBundle.class);
		} catch (RestClientException e) {
			throw createLoggedException("Could not find forced bundle", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public String getOperatorMessage(String operator) throws IOException {
		try {

			// For example, operator "x1" with language "hu" requests
			// operator-campaign-msg-x1_hu.txt under i18nFolderUrl.
			String url = i18nFolderUrl + "operator-campaign-msg-{id}_{lang}.txt";
			String lang = currentLanguage();
			return remoteClient.getForString(url, operator, lang);
		} catch (RestClientException e) {
			throw createLoggedException("Could not read operator message", e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	/**
	 * Reads the default locale at call time, so a locale change affects the next request. Only the
	 * language part is returned, for example "en".
	 */
	private String currentLanguage() {
		Locale defaultLocale = Locale.getDefault();
		return defaultLocale.getLanguage();
	}
	@Override
	public void uploadFeedItem(String uuid, String poiId, boolean kml) throws IOException {
		try {
			MultiValueMap<String, String> uploadFeedItemParams = new LinkedMultiValueMap<String, String>(3);

			// The kml value is sent as the string "true" or "false".
			uploadFeedItemParams.add("kml", String.valueOf(kml));
			// The partner here comes from the settings store under PARTNER_FOR_VIDEO, not from the
			// injected partnerId.
			final String partnerForVideo = settings
					.getString("PARTNER_FOR_VIDEO");
			uploadFeedItemParams.add("partner", partnerForVideo);
			uploadFeedItemParams.add("feed", uuid);

			HttpStatus status = remoteClient.postForStatus(feedApiUrl + "feed", uploadFeedItemParams);

			// A non-OK status is thrown as a plain IOException and does not go through
			// createLoggedException.
			if (!HttpStatus.OK.equals(status))
				throw new IOException("Failed to upload feed item uuid=" + poiId + " status " + status);

		} catch (RestClientException e) {
			throw createLoggedException("Could not upload feed metadata " + poiId, e);
		}catch (HttpMessageConversionException e) {
			throw createLoggedException("Conversion error",e);
		}
	}

	@Override
	public void deleteFeedItem(String uuid) throws IOException {
		try {
			// Only RestClientException is translated. Other runtime exceptions reach the caller
			// unchanged.
			remoteClient.delete(feedApiUrl + "feed/" + uuid);
		} catch (RestClientException e) {
			throw createLoggedException("Could not delete feed item " + uuid,e);
		}
	}

	@Override
	public boolean uploadEventBatch(File batchFile) {
		try {
			MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
			// The batch file is passed as a FileSystemResource under the form name "batch".
			params.add("batch", new FileSystemResource(batchFile));

			remoteClient.postForStatus(feedApiUrl + "pgaEvent/batch", params);
			return true;
		} catch (Throwable e) {
			// Failures while the internet condition is unsatisfied are dropped without logging.
			// Either way the caller only sees false.
			if(internetAvailable.isSatisfied()){
				logUploadFailure(batchFile, e);
			}
			return false;
		}
	}

	/**
	 * Writes to the Android log, then adds context to Crashlytics: a null batch, a missing file,
	 * or the decompressed content. It ends with logException.
	 */
	private void logUploadFailure(File batchFile, Throwable e) {
		Log.e(logTag, "Could not upload " + batchFile, e);
		CrashlyticsCore core = Crashlytics.getInstance().core;
	    try {
	        if(batchFile == null) {
	            core.log("batch is null");
	        }
	        else {
	            boolean exists = batchFile.exists();
	            String batchFileName = batchFile.getName();
	            StringBuilder content = new StringBuilder();
	            if(exists) {
	                FileInputStream fis = null;
	                GZIPInputStream gzis = null;
	                try {
	                    // Batch files are read as gzip. GZIPInputStream reads the header in its
	                    // constructor, so a file that is not gzip fails at this line.
	                    fis = new FileInputStream(batchFile);
	                    gzis = new GZIPInputStream(fis);
	                    IoUtils.appendTo(content, gzis);
	                }
	                catch (Throwable ie) {
	                    core.log("Cannot extract " + batchFileName);
	                    // the extraction failure is reported instead of the upload failure
	                    e = ie;
	                }
	                finally {
	                    try {
	                        if(gzis != null) {
	                            gzis.close();
	                        }
	                        fis.close();
	                    }
	                    catch (IOException closeEx) {}
	                }
	                // After a failed extraction this holds whatever was read before the failure,
	                // which may be nothing.
	                core.log("extracted: " + content.toString());
	            }
	            else {
	                core.log(batchFileName + " not exists");
	            }
	        }
	    }
	    catch (Throwable ie) {}

		// e is the extraction error if one occurred, otherwise the original upload error.
		core.logException(e);
	}

	/**
	 * Inner classes are non-static, so their field initializers read deviceId, appShopId and
	 * partnerId from the enclosing service. They can only be created through an instance.
	 */
	public class CouponCreationRequest implements Marker {
		public String invitationSender = deviceId;
		public String app = appShopId;
		public String partner = partnerId;
		public String bundleHint;

		public CouponCreationRequest(String bundleHint) {
			// TextUtils.isEmpty is true for both null and "", so either leaves bundleHint null.
			if(!TextUtils.isEmpty(bundleHint)) {
				this.bundleHint = bundleHint;
			}
		}

	}

	/**
	 * The code comes from the caller. cli and partner come from the enclosing service.
	 */
	public class CouponValidationRequest implements Marker {
		public String cli;
		public String code;
		public String partner;

		public CouponValidationRequest(String code){
			this.code=code;
			this.cli=RemoteServiceImpl.this.deviceId;
			partner= RemoteServiceImpl.this.partnerId;
		}
	}

	/**
	 * Every field is filled when the object is built, including desc from the running device's
	 * Build values.
	 */
	public class ClientRegistrationRequest implements Marker {
		public String id = deviceId;

		public String plat = "ANDROID";
		public String partner = partnerId;
		public String app = appShopId;
		public String desc = buildDescription();

		private String buildDescription() {
			// For example, release "9", SDK "28", manufacturer "Maker", model "Model" and version
			// code 42 give "Android 9, 28, Maker, Model pg v42".
			return "Android " + Build.VERSION.RELEASE + ", " + Build.VERSION.SDK + ", " + Build.MANUFACTURER + ", " + Build.MODEL
					+ " pg v" + appVersionCode;
		}
	}

	/**
	 * Static because it needs nothing from the service. It is the element type that
	 * downloadPurchasedBundles reads.
	 */
	public static class PurchasedBundle implements Marker {
		public String bundle;
	}

	/**
	 * Holds ownerFbId and ownerFbName as given. getDeviceId reads the enclosing service's deviceId
	 * rather than a field of its own.
	 */
	public class DeviceToUserMapping implements Marker {
		public String ownerFbId;
		public String ownerFbName;

		public DeviceToUserMapping(String ownerFbId, String ownerFbName) {
			this.ownerFbId = ownerFbId;
			this.ownerFbName = ownerFbName;
		}

		public String getDeviceId() {
			return deviceId;
		}
	}
}
