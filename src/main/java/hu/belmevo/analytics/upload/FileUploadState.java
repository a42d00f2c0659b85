/*
 * Upload state. On entry it walks the stored batch files, sends each one, and deletes those the
 * remote service accepts. It then moves to the retry-wait state, whether the pass finished or
 * threw.
 */
package hu.belmevo.analytics.upload;

import com.dordalix.sdk.network.InternetAvailable;

import hu.belmevo.analytics.batch.BatchFolder;
import hu.belmevo.remote.RemoteService;

import java.io.File;

/**
 * State that uploads the saved batch files.
 * When done, schedules a retry.
 */
public class FileUploadState extends UploadStateBase
{
	private final RemoteService uploader;
	private final BatchFolder folder;
	private final InternetAvailable connectivity;

	public FileUploadState(UploadHost host, RemoteService uploader, BatchFolder folder, InternetAvailable connectivity)
	{
		super(host);
		this.uploader = uploader;
		this.folder = folder;
		this.connectivity = connectivity;
	}

	@Override
	public void enter()
	{
		super.enter();

		try
		{
			uploadBatchFiles();
		}
		catch (Throwable t)
		{
			// upload errors are ignored; a retry is scheduled anyway
		}

		host.scheduleRetry();
	}

	private void uploadBatchFiles()
	{
		// A failed upload moves on to the next file while the connection check reports online.
		// Once offline, the loop stops and the remaining files wait for a later pass.
		for (File batch : folder.listBatchFiles())
			if (uploader.uploadEventBatch(batch))
				folder.deleteBatch(batch);
			else if (!isOffline())
				continue;
			else
				break;
	}

	boolean isOffline()
	{
		return !connectivity.isSatisfied();
	}
}
