package hu.belmevo.remote;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.model.DeviceInfoImpl;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.security.JsonEnvelopeFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.greenrobot.event.EventBus;

import hu.belmevo.di.BuildTimeParams;

import org.robolectric.RuntimeEnvironment;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * The app's backend client as the graph joins it (RestHelperImpl with the app's converters and
 * envelopes), at the URLs of BuildTimeParams; start the stand-in server first.
 */
public final class StandInBackend {

    private StandInBackend() {
    }

    public static RestHelperImpl restClient() {
        final ObjectMapper mapper = new ObjectMapperProvider().getObjectMapper();
        final JsonEnvelopeFactory envelopes = new JsonEnvelopeFactory();
        final HttpMessageConverterFactory[] factory = new HttpMessageConverterFactory[1];
        factory[0] = new HttpMessageConverterFactory(
                () -> new EnvelopeHttpMessageConverter(mapper, factory[0], envelopes),
                () -> {
                    MappingJackson2HttpMessageConverter json = new MappingJackson2HttpMessageConverter();
                    json.setObjectMapper(mapper);
                    return json;
                });
        return new RestHelperImpl(mapper, factory[0], new SimpleClientHttpRequestFactory());
    }

    /** The remote service of a device with this id. */
    public static RemoteServiceImpl remoteService(String deviceId) {
        BuildTimeParams params = new BuildTimeParams();
        return new RemoteServiceImpl(RuntimeEnvironment.getApplication(),
                new DeviceInfoImpl(deviceId, null, deviceId), null, restClient(),
                new ObjectMapperProvider().getObjectMapper(),
                params.provide_APP_SHOP_ID(), params.provide_APP_VERSION_URL(),
                params.provide_FEED_API_URL(), params.provide_SHOP_API_URL(),
                params.provide_FORCED_BUNDLE_JSON_URL(), params.provide_I18N_FOLDER_URL(),
                params.provide_APP_VERSION_CODE(), params.provide_PARTNER_ID(), null,
                EventBus.getDefault(), Conditions.ALWAYS);
    }
}
