/*
 * Builds a city-gated command from a voice resource, which initialize resolves by reference, plus
 * the city from the command context.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.resource.Resource;

public class CityInfoCommandBuilder extends CommandBuilder {

    private String voiceRef;
    private Resource voice;

    @Override
    void initialize(CommandContext context, NodeBuilder node) {
        super.initialize(context, node);
        voice = context.getResource(voiceRef);
    }

    @Override
    TourItem create() {
        return new CityGatedCommand(nodeId, isTail(), getCommandIndex(), voice, context.getCity());
    }

    @Override
    boolean isValid() {
        // False when initialize found no resource for voiceRef.
        return voice != null;
    }

    public void setVoiceRef(String voiceRef) {
        this.voiceRef = voiceRef;
    }
}
