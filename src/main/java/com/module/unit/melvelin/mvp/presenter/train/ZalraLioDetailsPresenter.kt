/*
 * Presenter for a train order details screen. Most methods share one pattern: show loading, run
 * one retrofit request, then hide loading and either hand the result to the view or toast the
 * error message. Enterprise code payment chains three requests: getEnterpriseCodePay, then
 * getEnterpriseCodePayLink, then fetchShortUrl. Loading stays up across the chain and is hidden
 * only at its last step or on a failing branch. refreshStatus is the exception to the pattern: it
 * shows no loading and ignores failures. The view can be absent, so every callback goes through
 * view?, and no other state is kept between calls.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.ShortUrlDTO
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.model.entity.train.CheckTrainChangeResult
import com.base.app.core.model.entity.train.CheckTrainRefundResult
import com.base.app.core.model.entity.train.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.model.entity.train.book.TrainStartEnterpriseCodePayResult
import com.base.app.core.model.entity.train.book.TrainSubmitIssuingResult
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.train.ZalraLioDetailsContract
import app.remind.VettingPresenter
import app.remind.VettingView

/**
 * Joins the order presenter base, the screen contract and VettingPresenter. Whether the view also
 * implements VettingView is checked at runtime wherever vetting UI is involved.
 */
class ZalraLioDetailsPresenter : BaseOrderPresenter<ZalraLioDetailsContract.View>(), ZalraLioDetailsContract.Presenter, VettingPresenter {

