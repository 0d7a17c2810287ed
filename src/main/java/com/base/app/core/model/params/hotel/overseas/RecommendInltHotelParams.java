package com.base.app.core.model.params.hotel.overseas;

import com.base.app.core.model.entity.order.BookSuccessBean;

import java.util.List;

/**
 * The request for hotels recommended after an international booking: the booked orders and the
 * flight segments (arrival city and date), taken from the booking's success page.
 */
public class RecommendInltHotelParams {
    private List<String> OrderIds;
    private int TravelType;
    private int BusinessType;
    private List<BookSuccessBean.Segment> Segments;

    public RecommendInltHotelParams(BookSuccessBean bookSuccess) {
        if (bookSuccess != null) {
            OrderIds = bookSuccess.getOrderIds();
            TravelType = bookSuccess.getTravelType();
            BusinessType = bookSuccess.getBusinessType();
            Segments = bookSuccess.getSegment();
        }
    }
}
