/*
 * Abstract base for tour command builders that Jackson deserializes polymorphically: the "type"
 * property picks one of six subclasses by name. setNext links builders into a chain, and create
 * uses isTail to mark the last command. initialize binds a builder to its command context and
 * owning node. Subclasses read the context and the cached node id in create and isValid, so both
 * must run after initialize.
 */
package com.dordalix.sdk.tour.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.util.Marker;

@JsonSubTypes({
        @JsonSubTypes.Type(name = CommandBuilder.TOUR_COMMAND_TYPE_VOICE, value = VoiceCommandBuilder.class),
        @JsonSubTypes.Type(name = CommandBuilder.TOUR_COMMAND_TYPE_SHOW_POI, value = ShowPoiCommandBuilder.class),
        @JsonSubTypes.Type(name = CommandBuilder.TOUR_COMMAND_TYPE_FORK, value = ForkCommandBuilder.class),
        @JsonSubTypes.Type(name = CommandBuilder.TOUR_COMMAND_TYPE_BREAK, value = BreakCommandBuilder.class),
        @JsonSubTypes.Type(name = CommandBuilder.TOUR_COMMAND_TYPE_WAIT, value = WaitCommandBuilder.class),
        @JsonSubTypes.Type(name = CommandBuilder.TOUR_COMMAND_TYPE_CITY_INFO, value = CityInfoCommandBuilder.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = CommandBuilder.TOUR_COMMAND_TYPE)

public abstract class CommandBuilder implements Marker {

    public static final String TOUR_COMMAND_TYPE = "type";
    public static final String TOUR_COMMAND_TYPE_VOICE = "voice";
    public static final String TOUR_COMMAND_TYPE_SHOW_POI = "showPoi";
    public static final String TOUR_COMMAND_TYPE_FORK = "fork";
    public static final String TOUR_COMMAND_TYPE_BREAK = "break";
    public static final String TOUR_COMMAND_TYPE_WAIT = "wait";
    public static final String TOUR_COMMAND_TYPE_CITY_INFO = "cityInfo";

    // Null marks the last builder of its chain; see isTail.
    CommandBuilder next;
    // Excluded from JSON, so the back-reference to the owning node is neither written nor expected
    // in input.
    @JsonIgnore
    NodeBuilder node;
    CommandContext context;
    long nodeId;
    int commandIndex;

    void setNext(CommandBuilder next) {
        this.next = next;
    }

    @JsonIgnore
    NodeBuilder getNode() {
        return node;
    }

    boolean isTail() {
        return next == null;
    }

    public void setCommandIndex(int commandIndex) {
        this.commandIndex = commandIndex;
    }

    public int getCommandIndex() {
        return commandIndex;
    }

    // Caches node.getNodeId() so create can pass it to the command; subclasses that override this
    // call super first.
    void initialize(CommandContext context, NodeBuilder node) {
        this.context = context;
        this.node = node;
        this.nodeId = node.getNodeId();
    }

    abstract TourItem create();

    abstract boolean isValid();

    interface CommandContext {

        ChoiceGroup getPath(long pathId);

        Resource getResource(String resId);

        PoiRecord getPoi(Long poiId);

        CitySelection getCity();

    }
}
