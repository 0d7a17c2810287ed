package com.base.app.core.model.entity.manage;

/**
 * A city range of a travel-standard rank item (as the server sends it in CityRangesList).
 */
public class CityRangeEnity {
}
