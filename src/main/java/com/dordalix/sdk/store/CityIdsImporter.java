/*
 * Imports a JSON array of city records, inserting each through the city DAO and collecting their
 * ids. Every imported id goes into one set. Ids whose country equals the accepted country code
 * also go into a second set. Callers read both sets once the import is done.
 */
package com.dordalix.sdk.store;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.importer.JsonArrayImporter;

import java.util.HashSet;
import java.util.Set;

public class CityIdsImporter extends JsonArrayImporter<CityParser> {

    private final CityDao cityModel;

    /**
     * Ids of every inserted city; being a HashSet, a repeated id is kept once.
     */
    private final Set<Long> cityIds = new HashSet<Long>();
    private final Set<Long> matchingCityIds;

    public CityIdsImporter(JsonParser parser, String acceptedCountryCode, CityDao cityModel, long requiredCityId) {
        super(new CityParser(parser, acceptedCountryCode, requiredCityId));
        this.cityModel = cityModel;
        matchingCityIds = new HashSet<Long>();
    }

    @Override
    protected void importRecord() {

        cityModel.insert(recordMapper.getValues());

        Long cityId = recordMapper.getId();
        cityIds.add(cityId);

        if (recordMapper.matchesCountry()) {
            matchingCityIds.add(cityId);
        }
    }

    public Set<Long> getCityIds() {
        return cityIds;
    }

    public Set<Long> getMatchingCityIds() {
        return matchingCityIds;
    }

}
