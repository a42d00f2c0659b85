/*
 * Step that stores the string held in an AtomicReference as the tag for a path in FileTagStore,
 * reading the reference when execute runs rather than at construction.
 */
package com.dordalix.sdk.remote.tasks;

import android.text.TextUtils;

import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.provisioning.steps.Step;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class FileWriteTask implements Step
{
    private final FileTagStore fileStore ;
    private final String path ;
    private final AtomicReference<String> valueRef ;

    public FileWriteTask( FileTagStore fileStore, String path, AtomicReference<String> valueRef )
    {
        this.fileStore = fileStore ;
        this.path = path ;
        this.valueRef = valueRef ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        if ( valueRef != null )
        {
            String value = valueRef.get() ;
            // A null reference, null value or empty string leaves the store untouched, so an unset
            // value never overwrites an existing tag.
            if ( !TextUtils.isEmpty( value ) )
            {
                fileStore.putTag( path, value ) ;
            }
        }
    }
}
