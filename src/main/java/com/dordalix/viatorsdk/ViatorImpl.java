/*
 * Implements the ViatorApi calls over a RestClient. Each remote method wraps its request in a
 * Callable and passes it to execute, which runs it, returns the response data and turns every
 * failure into a ViatorException with an ErrorType. Endpoint URLs are built by appending a path to
 * apiUrl, and {apiKey} and the other placeholders are filled from the trailing arguments in order.
 * The currency code and API key come from injected providers that are read as each request is
 * built, so changes to them take effect without recreating this singleton. getProductInfoUrl and
 * getTermsUrl make no request.
 */
package com.dordalix.viatorsdk;

import android.util.Log;

import com.dordalix.sdk.remote.RestClient;
import com.dordalix.viatorsdk.ViatorException.ErrorType;
import com.dordalix.viatorsdk.model.AgeBand;
import com.dordalix.viatorsdk.model.Attraction;
import com.dordalix.viatorsdk.model.BookingItem;
import com.dordalix.viatorsdk.model.BookingRequest;
import com.dordalix.viatorsdk.model.Hotel;
import com.dordalix.viatorsdk.model.Itinerary;
import com.dordalix.viatorsdk.model.Offer;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;
import com.dordalix.viatorsdk.model.ViatorCategory;
import com.dordalix.viatorsdk.util.BookingDateFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.springframework.util.StringUtils;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;

import static com.dordalix.viatorsdk.ViatorException.ErrorType.HTTP;
import static com.dordalix.viatorsdk.ViatorException.ErrorType.NETWORK;
import static com.dordalix.viatorsdk.ViatorException.ErrorType.REQUEST_RATE_EXCEEDED;
import static com.dordalix.viatorsdk.ViatorException.ErrorType.UNKNOWN;

@Singleton
public class ViatorImpl implements ViatorApi {
    private static final String TAG = ViatorImpl.class.getCanonicalName();

    /**
     * apiUrl and termsUrl are fixed when the object is built. The currency code and the key stay
     * behind providers, so they are resolved per request.
     */
    @Inject
    public ViatorImpl(final RestClient client, @Named("PREFERRED_CURRENCY_CODE") Provider<String> currencyCodeProvider,
                      final @Named("VIATOR_API_URL") String apiUrl, final @Named("VIATOR_API_KEY") Provider<String> rawApiKeyProvider,
                      @Named("VIATOR_TERMS_AND_CONDITIONS_URL") String termsUrl) {
        this.client = client;
        this.currencyCodeProvider = currencyCodeProvider;
        this.apiUrl = apiUrl;
        // Wraps the key provider so the key is resolved lazily, also when the provider is expanded as a URI variable
        this.apiKeyProvider = new Provider<String>() {
            @Override
            public String get() {
                return getApiKey();
            }

            // Reads the raw provider on every call, so neither get nor toString caches the key.
            private String getApiKey() {
                return rawApiKeyProvider.get();
            }

            @Override
            public String toString() {
                return getApiKey();
            }
        };
        this.termsUrl = termsUrl;
    }

    @Override
    public List<Product> searchProductsByDestination(final int destinationId) throws ViatorException {
        // The request object carries the destination and currency, so the key is the only URL
        // placeholder.
        return execute(new Callable<Responses.ProductSearchResponse>() {
            @Override
            public Responses.ProductSearchResponse call() throws Exception {
                final Requests.ProductSearchRequest request = new Requests.ProductSearchRequest();
                request.setCurrencyCode(currencyCodeProvider.get());
                request.setDestId(destinationId);
                return client.getForObject(apiUrl + "search/products?apiKey={apiKey}", request, Responses.ProductSearchResponse.class, apiKeyProvider);
            }
        });
    }

    @Override
    public List<Product> searchProductsBySeoId(final long seoId) throws ViatorException {
        return execute(new Callable<Responses.ProductSearchResponse>() {
            @Override
            public Responses.ProductSearchResponse call() throws Exception {
                // Placeholders are filled in argument order: apiKey, seoId, then currencyCode. The
                // topX and sortOrder values are fixed in the URL.
                return client.getForObject(apiUrl + "seo/products?apiKey={apiKey}&seoId={seoId}&currencyCode={currencyCode}&topX=1-&sortOrder=SEO_PRODUCT_TOP_SELLERS",
                        Responses.ProductSearchResponse.class, apiKeyProvider, seoId, currencyCodeProvider.get());
            }
        });
    }

