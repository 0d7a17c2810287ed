/*
 * Loads pages of international flight enquiry orders and runs a two-step cancellation. cancelOrder
 * first fetches the cancel reasons, shows a reason dialog, and passes the chosen reason to
 * toCancelOrder. When no reasons come back, it cancels straight away with an empty reason. Each
 * request shows the view's loading state and hides it in its callbacks. Failures show the server
 * message as a toast. Results reach the view only while it is attached, since every call goes
 * through the nullable view.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import android.app.Activity
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.enquiry.EnquiryOrderListResult
import com.base.app.core.model.entity.enquiry.EnquiryReasonEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.dialog.home.book.ReasonCodeOldDialog
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryOrderListContract

class EnquiryOrderListPresenter : BasePresenter<EnquiryOrderListContract.View>(), EnquiryOrderListContract.Presenter {

    override fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean) {
        // Load-more asks for the page after the one given, so pageIndex 2 with isLoadMore requests
        // page 3, while a refresh requests pageIndex unchanged; the view receives finalPageIndex
        // back so it can keep its page counter.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only refreshes show the loading indicator, but both callbacks hide it for refreshes and
        // load-more alike.
        if (!isLoadMore) {
            view?.showLoading(true)
        }

        retrofit<EnquiryOrderListResult> {
            api {
                val param = mutableMapOf<String, Any?>()
                // Filter values go into the map as they are, so unset filter fields are sent as
                // null entries.
                param["CreateStartDate"] = filter?.bookStartDate //开始时间
                param["CreateEndDate"] = filter?.bookEndDate //结束时间
                param["PageIndex"] = finalPageIndex
                // The page size is fixed at 20 for every request.
                param["PageSize"] = 20
                param["TravelType"] = filter?.travelType
                param["Status"] = orderStateType
                param["PassengerName"] = filter?.psgName
                param["SerialNo"] = filter?.orderNo
                NetHelper.getInstance().apiEnquiry().getIntlFlightOrderList(
                    HsUtil.getRequestBody(param)
                )
            }
            onSuccess {
                view?.hideLoading()
                // If the result data or its records are null, the view gets the failure callback.
                if (it.resultData != null && it.resultData.records != null) {
                    view?.getFlightOrderListSuccess(it.resultData.records, finalPageIndex, isLoadMore)
                } else {
                    view?.getFlightOrderListFailed(isLoadMore)
                }
            }
            onFailed { data, _ ->
                view?.hideLoading()
                // The view receives isLoadMore so it can reset either the refresh state or the
                // load-more state.
                view?.getFlightOrderListFailed(isLoadMore)
                ToastUtils.showShort(data.message)
            }
        }
    }

    override fun cancelOrder(serialNo: String) {
        view?.showLoading()
        retrofit<List<EnquiryReasonEntity>> {
            api {
                val param = mutableMapOf<String, Any?>()
                NetHelper.getInstance().apiEnquiry().getQueryCancelType(
                    HsUtil.getRequestBody(param)
                )
            }
            onSuccess {
                // A null or empty reason list skips the dialog and cancels directly with an empty
                // reason.
                if (it.resultData != null && it.resultData.size > 0) {
                    view?.hideLoading()
                    val reasonCodes = ArrayList<String>()
                    var hasOther = false
                    it.resultData.forEach { entity ->
                        if (entity.Code == -1) {
                            hasOther = true
                        } else {
                            reasonCodes.add(entity.Name.orEmpty())
                        }
                    }

                    // The view must be an Activity for this dialog to be built; the dialog
                    // callback passes the selected reason on to the cancel request.
                    ReasonCodeOldDialog(view as Activity, { _, reason ->
                        toCancelOrder(serialNo, reason)
                    }, reasonCodes)
                        .setTitle(view?.getMyStr(com.base.app.core.R.string.CancelReason))
                        .setBookName(view?.getMyStr(com.base.app.core.R.string.Confirm_3))
                        .setReasonTitle("")
                        .setToastReason(view?.getMyStr(com.base.app.core.R.string.CancelReason))
                        .build(hasOther)
                } else {
                    toCancelOrder(serialNo, "")
                }
            }
            onFailed { data, _ ->
                view?.hideLoading()
                ToastUtils.showShort(data.message)
            }
        }
    }

    /**
     * This is the second step of cancellation, called from the reason dialog or directly when
     * there are no reasons.
     */
    fun toCancelOrder(serialNo: String?, reason: String?) {
        view?.showLoading()
        retrofit<Boolean> {
            api {
                val param = mutableMapOf<String, Any?>()
                param["Reason"] = reason

                param["SerialNo"] = serialNo

                // Unlike the list requests, the parameters are turned into a JSON string before
                // the request body is built.
                val bodyString = JSONTools.objectToJson(param)
                NetHelper.getInstance().apiEnquiry().cancelIntlFlightOrder(
                    HsUtil.getRequestBody(bodyString)
                )
            }
            onSuccess {
                view?.hideLoading()
                // The Boolean in the response is not read; any success callback reports true.
                view?.cancelOrderSuccess(true)
            }
            // On failure the view receives no cancel callback, only the toast.
            onFailed { data, _ ->
                view?.hideLoading()
                ToastUtils.showShort(data.message)
            }
        }
    }
}
