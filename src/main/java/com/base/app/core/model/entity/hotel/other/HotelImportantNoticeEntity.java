package com.base.app.core.model.entity.hotel.other;

import java.io.Serializable;

/**
 * One important notice of a hotel: its category and text. Written from its callers (the hotel
 * remind, room and order entities, which turn each notice into a RemindEntity).
 */
public class HotelImportantNoticeEntity implements Serializable {
    private String Category;
    private String Text;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
