/*
 * Builds a full guide from real SDK parts over an in-memory Robolectric app: a database filled by
 * importing a tour JSON, a media queue with its players and dispatcher, and a guide state machine
 * with its trigger strategies. Several parts depend on each other, so one-element arrays and
 * lambdas hand a dependency over after it is created. Tests feed locations through the shared
 * EventBus and idle the main looper, then read the queue's current item and sticky events. Others
 * drive the queue sync, the download task and the tour graph cache directly.
 */
package com.dordalix.sdk.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;

import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.MediaEventHandler;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.city.DaoCityImpl;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.guide.events.TourSource;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.CompositePlayer_Factory;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.event.MediaFinishedEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.player.DownloadTask;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy_Factory;
import com.dordalix.sdk.model.DeviceInfoImpl;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.poi.DaoPoiImpl_Factory;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.provisioning.batch.TourJsonImporter;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl_Factory;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.toast.ToastHelperImpl;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl_Factory;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.ForkItem;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourGraphBuilder_Factory;
import com.dordalix.sdk.tour.model.TourGraphFactoryImpl_Factory;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.tour.value.TimeWindowState;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The GPS-triggered guide: a tour is loaded into the database by the tour importer, the guide is
 * started on it, and locations are fed along the tour. Each node's media reaches the media queue
 * in order, and at the node with a fork the guide offers the fork.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTourTest {

    /**
     * Id of the tour in /guide/tour_en.json; it is selected in setUp and looked up by the tests.
     */
    private static final long TOUR_ID = 3501;

    private final EventBus bus = new EventBus();
    private final Application app = RuntimeEnvironment.application;

    private GuideImpl guide;
    private MediaQueueImpl queue;
    private MediaEventDispatcher dispatcher;
    private DownloadFactory downloads;
    private DatabaseProvider db;
    private DaoTourImpl tours;
    private TourGraphStore graphs;
    private TourIndexFactory graphFactory;

    @Before
    public void setUp() throws Exception {
        ProviderContract.initUris(app.getPackageName());
        final File root = app.getFilesDir();
        // Runnable::run runs the database's work on the calling thread, so imports and queries
        // finish before the next line.
        db = new DatabaseProxyImpl(app, Runnable::run);
        final ObjectMapper mapper = new ObjectMapper();
        final File factory = new File(root, "factory");
        final File feed = new File(root, "feed");
        final File fb = new File(root, "fb");
        final FileSystem files = FileSystemImpl_Factory.newFileSystemImpl(app, root, new File(root, "cache"), factory, fb);
        final String url = "http://localhost/static/";
        final ResourceFactory resources = ResourceFactoryImpl_Factory.newResourceFactoryImpl(files, factory, feed, fb,
                new File(root, "cards"), new File(root, "thumbs"), new File(root, "feed-thumbs"),
                url, url, url, url, url, url, url, url);
        final SettingsStore settings = KeyValuePairsImpl_Factory.newKeyValuePairsImpl(db, true, Runnable::run);

        final DaoCityImpl cities = new DaoCityImpl(db, mapper);
        // One-element holder: citySelection needs the POI DAO and the DAO needs citySelection, so
        // the lambda reads the slot filled on the next line.
        final PoiDao[] poiDao = new PoiDao[1];
        final SelectedCityImpl citySelection = new SelectedCityImpl(settings, bus, cities, () -> poiDao[0]);
        poiDao[0] = DaoPoiImpl_Factory.create(MembersInjectors.noOp(), () -> db, () -> citySelection, () -> resources).get();
        // Same holder pattern for the tour DAO and the graph factory, which refer to each other
        // through the graph store.
        final TourIndexFactory[] indexFactory = new TourIndexFactory[1];
        tours = new DaoTourImpl(db, request -> indexFactory[0].createIndex(request));
        graphs = DaoTourGraphImpl_Factory.create(MembersInjectors.noOp(), () -> db, () -> poiDao[0], () -> tours).get();
        indexFactory[0] = TourGraphFactoryImpl_Factory.newTourGraphFactoryImpl(
                () -> TourGraphBuilder_Factory.newTourGraphBuilder(mapper, resources, graphs, citySelection), bus);
        final BundleDao bundles = DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> db).get();

        graphFactory = indexFactory[0];
        // The tour must be imported before findTour can return it for the selection.
        importTour("/guide/tour_en.json");
        final SelectedTourImpl selection = new SelectedTourImpl(settings, bus, tours);
        selection.select(tours.findTour(TOUR_ID));

        // The media layer: the queue plays through the tree's players; downloads wait on an
        // executor that never runs them.
        final InternetAvailable internet = new InternetAvailable((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        final VibrateHelperImpl vibrate = new VibrateHelperImpl((PowerManager) app.getSystemService(Context.POWER_SERVICE),
                (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE), app);
        final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        guide = new GuideImpl();
        // Holder for the player factory, which needs the composite player created on the next
        // line.
        final PlayerFactoryImpl[] players = new PlayerFactoryImpl[1];
        final CompositePlayer player = CompositePlayer_Factory.newCompositePlayer(() -> players[0]);
        queue = new MediaQueueImpl(bus, player, vibrate, resources);
        dispatcher = new MediaEventDispatcherImpl(bus, () -> queue);
        downloads = new FileDownloadJobFactoryImpl(new NetworkProxyImpl(new JsonFactory(), files), internet, files, new DaoFileImpl(app));
        final PrefetchQueueImpl prefetch = new PrefetchQueueImpl(downloads, () -> dispatcher, command -> { }, bus);
        // The guide instance is passed to the lock check before its own fields are set further
        // down.
        players[0] = new PlayerFactoryImpl(files, () -> dispatcher, bus, internet, () -> null, app, prefetch,
                () -> new AudioFocusController(audio, player), new TourAwareLockCheck(true, guide));
        final MediaQueueSync sync = new MediaQueueSync(bus, queue);
        final MediaEventHandler mediaEvents = new MediaEventHandler(bus);
        mediaEvents.setStrategy(PlaylistMediaEventHandlerStrategy_Factory.create(MembersInjectors.noOp(), () -> settings,
                () -> vibrate, () -> queue, () -> new ToastHelperImpl(app), () -> new Handler(Looper.getMainLooper())).get());

        // The guide and its state machine, as the graph joins them.
        final Location start = at(29.2200, -81.0200);
        // The filter starts about 1.3 km from Main Street (0.0069° of latitude, 0.0105° of
        // longitude), so the guide first navigates to the tour.
        final LocationFilterImpl locations = new LocationFilterImpl(start, bus, Conditions.NEVER);
        final AutoRadiusHandler autoRadius = new AutoRadiusHandler(locations);
        final FindNearestTriggerableNodeStrategy nearest = new FindNearestTriggerableNodeStrategy();
        final TargetNodeInProximityChangedEventProducer proximity = new TargetNodeInProximityChangedEventProducer(guide, bus);
        final TourCommandSequenceController commands = new TourCommandSequenceController(queue, bus, internet, sync);
        final OffTourPoiTriggerStrategy offTourPois = new OffTourPoiTriggerStrategy(guide, queue, poiDao[0], bus, autoRadius, internet, tours);
        final GuideStateMachine machine = new GuideStateMachine(guide, queue, bus, locations, locations, poiDao[0], tours,
                autoRadius, offTourPois, commands,
                new RoamingPoiTriggerStrategy(queue, poiDao[0], bus, autoRadius, internet),
                new NavigatingToTourStrategy(guide, nearest, bus, autoRadius, proximity, false),
                new InTourTriggerStrategy(guide, nearest, queue, autoRadius, offTourPois, proximity, bus, commands, prefetch),
                new OnTourTargetStrategy(bus, selection), new OffTourTargetStrategy(bus, selection), sync,
                null, false, citySelection, bundles, prefetch);
        // The guide's dependencies are assigned directly as fields rather than injected.
        guide.daoTour = tours;
        guide.daoBundle = bundles;
        guide.toastHelper = new ToastHelperImpl(app);
        guide.device = new DeviceInfoImpl("device", audio, "hash");
        guide.selectedTour = selection;
        guide.stateMachineProvider = () -> machine;
        guide.tourGraphFactory = indexFactory[0];
        guide.onlineForFree = true;
        guide.eventBus = bus;
        guide.executorService = Executors.newSingleThreadExecutor();
        guide.distanceFormat = new DistanceFormat();
    }

    /**
     * Imports a JSON array of tour data into the database in English, with no progress listener;
     * the stream is closed by try-with-resources.
     */
    private void importTour(String resource) throws Exception {
        try (InputStream json = getClass().getResourceAsStream(resource)) {
            JsonParser parser = new ObjectMapper().getFactory().createParser(json);
            TourJsonImporter importer = new TourJsonImporter(bus, db, tours, graphs);
            importer.setSelectedLanguage("en");
            importer.importArray(new JsonImportContext(parser, IntListener.NO_OP, 0, Conditions.NEVER));
        }
    }

    /**
     * A GPS fix with 10 m accuracy, stamped with the current time.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Posts the location on the shared bus, then runs what the handlers posted to the main looper.
     */
    private void walkTo(double lat, double lon) {
        bus.post(at(lat, lon));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationsAlongTheTourQueueEachNodesMediaInOrderAndOfferTheFork() {
        // The state machine is started and refreshed before the guide starts; mode changes are
        // read only after idling.
        guide.startStateMachine();
        guide.setActive(true);
        guide.refresh();
        idle();
        assertEquals(GuideState.BROWSE_TOUR, guide.getMode());
        guide.start();
        idle();
        assertEquals(GuideState.NAVIGATING_TO_TOUR, guide.getMode());

        // Main Street: the tour starts and its first node's voice is queued.
        walkTo(29.2269, -81.0095);
        // Reaching the first node switches the mode to IN_TOUR and queues that node's voice.
        assertEquals(GuideState.IN_TOUR, guide.getMode());
        assertEquals("db_t1_main_street.wav", playing());
        // Audio focus was granted and the voice's player started: it streams the file first.
        assertTrue(queue.getPlayer().isPlaying());
        // Reporting the voice played empties the queue, since Main Street has no further item.
        played();
        assertTrue(queue.isEmpty());

        // The Bandshell: its voice, then the fork it offers once the voice has played.
        walkTo(29.2276, -81.0066);
        assertEquals("db_t1_bandshell.wav", playing());
        // The fork is not offered while the Bandshell's voice is still current; it appears as a
        // sticky TourSource only after played().
        assertNull(bus.getStickyEvent(TourSource.class));
        played();
        TourSource offered = bus.getStickyEvent(TourSource.class);
        ForkItem fork = (ForkItem) offered.getSource();
        assertEquals("Walk to the river", fork.getButtonText());

        // Taking the detour, as the fork dialog answers it, plays the branch.
        bus.post(new TimeWindowState(fork.getNodeId(), fork.getAlternativeNode().getId(), true));
        idle();
        assertEquals("db_t2_riverfront.wav", playing());
    }

    @Test
    public void aResetLocationQueueStartsAtItsFirstItemWhenTheOldSelectionIsGone() {
        List<MediaItem> items = new ArrayList<>();
        // Flattens the items of every node on the tour's first path, in path order.
        for (TourGraphNode node : guide.daoTour.findTour(TOUR_ID).getIndex().getPaths().iterator().next()) {
            for (TourItem item : node) {
                items.add(item);
            }
        }
        // A sync built over the same queue, separate from the state machine's.
        MediaQueueSync sync = new MediaQueueSync(bus, queue);
        sync.addItemIfAbsent(items.get(0));
        sync.applyToQueue();
        idle();

        // the next stop replaces the collected items; the remembered selection is not among them
        sync.requestReset();
        sync.addItemIfAbsent(items.get(1));
        sync.applyToQueue();
        idle();
        assertSame(items.get(1), queue.current());
    }

    @Test
    public void aFailedAudioDownloadIsReportedAsAnErrorOnly() {
        // The first item of the tour index's root node.
        MediaItem voice = guide.daoTour.findTour(TOUR_ID).getIndex().getRoot().iterator().next();
        Reports reports = new Reports();
        bus.register(reports);

        // nothing serves the audio's URL, so the download fails
        new DownloadTask(dispatcher, Runnable::run, downloads, voice).play();
        idle();
        // The failure gives one error event and no finished event.
        assertEquals(1, reports.errors);
        assertEquals(0, reports.finished);
    }

    @Test
    public void aVoicePausedWhileItDownloadsPlaysItsFileWhenPlayedAgainAndTheDownloadEnds() throws Exception {
        // the voice's file, once on disk, is a minute long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaItem voice = guide.daoTour.findTour(TOUR_ID).getIndex().getRoot().iterator().next();
        // USER advance mode starts the voice at once; with no file on disk yet it streams.
        queue.addItem(voice, MediaQueue.AdvanceMode.USER);
        idle();
        // it streams the file first: the user pauses the download, then plays the voice again
        assertTrue(queue.getPlayer().isPlaying());
        queue.getPlayer().pause();
        idle();
        // Playing again after the pause starts the download again.
        queue.getPlayer().play();
        idle();

        // the download started again ends with the file on disk: the voice plays from it
        File file = voice.getResourceItem().getFile();
        file.getParentFile().mkdirs();
        // Creating the file stands in for a completed download, so the player can open it from
        // disk.
        assertTrue(file.createNewFile());
        dispatcher.dispatchFinished(voice);
        idle();
        assertTrue(queue.getPlayer().isPlaying());
        // The 60000 ms duration shows the player opened the file on disk rather than the stream.
        assertEquals(60000, queue.getPlayer().getDuration());
    }

    /**
     * Counts error and finished events on the bus; the class and its onEvent methods are public so
     * EventBus can find and call them.
     */
    public static class Reports {
        int errors;
        int finished;

        public void onEvent(PlaybackErrorEvent event) {
            errors++;
        }

        public void onEvent(MediaFinishedEvent event) {
            finished++;
        }
    }

    @Test
    public void aTourImportedAgainGetsANewGraphWhileAnotherTourKeepsItsOwn() throws Exception {
        // A second tour is imported so the cache holds graphs for two different tours.
        importTour("/standin/city/563/tour/3502/tour_en.json");
        TourIndex first = graphFactory.createIndex(tours.findTour(TOUR_ID));
        TourIndex second = graphFactory.createIndex(tours.findTour(3502));

        // The first tour's update drops its cached graph, and only that one.
        importTour("/guide/tour_en.json");

        // Re-importing TOUR_ID drops its cached index, so a new one is built, while tour 3502's
        // index is returned unchanged.
        assertNotSame(first, graphFactory.createIndex(tours.findTour(TOUR_ID)));
        assertSame(second, graphFactory.createIndex(tours.findTour(3502)));
    }

    private String playing() {
        // File name of the resource behind the queue's current item; it fails if the queue is
        // empty.
        return queue.current().getResourceItem().getFileName();
    }

    /**
     * The player reports the current item played to its end.
     */
    private void played() {
        // Sends a buffering report for the current item through the dispatcher, then idles so the
        // queue and the guide react.
        dispatcher.dispatchBuffering(queue.current(), 1000);
        idle();
    }
}
