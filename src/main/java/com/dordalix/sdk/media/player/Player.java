/*
 * Common contract for playback backends. It covers transport commands, state queries, position and
 * duration, resource release, and notifications for audio focus and for attach and detach. NO_OP
 * answers every call with no effect and fixed values, so a holder can keep a non-null Player after
 * playback has ended. AudioFilePlayer relies on this by swapping NO_OP in as its state after stop,
 * release or an error.
 */
package com.dordalix.sdk.media.player;

/**
 * Interface between different types of players.
 */
public interface Player {

    /**
     * Null player. It ignores every command, reports idle, and returns 0 for position and
     * duration. AudioFilePlayer switches to it after stop, release or an error, so later calls do
     * nothing.
     */
    Player NO_OP = new Player() {
        // Seeks are ignored, so a seek after stop or an error never reaches a released
        // MediaPlayer.
        @Override
        public void seekTo(int position) {
            // Do nothing
        }

        @Override
        public void stop() {
            // Do nothing
        }

        @Override
        public void pause() {
            // Do nothing
        }

        // play and resume do nothing here, so a player switched to NO_OP starts no playback from
        // these calls.
        @Override
        public void resume() {
            // Do nothing
        }

        @Override
        public void play() {
            // Do nothing
        }

        @Override
        public boolean isLive() {
            return false;
        }

        @Override
        public boolean isIdle() {
            // The one true flag: idle is how callers tell that a player has been switched to
            // NO_OP.
            return true;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public boolean isBuffering() {
            return false;
        }

        @Override
        public boolean isPaused() {
            // Not paused, even when it replaced a paused player, since it keeps no state at all.
            return false;
        }

        @Override
        public boolean isPreparing() {
            return false;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public int getPosition() {
            return 0;
        }

        @Override
        public void reset() {
            // Do nothing
        }

        @Override
        public boolean isLocalOnly() {
            // Plays nothing itself, so a DelegatingMediaPlayer without a delegate opens its media
            return true;
        }

        @Override
        public void onFocusGained() {
            // Do nothing
        }

        @Override
        public void onFocusLost() {
            // Do nothing
        }

        // Release does nothing, so it may be called on NO_OP any number of times.
        @Override
        public void release() {
            // Do nothing
        }

		@Override
		public void onAttach() {
			// Do nothing
		}

		@Override
		public void onDetach() {
			// Do nothing
		}
    };

    /**
     * Moves playback to new location.
     *
     * @param position The position to seek to.
     */
    void seekTo(int position);

    /**
     * Stops playback.
     */
    void stop();

    /**
     * Temporarily stop or pause playback. The player can be resumed with {@link #resume()} or
     * {@link #play()}.
     */
    void pause();

    /**
     * Resumes player after pause.
     */
    void resume();

    /**
     * Starts playing media when it is ready to, or resumes it after pause.
     */
    void play();

    /**
     * Every implementation here returns false.
     */
    boolean isLive();

    /**
     * @return true if player is stopped, i.e. not accepting any commands.
     */
    boolean isIdle();

    /**
     * @return true if player is playing its media
     */
    boolean isPlaying();

    /**
     * @return true while the player is fetching its media
     */
    boolean isBuffering();

    /**
     * @return true while the player is paused
     */
    boolean isPaused();

    /**
     * @return true while the player is preparing its media
     */
	boolean isPreparing();

    /**
     * @return duration of current media
     */
    int getDuration();

    /**
     * @return current media position
     */
    int getPosition();

    /**
     * Frees held resources
     */
    void release();

    /**
     * No documented contract. AudioFilePlayer, its states and NO_OP all leave it empty.
     */
    void reset();

    /**
     * @return true if the player can't play the media itself and it has to be opened elsewhere
     */
    boolean isLocalOnly();

    /**
     * Audio focus was given to the player.
     */
    void onFocusGained();

    /**
     * Audio focus was taken from the player.
     */
    void onFocusLost();

	/**
	 * Every implementation shown leaves onAttach and onDetach empty.
	 */
	void onAttach();

	void onDetach();
}
