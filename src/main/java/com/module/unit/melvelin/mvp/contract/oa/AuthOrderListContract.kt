/*
 * Declares the view and presenter pair for a paged list of authorization orders that can be
 * filtered by state and cancelled by order code.
 */
package com.module.unit.melvelin.mvp.contract.oa

import com.base.app.core.model.entity.apply.ApplyOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface AuthOrderListContract
{
    interface View: IBaseView
    {
        // The requested page index and load-more flag arrive with the result, so the view can tell
        // a refreshed first page from an appended one.
        fun getAuthorizationOrderListSuccess(authOrderResult:ApplyOrderListResult?,pageIndex: Int,isLoadMore: Boolean)
        // Failure keeps only the load-more flag, which tells the view which loading state to end.
        fun getAuthorizationOrderListFailed(isLoadMore: Boolean)

        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter: AbsPresenter<View>
    {
        fun getAuthorizationOrderList(stateType:Int,pageIndex: Int,filter: OrderFilterEntity?,isLoadMore: Boolean)

        fun cancelOrder(code:String?)
    }
}
