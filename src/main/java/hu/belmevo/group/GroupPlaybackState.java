/*
 * Makes this device follow the group's shared player state. A LocalStateWatcher reports that
 * state, and the nested states load the matching media, pause or resume the player to match and
 * write this member's own state back through the watcher. currentTrack is shared by the nested
 * states: the loading state sets it from the resolved media, and the others compare each incoming
 * PlayerState against it. A different track is sent back through handlePlayerState to be reloaded.
 * Playback errors, message 7 and track changes all return to the loading state.
 */
package hu.belmevo.group;

import android.os.Message;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.MediaStartedEvent;
import com.dordalix.sdk.media.event.MediaStoppedEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.util.EventBusHandler;

import hu.belmevo.guide.group.PlayerState;

import org.springframework.util.ObjectUtils;

class GroupPlaybackState extends EventBusHandler {
    MediaItem currentTrack;
    /**
     * The field name, not the class name, matches what each state does on enter: loadingState
     * (IdleState) clears and loads, playingState (PausedState) resumes the player, pausedState
     * (PlayingState) pauses it, and stoppedState clears the queue but keeps currentTrack.
     */
    final com.statemachine.android.internal.util.State loadingState = new IdleState();
    final com.statemachine.android.internal.util.State playingState = new PausedState();
    final com.statemachine.android.internal.util.State pausedState = new PlayingState();
    final com.statemachine.android.internal.util.State stoppedState = new StoppedState();
    final MediaQueue mediaController;
    final Player playerController;
    final LocalStateWatcher stateWatcher;
    final GuideController guideController;
    final GroupTravelControllerStateMachine stateMachine;

    public GroupPlaybackState(
            GroupTravelControllerStateMachine stateMachine,
            LocalStateWatcher watcher,
            GuideController guideController,
            MediaQueue mediaController) {
        this.stateMachine = stateMachine;
        this.guideController=guideController;
        this.mediaController=mediaController;
        this.playerController = mediaController.getPlayer();
        this.stateWatcher=watcher;
    }


    @Override
    public void enter() {
        super.enter();
        this.guideController.setMuted(false);
        // The watcher must start here, because its start() sets the member reference that every
        // later writeState() call in the nested states uses.
        stateWatcher.start();
        this.stateMachine.subscribe();
    }


    @Override
    public void exit() {
        // The group-state listener is removed before the group is left, so the watcher stops
        // posting state for a group this member is leaving.
        this.stateMachine.unsubscribe();
        this.stateWatcher.stop();
        this.guideController.finish();
        this.stateWatcher.leaveGroup();
        super.exit();
    }


    @Override
    public boolean processMessage(Message msg) {
        // 7 is posted when the group holds no player state
        if (msg.what != 7)
            return super.processMessage(msg);
        stateMachine.changeState(loadingState);
        return true;
    }

    public void onEvent(PlaybackErrorEvent event) {
        // Returns to loadingState, which empties the queue, currentTrack and this member's stored
        // state.
        stateMachine.changeState(loadingState);
    }


    void handlePlayerState(PlayerState state) {
        // 6 carries the group's player state, handled again by the loading state
        stateMachine.postEvent(6, state);
        // Entering loadingState clears the queue and currentTrack, so the new track is loaded from
        // scratch rather than compared.
        stateMachine.changeState(loadingState);
    }

    void updateTrack(boolean state) {
        // Writes this member's own state, built from the flag and currentTrack, to its node under
        // members.
        stateWatcher.writeState(stateMachine.toPlayerState(state, currentTrack));
    }

    /**
     * Entered when progress is reported for currentTrack or, from playingState, on buffering. It
     * clears the queue and the member state but keeps currentTrack, so only a group state naming
     * another track moves it on.
     */
    class StoppedState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            GroupPlaybackState.this.mediaController.clear();
            stateWatcher.writeState(null);
        }

        public void onEvent(PlayerState state) {
            MediaItem resolved = stateMachine.resolveMedia(state);
            if (!ObjectUtils.nullSafeEquals(GroupPlaybackState.this.currentTrack, resolved))
                handlePlayerState(state);
        }


    }

    /**
     * Used as pausedState: enter pauses the player and writes true. A started event, or a matching
     * group state that is playing, moves to playingState.
     */
    private class PlayingState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            GroupPlaybackState.this.playerController.pause();
            updateTrack(true);
        }

        public void onEvent(PlayerState state) {
            MediaItem resolved = stateMachine.resolveMedia(state);
            if (!ObjectUtils.nullSafeEquals(GroupPlaybackState.this.currentTrack, resolved))
                handlePlayerState(state);
            else if (state.isPlaying()) {
                stateMachine.changeState(playingState);
            }
        }

        // the player reports a resume as started
        public void onEvent(MediaStartedEvent event) {
            stateMachine.changeState(playingState);
        }

        public void onEvent(PlaybackProgressEvent event) {
            if (ObjectUtils.nullSafeEquals(GroupPlaybackState.this.currentTrack, event.getMedia())) {
                stateMachine.changeState(stoppedState);
            }
        }
    }

    /**
     * Used as playingState: enter resumes the player and writes false. It goes to pausedState on a
     * stop or a matching paused group state, and to stoppedState on buffering.
     */
    private class PausedState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            GroupPlaybackState.this.playerController.resume();
            updateTrack(false);
        }

        public void onEvent(PlayerState state) {
            MediaItem resolved = stateMachine.resolveMedia(state);
            if (!ObjectUtils.nullSafeEquals(GroupPlaybackState.this.currentTrack, resolved))
                handlePlayerState(state);
            else if (state.isPaused()) {
                stateMachine.changeState(pausedState);
            }
        }

        public void onEvent(MediaStoppedEvent event) {
            stateMachine.changeState(pausedState);
        }

        public void onEvent(BufferingEvent event) {
            stateMachine.changeState(stoppedState);
        }

        public void onEvent(PlaybackProgressEvent event) {
            if (ObjectUtils.nullSafeEquals(GroupPlaybackState.this.currentTrack, event.getMedia())) {
                stateMachine.changeState(stoppedState);
            }
        }

    }


    private class IdleState extends EventBusHandler {
        @Override
        public void enter() {
            super.enter();
            GroupPlaybackState.this.mediaController.clear();
            GroupPlaybackState.this.currentTrack = null;
            GroupPlaybackState.this.stateWatcher.writeState(null);
        }

        public void onEvent(PlayerState state) {
            // Null media leaves the machine here with an empty queue. Otherwise the track is
            // queued and played, and the group's paused flag picks the next state; a paused group
            // leads to pausedState, which pauses the player that just started.
            currentTrack = GroupPlaybackState.this.stateMachine.resolveMedia(state);
            if (currentTrack != null) {
                GroupPlaybackState.this.mediaController.addItemAndPlay(currentTrack, MediaQueue.AdvanceMode.LOCATION, false);
                stateMachine.changeState(state.isPaused() ? pausedState : playingState);
            }
        }
    }
}
