/*
 * Holds a car-service city as a code and a name, in private fields with no accessors.
 */
package com.base.app.core.model.entity.car;

/**
 * 用车城市
 */

public class CarCityEntity {

    private String cityCode;
    private String cityName;
}
