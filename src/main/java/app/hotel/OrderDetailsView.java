/*
 * View contract for a hotel order details screen: it shows the details, offers a refresh hook and
 * sets the loading state.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails;

import com.lib.app.core.base.activity.view.IBaseView;

public interface OrderDetailsView extends IBaseView {
    void showOrderDetails(HotelOrderDetails orderDetails);

    void onRefresh2();
    void setLoading(boolean loading);
}
