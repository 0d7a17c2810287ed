/*
 * Every method returns Unit, so results reach the screen some other way. Four of the five methods
 * take isIntl first, and all their ids and params are nullable.
 */
package app.remind

import com.base.app.core.model.params.VettingParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams

/**
 * Requests of the flight refund order details screen.
 */
interface RefundOrderDetailsContract {
    fun getRefundOrderDetail(isIntl: Boolean, orderId: String?)

    fun cancelOrder(isIntl: Boolean, orderId: String?)

    fun checkVettingOrder(vettingParams: VettingParams?)

    fun uploadOrderAttachFile(isIntl: Boolean, uploadParams: UploadRefundAttachFileParams?)

    /**
     * Besides the nullable params, the row position is passed as a non-null Int.
     */
    fun deleteOrderAttachFile(isIntl: Boolean, position: Int, deleteParams: DeleteRefundAttachFileParams?)
}
