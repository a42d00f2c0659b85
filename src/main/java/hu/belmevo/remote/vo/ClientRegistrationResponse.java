/*
 * Holds the ordered startup commands that a registration reply carries; Jackson maps them to and
 * from a JSON array named startupParams.
 */
package hu.belmevo.remote.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.util.Marker;

import java.util.ArrayList;
import java.util.List;

public class ClientRegistrationResponse implements Marker {

    private final List<ClientStartupCommand> startupCommands;

    public ClientRegistrationResponse() {
        this.startupCommands = new ArrayList<ClientStartupCommand>();
    }

    @JsonProperty("startupParams")
    public List<ClientStartupCommand> getStartupCommands() {
        // Returns the live list, not a copy, so entries added through addClientStartupCommand show
        // up here.
        return startupCommands;
    }

    public void addClientStartupCommand(final ClientStartupCommand command) {
        this.startupCommands.add(command);
    }
}
