/*
 * Declares the meal order list contract for paged loading. The Presenter's request carries a state
 * type, a page index, a filter and an isLoadMore flag, and the View's success and failure
 * callbacks both receive that flag back.
 */
package com.module.unit.melvelin.mvp.contract.meals

import com.base.app.core.model.entity.meals.MealsOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface MealsOrderListContract {
    interface View : IBaseView {
        fun getMealsOrderListFailed(isLoadMore: Boolean)
        fun getMealsOrderListSuccess(
            orders: MutableList<MealsOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean
        )
    }

    interface Presenter : AbsPresenter<View> {
        fun getMealsOrderList(
            orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean
        )
    }
}
