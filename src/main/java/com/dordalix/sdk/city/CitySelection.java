/*
 * Contract for reading and changing the selected city by object, id or map id, and for asking
 * which cities or map ids are selected.
 */
package com.dordalix.sdk.city;

import java.util.Set;

public interface CitySelection {
    City getSelectedCity();

    void selectById(long id);

    void selectCity(City city);

    boolean isMapIdSelected(String mapId);

    Set<Long> getCityIds();

    void selectMapId(String mapId);

    boolean isCitySelected(long poi);

    void removeCity(long cityId);
}
