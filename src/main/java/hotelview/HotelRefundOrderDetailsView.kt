package hotelview

import app.remind.VettingView
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails

/**
 * View of the hotel refund order details screen: the answers of its presenter's requests.
 */
interface HotelRefundOrderDetailsView : VettingView {
    fun onOrderDetailsResult(orderDetails: HotelRefundOrderDetails?)

    fun onCancelResult(isSuccess: Boolean)
}
