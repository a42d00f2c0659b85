/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one group of a venue's attributes. The app stores it as JSON and reads it
 * back, so its items are a property and the joined values are not.
 */
package fi.jalbevia.foursquare.api.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class AttributeGroup {

  private String name;
  private AttributeItem[] items;

  public String getName() {
    return name;
  }

  public AttributeItem[] getItems() {
    return items;
  }

  /** The items' display values joined with ", ", for example "Yes" or "Brunch, Lunch". */
  @JsonIgnore
  public String getCommaSeparatedValues() {
    StringBuilder values = new StringBuilder();
    if (items != null) {
      for (AttributeItem item : items) {
        if (values.length() > 0) {
          values.append(", ");
        }
        values.append(item.getDisplayValue());
      }
    }
    return values.toString();
  }
}
