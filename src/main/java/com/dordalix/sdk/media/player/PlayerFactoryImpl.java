/*
 * Builds the Player for a MediaItem from its resource's media type. Video gets a
 * DelegatingMediaPlayer and audio an AudioPlayer. Anything else gets a PlaybackTimer when the item
 * is an IndexedTourItem, or NO_OP otherwise. AudioPlayer is handed this factory and calls back
 * into createFilePlayer, which wraps an Android MediaPlayer opened on the local file in an
 * AudioFilePlayer. For streams it calls createStreamPlayer, which asks the prefetch queue.
 */
package com.dordalix.sdk.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.resource.MediaType;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.tour.model.IndexedTourItem;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public class PlayerFactoryImpl implements PlayerFactory {
    private static final String LOG_TAG = PlayerFactoryImpl.class.getCanonicalName();
    private final FileSystem fileManager;
    private final Provider<MediaEventDispatcher> eventDispatcherProvider;
    private final Condition internetCondition;
    private final Provider<? extends MediaLoader> downloadTaskProvider;
    private final Context context;
    private final PrefetchQueue streamPlayerFactory;
    private final Provider<AudioFocusController> focusControllerProvider;
    private final EventBus eventBus;
    private TourAwareLockCheck lockCheck;

    @Inject
    public PlayerFactoryImpl(FileSystem fileManager,
                             Provider<MediaEventDispatcher> eventDispatcherProvider,
                             EventBus eventBus,
                             @Named("INTERNET_AVAILABLE") Condition internetCondition,
                             Provider<MediaLoader> downloadTaskProvider,
                             Context context,
                             PrefetchQueue streamPlayerFactory,
                             Provider<AudioFocusController> focusControllerProvider,
                             TourAwareLockCheck lockCheck) {
        this.fileManager = fileManager;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.eventBus = eventBus;
        this.internetCondition = internetCondition;
        this.downloadTaskProvider = downloadTaskProvider;
        this.context = context;
        this.streamPlayerFactory = streamPlayerFactory;
        this.focusControllerProvider = focusControllerProvider;
        this.lockCheck = lockCheck;
    }

    @Override
    public Player createStreamPlayer(MediaItem item) {
        // The prefetch queue supplies the stream player as is.
        return streamPlayerFactory.getPlayerFor(item);
    }

    private MediaEventDispatcher getEventDispatcher() {
        return eventDispatcherProvider.get();
    }

    @Override
    public Player createFilePlayer(MediaItem item) {
        return createPlayerForFile(item, item.getResourceItem().getFile());
    }

    /**
     * Any throwable while opening deletes the file and returns NO_OP. The caller never sees the
     * exception and gets a player that does nothing.
     */
    private Player createPlayerForFile(MediaItem item, File file) {
        try {
            return wrapPlayer(item, openPlayer(file));
        } catch (Throwable t) {
            fileManager.delete(file);
            Log.e(LOG_TAG, "Failed to open " + file, t);
            return Player.NO_OP;
        }
    }

    private Player wrapPlayer(MediaItem item, MediaPlayer player) {
        return new AudioFilePlayer(getEventDispatcher(), item, player, lockCheck);
    }

    /**
     * Returned without prepare() having been called. The partial wake lock keeps the CPU running
     * while the player plays, and STREAM_MUSIC routes output to the media volume stream.
     */
    private MediaPlayer openPlayer(File file) throws IOException {
        final MediaPlayer player = new MediaPlayer();
        player.setDataSource(file.getAbsolutePath());
        player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        return player;
    }

    @Override
    public Player createPlayer(MediaItem item) {
        final Resource resource = item.getResourceItem();
        // Without a resource the type switch is skipped, and only the item's class decides.
        if (resource != null) {
            final MediaType type = resource.getMediaType();
            switch (type) {
                case VIDEO:
                    // The download task provider is handed over uncalled, so the video player
                    // draws its own tasks.
                    return new DelegatingMediaPlayer(
                            internetCondition,
                            item,
                            getEventDispatcher(),
                            downloadTaskProvider, lockCheck);
                case AUDIO:
                    // Passes this factory, so the audio player builds its delegates through
                    // createFilePlayer and createStreamPlayer. A focus controller is drawn from
                    // its provider for each player.
                    return new AudioPlayer(eventBus, this, item, focusControllerProvider.get());
                // Other types fall through to the class check. For example, an IndexedTourItem
                // whose resource is neither audio nor video gets a PlaybackTimer.
                default:
                    // other types are handled below
            }
        }
        return item instanceof IndexedTourItem
                ? new PlaybackTimer(getEventDispatcher(), (IndexedTourItem) item)
                : Player.NO_OP;
    }
}
