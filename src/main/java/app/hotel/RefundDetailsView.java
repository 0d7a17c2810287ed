package app.hotel;

import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails;

import app.base.BaseProgressView;

/**
 * Refund order details screen with its own loading flag.
 */
public interface RefundDetailsView extends BaseProgressView {
    void setLoading(boolean loading);
    void showRefundDetails(HotelRefundOrderDetails hotelRefundOrderDetails);
}
