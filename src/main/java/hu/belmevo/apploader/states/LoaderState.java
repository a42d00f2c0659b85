/*
 * Base loading step. Optional background tasks run on the loader's executor while the state works,
 * and the state finishes by calling complete, which posts full progress and sends message 1000.
 * Handling 1000 waits for every task, advances the loader, then starts the after-tasks. Errors go
 * out as message 2000, which is passed on to the loader.
 */
package hu.belmevo.apploader.states;

import android.os.Message;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.apploader.startup.ProgressEvent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.springframework.util.ObjectUtils;

public class LoaderState extends com.statemachine.android.internal.util.State {

	private static final Runnable[] EMPTY_RUNNABLES = new Runnable[0];
	private static final Callable<?>[] EMPTY_CALLABLES = new Callable[0];
	private static final Future<?>[] EMPTY_FUTURES = new Future[0];
	private Runnable[] afterTasks = EMPTY_RUNNABLES;
	private Callable<?>[] tasks = EMPTY_CALLABLES;
	private Future<?>[] taskFutures = EMPTY_FUTURES;
	protected final AppLoader loader;
	protected final EventBus eventBus;
	/**
	 * Sent as the second value of the ProgressEvent that complete posts.
	 */
	private final int priority;

	public LoaderState(final AppLoader appLoader, final EventBus eventBus, final int priority) {
		this.loader = appLoader;
		this.eventBus = eventBus;
		this.priority = priority;
	}

	public void setAfterTasks(final Runnable... afterTasks) {
		this.afterTasks = ObjectUtils.isEmpty(afterTasks) ? EMPTY_RUNNABLES : afterTasks;
	}

	public void setTasks(final Callable<?>... tasks) {
		if (ObjectUtils.isEmpty(tasks)) {
			this.tasks = EMPTY_CALLABLES;
			this.taskFutures = EMPTY_FUTURES;

		} else {
			this.tasks = tasks;
			// Replacing the tasks drops all old futures, so every task is submitted on the next
			// enter.
			this.taskFutures = new Future[tasks.length];
		}
	}

	@Override
	public void enter() {
		super.enter();
		submitTasks();
	}

	private void submitTasks() {
		final int len = tasks.length;
		for (int i = 0; i < len; ++i) {

			Future<?> future = taskFutures[i];
			// On re-entry only tasks that were never submitted, or whose future finished with an
			// exception, are run again. Running or successful tasks keep their futures.
			if (future == null || hasFailed(future)) {
				taskFutures[i] = loader.getExecutor().submit(tasks[i]);
			}
		}
	}

	private boolean hasFailed(Future<?> future) {
		try {
			// A task that is not done yet counts as not failed.
			if (future.isDone()) {
				future.get();
			}
		} catch (Exception e) {
			return true;
		}

		return false;
	}

	protected void complete() {
		postProgress(100, priority);
		loader.sendMessage(1000);
	}

	protected void onFailure(Throwable e) {
		loader.sendMessage(2000, e);
	}

	@Override
	public boolean processMessage(final Message msg) {
		switch (msg.what) {
		case 1000:
			try {

				// Blocks on each future in order. An ExecutionException is unwrapped so that the
				// task's own cause is reported.
				awaitTasks();
				loader.advanceState();
				runAfterTasks();

			} catch (InterruptedException e) {
				onFailure(e);

			} catch (ExecutionException e) {
				onFailure(e.getCause());
			}
			break;

		case 2000:
			loader.onStateMessage(msg);
			break;

		default:
			return false;
		}
		return true;
	}

	private void runAfterTasks() {
		for (Runnable r : afterTasks) {
			loader.getExecutor().execute(r);
		}
	}

	private void awaitTasks() throws InterruptedException, ExecutionException {
		for (Future<?> f : taskFutures) {
			f.get();
		}
	}

	protected void postProgress(final int i, final int maxValue) {
		eventBus.post(new ProgressEvent(i, maxValue));
	}

}
