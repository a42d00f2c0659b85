package com.dordalix.sdk.media.player;

/**
 * Interface between different types of players.
 */
public interface MediaPlayer2 {

    /**
     * Null player. It ignores every command, reports idle, and returns 0 for position and
     * duration. AudioPlayer2 switches to it after stop, release or an error, so later calls do
     * nothing.
     */
    MediaPlayer2 NONE = new MediaPlayer2() {
        @Override
        public void seekTo2(int position) {
            // Do nothing
        }

        @Override
        public void stop() {
            // Do nothing
        }

        @Override
        public void pause2() {
            // Do nothing
        }

        @Override
        public void start3() {
            // Do nothing
        }

        @Override
        public boolean isLive() {
            return false;
        }

        @Override
        public boolean isIdle() {
            return true;
        }

        @Override
        public boolean isPlaying2() {
            return false;
        }

        @Override
        public boolean isPreparing() {
            return false;
        }

        @Override
        public int getDuration2() {
            return 0;
        }

        @Override
        public int getCurrentPosition2() {
            return 0;
        }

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
    void seekTo2(int position);

    /**
     * Stops playback.
     */
    void stop();

    /**
     * Temporarily stop or pause playback. The player can be resumed with {@link #start3()} call.
     */
    void pause2();

    /**
     * Resumes player after pause or starts playing media when it is ready to.
     */
    void start3();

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
    boolean isPlaying2();

    /**
     * @return true while the player is preparing its media
     */
	boolean isPreparing();

    /**
     * @return duration of current media
     */
    int getDuration2();

    /**
     * @return current media position
     */
    int getCurrentPosition2();

    /**
     * Frees held resources
     */
    void release();

	void onAttach();

	void onDetach();
}
