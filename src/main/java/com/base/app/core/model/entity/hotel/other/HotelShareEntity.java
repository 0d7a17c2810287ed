package com.base.app.core.model.entity.hotel.other;

/**
 * A hotel's share link (HotelApiService / person-mode hotel service getHotelShare): written from
 * its callers, which hand Url, HotelName, Description and ImageUrl to ShareDialog.
 */
public class HotelShareEntity {
    private String Url;
    private String HotelName;
    private String Description;
    private String ImageUrl;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
