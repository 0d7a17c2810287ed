/*
 * Wraps a list of HotelCommentEntity comments. The getter returns the stored list as it is, or
 * null if no list was set.
 */
package com.base.app.core.model.entity.hotel.book;

import java.util.List;

public class HotelCommentResult {

    private List<HotelCommentEntity> Comments;

    public List<HotelCommentEntity> getComments() {
        return Comments;
    }

    public void setComments(List<HotelCommentEntity> comments) {
        Comments = comments;
    }
}
