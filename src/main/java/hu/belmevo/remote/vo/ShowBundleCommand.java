/*
 * Startup command that names one bundle by id, read and written under the JSON key bundle; the
 * empty constructor lets Jackson create it and then call the setter.
 */
package hu.belmevo.remote.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShowBundleCommand extends AbstractClientStartupCommand {

    private String bundleId;

    public ShowBundleCommand() {

    }

    public ShowBundleCommand(final String bundleId) {
        this.bundleId = bundleId;
    }

    @JsonProperty ("bundle")
    public String getBundleId() {
        return bundleId;
    }

    @JsonProperty ("bundle")
    public void setBundleId(final String bundleId) {
        this.bundleId = bundleId;
    }
}
