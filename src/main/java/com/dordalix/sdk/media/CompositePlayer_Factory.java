/*
 * Creates CompositePlayer instances for injection and hands over the PlayerFactory provider
 * itself.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.media.player.PlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositePlayer_Factory implements Factory<CompositePlayer> {
    private final Provider<PlayerFactory> playerFactoryProvider;

    public CompositePlayer_Factory(Provider<PlayerFactory> playerFactoryProvider) {
        assert playerFactoryProvider != null;
        this.playerFactoryProvider = playerFactoryProvider;
    }

    @Override
    public CompositePlayer get() {
        // The provider is passed unresolved, so each playItem fetches its own PlayerFactory.
        return new CompositePlayer(this.playerFactoryProvider);
    }

    public static Factory<CompositePlayer> create(Provider<PlayerFactory> playerFactoryProvider) {
        return new CompositePlayer_Factory(playerFactoryProvider);
    }

    /**
     * Builds an instance directly, without a factory object.
     */
    public static CompositePlayer newCompositePlayer(Provider<PlayerFactory> playerFactoryProvider) {
        return new CompositePlayer(playerFactoryProvider);
    }
}