    <Data, Response extends Responses.BaseResponse<Data>> Data execute(Callable<Response> call) throws ViatorException {
        // Runs the call and returns the response's data. Only ViatorException leaves this method:
        // HTTP errors, network errors and any other exception are each mapped to an ErrorType.
        try {
            final Response response = call.call();
            // An API-level failure arrives in a normal response, so it is reported with status 200
            // and its messages are joined with newlines. If the error type string matches no
            // ErrorType constant, or is null, valueOf throws and the catch-all below reports
            // UNKNOWN instead.
            if (!response.isSuccess()) {
                throw new ViatorException(ErrorType.valueOf(response.getErrorType()), StringUtils.arrayToDelimitedString(response.getErrorMessageText(), "\n"), 200);
            }

            return response.getData();
        } catch (ViatorException e) {
            // Rethrown unchanged so the catch-all below does not rewrap the failure raised above
            // as UNKNOWN.
            throw e;
        } catch (HttpStatusCodeException e) {
            int code = e.getStatusCode().value();
            // A 429 becomes REQUEST_RATE_EXCEEDED with the exception message. Any other code, such
            // as 503, becomes HTTP with its status text. Both keep the numeric code.
            if (429 == code) {
                throw new ViatorException(REQUEST_RATE_EXCEEDED, e.getMessage(), code);
            }

            throw new ViatorException(HTTP, e.getStatusText(), code);
        } catch (ResourceAccessException e) {
            // Covers I/O failures that produced no HTTP response, so no status is attached.
            throw new ViatorException(NETWORK, e.getMessage(), null);
        } catch (Exception e) {
            // Anything else thrown inside the Callable, including failures from the currency
            // provider, ends up as UNKNOWN.
            throw new ViatorException(UNKNOWN, e.getMessage(), null);
        }
    }

    @Override
    public List<ViatorCategory> getCategories(final int destinationId) throws ViatorException {
        return execute(new Callable<Responses.CategoryResponse>() {
            @Override
            public Responses.CategoryResponse call() throws Exception {
                // apiKey and destId are filled from the last two arguments, in that order.
                return client.getForObject(apiUrl + "taxonomy/categories?apiKey={apiKey}&destId={destId}", Responses.CategoryResponse.class, apiKeyProvider, destinationId);
            }
        });
    }

    @Override
    public Product getProduct(final String productCode) throws ViatorException {
        return execute(new Callable<Responses.ProductResponse>() {
            @Override
            public Responses.ProductResponse call() throws Exception {
                return client.getForObject(apiUrl + "product?apiKey={apiKey}&code={code}&currencyCode={currencyCode}", Responses.ProductResponse.class, apiKeyProvider, productCode, currencyCodeProvider.get());
            }
        });
    }

    @Override
    public Itinerary book(final BookingRequest request) throws ViatorException {
        return execute(new Callable<Responses.BookingResponse>() {
            @Override
            public Responses.BookingResponse call() throws Exception {
                // Overwrites the currency on the caller's BookingRequest, so any currency the
                // caller set is replaced by the preferred one.
                request.setCurrencyCode(currencyCodeProvider.get());
                final Responses.BookingResponse result = client.getForObject(apiUrl + "booking/book?apiKey={apiKey}", request, Responses.BookingResponse.class, apiKeyProvider);
                // Logs the whole response through its toString at debug level.
                Log.d(TAG, "Booking result: " + result);
                return result;
            }
        });
    }

    @Override
    public List<java.util.Date> getAvailableBookingDates(final String productCode) throws ViatorException {
        return execute(new Callable<Responses.AvailableBookingDatesResponse>() {
            @Override
            public Responses.AvailableBookingDatesResponse call() throws Exception {
                //noinspection all
                return client.getForObject(apiUrl + "booking/availability/dates?apiKey={apiKey}&productCode={productCode}", Responses.AvailableBookingDatesResponse.class, apiKeyProvider, productCode);
            }
        });
    }

