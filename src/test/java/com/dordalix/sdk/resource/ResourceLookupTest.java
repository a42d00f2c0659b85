package com.dordalix.sdk.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Content files are looked up by name through the resource factory, as ResourceFactory's own
 * example names them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceLookupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFactoryFileNamedWithoutAMediaExtensionIsFoundInTheFactoryFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File factory = folder.newFolder("factory");
        // The factory folder passed here is the same File given to the resource factory below, so
        // both are built over the folder the test writes into.
        FileSystem files = FileSystemImpl_Factory.newFileSystemImpl(app, folder.newFolder("package"),
                folder.newFolder("cache"), factory, folder.newFolder("fb"));
        // One localhost url fills every one of the eight url arguments.
        String url = "http://localhost/static/";
        ResourceFactory resources = ResourceFactoryImpl_Factory.newResourceFactoryImpl(files, factory,
                folder.newFolder("feed"), folder.newFolder("fb-media"), folder.newFolder("cards"),
                folder.newFolder("thumbs"), folder.newFolder("feed-thumbs"), url, url, url, url, url, url, url, url);
        // as a bundle unpacks it into the factory folder
        new FileOutputStream(new File(factory, "my_uri")).close();

        // The name carries no extension and is looked up as FACTORY, the case this test pins.
        Resource resource = resources.getResource("my_uri", Resource.ResourceType.FACTORY);

        // The url is the factory scheme plus the bare name, and hasFile passes with the empty file
        // created above.
        assertEquals("factory://my_uri", resource.getUrl());
        assertTrue(resource.hasFile());
    }
}
