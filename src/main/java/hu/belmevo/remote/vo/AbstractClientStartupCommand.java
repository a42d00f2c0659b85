/*
 * Holds the campaign field and maps it to the JSON property "campaign" for both reading and
 * writing, so subclasses serialise it without declaring it again.
 */
package hu.belmevo.remote.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base of the startup commands: the campaign that every command type carries.
 */
public abstract class AbstractClientStartupCommand implements ClientStartupCommand {

    private String campaign;

    @Override
    @JsonProperty("campaign")
    public String getCampaign() {
        return campaign;
    }

    @JsonProperty("campaign")
    public void setCampaign(final String campaign) {
        this.campaign = campaign;
    }
}
