/*
 * Builds a paged meal-order query from the status tab and the filter fields, then posts it through
 * an Rx chain tied to the presenter's subscriptions. On success the view gets the records, the
 * page number that was actually requested and the load-more flag. On failure the view gets only
 * the load-more flag, and a toast shows the error message.
 */
package com.module.unit.melvelin.mvp.presenter.meals

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.meals.MealsOrderItemResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.meals.MealsOrderListContract
import okhttp3.RequestBody

class MealsOrderListPresenter : BasePresenter<MealsOrderListContract.View>(), MealsOrderListContract.Presenter {

    override fun getMealsOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean) {
        // Load more asks for the next page: pageIndex 1 with isLoadMore true sends pageNum 2. A
        // first or refresh load sends the given page unchanged and shows the full loading
        // indicator.
        var pageIndex = pageIndex
        if (isLoadMore) {
            pageIndex += 1
        }
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        // Filter fields that are null are still put into the map as null values; the page size is
        // fixed at 20.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["startTime"] = filter?.bookStartDate
        params["endTime"] = filter?.bookEndDate
        params["pageNum"] = pageIndex
        params["pageSize"] = 20
        params["travelType"] = filter?.travelType
        params["orderStatus"] = orderStateType
        params["orderNo"] = filter?.orderNo
        params["dinnerName"] = filter?.psgName

        val requestBody: RequestBody = HsUtil.getRequestBody(params)
        // Holds the page number that went into the request, so the success callback can report
        // which page the records belong to.
        val finalPageIndex = pageIndex
        addSubscribe(
            NetHelper.getInstance().apiMeals().getMealsOrderList(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<MealsOrderItemResult>() {
                    override fun onSuccess(data: BaseResp<MealsOrderItemResult>) {
                        view?.hideLoading()
                        view?.getMealsOrderListSuccess(data.resultData.records, finalPageIndex, isLoadMore)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        // This callback passes no page number, only whether the failed load was a
                        // load more.
                        view?.getMealsOrderListFailed(isLoadMore)

                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }
}
