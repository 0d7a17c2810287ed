/*
 * One hotel image as a URL plus an optional title. The only constructor takes the URL and leaves
 * the title null until it is set. HotelInfoNewEntity.getImageList reads these URLs.
 */
package com.base.app.core.model.entity.hotel.book;

import java.io.Serializable;

public class HotelImageEntity implements Serializable {

    private String ImageTitle;
    private String ImageURL;

    public HotelImageEntity(String url) {
        ImageURL = url;
    }

    public String getImageTitle() {
        return ImageTitle;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageTitle(String imageTitle) {
        ImageTitle = imageTitle;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
