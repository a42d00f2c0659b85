/*
 * Defers calls made through a dynamic proxy of FlurrySessionApi until a session is open. Every
 * FlaggedActivityHolder posted on the event bus starts the session, marks it resumed and replays
 * the queued calls in order. A SimpleActivityHolder event ends the session and makes later calls
 * queue again. The event handlers and invoke are synchronized on this handler, so a replay and a
 * direct call cannot interleave.
 */
package hu.belmevo.log.flurry;

import android.app.Application;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.SimpleActivityHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Named;

public class FlurrySessionProxy implements InvocationHandler {
	private final FlurrySessionApi sessionApi;
	private final Application application;
	private final String apiKey;
	private final LinkedList<PendingInvocation> pendingCalls = new LinkedList<PendingInvocation>();
	/**
	 * Guarded by the handler's monitor; true between a start-session event and the next
	 * end-session event.
	 */
	private boolean resumed;

	@Inject
	public FlurrySessionProxy(FlurrySessionApi sessionApi, Application application, EventBus eventBus, @Named("FLURRY_API_KEY") String apiKey) {
		this.sessionApi = sessionApi;
		this.application = application;
		this.apiKey = apiKey;
		// Registering in the constructor lets the bus deliver activity events as soon as injection
		// finishes.
		eventBus.register(this);
	}

	public synchronized void onEvent(FlaggedActivityHolder activityHolder) {
		sessionApi.startSession(application, apiKey);
		resumed = true;
		// The session must be started before replay, or the replayed calls would reach an unopened
		// session.
		flushPendingCalls();
	}

	private void flushPendingCalls() {
		for (Runnable call : pendingCalls) {
			call.run();
		}
		// Clearing after the loop, not inside it, avoids modifying the list while iterating it.
		pendingCalls.clear();
	}

	public synchronized void onEvent(SimpleActivityHolder activityHolder) {
		sessionApi.endSession(application);
		resumed = false;
	}

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (resumed) {
			return invokeDirectly(method, args);
		}

		return enqueueCall(method, args);
	}

	private Object invokeDirectly(Method method, Object[] args) throws Throwable {
		return invokeReflectively(method, sessionApi, args);
	}

	/**
	 * Unwrapping InvocationTargetException means proxy callers see the exception the session API
	 * itself threw, not the reflection wrapper.
	 */
	private Object invokeReflectively(Method method, Object instance, Object... args) throws Throwable {
		try {
			return method.invoke(instance, args);
		} catch (InvocationTargetException e) {
			// unwrap reflective exception
			throw e.getCause();
		}
	}

	/**
	 * A deferred call's return value is lost: the caller always gets null, and the call runs later
	 * against sessionApi.
	 */
	public Object enqueueCall(Method method, Object[] args) {
		pendingCalls.add(new PendingInvocation(method, args));
		return null;
	}

	private class PendingInvocation implements Runnable {
		private final Method method;
		private final Object[] args;

		public PendingInvocation(Method method, Object[] args) {
			this.method = method;
			this.args = args;
		}

		/**
		 * Replay swallows every Throwable, so one failing call does not stop the remaining queued
		 * calls from running.
		 */
		@Override
		public void run() {
			try {
				method.invoke(sessionApi, args);
			} catch (Throwable e) {
				// failures of replayed calls are ignored
			}
		}
	}
}
