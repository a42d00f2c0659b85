package hu.belmevo.analytics.upload;

import com.statemachine.android.internal.util.State;
import com.statemachine.android.internal.util.StateMachine;
import com.dordalix.sdk.network.InternetAvailable;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.batch.BatchFolder;
import hu.belmevo.analytics.events.BatchFlushEvent;
import hu.belmevo.analytics.events.BatchSentEvent;
import hu.belmevo.remote.RemoteService;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Mechanism for uploading log batches to the server.
 * Uses a state machine with <ul>
 * <li>a trigger state that waits for a flush request
 * <li>a 'wait' state to slow down retries
 * <li>an upload state to actually find and upload the log files
 * </ul>
 */
@Singleton
public class BatchUploaderImpl extends StateMachine implements UploadHost
{
	private final EventBus eventBus;
	private final State triggerState;
	private final State delayedState;
	private final State uploadState;

	@Inject
	public BatchUploaderImpl(EventBus eventBus, @Named("UNRESTRICTED") RemoteService uploader, BatchFolder folder, InternetAvailable internetAvailable, @Named("DEVELOPER_TOOLS_ENABLED") boolean developerToolsEnabled)
	{
		// The name passed here identifies this machine's thread and debug output.
		super("BatchUploader");
		this.eventBus = eventBus;

		triggerState = new TriggerUploadState(this);
		delayedState = new DelayedUploadState(this);
		uploadState = new FileUploadState(this, uploader, folder, internetAvailable);

		setDebug(developerToolsEnabled);
		// States must be added before start(), which begins in the trigger state.
		registerStates();
	}

	private void registerStates()
	{
		addState(triggerState);
		addState(delayedState);
		addState(uploadState);
		setInitialState(triggerState);
	}

	public void startUploading()
	{
		start();	// starts operations
		// Registering after start() means flush or sent events posted before this call never reach
		// the state machine.
		eventBus.register(this);
	}

	public void onEvent(BatchFlushEvent param)
	{
		// Message 1 is handled only by the trigger state; in other states it falls through to the
		// base state handling.
		sendMessage(1);	// handled by the trigger state
	}

	public void onEvent(BatchSentEvent param)
	{
		// Message 3 lets the waiting state skip its remaining delay and upload at once.
		sendMessage(3);	// handled by the waiting state
	}

	// UploadHost:
	@Override
	public void triggerUpload()
	{
		changeState(triggerState);
	}

	@Override
	public void scheduleRetry()
	{
		changeState(delayedState);
	}

	@Override
	public void uploadFiles()
	{
		changeState(uploadState);
	}
}
