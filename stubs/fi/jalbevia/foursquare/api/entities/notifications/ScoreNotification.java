/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the item of a notification of points scored. The app reads none of its
 * fields.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class ScoreNotification {
}
