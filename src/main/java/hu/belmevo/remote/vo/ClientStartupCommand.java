/*
 * Defines the polymorphic startup command: Jackson reads the JSON property type and picks the
 * subclass bound to that name, so {"type":"showTour","tour":42} becomes a ShowTourCommand with
 * tour id 42.
 */
package hu.belmevo.remote.vo;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.dordalix.sdk.util.Marker;

@JsonSubTypes({
        @JsonSubTypes.Type(name = ClientStartupCommand.TYPE_VALIDATE_COUPON,
                value = ValidateCouponCommand.class),
        @JsonSubTypes.Type(name = ClientStartupCommand.TYPE_SHOW_TOUR,
                value = ShowTourCommand.class),
        @JsonSubTypes.Type(name = ClientStartupCommand.TYPE_SHOW_BUNDLE,
                value = ShowBundleCommand.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
public interface ClientStartupCommand extends Marker {

    // Each name here must match its entry in the JsonSubTypes list above; a type value with no
    // entry there has no class to deserialize into.
    String TYPE_VALIDATE_COUPON = "validateCoupon";

    String TYPE_SHOW_TOUR = "showTour";

    String TYPE_SHOW_BUNDLE = "showBundle";

    String getCampaign();

}
