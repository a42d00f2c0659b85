/*
 * Runs app start-up as a fixed sequence of states on a state machine. The constructor registers a
 * root state (from createDataRoamingState) outside the sequence, makes the storage state the
 * initial one, and queues the remaining steps; a lite build skips soft reset, bundle loading and
 * coupon steps. A step calls advanceState() to move to the next queued state, and each step's
 * duration is logged. Loading stops when the queue empties. A step can pass a message to
 * onStateMessage, which detours through the root state, and resumeCurrentState() then returns to
 * the interrupted step.
 */
package hu.belmevo.apploader;

import android.os.Message;
import android.util.Log;

import com.statemachine.android.internal.util.State;
import com.statemachine.android.internal.util.StateMachine;
import com.dordalix.sdk.SettingsStore;

import de.greenrobot.event.EventBus;

import hu.belmevo.log.flurry.params.BaseParams;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

public class AppLoader extends StateMachine {
  private final State rootState;
  private volatile long lastStepTime;
  private final StringBuilder debugMessage;
  private final LinkedList<State> pendingStates;
  private volatile boolean started;
  private boolean finished;
  private final EventBus eventBus;
  private final ExecutorService executor;
  private final SettingsStore preferences;
  private final boolean onboardingEnabled;
  private final CountDownLatch startLatch;

  private volatile State currentState;

  @Inject
  public AppLoader(
      StateFactory stateFactory,
      EventBus eventBus,
      ExecutorService executor,
      @Named("DEVELOPER_TOOLS_ENABLED") boolean developerToolsEnabled,
      @Named("IS_LITE") boolean isLite,
      SettingsStore preferences,
      @Named("SHOULD_SHOW_ONBOARDING") boolean onboardingEnabled) {
    super("AppLoader");

    this.pendingStates = new LinkedList<>();
    this.started = false;
    this.finished = false;
    this.eventBus = eventBus;
    this.executor = executor;
    this.preferences = preferences;
    this.onboardingEnabled = onboardingEnabled;
    // The count is two when onboarding will be shown and one otherwise. It is fixed here, so a
    // later change to the onboarding preference does not alter it.
    this.startLatch = new CountDownLatch(shouldShowOnboarding() ? 2 : 1);

    setDebug(developerToolsEnabled);

    stateFactory.setAppLoader(this);

    rootState = stateFactory.createDataRoamingState();
    addState(rootState);

    // The storage state becomes both the initial and the current state, so the first
    // advanceState() logs it by name. It is never placed in pendingStates.
    setCurrentState(stateFactory.createStorageState());

    queueState(stateFactory.createStartupState());
    queueState(stateFactory.createPurchaseState());
    if (!isLite) {
        queueState(stateFactory.createSoftResetState());
        queueState(stateFactory.createLoadBundleState());
        queueState(stateFactory.createCouponState());
    }
    queueState(stateFactory.createMapState());
    debugMessage = new StringBuilder();
  }

  public boolean isFinished() {
    return finished;
  }

  @Override
  public void start() {
    super.start();
    lastStepTime = System.currentTimeMillis();
    started = true;
  }

  void setCurrentState(State state) {
    addState(state);
    setInitialState(state);
    currentState = state;
  }

  public boolean isStarted() {
    return started;
  }

  private void queueState(State state) {
    addState(state);
    pendingStates.add(state);
  }

  public void advanceState() {
    long now = System.currentTimeMillis();
    // Each entry records the time since the previous step, starting from start(). For example, a
    // step begun at 1000 ms and advanced at 1350 ms appends "name took 350ms".
    debugMessage.append(currentState.getName()).append(" took ").append(now - lastStepTime)
        .append("ms\n");
    lastStepTime = now;

    // An empty queue means the last step has just finished. The collected timings are logged and
    // loading stops without posting an event.
    if (pendingStates.isEmpty()) {
      Log.e("afe", debugMessage.toString());
      stopLoading(true);
    } else {
      currentState = pendingStates.removeFirst();
      changeState(currentState);
    }
  }

  public void onStateMessage(Message msg) {
    // The message is deferred before the change to the root state so that it is not dropped and
    // can be processed after the switch.
    deferMessage(msg);
    changeState(rootState);
  }

  public void resumeCurrentState() {
    // This is null-guarded for the case where no state has been made current. In practice the
    // constructor always sets one.
    if (currentState != null) {
      changeState(currentState);
    }
  }

  public void stopLoading(boolean silent) {
    finished = true;

    if (getHandler() != null) {
      getHandler().getLooper().getThread().interrupt();
      quit();
    }

    // Only a non-silent stop posts a BaseParams event on the bus. The normal end of the queue uses
    // the silent path.
    if (!silent) {
      eventBus.post(new BaseParams());
    }
  }

  public ExecutorService getExecutor() {
    return executor;
  }

  public CountDownLatch getStartLatch() {
    return startLatch;
  }

  public boolean shouldShowOnboarding() {
    // True only when onboarding is enabled and the stored KEY_ONBOARDING_SEEN flag is false or
    // absent.
    return onboardingEnabled && !preferences.getBoolean("KEY_ONBOARDING_SEEN", false);
  }
}
