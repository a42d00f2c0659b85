/*
 * Coordinates group playback as a hierarchical state machine on the main looper. The initial state
 * waits until the group session has a state, then moves to the host branch if the session reports
 * a leader and to the follower branch otherwise. Both branches are registered under the
 * disconnected state. That state returns to the initial state when the session loses its state,
 * and it shows or removes a dialog on group listener callbacks. Message 0 follows each
 * GroupChangedEvent, and message 8 carries location media events while subscribed. The class also
 * converts between PlayerState and MediaItem, and it holds the queue listener that
 * GroupTravelController forwards to.
 */
package hu.belmevo.group;

import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.collect.Iterators;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.event.MediaEvent;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.controller.GroupAwareMediaPlayerController;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialog;
import hu.belmevo.guide.group.PlayerState;

import javax.inject.Inject;

public class GroupTravelControllerStateMachine
  extends com.statemachine.android.internal.util.StateMachine {

  /**
   * Shared with the child states; a null getState() means there is no group, which sends the
   * machine back to initialState.
   */
  final TravelerGroup groupSession;

  /**
   * Follower branch, chosen when the session state is not the leader; its four sub-states are
   * registered as its children.
   */
  final GroupPlaybackState followerState;

  /**
   * Leader branch, chosen when the session state reports isLeader().
   */
  final GroupPlaylistState hostState;

  private final EventBus eventBus;

  final FragmentHelper fragmentHelper;

  private final BelmeVo belmeVo;

  /**
   * Read by media queue callbacks and replaced through setMediaController; volatile makes a
   * replacement visible to other threads without locking.
   */
  private volatile MediaQueueListener mediaController;

  /**
   * Kept as a separate subscriber so that location events can be switched on and off with
   * subscribe()/unsubscribe() without touching this machine's own registration for
   * GroupChangedEvent.
   */
  private final Object eventSubscriber = new LocationMediaEvents();

  /** Public, as the event bus calls only public classes' methods on a JVM host. */
  public class LocationMediaEvents {
    public void onEvent(MediaEvent event) {
      // Non-location media events are dropped; location events are queued as message 8 with the
      // event as payload, for the current state to handle.
      if (event.isLocation()) {
        sendMessage(8, event);
      }
    }
  }

  final com.statemachine.android.internal.util.State initialState = new com.statemachine.android.internal.util.State() {
    @Override
    public void enter() {
      super.enter();
      selectState();
    }

    private void selectState() {
      TravelerGroup.GroupState groupState = groupSession.getState();
      // While the session has no state the machine stays here; the next message 0 runs this check
      // again.
      if (groupState != null) {
        GroupTravelControllerStateMachine.this.changeState(groupState.isLeader()
          ? hostState
          : followerState);
      }
    }

    @Override
    public boolean processMessage(Message message) {
      switch (message.what) {
        // sent when the group session changes
        case 0:
          selectState();
          return true;
        default:
          return super.processMessage(message);
      }
    }

  };

  private final com.statemachine.android.internal.util.State disconnectedState = new DisconnectedState();

  /**
   * Shown by DisconnectedState.onGroupChanged; the same instance is reused every time it is shown.
   */
  private ConfirmationDialogFragment disconnectedDialog =
    new DisconnectedFromGroupDialog();

  @Inject
  GroupTravelControllerStateMachine(EventBus eventBus,
                                    MediaQueue mediaQueue,
                                    BelmeVo belmeVo,
                                    DatabaseReferenceWrapper databaseReference,
                                    PlaylistMediaEventHandlerStrategy playlistMediaEventHandlerStrategy,
                                    GroupAwarePlaylistMediaEventHandlerStrategy groupPlaylistMediaEventHandlerStrategy,
                                    GuideController guideController,
                                    TravelerGroup groupSession,
                                    GroupAwareMediaPlayerController mediaPlayerController,
                                    FragmentHelper fragmentHelper) {
    // Messages and state callbacks run on the main looper, which is also the thread the fragment
    // helper is used from.
    super(GroupTravelControllerStateMachine.class.getSimpleName(),
          Looper.getMainLooper());

    this.eventBus = eventBus;

    this.belmeVo = belmeVo;
    mediaController =
      playlistMediaEventHandlerStrategy;

    this.groupSession = groupSession;
    this.fragmentHelper = fragmentHelper;

    addState(initialState);
    addState(disconnectedState);

    followerState =
      new GroupPlaybackState(this,
                             new LocalStateWatcher(this,
                                                   databaseReference,
                                                   groupSession),
                             guideController,
                             mediaQueue);
    // Registering both branches with disconnectedState as parent places them beneath it in the
    // hierarchy, so its enter and exit wrap either branch.
    addState(followerState, disconnectedState);
    addState(followerState.loadingState, followerState);
    addState(followerState.pausedState, followerState);
    addState(followerState.playingState, followerState);
    addState(followerState.stoppedState, followerState);

    hostState =
      new GroupPlaylistState(this,
                             guideController,
                             mediaQueue,
                             playlistMediaEventHandlerStrategy,
                             groupPlaylistMediaEventHandlerStrategy,
                             new
                               MemberStateWatcher(this, databaseReference, groupSession),
                             mediaPlayerController);
    addState(hostState, disconnectedState);
    addState(hostState.idleState, hostState);
    addState(hostState.pausedState, hostState);
    addState(hostState.playingState, hostState);
    addState(hostState.controllerState, hostState);

    setInitialState(initialState);

    // Registers this object for GroupChangedEvent through onEvent.
    eventBus.register(this);
    // Removes any dialog under this tag before the machine starts, so none is shown until
    // DisconnectedState.onGroupChanged adds one.
    fragmentHelper.removeFragmentByTag("DISCONNECTED_FROM_GROUP");
  }

  /**
   * Resolves the media a PlayerState points to. A tour node id takes precedence over a POI id, and
   * the command index picks the n-th item of that node. For example, node 5 with command index 2
   * gives the third item of node 5, and an index past the end makes Iterators.get throw. The
   * result is null for a null state, a missing tour or absent ids. When igp is Boolean.TRUE, the
   * item's IGP item replaces it.
   */
  MediaItem resolveMedia(PlayerState state) {
    if (state == null) {
      return null;
    }

    MediaItem mediaItem = null;

    Long nodeId = state.getNodeId();
    if (nodeId != null) {
      TourRecord tour = belmeVo.getTour();
      if (tour != null) {
        mediaItem = Iterators.get(tour.getIndex().getNodeById(nodeId).iterator(), state.getCommandIndex());
      }
    } else {
      Long poiId = state.getPoiId();
      if (poiId != null) {
        mediaItem = belmeVo.getPoiById(poiId);
      }
    }

    if ((mediaItem != null) && (state.getIgp() == Boolean.TRUE)) {
      mediaItem = mediaItem.getIgpItem();
    }

    return mediaItem;
  }

  /**
   * A non-placeholder TourItem becomes its owner node id and sort index, plus a POI id when its
   * POI is a PoiRecord. Any other item whose POI is a PoiRecord becomes a POI id, with igp set
   * when the item is a Deal. Null input, placeholders and items without a PoiRecord give null.
   */
  @Nullable
  PlayerState toPlayerState(boolean paused,
                                   MediaItem mediaItem) {
    if (mediaItem == null) {
      return null;
    }

    Poi poi = mediaItem.getPoiItem();

    PlayerState state = null;
    if (mediaItem instanceof TourItem) {
      TourItem tourItem = (TourItem) mediaItem;
      if (!tourItem.isPlaceholder()) {
        state = createState(paused);
        state.setNodeId(tourItem.getOwnerNodeId());
        state.setCommandIndex(tourItem.getSortIndex());
        if (poi instanceof PoiRecord) {
          state.setPoiId(((PoiRecord) poi).getPoiId());
        }
      }
    } else if (poi instanceof PoiRecord) {
      state = createState(paused);
      state.setPoiId(((PoiRecord) poi).getPoiId());
      state.setIgp(mediaItem instanceof Deal);
    }
    return state;
  }

  /**
   * Returns a fresh state marked paused or playing, with every id left for the caller to fill.
   */
  @NonNull
  PlayerState createState(boolean paused) {
    PlayerState state = new PlayerState();
    if (paused) {
      state.setPaused();
    } else {
      state.setPlaying();
    }
    return state;
  }

  /**
   * Unregisters only this machine; eventSubscriber stays registered unless unsubscribe() was
   * called.
   */
  public void stop() {
    eventBus.unregister(this);
    quit();
  }

  public MediaQueueListener getMediaController() {
    return mediaController;
  }

  void setMediaController(MediaQueueListener mediaController) {
    this.mediaController = mediaController;
  }

  void subscribe() {
    // The check avoids a second register of the same subscriber, which greenrobot EventBus rejects
    // with an exception.
    if (!eventBus.isRegistered(eventSubscriber)) {
      eventBus.register(eventSubscriber);
    }
  }

  void unsubscribe() {
    if (eventBus.isRegistered(eventSubscriber)) {
      eventBus.unregister(eventSubscriber);
    }
  }

  /**
   * Every group change becomes message 0, handled on the looper thread by initialState or
   * DisconnectedState.
   */
  public void onEvent(GroupChangedEvent event) {
    sendMessage(0);
  }

  /**
   * Lets child states queue a message with a what code and a payload.
   */
  void postEvent(int what, Object obj) {
    sendMessage(obtainMessage(what, obj));
  }

  /**
   * Parent of both branches. On enter it checks the session again and then listens to it until
   * exit. Message 0, or a null session state, sends the machine back to initialState.
   */
  private class DisconnectedState
    extends com.statemachine.android.internal.util.State
    implements TravelerGroup.GroupListener {

    @Override
    public void enter() {
      super.enter();
      checkConnection();
      groupSession.addListener(this);
    }

    @Override
    public void exit() {
      // Removing the listener on exit keeps callbacks from arriving while the machine is in
      // initialState.
      groupSession.removeListener(this);
      super.exit();
    }

    @Override
    public void onConnectionLost() {
      // TravelerGroupImpl calls this when the network is back (and onGroupChanged when it is
      // lost), so the dialog is removed once the connection returns.
      fragmentHelper.removeFragmentByTag("DISCONNECTED_FROM_GROUP");
    }

    @Override
    public void onGroupChanged() {
      fragmentHelper
        .replaceFragmentWithTag("DISCONNECTED_FROM_GROUP", disconnectedDialog);
    }

    @Override
    public boolean processMessage(Message message) {
      switch (message.what) {
        case 0:
          checkConnection();
          return true;
        default:
          return super.processMessage(message);
      }
    }

    private void checkConnection() {
      if (groupSession.getState() == null) {
        GroupTravelControllerStateMachine.this.changeState(initialState);
      }
    }

  }

}
