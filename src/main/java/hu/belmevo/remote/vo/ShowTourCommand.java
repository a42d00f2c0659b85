/*
 * Startup command that carries one tour id under the JSON key tour; the id is a boxed Long, so if
 * JSON gives no tour it stays null, not zero.
 */
package hu.belmevo.remote.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShowTourCommand extends AbstractClientStartupCommand {

    private Long tourId;

    public ShowTourCommand() {

    }

    public ShowTourCommand(final Long tourId) {
        this.tourId = tourId;
    }

    @JsonProperty("tour")
    public Long getTourId() {
        return tourId;
    }

    @JsonProperty("tour")
    public void setTourId(final Long tourId) {
        this.tourId = tourId;
    }
}
