/*
 * Describes a paged order list: the presenter is asked for a page with a load-more flag, and the
 * view gets back the orders (possibly null) with a page index and the flag, or a failure that
 * carries only the flag.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.app.integral.model.entity.ProductOrderEnity

interface IntegralOrderListContract {

    interface View : IBaseView {
        fun getProductOrderListSuccess(
            orders: MutableList<ProductOrderEnity>?,
            pageIndex: Int,
            isLoadMore: Boolean
        )

        fun getProductOrderFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getProductOrderList(pageIndex: Int, isLoadMore: Boolean)
    }

}
