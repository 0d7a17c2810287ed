package app.hotel;

import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo;
import com.base.app.core.model.entity.hotel.order.HotelRefundResult;

import app.mvp.BaseView;

/**
 * Refund screen showing refund setup info and the outcome of a refund.
 */
public interface RefundView extends BaseView {
    void showRefundResult(HotelRefundResult hotelRefundResult);

    void showRefundInit(HotelRefundInitInfo hotelRefundInitInfo);
}
