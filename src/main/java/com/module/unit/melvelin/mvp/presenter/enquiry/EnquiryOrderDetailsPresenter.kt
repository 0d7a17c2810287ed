/*
 * Presenter for an enquiry order's detail screen: it loads the order detail, fetches cancel
 * reasons, shows a reason dialog and sends the cancellation. Each public method shows loading on
 * the view, then opens a `retrofit` block and hands its `RetrofitDSL` to a companion helper, which
 * sets the request and the success and failure callbacks. Every callback reaches the view through
 * a nullable cast, so nothing is drawn once the view is gone. The cancel flow runs
 * `loadCancelReasons`, then the reason dialog, then `sendCancelOrder`, with the chosen text as the
 * reason.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.lib.app.core.base.activity.view.IBaseView
import android.app.Activity
import android.app.Dialog
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.enquiry.EnquiryOrderDetails
import com.base.app.core.model.entity.enquiry.EnquiryReasonEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.dialog.home.book.ReasonCodeHsDialog
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import contract.EnquiryOrderDetailsView
import contract.OrderDetailActions
import kotlinx.coroutines.async

class EnquiryOrderDetailsPresenter : BaseOrderPresenter<EnquiryOrderDetailsView>(), OrderDetailActions {
    companion object {
        /**
         * Failure path for the detail load: the error view gets a retry action that calls
         * `loadOrderDetail` again with the same serial number, and the error message is also shown
         * as a toast.
         */
        private fun handleOrderDetailError(presenter: EnquiryOrderDetailsPresenter, serialNo: String, e: HSThrowable, isGeneral: Boolean) {
            (presenter.view as EnquiryOrderDetailsView?)?.hideLoading()
            (presenter.view as EnquiryOrderDetailsView?)?.showErrorView(e) {
                retryOrderDetail(presenter, serialNo)
            }
            ToastUtils.showText(e.message)
        }

        private fun retryOrderDetail(presenter: EnquiryOrderDetailsPresenter, serialNo: String) {
            presenter.loadOrderDetail(serialNo)
        }

        /**
         * The request body is a JSON object with `Reason` and `SerialNo` keys. The reason can be
         * an empty string when the server gave no reasons to choose from.
         */
        private fun configureCancelOrder(reason: String, serialNo: String, presenter: EnquiryOrderDetailsPresenter, dsl: RetrofitDSL<Boolean>) {
            dsl.api {
                val map = mutableMapOf<String, String>()
                map["Reason"] = reason
                map["SerialNo"] = serialNo
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiEnquiry().cancelIntlFlightOrder(body)
            }
            dsl.onSuccess { resp -> onCancelOrderSuccess(presenter, resp) }
            dsl.onFailed { e, isGeneral -> onCancelOrderError(presenter, e, isGeneral) }
        }

        /**
         * `resultData != false` counts a null result as success. So `true` or `null` pass `true`
         * to `onCancelResult`, and only an explicit `false` passes `false`.
         */
        private fun onCancelOrderSuccess(presenter: EnquiryOrderDetailsPresenter, resp: BaseResp<Boolean>) {
            (presenter.view as EnquiryOrderDetailsView?)?.hideLoading()
            (presenter.view as EnquiryOrderDetailsView?)?.onCancelResult(resp.resultData != false)
        }

        private fun onCancelOrderError(presenter: EnquiryOrderDetailsPresenter, e: HSThrowable, isGeneral: Boolean) {
            (presenter.view as EnquiryOrderDetailsView?)?.hideLoading()
            ToastUtils.showText(e.message)
        }

        /**
         * The reasons query sends a body built from an empty map. `serialNo` is not part of this
         * request; it is only passed on so the dialog can cancel the right order.
         */
        private fun configureCancelReasons(presenter: EnquiryOrderDetailsPresenter, serialNo: String, dsl: RetrofitDSL<List<EnquiryReasonEntity>>) {
            dsl.api {
                val map = mutableMapOf<String, String>()
                NetHelper.getInstance().apiEnquiry().getQueryCancelType(TravelUtils.mapToJsonRequestBody(map))
            }
            dsl.onSuccess { resp -> showCancelReasonDialog(presenter, serialNo, resp) }
            dsl.onFailed { e, isGeneral -> onCancelReasonsError(presenter, e, isGeneral) }
        }

        private fun showCancelReasonDialog(presenter: EnquiryOrderDetailsPresenter, serialNo: String, data: BaseResp<List<EnquiryReasonEntity>>) {
            val reasons = data.resultData
            // With a null or empty list, no dialog is shown and the order is cancelled at once
            // with an empty reason. Loading is not hidden on this path, because `sendCancelOrder`
            // shows it again.
            if (!reasons.isNullOrEmpty() && reasons.size > 0) {
                (presenter.view as EnquiryOrderDetailsView?)?.hideLoading()
                val reasonList = mutableListOf<String>()
                // Set when any entry has code -1. It is passed to `showReasonDialog`, and that
                // entry is left out of the selectable list.
                var reasonExplain = false
                // A reason with code -1 stands for a free-text explanation instead of a listed reason
                reasons.forEach { entity ->
                    if (entity.Code == -1) {
                        reasonExplain = true
                    } else {
                        // A reason with a null name still takes a slot in the list, as an empty
                        // string.
                        reasonList.add(entity.Name ?: "")
                    }
                }
                // `presenter.view` is cast straight to `Activity` here, so this throws if the view
                // is not an Activity.
                ReasonCodeHsDialog(
                        presenter.view as Activity,
                        reasonList
                ) { dialog, s -> onCancelReasonSelected(presenter, serialNo, dialog, s) }
                        .setConfirmText((presenter.view as EnquiryOrderDetailsView?)?.getMyStr(R.string.Confirm_3))
                        .showReasonDialog(reasonExplain)
            } else {
                presenter.sendCancelOrder(serialNo, "")
            }
        }

        /**
         * The selected string `s` becomes the cancel reason.
         */
        private fun onCancelReasonSelected(presenter: EnquiryOrderDetailsPresenter, serialNo: String, dialog: Dialog, s: String) {
            presenter.sendCancelOrder(serialNo, s)
        }

        /**
         * Only hides loading and shows a toast; the view gets no error view or retry here, unlike
         * the detail load.
         */
        private fun onCancelReasonsError(presenter: EnquiryOrderDetailsPresenter, e: HSThrowable, isGeneral: Boolean) {
            (presenter.view as EnquiryOrderDetailsView?)?.hideLoading()
            ToastUtils.showText(e.message)
        }

        private fun configureOrderDetail(presenter: EnquiryOrderDetailsPresenter, serialNo: String, dsl: RetrofitDSL<EnquiryOrderDetails>) {
            dsl.api {
                // Settings and order detail load in parallel; the config is refreshed before the detail is returned
                val configJob = presenter.async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                // Both requests are started before either is awaited. The config response is
                // awaited and applied through `ConfigResp.refreshData` first, so the detail is
                // only returned after the settings are refreshed.
                val orderDetailApi = presenter.async {
                    val map = mutableMapOf<String, String>()
                    map["SerialNo"] = serialNo
                    NetHelper.getInstance().apiEnquiry().getIntlFlightOrderDetail(TravelUtils.mapToJsonRequestBody(map))
                }
                ConfigResp.refreshData(configJob.await())
                // The value of the `api` block is the detail response, so this is what `onSuccess`
                // receives.
                orderDetailApi.await()
            }
            dsl.onSuccess { data -> onOrderDetailLoaded(presenter, data) }
            dsl.onFailed { e, isGeneral -> handleOrderDetailError(presenter, serialNo, e, isGeneral) }
        }

        /**
         * The detail is passed to the view first, then the dialog, loading and any earlier error
         * view are cleared.
         */
        private fun onOrderDetailLoaded(presenter: EnquiryOrderDetailsPresenter, data: BaseResp<EnquiryOrderDetails>) {
            (presenter.view as EnquiryOrderDetailsView?)?.showOrderDetails(data.resultData)
            (presenter.view as EnquiryOrderDetailsView?)?.dismissDialog()
            (presenter.view as EnquiryOrderDetailsView?)?.hideLoading()
            (presenter.view as EnquiryOrderDetailsView?)?.hideErrorView()
        }
    }

    override fun loadCancelReasons(serialNo: String) {
        (view as EnquiryOrderDetailsView?)?.showLoading()
        // `this` is the DSL receiver of the `retrofit` block, and the helper fills in its request
        // and callbacks.
        retrofit {
            configureCancelReasons(this@EnquiryOrderDetailsPresenter, serialNo, this)
        }
    }

    /**
     * Unlike the other two requests, this calls `showLoading(true)`. It is also the retry target
     * of the error view.
     */
    override fun loadOrderDetail(serialNo: String) {
        (view as EnquiryOrderDetailsView?)?.showLoading(true)
        retrofit {
            configureOrderDetail(this@EnquiryOrderDetailsPresenter, serialNo, this)
        }
    }

    //请求取消订单
    fun sendCancelOrder(serialNo: String, reason: String) {
        (view as EnquiryOrderDetailsView?)?.showLoading()
        // The argument order differs from the helper's signature: `reason` comes first there, then
        // `serialNo`.
        retrofit {
            configureCancelOrder(reason, serialNo, this@EnquiryOrderDetailsPresenter, this)
        }
    }

}
