/*
 * Keeps the whole list as one JSON string under a single key. Each add reads and parses it,
 * appends, and writes it all back, while iteration parses a fresh copy. The public methods
 * synchronize on the instance, so concurrent adds on it can't lose each other's entries.
 */
package hu.belmevo.startup;

import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import hu.belmevo.remote.vo.ClientStartupCommand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the pending startup commands as JSON in the shared preferences, so that they survive
 * until a start runs them.
 */
@Singleton
public class PendingStartupCommandsImpl implements PendingStartupCommands {

    private static final String KEY = "PENDING_STARTUP_COMMANDS";

    private final ObjectMapper objectMapper;
    private final SharedPreferences preferences;

    @Inject
    public PendingStartupCommandsImpl(ObjectMapper objectMapper, SharedPreferences preferences) {
        this.objectMapper = objectMapper;
        this.preferences = preferences;
    }

    @Override
    public synchronized void addCommands(Collection<? extends ClientStartupCommand> commands) {
        // If the stored string no longer parses, load throws IllegalStateException and nothing is
        // added.
        List<ClientStartupCommand> all = load();
        all.addAll(commands);
        save(all);
    }

    @Override
    public synchronized void clear() {
        // commit writes synchronously, and with the key gone the next load starts from an empty
        // list.
        preferences.edit().remove(KEY).commit();
    }

    @Override
    public synchronized Iterator<ClientStartupCommand> iterator() {
        // The iterator walks a list that was parsed just now. Adds made during iteration are not
        // seen, and removing through the iterator changes nothing stored.
        return load().iterator();
    }

    private List<ClientStartupCommand> load() {
        String json = preferences.getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return objectMapper.readValue(json, new TypeReference<List<ClientStartupCommand>>() {});
        } catch (IOException e) {
            // A stored string that can't be parsed makes every later add and iteration throw here,
            // until clear removes it.
            throw new IllegalStateException(e);
        }
    }

    private void save(List<ClientStartupCommand> commands) {
        try {
            // The element type is named so that each command is written with its "type" property.
            String json = objectMapper.writerFor(new TypeReference<List<ClientStartupCommand>>() {})
                    .writeValueAsString(commands);
            preferences.edit().putString(KEY, json).commit();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
