/*
 * Step that sends the city id and a set of POI ids to CityDao.setCampaignBlacklist.
 */
package com.dordalix.sdk.provisioning.steps;

import com.dordalix.sdk.city.CityDao;

import java.io.IOException;
import java.util.Set;

public class CityIdStep implements Step {
  private final CityDao cityRepository;
  private final long cityId;
  private final Set<Long> poiIds;

  public CityIdStep(CityDao cityRepository, long cityId, Set<Long> poiIds) {
    this.cityRepository = cityRepository;
    this.cityId = cityId;
    this.poiIds = poiIds;
  }

  @Override
  public void execute() throws IOException, InterruptedException {
    // The set reference is passed as stored.
    this.cityRepository.setCampaignBlacklist(cityId, poiIds);
  }
}
