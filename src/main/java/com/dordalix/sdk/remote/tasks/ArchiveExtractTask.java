/*
 * Step that unpacks an archive file into a target directory while reporting progress, then deletes
 * the archive. execute takes a fresh progress listener from the RangeSplitter and hands it to
 * extractArchive, which reports the total and a running count after each entry.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.archive.ArchiveEntry;
import com.dordalix.sdk.archive.ArchiveReader;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.util.BufferedInput;

import java.io.File;
import java.io.IOException;

public class ArchiveExtractTask implements Step
{
    private final RangeSplitter settings ;
    private final File archiveFile ;
    private final FileSystem fileSystem ;
    private final File targetDir ;

    public ArchiveExtractTask( FileSystem fileSystem, File archiveFile, File targetDir,
            RangeSplitter settings )
    {
        this.fileSystem = fileSystem ;
        this.archiveFile = archiveFile ;
        this.targetDir = targetDir ;
        this.settings = settings ;
    }

    @Override
    public void execute() throws IOException
    {
        try
        {
            extractArchive( archiveFile, targetDir, settings.nextMapper() ) ;
        }
        finally
        {
            // Runs in finally, so deletion of the archive is attempted whether extraction succeeds
            // or throws.
            fileSystem.delete( archiveFile ) ;
        }
    }

    private void extractArchive( File archiveFile, File targetDir, IntListener listener )
            throws IOException
    {
        // The archive's file length is narrowed to int and used as the progress total; progress
        // starts at 0 of that total.
        int total = (int)fileSystem.length(archiveFile) ;
        int count = 0 ;
        listener.update( total, 0 ) ;

        BufferedInput input = new BufferedInput( fileSystem.openInputStream( archiveFile ), 65536, 65536, 131072 ) ;
        ArchiveReader reader = new ArchiveReader( fileSystem, input ) ;
        ArchiveEntry entry ;
        // nextEntry returns null after the last entry, ending the loop; each entry is written
        // under targetDir by name and size, then progress advances by the entry's length.
        while ( (entry = reader.nextEntry()) != null )
        {
            long length = entry.getSize() ;
            reader.extractTo( targetDir, entry.getName(), length ) ;
            count += entry.getLength() ;
            listener.update( total, count ) ;
        }
    }
}
