/*
 * Loads pages of vetting orders and submits a vetting decision for one order, passing each outcome
 * to the attached view. getVettingList builds a query covering the last twelve months up to today
 * and sends it through the retrofit helper. It then reports the page number it actually requested
 * back to the view. vettingHandleOrder sends the order's identifiers and the decision as JSON and
 * reports whether the server confirmed it. Both hide the loading indicator on success and on
 * failure, and every view call goes through a null-safe reference, so it is skipped when no view
 * is attached.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.WaitingVettingContract
import okhttp3.RequestBody

class WaitingVettingPresenter : BasePresenter<WaitingVettingContract.View>(), WaitingVettingContract.Presenter {

    override fun getVettingList(vettingStatus: Int, querySource: Int, pageIndex: Int, isLoadMore: Boolean) {
        // On load more the caller passes the current page, so the request asks for the next one:
        // pageIndex 3 with isLoadMore true fetches page 4, and that same 4 is passed to
        // getVettingListSuccess.
        val pageIndex1 = if (isLoadMore) (pageIndex + 1) else pageIndex
        // The loading indicator is shown only for a fresh load, yet hideLoading runs after every
        // response.
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        val mobileVettingListParams = mutableMapOf<String, Any>()
        mobileVettingListParams["StartDate"] = DateUtils.getYMDAddMonth(-12) //去年开始日期
        mobileVettingListParams["EndDate"] = DateUtils.curTimeYMD()
        mobileVettingListParams["PageIndex"] = pageIndex1
        mobileVettingListParams["PageSize"] = 20
        // The server's status is one above the caller's value, so vettingStatus 0 is sent as 1.
        mobileVettingListParams["VettingStatus"] = vettingStatus+1
        mobileVettingListParams["QuerySource"] = querySource
        mobileVettingListParams["Version"] = "2"
        retrofit {
            api { NetHelper.getInstance().apiKt().getVettingList(HsUtil.getRequestBody(mobileVettingListParams)) }
            onSuccess { data ->
                    view?.hideLoading()
                    // If the result or its schedules are null, the view gets an empty page.
                    if (data.resultData != null && data.resultData?.schedules != null) {
                        val schedules = data.resultData?.schedules

                        // Orders are marked as needing vetting only when both vettingStatus and
                        // querySource are 0; with any other pair every order gets false.
                        if (schedules!=null && schedules.isNotEmpty()) {
                            for (aData in schedules) {
                                aData.isNeedVetting = (vettingStatus == 0 && querySource == 0)
                            }
                        }
                        // An empty schedules list is passed through as is, while a missing result
                        // is reported as null in the else branch.
                        view?.getVettingListSuccess(schedules, pageIndex1, isLoadMore)
                    } else {
                        view?.getVettingListSuccess(null, pageIndex1, isLoadMore)
                    }
            }
            onFailed { e, _ ->
                    view?.hideLoading()
                    view?.getVettingListFailed()
                    ToastUtils.showShort(e.message)
            }
        }
    }

    override fun vettingHandleOrder(orderItem: VettingOrderItemEntity?, vettingContent:Int, vettingMemo: String?) {
        view?.showLoading()
        val vettingInsertParams = mutableMapOf<String, Any?>()
        // The caller must pass a non-null orderItem, because the !! throws before any request is
        // made.
        vettingInsertParams["ID"] = orderItem!!.orderID
        vettingInsertParams["InstanceID"] = orderItem.instanceId
        vettingInsertParams["TemplateNodeID"] = orderItem.templateNodeId
        vettingInsertParams["VettingContent"] = vettingContent
        vettingInsertParams["VettingMemo"] = vettingMemo
        vettingInsertParams["BusinessType"] = getBusinessType(orderItem.orderBusinessType)
        // Unlike the list query, this map is turned into a JSON string before the request body is
        // built.
        val requestBody: RequestBody = HsUtil.getRequestBody(JSONTools.objectToJson(vettingInsertParams))
        retrofit {
            api { NetHelper.getInstance().apiKt().vettingHandleOrderNew(requestBody) }
            onSuccess { data ->
                    view?.hideLoading()
                    // A missing resultData or isResult counts as false, the same as a rejected
                    // submission.
                    view?.vettingHandleOrderSuccess(data.resultData?.isResult == true)
            }
            onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Translates an order business type into the code the vetting submission expects, for example
     * 6 becomes 3 and 17 becomes 1. Any type not listed yields -1, which is still sent.
     */
    private fun getBusinessType(orderBusinessType: Int): Int {
        var value = -1
        when (orderBusinessType) {
            1 -> value = 2
            2 -> value = 4
            6 -> value = 3
            10 -> value = 9
            11 -> value = 5
            12 -> value = 11
            13 -> value = 10
            16 -> value = 13
            17 -> value = 1
            19 -> value = 12
        }
        return value
    }

}
