/*
 * Carries a city id; POICache posts one on the event bus after each load.
 */
package hu.belmevo.poi.cache;

public class CityIdHolder {

    private final Long cityId;

    public CityIdHolder(Long cityId) {
        this.cityId = cityId;
    }

    public Long getCityId() {
        return cityId;
    }
}
