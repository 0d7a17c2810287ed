package com.base.app.core.model.entity.city;

/**
 * One labelled group of bus cities: the same label and city list as a group of train cities.
 */
public class CityBusResult extends CityTrainResult {
}
