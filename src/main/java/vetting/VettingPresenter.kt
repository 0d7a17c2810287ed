/*
 * Every request but checkOrderCanRefund takes isIntl along with the order id or details. The
 * refund check takes the order id alone.
 */
package vetting

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails

/**
 * Requests of the hotel order details screen.
 */
interface VettingPresenter {
    fun getOrderDetail(orderID: String, isIntl: Boolean)

    fun vettingHandleOrder(details: HotelOrderDetails?, vettingContent: Int, vettingMemo: String?, isIntl: Boolean)

    fun cancelOrder(orderID: String, isIntl: Boolean)

    fun checkOrderCanRefund(orderID: String)
}
