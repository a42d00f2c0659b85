/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one notification of a user's notification list: its type and its parsed
 * item.
 */
package fi.jalbevia.foursquare.api.entities.notifications;

public class Notification<T> {

  private final NotificationType type;
  private final T item;

  public Notification(NotificationType type, T item) {
    this.type = type;
    this.item = item;
  }

  public NotificationType getType() {
    return type;
  }

  public T getItem() {
    return item;
  }
}
