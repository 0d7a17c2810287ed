/*
 * Pairs a view and presenter for a single product: getProductdetail is called with an id, and the
 * loaded detail comes back through getProductdetailSuccess.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.app.integral.model.entity.ProductDetailsEntity

interface IntegralDetailsContract {

    interface View : IBaseView {
        fun getProductdetailSuccess(product: ProductDetailsEntity)
    }

    interface Presenter : AbsPresenter<View> {
        fun getProductdetail(id: String)
    }

}
