/*
 * Declares the Presenter and View pair for a refund order's details: loading, cancelling,
 * uploading and deleting attachment files, and checking vetting. Four Presenter methods carry an
 * isIntl flag next to the ID or parameters. checkVettingOrder takes only VettingParams.
 */
package com.module.unit.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.params.VettingParams
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface FlightRefundOrderDetailsContract {
    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getRefundOrderDetail(isIntl: Boolean, orderId: String)
        fun cancelOrder(isIntl: Boolean, orderId: String)
        fun uploadOrderAttachFile(isIntl: Boolean, uploadParams: UploadRefundAttachFileParams)
        /**
         * position is passed along with the delete parameters. The same Int returns in
         * deleteOrderAttachFileSuccess, which identifies which item to remove.
         */
        fun deleteOrderAttachFile(isIntl: Boolean, position: Int, deleteParams: DeleteRefundAttachFileParams)
        fun checkVettingOrder(vettingParams: VettingParams)
    }

    interface View : BaseOrderContract.View {
        fun getRefundOrderDetailSuccess(details: FlightRefundOrderDetails?)
        fun cancelOrderSuccess(isSuccess: Boolean)
        fun deleteOrderAttachFileSuccess(position: Int)
        /**
         * Gets the VettingParams again, next to a result that is not nullable.
         */
        fun checkVettingOrderSuccess(vettingParams: VettingParams, vettingResult: CheckVettingPriceResult)
    }
}
