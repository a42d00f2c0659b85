/*
 * Runs one bundle import on a background thread. While holding a shared lock it resolves a job id,
 * reads the job JSON by that id and hands it to a download batch that downloads, unpacks and
 * imports the files. The task passes itself twice to that batch: it is a Condition whose
 * isSatisfied reports cancellation, and an IntListener whose update calls become progress that is
 * forwarded, on the UI thread, to the caller's listener. At the end it marks the bundle COMPLETE
 * unless cancelled, then posts a BundleResult on the event bus: completed, unknownError or
 * canceled.
 */
package com.dordalix.sdk.tour;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.remote.JsonSource;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.locks.Lock;

/**
 * Downloads tour assets in the background and provides progress updates.
 *
 */
public class TourImportTask extends AsyncTask<Void, Integer, Boolean> implements Condition,
		IntListener {

	// progress code published when the download starts
	private static final int TOUR_STORAGE_UNIT_ID = 1;

	private static final String TAG = TourImportTask.class.getCanonicalName();

	/**
	 * Progress code for updates forwarded from the download batch.
	 */
	private static final int MONITOR_TOUR_PROGRESS = 6589;

	private final Bundle2 bundle;

	private final TourRecord tour;

	private final TourStore tourStore;

	private final Lock lock;

	private final BundleStatusUpdateStrategy statusUpdateStrategy;

	private final JsonSource remote;

	private final IntListener progressListener;

	private final BatchFactory downloadBatch;

	private final EventBus eventBus;

	private final PathFactory pathFactory;

	private String bundleJobId;

	private final String bundleId;

	private final File bundleFile;

	private final File unpackedFile;

	/**
	 * Looks up the tour that belongs to the bundle.
	 */
	public TourImportTask(final Bundle2 bundle, JsonSource remote,
			IntListener progressListener, TourStore tourStore,
			BundleDao bundleDao, Lock mutex,
			BundleStatusUpdateStrategy statusUpdateStrategy,
			PathFactory pathFactory, EventBus eventBus,
			BatchFactory downloadBatch, File bundleFile) {
		this.bundle = bundle;
		this.tourStore = tourStore;
		this.lock = mutex;
		this.statusUpdateStrategy = statusUpdateStrategy;
		this.pathFactory = pathFactory;
		this.downloadBatch = downloadBatch;
		this.eventBus = eventBus;
		// Only the first tour id returned for this bundle is used; an empty result array throws
		// here, before the task can run.
		long tourId = bundleDao
				.findTourIdsByBundleIds(new String[] { bundle.getBundleId() })[0];
		this.tour = this.tourStore.findTour(tourId);
		this.remote = remote;
		this.progressListener = progressListener;
		// bundleId holds the bundle's language, not its id; it names the pathFactory paths and the
		// remote cached job lookup.
		this.bundleId = bundle.getLanguage();
		this.bundleFile = bundleFile;
		this.unpackedFile = new File(this.bundleFile.getAbsolutePath()
				+ ".uar");
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		Boolean satisfied = false;
		// The lock comes from the caller, so imports sharing it run one at a time; finally
		// releases it even when the download throws.
		lock.lock();
		try {
			downloadBundle();
			if (!isCancelled()) {
				reportComplete();
			}
			// Also reached after a cancel, so the result is true even though COMPLETE was skipped;
			// any exception above skips this line and leaves false.
			satisfied = Boolean.valueOf(true);
		} catch (Exception e) {
			Log.e(TAG, "Failed to import test tour " + tour.getName(), e);
		} finally {
			lock.unlock();
		}
		return satisfied;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private void reportComplete() {
		statusUpdateStrategy
				.updateStatus(DownloadLevel.COMPLETE, bundle.getBundleId());
	}

	void downloadBundle() throws IOException, InterruptedException {
		bundleJobId = fetchJobId();
		final String name = bundleJobId;
		// Only failures from runDownload reach the catch below, because this read sits outside the
		// try.
		final String jobJson = remote.readText(name);

		try {
			// define the buffer size used during stream operations
			int bufferSize = 1048576;
			// One 1 MiB buffer (1048576 bytes) is handed to the batch for its stream copying.
			byte[] buffer = new byte[bufferSize];

			// alert listening views that work has begun
			publishProgress(Integer.valueOf(TOUR_STORAGE_UNIT_ID));

			// run the file operations and communicate progress to listeners
			runDownload(jobJson, buffer);
			// A 404 while downloading clears the saved job id, so the next run fetches a fresh
			// one; every HTTP error fails the import.
			return;
		} catch (HttpStatusException e) {
			if (HttpURLConnection.HTTP_NOT_FOUND == e.getStatusCode()) {
				tourStore.saveJobId(tour.getTourId(), null);
				throw e;
			} else {
				throw new IOException("Failed to get test bundle jobId: "
						+ bundleJobId);
			}
		}
	}

	/**
	 * Download and unpack bundle.
	 */
	private void runDownload(String jobJson, byte[] buffer) throws IOException,
			InterruptedException {
		final long tourId = tour.getTourId();
		// Steps are queued in this order before execute: a URL task from the job JSON, a file
		// task, the file and attractions step on the unpack path, then the import step on the tour
		// file at level COMPLETE.
		downloadBatch.createUarBatch(TOUR_STORAGE_UNIT_ID, 10000,
				10000, tour.getId(), this, this, buffer, this.bundleFile,
				this.unpackedFile)
				.queueUrlTask(jobJson).queueFileTask().addFileAndAttractions(getUnpackDir(), tourId)
				.addImportStep(getBundleFile(), tourId, DownloadLevel.COMPLETE, bundleId)
				.applyLimits(
						new int[] { 7, // download
								1, // unzip
								1, 1 // dbs
						}).execute();
	}

	private File getBundleFile() {
		return pathFactory.getTourFile(bundleId, this.bundleFile);
	}

	private File getUnpackDir() {
		return pathFactory.getPoisFile(bundleId, this.bundleFile);
	}

	private String fetchJobId() throws IOException {
		final long tourId = tour.getTourId();
		String result = tourStore.findJobId(tourId);
		// A null or empty saved id triggers the remote lookup, and the result is saved at once so
		// a retry reuses it until a 404 clears it.
		if (TextUtils.isEmpty(result)) {
			result = remote.readCachedText(tourId, bundleId);
			tourStore.saveJobId(tourId, result);
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		reportResult(result);
	}

	protected void reportResult(Boolean result) {
		// result is never null here, since doInBackground always returns a boxed true or false.
		if (result.booleanValue()) {
			postEvent(BundleResult.Status.completed);
		} else {
			postEvent(BundleResult.Status.unknownError);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		// Android calls this instead of onPostExecute once the task is cancelled, so a cancelled
		// import posts only canceled.
		postEvent(BundleResult.Status.canceled);
		super.onCancelled();
	}

	@Override
	public boolean isSatisfied() {
		// Lets the batch, which receives this task as a Condition, see that cancel was requested.
		return isCancelled();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		handleProgress(values);
	}

	protected void handleProgress(Integer... values) {
		// Runs on the UI thread; after a cancel, no further progress reaches the listener.
		boolean operationStopped = isCancelled();
		if (operationStopped) {
			return;
		}

		Integer code = values[0];
		switch (code) {

		// The start signal reports progress 1 out of 10000, since the code itself is passed as the
		// value.
		case TOUR_STORAGE_UNIT_ID:
			progressListener.update(10000, values[0]);
			break;

		// Batch updates carry their progress in the second slot; the batch's own max is dropped
		// and 10000 is used instead.
		case MONITOR_TOUR_PROGRESS:
			progressListener.update(10000, values[1]);
			break;

		default:
			break;

		}
		super.onProgressUpdate(values);
	}

	@Override
	public void update(int max, int progress) {
		publishProgress(Integer.valueOf(MONITOR_TOUR_PROGRESS),
				Integer.valueOf(progress));
	}

	/**
	 * Publishes the result on the event bus.
	 */
	private void postEvent(BundleResult.Status status) {
		// The event carries the bundle id, the status, the bundle's own id and null in its last
		// field.
		eventBus.post(new BundleResult(this.bundle.getBundleId(), status, this.bundle
				.getId(), null));
	}
}
