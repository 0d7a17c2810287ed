/*
 * Defines the view–presenter pair for one car order's details screen, built on the shared order
 * contract. It loads the details, cancels with a reason, and asks for an operation URL.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.car.CarOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface CarOrderDetailsContract {
    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: CarOrderDetails?)
        fun cancelOrderSuccess(cancelResult: CarCancelResult?)
        fun skipWebUrlSuccess(h5Url: String?)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(orderId: String?)
        fun cancelOrder(orderId: String?, cancelReason: String?)
        /**
         * operationType picks the operation, and the resulting H5 URL reaches the view through
         * skipWebUrlSuccess.
         */
        fun getOperationUrl(orderId: String?, operationType: Int)
    }
}
