/*
 * Runs the startup registration work as one Callable. It registers the client once, queues startup
 * commands from the registration and from Branch session data, then posts the bonus balance if no
 * amount is known yet. The steps run in that order on the calling thread. An HTTP status error
 * from the remote calls is logged to Crashlytics and rethrown, and other IO failures propagate
 * unchanged.
 */
package hu.belmevo.apploader.states;

import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import hu.belmevo.controller.BranchIO;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.remote.vo.ClientRegistrationResponse;
import hu.belmevo.remote.vo.ClientStartupCommand;
import hu.belmevo.startup.PendingStartupCommands;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.springframework.web.client.HttpStatusCodeException;

/** The registration task. */
public class RegistrationTask implements Callable<Void> {

	private final EventBus eventBus;
	private final SharedPreferences prefs;
	private final RemoteService registrationApi;
	private final TimeProvider clock;
	private final PendingStartupCommands startupCommands;
	private final BranchIO branchIO;
	private final ObjectMapper mapper;

	/**
	 * Construct the registration task.
	 * 
	 * @param eventBus
	 *            the event bus
	 * @param prefs
	 *            the shared preferences
	 * @param registrationApi
	 *            the object for interacting with the registration API
	 * @param clock
	 *            the time source for the registration timestamp
	 */
	public RegistrationTask(EventBus eventBus, SharedPreferences prefs, RemoteService registrationApi, TimeProvider clock,
			PendingStartupCommands startupCommands, BranchIO branchIO, ObjectMapper mapper) {
		this.eventBus = eventBus;
		this.prefs = prefs;
		this.registrationApi = registrationApi;
		this.clock = clock;
		this.startupCommands = startupCommands;
		this.branchIO = branchIO;
		this.mapper = mapper;
	}

	@Override
	public Void call() throws Exception {
		return execute();
	}

	public Void execute() throws Exception {
		try {
			registerClient();

			ClientStartupCommand startupCommand = fetchBranchCommand();
			if (startupCommand != null) {
				startupCommands.addCommands(Collections.singletonList(startupCommand));
			}

			reportInstall();

		} catch (HttpStatusCodeException exception) {
			Crashlytics.logException(exception);
			// Rethrowing lets the caller's future fail once the exception has been logged.
			throw exception;
		}

		return null;
	}

	/**
	 * Returns null when the params are null, empty or fail to map. Every exception here is
	 * suppressed, so Branch data cannot fail registration.
	 */
	private ClientStartupCommand fetchBranchCommand() {

		ClientStartupCommand command = null;

		try {
			JSONObject params = branchIO.awaitSessionParams();
			if (params != null && params.length() > 0) {
				command = mapper.readValue(params.toString(), ClientStartupCommand.class);
			}

		} catch (Exception e) {
			// suppress
		}

		return command;
	}

	private void reportInstall() throws IOException {

		if (shouldReportInstall()) {
			int balance = registrationApi.getBonusBalance();

			eventBus.postSticky(new PriceAmount(PriceAmount.fromEvents(eventBus), balance));
		}
	}

	/**
	 * The balance is posted only when the bus holds no amount yet, so an earlier sticky
	 * PriceAmount is not replaced.
	 */
	private boolean shouldReportInstall() {
		return !PriceAmount.fromEvents(eventBus).hasAmount();
	}

	private void registerClient() throws IOException {

		if (!isRegistered()) {
			ClientRegistrationResponse regResponse = registrationApi.registerClient();

			// Commands are queued before the timestamp is written. A failed registration call
			// therefore leaves the client unregistered, and registration is tried again on the
			// next run.
			startupCommands.addCommands(regResponse.getStartupCommands());

			markRegistered();
		}
	}

	private boolean isRegistered() {
		// Only the presence of the key matters here; the stored time is not read.
		return prefs.contains("CLIENT_LAST_REGISTERED");
	}

	private void markRegistered() {
		prefs.edit().putLong("CLIENT_LAST_REGISTERED", clock.currentMillis()).commit();
	}
}
