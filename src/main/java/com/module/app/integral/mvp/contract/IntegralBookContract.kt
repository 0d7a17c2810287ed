/*
 * Defines the order-saving pair: the presenter takes product parameters in saveOrder and reports
 * the new order's id back through saveOrderSuccess.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.app.integral.model.param.ProductParams

interface IntegralBookContract {

    interface View : IBaseView {
        fun saveOrderSuccess(orderId: String)
    }

    interface Presenter : AbsPresenter<View> {
        fun saveOrder(params: ProductParams)
    }

}
