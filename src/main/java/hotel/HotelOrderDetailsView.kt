package hotel

import app.remind.VettingView
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails

/**
 * View of the hotel order details screen: the answers of its presenter's requests.
 */
interface HotelOrderDetailsView : VettingView {
    fun showOrderDetails(orderDetails: HotelOrderDetails?)

    fun onCancelOrderResult(isSuccess: Boolean)

    fun openRefundBook()

    fun getTravelType(): Int
}
