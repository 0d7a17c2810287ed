/*
 * Pairs a paged product list with a points-total request: getProductList answers with the products
 * (possibly null), a page index and the load-more flag, or with a failure that carries the flag,
 * and getIntegralToatal answers separately.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.app.integral.model.entity.IntegralEntity
import com.module.app.integral.model.entity.ProductEntity

interface IntegralQureyContract {

    interface View : IBaseView {
        fun getProductListSuccess(
            prodects: MutableList<ProductEntity>?,
            pageIndex: Int,
            isLoadMore: Boolean
        )

        fun getProductListFailed(isLoadMore: Boolean)

        /**
         * The total is nullable here, unlike in IntegralOrderDetailsContract, so implementations
         * must handle a null value.
         */
        fun getIntegralToatalSuccess(integral: IntegralEntity?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getProductList(pageIndex: Int, isLoadMore: Boolean)

        fun getIntegralToatal()
    }
}
