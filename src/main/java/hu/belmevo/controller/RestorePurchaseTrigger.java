package hu.belmevo.controller;

import com.dordalix.sdk.store.SingletonHolder;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.states.RestorePurchaseJob;

import java.util.concurrent.Executor;

/**
 * Trigger to listen to a {@link SingletonHolder} notification and triggering a
 * {@link RestorePurchaseJob} as responsce.
 * 
 */
public class RestorePurchaseTrigger {

  private final EventBus eventBus;

  private final Executor executor;

  private final RestorePurchaseJob restoreJob;
  
  /**
   * Guarded by the instance lock in trigger, so the job runs at most once per trigger instance.
   */
  private boolean restored;  

  /**
   * Instantiates a new restore purchase trigger. Registers for the {@link SingletonHolder} event.
   * 
   * @param eventBus the event bus
   * @param executor the executor
   * @param restoreJob the job to execute.
   */
  public RestorePurchaseTrigger(EventBus eventBus, Executor executor,
      RestorePurchaseJob restoreJob) {
    super();
    this.eventBus = eventBus;
    this.executor = executor;
    this.restoreJob = restoreJob;
    // Registration in the constructor means the object can receive events as soon as it is built.
    eventBus.register(this);
  }


  /**
   * The first SingletonHolder event starts the job, and unregistering stops later events from
   * reaching this object.
   */
  public void onEventMainThread(SingletonHolder singleton) {
    trigger();    
    eventBus.unregister(this);
  }

  /**
   * Triggers the job execution.
   */
  public synchronized void trigger() {
    // Repeated calls from the event or from outside do not queue the job again.
    if(!restored) {
      executor.execute(restoreJob);
      restored = true;
    }
  }
}
