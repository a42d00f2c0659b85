/*
 * Converts a JSON array of notification objects, each holding a type name and an item object, into
 * a list of typed Notification wrappers. The name is mapped through NotificationType.getByName,
 * and the matching entity class is filled by JSONFieldParser.parseEntity, which receives the
 * ignoreErrors flag unchanged. Names that map to null are skipped when ignoreErrors is true and
 * raise FoursquareApiException otherwise. A JSONException raised while reading the array is
 * wrapped in FoursquareApiException, so callers handle one exception type.
 */
package fi.jalbevia.foursquare.api;

import fi.jalbevia.foursquare.api.entities.notifications.BadgeNotification;
import fi.jalbevia.foursquare.api.entities.notifications.LeaderboardNotification;
import fi.jalbevia.foursquare.api.entities.notifications.MayorshipNotification;
import fi.jalbevia.foursquare.api.entities.notifications.MessageNotification;
import fi.jalbevia.foursquare.api.entities.notifications.Notification;
import fi.jalbevia.foursquare.api.entities.notifications.NotificationType;
import fi.jalbevia.foursquare.api.entities.notifications.ScoreNotification;
import fi.jalbevia.foursquare.api.entities.notifications.TipAlertNotification;
import fi.jalbevia.foursquare.api.entities.notifications.TipNotification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON parser for Notification
 */
public class NotificationsParser {

  /**
   * Private so the class is used only through its static method.
   */
  private NotificationsParser() {
  }

  public static List<Notification<?>> parseNotifications(JSONArray json, boolean ignoreErrors) throws FoursquareApiException {
    // Results keep input order; entries skipped under ignoreErrors leave no element, so result
    // positions can differ from input positions.
    List<Notification<?>> result = new ArrayList<Notification<?>>();
    try {
      int count = json.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject and getString throw JSONException when a key is missing, and that is
        // wrapped below even when ignoreErrors is true.
        JSONObject item = json.getJSONObject(i);
        String notificationType = item.getString("type");
        JSONObject notificationData = item.getJSONObject("item");
        // A null result is treated as an unknown type and handled in the else branch.
        NotificationType type = NotificationType.getByName(notificationType);
        if (type != null) {
          // Each case casts parseEntity's result to the class it passed in and wraps it with the
          // same type; a NotificationType constant with no case here lands in default, which
          // throws even when ignoreErrors is true.
          switch(type) {
            case Badge:
              BadgeNotification badge = (BadgeNotification) JSONFieldParser.parseEntity(BadgeNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<BadgeNotification>(type, badge));
            break;
            case Leaderboard:
              LeaderboardNotification leaderboard = (LeaderboardNotification) JSONFieldParser.parseEntity(LeaderboardNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<LeaderboardNotification>(type, leaderboard));
            break;
            case Mayorship:
              MayorshipNotification mayorShip = (MayorshipNotification) JSONFieldParser.parseEntity(MayorshipNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<MayorshipNotification>(type, mayorShip));
            break;
            case Message:
              MessageNotification message = (MessageNotification) JSONFieldParser.parseEntity(MessageNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<MessageNotification>(type, message));
            break;
            case Tip:
              TipNotification tip = (TipNotification) JSONFieldParser.parseEntity(TipNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<TipNotification>(type, tip));
            break;
            case TipAlert:
              TipAlertNotification tipAlert = (TipAlertNotification) JSONFieldParser.parseEntity(TipAlertNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<TipAlertNotification>(type, tipAlert));
            break;
            case Score:
              ScoreNotification score = (ScoreNotification) JSONFieldParser.parseEntity(ScoreNotification.class, notificationData, ignoreErrors);
              result.add(new Notification<ScoreNotification>(type, score));
            break;
            default:
            throw new FoursquareApiException("Unknown notification type: " + notificationType);
          }
        } else {
          // Only this branch honours ignoreErrors: with it set, an unknown name is dropped and the
          // loop moves on.
          if (!ignoreErrors)
            throw new FoursquareApiException("Unknown notification type: " + notificationType);
        }
      }
    } catch (JSONException jsone) {
      // Wrapping ends the whole call, so the entries built so far are discarded rather than
      // returned.
      throw new FoursquareApiException(jsone);
    }
    
    return result;
  }
}
