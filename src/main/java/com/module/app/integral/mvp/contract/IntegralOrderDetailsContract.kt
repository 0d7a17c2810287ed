/*
 * Pairs a view and presenter for one order's detail screen with two separate requests:
 * getOrderDetail answers through getOrderdetailSucess, and getIntegralToatal through
 * getIntegralToatalSuccess. Neither request has a failure callback.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.app.integral.model.entity.IntegralEntity
import com.module.app.integral.model.entity.ProductOrderDetalsEntity

interface IntegralOrderDetailsContract {

    interface View : IBaseView {
        fun getOrderdetailSucess(orderDetals: ProductOrderDetalsEntity)

        fun getIntegralToatalSuccess(integral: IntegralEntity)
    }

    interface Presenter : AbsPresenter<View> {
        fun getOrderDetail(orderId: String)

        fun getIntegralToatal()
    }

}
