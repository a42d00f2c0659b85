/*
 * Presents one Player whose calls go to a swappable current player, which starts as Player.NO_OP.
 * playItem builds a player for an item and swaps it in, releasing the previous one. stop and
 * release swap back to NO_OP. The remaining Player methods simply delegate to getCurrentPlayer().
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.media.player.PlayerFactory;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Basic delegating media player used to swap in different media player implementations.
 */
@Singleton
public class CompositePlayer implements Player {
    /**
     * getAndSet hands back exactly the player it replaced, so each swap releases one old player,
     * even when swaps come from different threads.
     */
    private final AtomicReference<Player> currentPlayerRef = new AtomicReference<Player>(Player.NO_OP);
    private final Provider<PlayerFactory> playerFactory;

    @Inject
    CompositePlayer(Provider<PlayerFactory> playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void playItem(MediaItem item) {
        // The factory provider is resolved on every call. The new player is loaded but not
        // started, so callers must call play() themselves.
        swapPlayer(playerFactory.get().createPlayer(item));
    }

    private void swapPlayer(Player newPlayer) {
        Player oldPlayer = currentPlayerRef.getAndSet(newPlayer);
        // The old player is released only after the new one is installed, so calls that arrive in
        // between reach the new player.
        oldPlayer.release();
    }

    private void clearPlayer() {
        swapPlayer(Player.NO_OP);
    }

    public Player getCurrentPlayer() {
        return currentPlayerRef.get();
    }

    @Override
    public void stop() {
        // Stops the player before clearing; release() below clears without stopping. Clearing then
        // releases the stopped player.
        getCurrentPlayer().stop();
        clearPlayer();
    }

    @Override
    public void pause() {
        getCurrentPlayer().pause();
    }

    @Override
    public void play() {
        getCurrentPlayer().play();
    }

    @Override
    public void seekTo(int milliseconds) {
        getCurrentPlayer().seekTo(milliseconds);
    }

    @Override
    public boolean isPlaying() {
        return getCurrentPlayer().isPlaying();
    }

    @Override
    public boolean isPaused() {
        return getCurrentPlayer().isPaused();
    }

    @Override
    public boolean isPreparing() {
        return getCurrentPlayer().isPreparing();
    }

    @Override
    public boolean isIdle() {
        return getCurrentPlayer().isIdle();
    }

    @Override
    public int getPosition() {
        return getCurrentPlayer().getPosition();
    }

    @Override
    public int getDuration() {
        return getCurrentPlayer().getDuration();
    }

    @Override
    public void release() {
        // Releases the current player and leaves NO_OP in place, so this wrapper still works for
        // the next playItem.
        clearPlayer();
    }

    @Override
    public void onFocusGained() {
        getCurrentPlayer().onFocusGained();
    }

    @Override
    public void onFocusLost() {
        getCurrentPlayer().onFocusLost();
    }

    @Override
    public void resume() {
        getCurrentPlayer().resume();
    }

    @Override
    public boolean isBuffering() {
        return getCurrentPlayer().isBuffering();
    }

    @Override
    public void reset() {
        getCurrentPlayer().reset();
    }

    @Override
    public boolean isLocalOnly() {
        return getCurrentPlayer().isLocalOnly();
    }

    @Override
    public boolean isLive() {
        return getCurrentPlayer().isLive();
    }

    @Override
    public void onAttach() {
        getCurrentPlayer().onAttach();
    }

    @Override
    public void onDetach() {
        getCurrentPlayer().onDetach();
    }
}
