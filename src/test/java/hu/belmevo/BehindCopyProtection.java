package hu.belmevo;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.download.ZippedWebPageDownloadTask;

/**
 * The app's Application, started behind its copy protection: the placeholder HMAC key of
 * JsonEnvelopeFactory (kept as written) makes the eager singletons' first build fail, as the code
 * has it. That first build is made here, its refusal kept (ExceptionInInitializerError the first
 * time in a test JVM, NoClassDefFoundError after), and then the real onCreate runs on the
 * injector SdkInjectors has already cached. Nothing signed ever passes: JsonEnvelopeFactory stays
 * unusable. The tests and StartApp run on this Application (robolectric.properties).
 */
public class BehindCopyProtection extends BelmeVoApplication {

    /** What the copy protection refused with when the graph was first built. */
    public Throwable refusal;

    public BehindCopyProtection() {
        // each start is a new process on a device: the previous test's singletons leave the bus,
        // and no web page has been downloaded yet
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field pages = ZippedWebPageDownloadTask.class.getDeclaredField("runningKeys");
            pages.setAccessible(true);
            ((java.util.Set<?>) pages.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onCreate() {
        try {
            SdkInjectors.getInjector(this);
        } catch (LinkageError refused) {
            refusal = refused;
        }
        super.onCreate();
    }
}
