package app.city.dao;

import com.base.app.core.model.db.CityEntity;

import java.util.List;

/**
 * Unlike the DAO, none of these methods take a city or traveler type.
 */
public interface CityStore {
    List<CityEntity> getCities();

    void saveCities(List<CityEntity> readList);

    void clearCities();
}
