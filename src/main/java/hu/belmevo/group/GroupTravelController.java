/*
 * Bridges media queue callbacks to the group state machine. Each MediaQueueListener call is
 * forwarded to whatever media controller the state machine holds at that moment, so the active
 * state decides who handles playback. Building this object registers it on the activity event bus
 * and starts the machine. A ResetEvent delivered on the main thread stops the machine.
 */
package hu.belmevo.group;

import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

public class GroupTravelController
  implements MediaQueueListener {

  private final GroupTravelControllerStateMachine stateMachine;

  @Inject
  GroupTravelController(final GroupTravelControllerStateMachine stateMachine,
                        @Named("ACTIVITY_EVENT_BUS") EventBus eventBus) {
    this.stateMachine = stateMachine;
    eventBus.register(this);
    stateMachine.start();
  }

  public void onEventMainThread(ResetEvent e) {
    stateMachine.stop();
  }

  @Override
  public void onItemEvent(PlaybackErrorEvent playbackErrorEvent) {
    // The controller is fetched on every call rather than cached, because setMediaController can
    // replace it between calls.
    stateMachine.getMediaController().onItemEvent(playbackErrorEvent);
  }

  @Override
  public void onPrefetchEvent(PlaybackProgressEvent prefetchProgress) {
    stateMachine.getMediaController().onPrefetchEvent(prefetchProgress);
  }

  @Override
  public void onQueueStateEvent(BufferingEvent bufferingEvent) {
    stateMachine.getMediaController().onQueueStateEvent(bufferingEvent);
  }

  @Override
  public void onQueueEmpty() {
    stateMachine.getMediaController().onQueueEmpty();
  }

}