    override fun startOccupySeat(resultId: String?) {
        view?.showLoading()
        retrofit {
            // The package-level function is named in full because Kotlin resolves an unqualified
            // call to this member override first, not to the top-level function of the same name.
            api { com.module.unit.melvelin.mvp.presenter.train.startOccupySeat(resultId) }
            onSuccess {
                view?.hideLoading()

                // The response body is not read; on success the view is only told that the status
                // changed, and it decides what to reload.
                view?.onStatusChanged()
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    override fun submitIssuing(resultId: String?) {
        view?.showLoading()
        retrofit {
            api { com.module.unit.melvelin.mvp.presenter.train.submitIssuing(resultId) }
            onSuccess { data: BaseResp<TrainSubmitIssuingResult> ->
                view?.hideLoading()

                // A request can succeed at the network level while the server reports failure in
                // isSuccess. In that case errMsg is toasted and onOrderChanged is not called.
                if (data.resultData.isSuccess) {
                    view?.onOrderChanged()
                }
                else
                    ToastUtils.showText(data.resultData.errMsg)
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    //region 审批
    override fun vettingHandleOrder(
        orderDetails: ZalraLioDetails?,
        operateCode: Int,
        rejectReason: String?,
    ) {
        view?.showLoading()

        retrofit {
            api {
                vettingHandleZalraLio(orderDetails, operateCode, rejectReason)
            }
            // showVettingResult returns Unit, which is not null, so the elvis fallback runs only
            // when the cast fails. A VettingView gets showVettingResult, and any other view gets
            // vettingHandleOrderSuccess.
            onSuccess { data: BaseResp<VettingHandleResult?> ->
                view?.hideLoading()

                (view as? VettingView)?.showVettingResult(data.resultData) ?: view?.vettingHandleOrderSuccess(data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }
    //endregion


    override fun cancelOrder(orderID: String) {
        view?.showLoading()
        retrofit {
            api { cancelOrderRequest(orderID) }
            onSuccess { data: BaseResp<Boolean> ->
                view?.hideLoading()
                // The Boolean is passed on unchanged, so the view must handle a false result
                // itself.
                view?.cancelOrderSuccess(data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取支付链接的短链接，失败时使用原支付链接
     */
    fun fetchShortUrl(result: EnterpriseCodePaymentResponse?) {
        view?.showLoading()
        retrofit {
            api { fetchShortUrlRequest(result) }
            onSuccess { data: BaseResp<ShortUrlDTO?> ->
                view?.hideLoading()
                // Example: if resultData is null or its shortUrl is null, the original
                // alipayPayUrl is used. If result itself is null, the view receives a null link.
                val shortUrl = data.resultData?.shortUrl ?: result?.alipayPayUrl
                view?.onEnterpriseCodePay(shortUrl, result)
            }
            onFailed { _, _ ->
                view?.hideLoading()
                // Failure takes the same fallback, so the view gets exactly one
                // onEnterpriseCodePay call per fetch either way.
                view?.onEnterpriseCodePay(result?.alipayPayUrl, result)
            }
        }
    }

//region 确认单
    override fun getConfirmationDetails(verifyNid: String?, entity: TrainConfirmationItemEntity) {
        view?.showLoading()
        retrofit {
            api {
                getConfirmationDetailsRequest(verifyNid, entity)
            }
            onSuccess { data: BaseResp<TrainConfirmationDetailsEntity> ->
                view?.hideLoading()

                view?.getConfirmationDetailsSuccess(data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * getConfirmationDetails takes the same verifyNid plus one TrainConfirmationItemEntity. Both
     * methods toast failures and leave the view unchanged.
     */
    override fun getConfirmationList(verifyNid: String?) {
        view?.showLoading()
        retrofit {
            api { getConfirmationListRequest(verifyNid) }
            onSuccess { data: BaseResp<TrainConfirmationResult> ->
                view?.hideLoading()

                view?.getConfirmationListSuccess(data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }
//endregion

    /**
     * 获取企业支付二维码
     */
    override fun getEnterpriseCodePay(orderNo: String?) {
        view?.showLoading()
        retrofit {
            api { getEnterpriseCodePayRequest(orderNo) }
            onSuccess { data: BaseResp<TrainStartEnterpriseCodePayResult> ->
                val result = data.resultData
                // Three outcomes: success continues the payment chain, a video verification demand
                // opens identity verification, and anything else toasts errMsg.
                if (result.isSuccess) {
                    // This is the same object as result, re-read as nullable. Loading is
                    // deliberately not hidden here because the next request keeps the spinner up.
                    val payResult: TrainStartEnterpriseCodePayResult? = data.resultData
                    getEnterpriseCodePayLink(payResult?.enterpriseCodePayNo)
                }
                else if (result.isVideoVerify) {
                    view?.hideLoading()

                    // Copies the four verification fields into an IdentityVerifyInfoEntity so the
                    // view can reuse the startIdentityVerifySuccess callback. Here its first
                    // argument is identityVerifyStatus, whereas startIdentityVerify passes a
                    // passenger index.
                    val verifyInfoEntity = IdentityVerifyInfoEntity().apply {
                        melvelinVerifyCode = result.melvelinVerifyCode
                        jumpUrl = result.jumpUrl
                        message = result.message
                        identityVerifyStatus = result.identityVerifyStatus
                    }
                    view?.startIdentityVerifySuccess(result.identityVerifyStatus, verifyInfoEntity)
                    ToastUtils.showText(result.message)
                }
                else {
                    view?.hideLoading()

                    ToastUtils.showText(result.errMsg)
                }
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取二维码链接
     */
    fun getEnterpriseCodePayLink(enterpriseCodePayNo: String?) {
        view?.showLoading()
        retrofit {
            api { getEnterpriseCodePayLinkRequest(enterpriseCodePayNo) }
            // Loading is not hidden here; fetchShortUrl shows it again and hides it when the short
            // link resolves or fails.
            onSuccess { data: BaseResp<EnterpriseCodePaymentResponse> ->
                fetchShortUrl(data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getOrderDetail(orderID: String, orderPositionInfo: Int) {
        view?.showLoading(true)
        retrofit {
            api { loadOrderDetail(orderID, orderPositionInfo) }
            onSuccess { data: BaseResp<ZalraLioDetails> ->
                val zalraLioDetails = data.resultData
                // Tickets are refreshed with orderPositionInfo before the view sees the details,
                // so the view receives already-prepared data.
                zalraLioDetails.refreshTickets(orderPositionInfo)

                // The order of the following calls is: details delivered, any vetting dialog
                // dismissed, loading hidden, then onRequestFinish.
                view?.getOrderDetailSuccess(zalraLioDetails)

                (view as? VettingView)?.dismissDialog()
                view?.hideLoading()

                view?.onRequestFinish()
            }
            onFailed { e, handle ->
                view?.hideLoading()

                // The error view gets a retry lambda that calls getOrderDetail again with the same
                // orderID and orderPositionInfo. The toast is shown as well.
                view?.showErrorView(e) {
                    getOrderDetail(orderID, orderPositionInfo)
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * The older details screen's check before changing one route: the order, train and departure
     * station go to the server, and its answer comes back with the route.
     */
    override fun checkChangeInitInfo(orderID: String, routeItem: ZalraLioRouteEntity) {
        view?.showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiKt().checkTrainChangeInitInfo(TravelUtils.mapToJsonRequestBody(routeCheckParams(orderID, routeItem)))
            }
            onSuccess { data: BaseResp<CheckTrainChangeResult> ->
                view?.hideLoading()
                view?.checkChangeInitInfoSuccess(routeItem, data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Builds the same request body as checkChangeInitInfo through routeCheckParams, but orderID
     * may be null here. The callback receives the result first and the route second.
     */
    override fun checkRefund(orderID: String?, routeItem: ZalraLioRouteEntity) {
        view?.showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiKt().checkTrainRefund(TravelUtils.mapToJsonRequestBody(routeCheckParams(orderID, routeItem)))
            }
            onSuccess { data: BaseResp<CheckTrainRefundResult> ->
                view?.hideLoading()
                view?.checkRefundSuccess(data.resultData, routeItem)
            }
            onFailed { e, handle ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * The keys are the JSON field names of the request. A null orderID stays in the map as a null
     * value rather than being dropped.
     */
    private fun routeCheckParams(orderID: String?, routeItem: ZalraLioRouteEntity) =
        mapOf("OrderID" to orderID, "TrainCode" to routeItem.trainCode, "DepartStationCode" to routeItem.departStationCode)

    override fun refreshStatus(resultCode: String?) {
        // Unlike the other requests, this one shows no loading. The second argument is a key built
        // from resultCode, for example "refreshStatus_R1" when resultCode is "R1".
        retrofit(false, "refreshStatus_$resultCode") {
            api { com.module.unit.melvelin.mvp.presenter.train.refreshStatus(resultCode) }
            // Only the raw result is forwarded; interpreting the status is left to the view.
            onSuccess { data: BaseResp<TrainRefreshStatusResult> ->
                view?.onRefreshStatus(data.resultData)
            }
            onFailed { e, handle ->
                // 刷新状态失败时不做处理
            }
        }
    }

    /**
     * 身份核验视频.
     */
    override fun startIdentityVerify(passengerIndex: Int, passengerName: String?, credentialNo: String?) {
        view?.showLoading()
        retrofit {
            // passengerIndex is not sent to the server. It is handed back in the success callback
            // so the view knows which passenger the verification belongs to.
            api { com.module.unit.melvelin.mvp.presenter.train.startIdentityVerify(passengerName, credentialNo) }
            onSuccess { data: BaseResp<IdentityVerifyInfoEntity> ->
                view?.hideLoading()
                view?.startIdentityVerifySuccess(passengerIndex, data.resultData)
            }
            onFailed { e, handle ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    companion object {
        @JvmField
        val requestCode = BasePresenter.REQUEST_CODE
    }
}
