package com.base.app.core.model.entity.hotel;

/**
 * One facility line of a rate plan's details: its icon and its text. Written from its caller (the
 * older rate-plan details dialog, which lists bed, area, floor, guests, broadband, smoking and window).
 */
public class HotelFacilitiesEntity {
    private final int logo;
    private final String name;

    public HotelFacilitiesEntity(int logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
