/*
 * Holds a bus search request as a departure city, an arrival city and a departure date, and
 * derives a route title from the two cities.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.db.CityEntity;

import java.io.Serializable;

/**
 * 巴士-查询
 */
public class BusQueryBean implements Serializable
{
    private CityEntity departCity;
    private CityEntity arriveCity;
    /**
     * This is a boxed Long, so it may be null when no date was given.
     */
    private Long DepartureDate;

    public BusQueryBean(CityEntity departCity, CityEntity arriveCity, Long goDate)
    {
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        this.DepartureDate = goDate;
    }

    /**
     * With cities named A and B this gives "A-B". If either city is null it gives an empty string
     * instead of throwing.
     */
    public String getTitle()
    {
        if (departCity != null && arriveCity != null)
            return departCity.getName() + "-" + arriveCity.getName();
        else
            return "";
    }

    public CityEntity getDepartCity()
    {
        return departCity;
    }

    public void setDepartCity(CityEntity departCity)
    {
        this.departCity = departCity;
    }

    public CityEntity getArriveCity()
    {
        return arriveCity;
    }

    public void setArriveCity(CityEntity arriveCity)
    {
        this.arriveCity = arriveCity;
    }

    public Long getDepartureDate()
    {
        return DepartureDate;
    }

    public void setDepartureDate(Long departureDate)
    {
        DepartureDate = departureDate;
    }
}