    @Override
    public List<TourGrade> getTourGrades(final String productCode, final Collection<AgeBand> ageBands, java.util.Date bookingDate) throws ViatorException {
        // Built before execute, so an exception from the currency provider or BookingDateFormat
        // here propagates unchanged instead of becoming a ViatorException.
        final Requests.TourGradeRequest request = new Requests.TourGradeRequest();
        request.setCurrencyCode(currencyCodeProvider.get());
        request.setProductCode(productCode);
        request.setAgeBands(ageBands);
        request.setBookingDate(BookingDateFormat.formatDate(bookingDate));

        return execute(new Callable<Responses.TourGradeResponse>() {
            @Override
            public Responses.TourGradeResponse call() throws Exception {
                //noinspection all
                return client.getForObject(apiUrl + "booking/availability/tourgrades?apiKey={apiKey}", request, Responses.TourGradeResponse.class, apiKeyProvider);
            }
        });
    }

    @Override
    public List<Hotel> getHotels(final String productCode) throws ViatorException {
        return execute(new Callable<Responses.HotelResponse>() {
            @Override
            public Responses.HotelResponse call() throws Exception {
                return client.getForObject(apiUrl + "booking/hotels?apiKey={apiKey}&productCode={productCode}", Responses.HotelResponse.class, apiKeyProvider, productCode);
            }
        });
    }

    @Override
    public Offer calculatePrice(final String productCode, final String tourGradeCode, java.util.Date travelDate) throws ViatorException {
        // Prices a single item with one default Traveller, so the offer covers one traveller for
        // the given tour grade and date. As in getTourGrades, the request is built outside
        // execute, so failures here are not wrapped.
        final BookingRequest request = new BookingRequest();
        request.setCurrencyCode(currencyCodeProvider.get());
        final BookingItem item = new BookingItem();
        item.setProductCode(productCode);
        item.setTravelDate(BookingDateFormat.formatDate(travelDate));
        item.setTourGradeCode(tourGradeCode);
        item.setTravellers(Collections.singletonList(new Traveller()));
        request.setItems(Collections.singletonList(item));

        return execute(new Callable<Responses.CalculatePriceResponse>() {
            @Override
            public Responses.CalculatePriceResponse call() throws Exception {
                return client.getForObject(apiUrl + "booking/calculateprice?apiKey={apiKey}", request, Responses.CalculatePriceResponse.class, apiKeyProvider);
            }
        });
    }

    @Override
    public String getProductInfoUrl(Product product) {
        // Takes the path between "tours/" and the last '/', lowercased, plus the text after the
        // last '-'. For example, a webURL ending in "tours/Rome/Colosseum-Tour/d511-1234COL"
        // yields "rome/colosseum-tour" and "1234COL". The product and its webURL must not be null.
        final String webUrl = product.getWebURL();
        final int productPrefix = webUrl.lastIndexOf('/');
        final int toursPrefixEnd = webUrl.indexOf("tours/") + "tours/".length();
        return String.format("http://belmevo.m.viator.com/tour/%s/0-%s/info.htm",
                webUrl.substring(toursPrefixEnd, productPrefix).toLowerCase(),
                webUrl.substring(webUrl.lastIndexOf('-') + 1));
    }

    @Override
    public String getTermsUrl() {
        return termsUrl;
    }

    @Override
    public List<Attraction> searchAttractions(final int destinationid) throws ViatorException {
        return execute(new Callable<Responses.AttractionResponse>() {
            @Override
            public Responses.AttractionResponse call() throws Exception {
                // Unlike the product searches, this request sets no currency code.
                Requests.AttractionSearchRequest request = new Requests.AttractionSearchRequest();
                request.setDestId(destinationid);
                return client.getForObject(apiUrl + "search/attractions?apiKey={apiKey}", request, Responses.AttractionResponse.class, apiKeyProvider);
            }
        });
    }

    private final RestClient client;
    private final Provider<String> currencyCodeProvider;
    /**
     * Endpoint paths are appended directly, so this value must end with '/' for results like
     * apiUrl + "product?..." to be well formed.
     */
    private final String apiUrl;
    /**
     * The wrapping provider built in the constructor, passed as the {apiKey} URI variable in every
     * request.
     */
    private final Provider<String> apiKeyProvider;
    private final String termsUrl;
}
