/*
 * Publishes this device's own playlist playback as the group's shared state. While it is active,
 * the guide is muted, a MemberStateWatcher tracks the members' states and a group-aware playlist
 * strategy replaces the plain one. The nested states write the queue's current item and a flag to
 * the group's state node. On enter, the player's status picks the starting nested state. The
 * watcher's messages then steer it: 2 and 5 pause or resume the group strategy, while 3 and 4
 * pause or resume the player or, in controllerState, only rewrite the group state.
 */
package hu.belmevo.group;

import android.os.Message;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.media.event.MediaRemovedEvent;
import com.dordalix.sdk.media.event.MediaStartedEvent;
import com.dordalix.sdk.media.event.MediaStoppedEvent;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.util.EventBusHandler;

import hu.belmevo.controller.GroupAwareMediaPlayerController;

class GroupPlaylistState extends EventBusHandler{
    /**
     * Field names, not class names, match behaviour: playingState holds PausedPlaylistState and
     * pausedState holds PlayingPlaylistState.
     */
    final com.statemachine.android.internal.util.State idleState = new IdlePlaylistState();
    final com.statemachine.android.internal.util.State playingState = new PausedPlaylistState();
    final com.statemachine.android.internal.util.State pausedState = new PlayingPlaylistState();
    final com.statemachine.android.internal.util.State controllerState = new ControllerEnabledState();
    final MediaQueue mediaController;
    final Player playerController;
    final PlaylistMediaEventHandlerStrategy playlistStrategy;
    final GroupAwarePlaylistMediaEventHandlerStrategy groupPlaylistStrategy;
    final MemberStateWatcher watcher;
    private final GroupAwareMediaPlayerController groupMediaController;
    final GuideController guideController;
    final GroupTravelControllerStateMachine stateMachine;

    public GroupPlaylistState(
                        GroupTravelControllerStateMachine stateMachine,
                            GuideController guideController,
                            MediaQueue mediaController,
                            PlaylistMediaEventHandlerStrategy playlistStrategy,
                            GroupAwarePlaylistMediaEventHandlerStrategy groupPlaylistStrategy,
                            MemberStateWatcher watcher,
                            GroupAwareMediaPlayerController  groupAwareMediaPlaylistController) {
        this.stateMachine = stateMachine;
        this.guideController=guideController;
        this.mediaController=mediaController;
        this.groupMediaController=groupAwareMediaPlaylistController;
        this.playerController=mediaController.getPlayer();
        this.playlistStrategy=playlistStrategy;
        this.groupPlaylistStrategy=groupPlaylistStrategy;
        this.watcher=watcher;
    }


    @Override
    public void enter() {
        super.enter();
        this.guideController.setMuted(true);
        // The watcher must start before a nested state is chosen, since their enter() writes
        // through the state reference that start() sets.
        watcher.start();

        // The group-aware strategy is installed before subscribing, and exit() restores
        // playlistStrategy.
        stateMachine.setMediaController(groupPlaylistStrategy);
        this.stateMachine.subscribe();

        // For example, a buffering player starts in playingState, and one that is neither idle,
        // playing, preparing nor buffering starts in pausedState.
        if (playerController.isIdle())
            stateMachine.changeState(idleState);
        else if (playerController.isPlaying() || playerController.isPreparing() || playerController.isBuffering())
            stateMachine.changeState(playingState);
        else
            stateMachine.changeState(pausedState);
    }

    @Override
    public void exit() {
        // Undoes enter(): the plain strategy is restored before the watcher stops, which also
        // empties its member map, and the group is left last.
        this.stateMachine.unsubscribe();
        stateMachine.setMediaController(playlistStrategy);

        watcher.stop();
        this.guideController.finish();
        this.watcher.leaveGroup();
        super.exit();
    }


    @Override
    public boolean processMessage(Message msg) {
        // 2: the first member state appeared, 5: no member state is left
        switch (msg.what) {
                case 2:
                    groupPlaylistStrategy.pause();
                    return true;
                case 5:
                    groupPlaylistStrategy.resume();
                    return true;
                default:
                    return super.processMessage(msg);
            }
    }


    public void onEvent(MediaIndexEvent event) {
        // A change of queue index goes to idleState, which clears the group state, and resumes the
        // group strategy.
        stateMachine.changeState(idleState);
        groupPlaylistStrategy.resume();
    }


    void updateTrack(boolean state) {
        // Writes to the group's shared state node, not to this member's node, using the queue's
        // current item.
        watcher.writeState(stateMachine.toPlayerState(state, this.mediaController.current()));
    }

    /**
     * Entered only from playingState on buffering. While it is active, the group-aware controller
     * is marked as waiting for the group, and member messages 3 and 4 only rewrite the group state
     * instead of touching the player. exit() clears the mark on any transition away.
     */
    class ControllerEnabledState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            groupMediaController.setWaitingForGroup(true);
        }



        @Override
        public void exit() {
            groupMediaController.setWaitingForGroup(false);
            super.exit();
        }

        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    updateTrack(true);
                    break;
                case 4:
                    updateTrack(false);
                    break;
                default:
                    return super.processMessage(msg);
            }
            return true;
        }
    }

    /**
     * Used as pausedState: it writes true on enter, resumes the player on message 4 and moves to
     * playingState when the player reports that it started.
     */
    private class PlayingPlaylistState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            updateTrack(true);
        }

        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    GroupPlaylistState.this.playerController.resume();
                    break;
                default:
                    return super.processMessage(msg);
            }
            return true;
        }

        // the player reports a resume as started
        public void onEvent(MediaStartedEvent event) {
            stateMachine.changeState(playingState);
        }

    }

    /**
     * Used as playingState: it writes false on enter and pauses the player on message 3. It goes
     * to pausedState when the player stops and to controllerState when it buffers.
     */
    private class PausedPlaylistState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            updateTrack(false);
        }

        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    GroupPlaylistState.this.playerController.pause();
                    break;
                default:
                    return super.processMessage(msg);
            }
            return true;
        }


        public void onEvent(MediaStoppedEvent event) {
            stateMachine.changeState(pausedState);
        }

        public void onEvent(BufferingEvent event) {
            stateMachine.changeState(controllerState);
        }
    }

    /**
     * Clears the group state on enter; a started or removed item moves to playingState.
     */
    private class IdlePlaylistState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            watcher.writeState(null);
        }

        public void onEvent(MediaStartedEvent event) {
            stateMachine.changeState(playingState);
        }

        public void onEvent(MediaRemovedEvent event) {
            stateMachine.changeState(playingState);
        }
    }
}
