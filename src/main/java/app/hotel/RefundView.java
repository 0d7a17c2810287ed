/*
 * View contract for a hotel refund screen that receives the refund's initial info and the refund
 * result entity.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo;
import com.base.app.core.model.entity.hotel.order.HotelRefundResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface RefundView extends IBaseView {
    void showRefundResult(HotelRefundResult hotelRefundResult);

    void showRefundInit(HotelRefundInitInfo hotelRefundInitInfo);
}
