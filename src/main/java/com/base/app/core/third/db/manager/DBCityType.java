/*
 * Annotation holding integer constants that tag each kind of city list, one value per category.
 */
package com.base.app.core.third.db.manager;

public @interface DBCityType {
    int CityFlight = 1;
    int CityHotel =  2;
    int CityTrain =  3;
    int CityIntlHotel =  4;
    int CityIntlFlight =  5;
    int CityCar = 6;
    int CityApply = 7;
    int CityIntlApply= 8;
    int CityBus= 9;
}
