/*
 * Runs the network calls behind a vetting screen. Each public method shows a loading indicator,
 * builds a JSON request body and sends it inside a retrofit block. It then hides the indicator and
 * reports the result or the failure to the attached view. The view is reached through null-safe
 * calls, so a result that arrives after the view is gone does nothing. No paging state is kept
 * here: the caller passes the current page index and receives back the page that was actually
 * requested.
 */
package com.module.unit.melvelin.mvp.presenter.vetting

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import app.checkin.DateHelper
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.mvp.contract.vetting.WaitingVettingNewContract

class WaitingVettingNewPresenter : BasePresenter<WaitingVettingNewContract.View>(), WaitingVettingNewContract.Presenter {

    /**
     * Picks the check endpoint by business type. Flight refunds send the refund number plus the
     * app language, while every other type sends the id as OrderId to the order check. On success
     * the original type and params are passed back, so the view can continue with the same item. A
     * failure only shows the error message as a toast.
     */
    override fun checkVettingOrder(businessType: Int, params: VettingParams?) {
        view?.showLoading()
        retrofit {
            api {
                // 12: flight refund, checked by refund number
                if (businessType == BusinessOptions.FlightRefund) {
                    val paramsMap = mutableMapOf<String, Any?>()
                    paramsMap["RefundNo"] = params?.id
                    paramsMap["LanguageType"] = AppPreferences.language
                    NetHelper.getInstance().apiKt().checkVettingFlightRefundFee(TravelUtils.mapToJsonRequestBody(paramsMap))
                } else {
                    val paramsMap = mutableMapOf<String, Any?>()
                    paramsMap["OrderId"] = params?.id
                    NetHelper.getInstance().apiKt().checkVettingFlightOrder(TravelUtils.mapToJsonRequestBody(paramsMap))
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.checkVettingOrderSuccess(businessType, params, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getVettingList(querySource: Int, pageIndex: Int, isLoadMore: Boolean) {
        // Load-more asks for the page after the one given, while a refresh reuses pageIndex as it
        // is. For example, pageIndex 3 with isLoadMore requests page 4, and 4 is also the number
        // handed to the view.
        val nextPage = if (isLoadMore) pageIndex + 1 else pageIndex

        // Only a first load or refresh shows the loading indicator, yet hideLoading runs on every
        // outcome.
        if (!isLoadMore) {
            view?.showLoading(true)
        }

        retrofit {
            api {
                val paramsMap = mutableMapOf<String, Any?>()
                // Queries the window from twelve months back up to today, 20 items per page.
                paramsMap["StartDate"] = DateHelper.monthOffsetFromNow(-12)
                paramsMap["EndDate"] = DateHelper.today()
                paramsMap["PageIndex"] = nextPage
                paramsMap["PageSize"] = 20
                paramsMap["QuerySource"] = querySource

                NetHelper.getInstance().apiKt().getVettingList(TravelUtils.mapToJsonRequestBody(paramsMap))
            }
            onSuccess {
                view?.hideLoading()
                val data = it.resultData
                // When the result or its schedules are null, the view gets an empty page.
                if (data != null && data.schedules != null) {
                    val schedules = data.schedules
                    if (schedules != null && schedules.size > 0) {
                        // 是否需要审批
                        for (schedulesEntity in schedules) {
                            // A schedule is flagged as needing vetting only when its status is 1
                            // and the list was queried with source 0. Every other case sets the
                            // flag to false, replacing whatever the response held.
                            if (schedulesEntity.vettingStatus == 1 && querySource == 0) {
                                schedulesEntity.isNeedVetting = true
                            } else {
                                schedulesEntity.isNeedVetting = false
                            }
                        }
                    }

                    view?.getVettingListSuccess(schedules, nextPage, isLoadMore)
                } else {
                    view?.getVettingListSuccess(null, nextPage, isLoadMore)
                }
            }
            onFailed { e, fail ->
                view?.hideLoading()
                // 显示加载失败
                view?.getVettingListFailed()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun vettingHandleOrder(params: VettingParams?) {
        view?.showLoading()
        retrofit {
            api {
                // The params object is serialized as a whole, so every field it holds goes into
                // the request body.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                NetHelper.getInstance().apiKt().vettingHandleOrderNew(body)
            }
            onSuccess {
                view?.hideLoading()
                val resultData = it.resultData
                // A toast appears only when the server reports a positive result and params exist.
                // A vettingContent of 0 shows the rejection message, and any other value shows
                // approval. The view is notified either way, even when resultData is null.
                if (resultData != null && resultData.isResult && params != null) {
                    if (params.vettingContent == 0)
                        ToastUtils.showResource(R.string.ApprovalRejected)
                    else
                        ToastUtils.showResource(R.string.ApprovedPass)
                }
                view?.vettingHandleOrderSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

}
