/*
 * Declares reading, saving and clearing a stored list of CountryEntity values.
 */
package app.city.dao;

import com.base.app.core.model.db.CountryEntity;

import java.util.List;

public interface CityStore {
    List<CountryEntity> getCities();

    void saveCities(List<CountryEntity> readList);

    void clearCities();
}
