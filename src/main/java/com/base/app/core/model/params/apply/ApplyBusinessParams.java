/*
 * Builds the city list for a business-needs query, with the departure city first and then each
 * arrival city in order, each wrapped in an ApplyCityEntity.
 */
package com.base.app.core.model.params.apply;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.apply.ApplyRouteItemBean;
import com.base.app.core.model.entity.city.ApplyCityEntity;

import java.util.ArrayList;
import java.util.List;

public class ApplyBusinessParams {

    /**
     * 查询差旅需求参数
     */

    public ApplyBusinessParams(ApplyRouteItemBean params) {
        // Cities is never null after either constructor; a null bean or missing cities only
        // shortens it, e.g. one departure and two arrivals give three entries.
        Cities = new ArrayList<>();
        if (params != null && params.getDepartCity() != null) {
            Cities.add(new ApplyCityEntity(params.getDepartCity()));
        }
        if (params != null && params.getArriveCitys() != null) {
            for (CityEntity item : params.getArriveCitys()) {
                Cities.add(new ApplyCityEntity(item));
            }
        }
    }

    /**
     * Keeps the same order as the bean constructor, for callers that hold the cities directly.
     */
    public ApplyBusinessParams(CityEntity departCity, List<CityEntity> arriveCityList) {
        Cities = new ArrayList<>();
        if (departCity != null) {
            Cities.add(new ApplyCityEntity(departCity));
        }
        if (arriveCityList != null) {
            for (CityEntity item : arriveCityList) {
                Cities.add(new ApplyCityEntity(item));
            }
        }
    }

    /**
     * 出差城市
     */
    private List<ApplyCityEntity> Cities;

    public List<ApplyCityEntity> getCities() {
        return Cities;
    }

    public void setCities(List<ApplyCityEntity> cities) {
        Cities = cities;
    }
}
