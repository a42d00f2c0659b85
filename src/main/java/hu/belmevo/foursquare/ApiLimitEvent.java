/*
 * Stateless event that FoursquareImpl posts when Foursquare reports its rate limit exceeded.
 */
package hu.belmevo.foursquare;

public class ApiLimitEvent {

    public static final ApiLimitEvent INSTANCE = new ApiLimitEvent();

    private ApiLimitEvent() {
    }
}
