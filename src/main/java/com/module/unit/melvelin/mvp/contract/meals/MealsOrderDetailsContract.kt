/*
 * Declares the meal order detail contract, in which the Presenter's getOrderDetail takes an order
 * ID string and the View's getOrderDetailSuccess receives details that may be null.
 */
package com.module.unit.melvelin.mvp.contract.meals

import com.base.app.core.model.entity.meals.MealsOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface MealsOrderDetailsContract {
    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: MealsOrderDetails?)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(orderID: String)
    }
}
