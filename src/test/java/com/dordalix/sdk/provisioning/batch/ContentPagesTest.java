package com.dordalix.sdk.provisioning.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl_Factory;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.fasterxml.jackson.core.JsonFactory;

import dagger.internal.MembersInjectors;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The first step of provisioning a bundle: the city, guide and bundle pages of its language are
 * fetched from the server as zips and unpacked, with progress across the step's range.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void cityGuideAndBundlePagesAreFetchedAndUnpacked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's StatFs shadow then reports 100000 total, free and available blocks for the
        // external storage directory, so a free-space query there does not see an empty disk.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // TemporaryFolder gives each run fresh directories and deletes them afterwards, so pages
        // left by an earlier run cannot satisfy the first isAvailable check.
        FileSystem fileSystem = FileSystemImpl_Factory.newFileSystemImpl(app, folder.newFolder("package"),
                folder.newFolder("cache"), folder.newFolder("factory"), folder.newFolder("media"));
        DownloadFactory downloads = new FileDownloadJobFactoryImpl(new NetworkProxyImpl(new JsonFactory(), fileSystem),
                new InternetAvailable((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)),
                fileSystem, new DaoFileImpl(app));
        // The bundle DAO's provider builds a new DatabaseProxyImpl on each call, with a
        // synchronous executor, and the page root URL comes from the build params.
        ZippedWebPageFactory pages = ZippedWebPageFactoryImpl_Factory.newZippedWebPageFactoryImpl(fileSystem, downloads,
                DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> new DatabaseProxyImpl(app, Runnable::run)).get(),
                PreferenceManager.getDefaultSharedPreferences(app), new BuildTimeParams().provide_HTML_ROOT_URL());

        final List<Integer> progress = new ArrayList<>();
        // 2500 and 3000 bound this step's share of progress; the callback ignores max and records
        // only value.
        ContentBatchGroup step = new ContentBatchGroup(pages, 2500, 3000, 10000,
                (max, value) -> progress.add(value), Conditions.NEVER);
        step.addCityTask(563, "en");
        step.addGuideTask(563, "en");
        step.addBundleTask("3501_3502", "en");
        // This pre-check proves that the availability asserted later comes from execute and not
        // from files already present.
        assertFalse(pages.createPage("City_563", true).isAvailable());

        // The assertions right after rely on execute having fetched and unpacked all three pages
        // before it returns.
        step.execute();

        assertTrue(pages.createPage("City_563", true).isAvailable());
        assertTrue(pages.createPage("Guide_563", true).isAvailable());
        assertTrue(pages.createPage("Bundle_3501_3502", true).isAvailable());
        // progress stays in the step's window and climbs to its end (2500 + 6 segments of 83)
        for (int value : progress) {
            assertTrue(value >= 2500 && value <= 3000);
        }
        // Worked: the window is 3000 - 2500 = 500, and 500 / 6 = 83 in integer division, remainder
        // 2. Six steps of 83 add 498, so the last value is 2998, two short of 3000.
        assertEquals(2998, (int) progress.get(progress.size() - 1));
    }
}
