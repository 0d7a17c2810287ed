/*
 * Holds one image's address and title, read by the hotel and room entities when they build their
 * image URL lists.
 */
package com.base.app.core.model.entity.intlHotel;

public class IntlHotelImageEntity {
    private String ImageURL ; //图片地址
    private String ImageTitle;//图片描述

    public String getImageTitle() {
        return ImageTitle;
    }

    public void setImageTitle(String imageTitle) {
        ImageTitle = imageTitle;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }


}
