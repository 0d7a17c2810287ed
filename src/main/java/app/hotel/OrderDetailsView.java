package app.hotel;

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails;

import app.base.BaseProgressView;

/**
 * Order details screen with a refresh hook and a loading flag.
 */
public interface OrderDetailsView extends BaseProgressView {
    void showOrderDetails(HotelOrderDetails orderDetails);

    void onRefresh2();
    void setLoading(boolean loading);
}
