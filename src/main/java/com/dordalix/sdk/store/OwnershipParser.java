/*
 * Base record parser that adds city filtering and ownership marking. Subclasses pass each record's
 * city id to setCityId, which stops the record when a required city id is set and differs. isOwned
 * then reports whether that city is among the owned city ids.
 */
package com.dordalix.sdk.store;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonRecordParser;

import java.util.Set;

public class OwnershipParser extends JsonRecordParser {

    protected final boolean ownershipGranted;
    protected final Set<Long> ownedCityIds;
    private final long requiredCityId;

    private long cityId;

    public OwnershipParser(String[] propertyKeys, JsonParser parser,
            boolean ownershipGranted, Set<Long> ownedCityIds, long requiredCityId) {
        super(propertyKeys, parser);
        this.ownershipGranted = ownershipGranted;
        this.ownedCityIds = ownedCityIds;
        this.requiredCityId = requiredCityId;
    }

    @Override
    public void reset() {
        super.reset();
        // Reset to -1 so a record without a cityId field tests -1 in isOwned, not the previous
        // record's city.
        cityId = -1l;
        if (ownershipGranted) {
            values.put("ownership", 1);
        }
    }

    public void setCityId(long cityId) {
        if (requiredCityId != -1l && cityId != requiredCityId) {
            stop();
        } else {
            this.cityId = cityId;
        }
    }

    public boolean isOwned() {
        return ownedCityIds != null && ownedCityIds.contains(Long.valueOf(cityId));
    }
}
