/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the kinds of notification, by the name the API gives in "type".
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public enum NotificationType {
  Badge("badge"),
  Leaderboard("leaderboard"),
  Mayorship("mayorship"),
  Message("message"),
  Tip("tip"),
  TipAlert("tipAlert"),
  Score("score");

  private final String name;

  NotificationType(String name) {
    this.name = name;
  }

  /** null for a name the API does not use. */
  public static NotificationType getByName(String name) {
    for (NotificationType type : values()) {
      if (type.name.equals(name)) {
        return type;
      }
    }
    return null;
  }
}
