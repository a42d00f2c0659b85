package hu.belmevo.apploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.download.DefaultProgressPolicy;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;
import com.statemachine.android.internal.util.State;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.AppRun;
import hu.belmevo.apploader.states.CouponValidationState;
import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.apploader.states.ErrorDialogState;
import hu.belmevo.apploader.states.StartupCommandState;
import hu.belmevo.apploader.states.StoreLoadState;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.coupon.CouponCode;
import hu.belmevo.coupon.CouponValidationController;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.StandInBackend;
import hu.belmevo.remote.vo.ShowBundleCommand;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.settings.SettingsImpl;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.startup.PendingStartupCommandsImpl;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.ActivityQueueImpl;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up states a user meets, each run by an AppLoader over the tree's states: the store
 * cannot be reached without a network, a startup command is waiting, a coupon comes with the
 * launch. The loader is built directly, since the app's graph cannot build a StateFactory without
 * the server key, which is not shipped.
 * <p>
 * Pending until AppLoader, StateFactory and the states compile: they wait for BelmeVo (its
 * RemoteImporterFactory and SearchForTourUpgrade), NewsController, AllowDataRoamingController, the
 * SDK dialogs (AlertDialogFragment sets AlertDialogModel fields under other names) and
 * TourInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupStatesTest {

    private static final String BUNDLE = "3501_3502";
    private static final long CITY = 563;

    private final EventBus eventBus = new EventBus();
    private final EventBus activityBus = new EventBus();
    private AppCompatActivity activity;
    private FragmentHelper fragments;
    private DatabaseProvider database;
    private BundleDao bundleDao;
    private TourStore tourStore;
    private ActivityQueue queue;
    private AppSettings settings;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragments = new FragmentHelper(activity.getSupportFragmentManager());
        ProviderContract.initUris(activity.getPackageName());
        database = new DatabaseProxyImpl(RuntimeEnvironment.getApplication(), Runnable::run);
        SQLiteDatabase db = database.getWritableDatabase();
        insert(db, "city", "_id", CITY, "name", "Daytona Beach");
        insert(db, "bundle", "_id", 7L, "id", BUNDLE, "city", CITY, "name", "Daytona Beach highlights");
        bundleDao = DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> database).get();
        tourStore = new DaoTourImpl(database, null);
        queue = new ActivityQueueImpl();
        settings = new SettingsImpl(eventBus, new VibrateHelperImpl((PowerManager) activity.getSystemService(Context.POWER_SERVICE),
                (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE), RuntimeEnvironment.getApplication()));
    }

    @Test
    public void storeOutOfReachWithoutNetworkAsksForTheNetworkAndRetries() throws Exception {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final AtomicInteger attempts = new AtomicInteger();
        // the store has its data already, so a failed download is reported
        final PurchaseCallback unreachableStore = new UnreachableStore(attempts);

        AppLoader loader = new AppLoader(new States() {
            @Override
            public State createStorageState() {
                return new StoreLoadState(loader(), eventBus, unreachableStore, null, pending(), () -> null, "");
            }
        }, eventBus, Executors.newSingleThreadExecutor(), false, true, null, false);
        loader.start();

        Fragment dialog = AppRun.await(() -> fragments.findFragmentByTag("ErrorDialog"), 10000);
        assertTrue(dialog instanceof NoNetworkDialog);

        // the dialog's retry enters the store state again
        eventBus.post(DefaultProgressPolicy.instance);
        AppRun.await(() -> attempts.get() == 2 ? Boolean.TRUE : null, 10000);
        loader.stopLoading(true);
    }

    @Test
    public void waitingStartupCommandOpensItsBundleOverItsCityOnce() throws Exception {
        final PendingStartupCommands pending = pending();
        pending.addCommands(Collections.singletonList(new ShowBundleCommand(BUNDLE)));

        AppLoader loader = new AppLoader(new States() {
            @Override
            public State createStorageState() {
                return new StartupCommandState(loader(), eventBus, pending,
                        new StartupCommandChooserModelBuilder(bundleDao, tourStore, activity.getResources()),
                        couponHelper(null), null, null, null, null);
            }
        }, eventBus, Executors.newSingleThreadExecutor(), false, false, null, false);
        loader.start();

        List<Intent> opened = AppRun.await(() -> queue.isEmpty() ? null : queue.drain(), 10000);
        assertEquals(ProviderContract.buildCityUri(CITY), opened.get(0).getData());
        assertEquals(bundleDao.createViewIntent(bundleDao.findBundleById(BUNDLE)).getData(), opened.get(1).getData());
        // run once: the next start finds nothing waiting
        AppRun.await(() -> pending.iterator().hasNext() ? null : Boolean.TRUE, 10000);
        loader.stopLoading(true);
    }

    @Test
    public void couponOfTheLaunchIsCheckedAtTheServerAndItsBundleOpens() throws Exception {
        final CouponValidationStateHelper helper = couponHelper(new CouponValidationController(
                StandInBackend.remoteService("startup-states-test"),
                new BundleOwnershipUpdateStrategy(database, bundleDao, tourStore, eventBus), eventBus,
                KeyValuePairsImpl_Factory.newKeyValuePairsImpl(database, false, Runnable::run)));

        AppLoader loader = new AppLoader(new States() {
            @Override
            public State createStorageState() {
                return new CouponValidationState(loader(), eventBus, new CouponCode("DAYTONA-FREE"), helper);
            }
        }, eventBus, Executors.newSingleThreadExecutor(), false, false, null, false);
        loader.start();

        List<Intent> opened = AppRun.await(() -> queue.isEmpty() ? null : queue.drain(), 20000);
        assertEquals(ProviderContract.buildCityUri(CITY), opened.get(0).getData());
        assertTrue(opened.get(1).getBooleanExtra("EXTRA_GAINED_BONUS_BUNDLE", false));
        assertFalse(fragments.findFragmentByTag("CouponValidationStateBase") != null);
        loader.stopLoading(true);
    }

    private PendingStartupCommands pending() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("hu.belmevo.prefs", Context.MODE_PRIVATE);
        return new PendingStartupCommandsImpl(new ObjectMapperProvider().getObjectMapper(), preferences);
    }

    private CouponValidationStateHelper couponHelper(CouponValidationController controller) {
        return new CouponValidationStateHelper(activity, bundleDao, tourStore, queue, controller, fragments, "");
    }

    private static void insert(SQLiteDatabase db, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        db.insertOrThrow(table, null, values);
    }

    /** A store whose download fails as it does with no network. */
    private static final class UnreachableStore implements PurchaseCallback {
        private final AtomicInteger attempts;

        UnreachableStore(AtomicInteger attempts) {
            this.attempts = attempts;
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void purchase(IntListener progress, IntListener status, Condition stop, boolean restore)
                throws IOException {
            attempts.incrementAndGet();
            throw new IOException("no route to the store");
        }
    }

    /**
     * The loader's states: the error state as the app has it, the state under test first, and
     * none after it. No server key is given, so no inventory sync can be built.
     */
    private abstract class States extends StateFactory {
        private AppLoader loader;

        States() {
            super(null, null, bundleDao, null, eventBus, null, activity, null, null, null, database,
                    new InternetAvailable((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)),
                    null, new UnmountedStorageDialogController(activity, fragments, activityBus), null, null, queue,
                    null, null, settings, null, null, fragments, null, 1, "en", "", null, null, null, tourStore, false,
                    activity.getResources(), 0L, null, null, null, null, null, null, null, null);
        }

        @Override
        public void setAppLoader(AppLoader appLoader) {
            super.setAppLoader(appLoader);
            loader = appLoader;
        }

        AppLoader loader() {
            return loader;
        }

        @Override
        public State createDataRoamingState() {
            NetworkRestriction restriction = new NetworkRestriction(settings,
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
            return new ErrorDialogState(loader, eventBus,
                    new InternetAvailable((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)),
                    new UnmountedStorageDialogController(activity, fragments, activityBus),
                    new AllowDataRoamingController(activity, fragments, settings, restriction, eventBus, activityBus),
                    settings, activity, fragments);
        }

        @Override
        public State createStartupState() {
            return new State() {};
        }

        @Override
        public State createPurchaseState() {
            return new State() {};
        }

        @Override
        public State createSoftResetState() {
            return new State() {};
        }

        @Override
        public State createLoadBundleState() {
            return new State() {};
        }

        @Override
        public State createCouponState() {
            return new State() {};
        }

        @Override
        public State createMapState() {
            return new State() {};
        }
    }
}
