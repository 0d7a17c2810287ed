/*
 * View contract for hotel refund details: it toggles a loading state and shows the refund order
 * details.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails;

import com.lib.app.core.base.activity.view.IBaseView;

public interface RefundDetailsView extends IBaseView {
    void setLoading(boolean loading);
    void showRefundDetails(HotelRefundOrderDetails hotelRefundOrderDetails);
}
