package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.ShortUrlDTO
import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.model.entity.train.book.TrainStartEnterpriseCodePayResult
import com.base.app.core.model.entity.train.book.TrainSubmitIssuingResult
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import loading.LoadingView
import presenter.BasePresenter
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioDetailsActions
import vetting.VettingPresenter
import app.remind.VettingView

/**
 * Presenter for the train order details screen. Each request shows loading and hides it on both
 * success and failure. Failures show the error message as a toast unless a method handles them
 * otherwise.
 */
class ZalraLioDetailsPresenter : BaseOrderPresenter(), VettingPresenter {

    override fun startOccupySeat(resultId: String?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.occupySeat(systemCode, resultId) }
            onSuccess {
                (view as? ZalraLioDetailsActions)?.hideLoading()

                (view as? ZalraLioDetailsActions)?.showOccupySeatSuccess()
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    override fun submitIssuing(resultId: String?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.submitIssuing(systemCode, resultId) }
            onSuccess { data: BaseResp<TrainSubmitIssuingResult> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                // The request can succeed while issuing is refused. In that case errMsg is shown
                // and the success callback is not called.
                if (data.resultData.isSuccess) {
                    (view as? ZalraLioDetailsActions)?.showSubmitIssuingSuccess()
                }
                else
                    ToastUtils.showText(data.resultData.errMsg)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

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
        (view as? ZalraLioDetailsActions)?.showLoading()

        retrofit {
            api {
                // Requires orderDetails to be non-null. catalog.index must be a valid position in
                // orderDetails.orderDetails.
                val catalog = orderDetails!!.vettingCatalog()
                val zalraLioDetailsEntity = orderDetails.orderDetails[catalog.index]
                ProOrderNetUtils.orderApprovalHandle(
                    catalog.code, catalog.id, operateCode, zalraLioDetailsEntity.mainOrderNumber, rejectReason
                )
            }
            onSuccess { data: BaseResp<VettingHandleResult> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                (view as? VettingView)?.showVettingResult(data.resultData)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }
    //endregion


    override fun cancelOrder(orderID: String) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.cancelMainOrderTrain(systemCode, orderID) }
            onSuccess { data: BaseResp<Boolean> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()
                (view as? ZalraLioDetailsActions)?.showCancelResult(data.resultData)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取支付链接的短链接，失败时使用原支付链接
     */
    fun fetchShortUrl(result: EnterpriseCodePaymentResponse?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.fetchShortUrl(systemCode, result?.alipayPayUrl) }
            onSuccess { data: BaseResp<ShortUrlDTO?> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()
                val shortUrl = data.resultData?.shortUrl
                (view as? ZalraLioDetailsActions)?.showEnterpriseCodePayLink(shortUrl, result)
            }
            // Shortening is optional, so on failure the unshortened alipayPayUrl is shown instead
            // of an error.
            onFailed { _, _ ->
                (view as? ZalraLioDetailsActions)?.hideLoading()
                (view as? ZalraLioDetailsActions)?.showEnterpriseCodePayLink(result?.alipayPayUrl, result)
            }
        }
    }

//region 确认单
    override fun getConfirmationDetails(verifyNid: String?, entity: TrainConfirmationItemEntity?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api {
                // With a null entity, every field after verifyNid is sent as null.
                OrderNetUtils.getConfirmationDetails(systemCode, verifyNid, entity?.companyNid, entity?.bookingOrderNo, entity?.docPlanNid, entity?.trainSaleType,
                    entity?.isDoubleOrder, entity?.toEmail)
            }
            onSuccess { data: BaseResp<TrainConfirmationDetailsEntity> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                (view as? ZalraLioDetailsActions)?.showConfirmationDetails(data.resultData)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getConfirmationList(verifyNid: String?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.getConfirmationList(systemCode, verifyNid) }
            onSuccess { data: BaseResp<TrainConfirmationResult> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                (view as? ZalraLioDetailsActions)?.showConfirmationList(data.resultData)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }
//endregion

    /**
     * 获取企业支付二维码
     */
    override fun getEnterpriseCodePay(orderNo: String?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        // Enterprise code payment is a three-step chain: start the payment, fetch the link, then
        // shorten it. Loading stays visible across the chain and is hidden only when it ends or
        // fails.
        retrofit {
            api { OrderNetUtils.startTrainEnterpriseCodePay(systemCode, orderNo) }
            onSuccess { data: BaseResp<TrainStartEnterpriseCodePayResult> ->
                val result = data.resultData
                // Only the success branch continues the chain, so it leaves loading on for
                // getEnterpriseCodePayLink.
                if (result.isSuccess) {
                    val payResult: TrainStartEnterpriseCodePayResult? = data.resultData
                    getEnterpriseCodePayLink(payResult?.enterpriseCodePayNo)
                }
                else if (result.isVideoVerify) {
                    (view as? ZalraLioDetailsActions)?.hideLoading()

                    // Copies the video-verify fields into an IdentityVerifyInfoEntity so the view
                    // gets the same type that startIdentityVerify delivers.
                    val verifyInfoEntity = IdentityVerifyInfoEntity().apply {
                        melvelinVerifyCode = result.melvelinVerifyCode
                        jumpUrl = result.jumpUrl
                        message = result.message
                        identityVerifyStatus = result.identityVerifyStatus
                    }
                    (view as? ZalraLioDetailsActions)?.showIdentityVerifyInfo(verifyInfoEntity)
                    ToastUtils.showText(result.message)
                }
                else {
                    (view as? ZalraLioDetailsActions)?.hideLoading()

                    ToastUtils.showText(result.errMsg)
                }
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取二维码链接
     */
    fun getEnterpriseCodePayLink(enterpriseCodePayNo: String?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.getEnterpriseCodePayLink(systemCode, enterpriseCodePayNo) }
            // Loading is not hidden here because fetchShortUrl hides it after the last step.
            onSuccess { data: BaseResp<EnterpriseCodePaymentResponse> ->
                fetchShortUrl(data.resultData)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getOrderDetail(orderID: String, orderPositionInfo: Int) {
        (view as? ZalraLioDetailsActions)?.setRefreshing(true)
        retrofit {
            api {
                val mainOrderNo =
                    arguments?.getString(ProOrderNetUtils.ARG_MAIN_ORDER_NO, "")
                val searchNo = arguments?.getString(ProOrderNetUtils.ARG_SEARCH_NO, "")
                val orderRemark = arguments?.getString(ProOrderNetUtils.ARG_ORDER_REMARK, "")
                // Stored values that are missing or not an Int become 0, so a Long or String under
                // these keys is sent as 0.
                val orderApprovalStatus = arguments?.get(ProOrderNetUtils.ARG_ORDER_APPROVAL_STATUS)
                    ?.let { it as? Int }
                    ?: 0
                val orderStatus = arguments?.get(ProOrderNetUtils.ARG_ORDER_STATUS)?.let { it as? Int } ?: 0

                // Order numbers and statuses from arguments take priority over orderID.
                OrderNetUtils.getZalraLioDetails(
                    systemCode, mainOrderNo ?: orderID, searchNo, orderRemark,
                    orderApprovalStatus, orderStatus
                )
            }
            // On success, any open vetting dialog or loading view is closed, since a reload can
            // follow a vetting action or another loading action.
            onSuccess { data: BaseResp<ZalraLioDetails> ->
                val zalraLioDetails = data.resultData
                // Tickets are refreshed for orderPositionInfo before the view sees the details.
                zalraLioDetails.refreshTickets(orderPositionInfo)

                (view as? ZalraLioDetailsActions)?.showOrderDetail(zalraLioDetails)

                (view as? VettingView)?.dismissDialog()
                (view as? LoadingView)?.hideLoading()

                (view as? ZalraLioDetailsActions)?.finishOrderDetailLoad()
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()

                (view as? ZalraLioDetailsActions)?.showRetry(e) {
                    // Retry repeats the request with the same orderID and position.
                    getOrderDetail(orderID, orderPositionInfo)
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun refreshStatus(resultCode: String?) {
        // No loading is shown here. The tag carries resultCode, so each result code gets its own
        // tag.
        retrofit(false, "refreshStatus_$resultCode") {
            api { OrderNetUtils.refreshZalraLioStatus(systemCode, resultCode) }
            onSuccess { data: BaseResp<TrainRefreshStatusResult> ->
                (view as? ZalraLioDetailsActions)?.showRefreshStatus(data.resultData)
            }
            // Failures are ignored, so a failed status refresh leaves the screen as it was.
            onFailed { e, handle ->
                // 刷新状态失败时不做处理
            }
        }
    }

    /**
     * 身份核验视频.
     */
    override fun startIdentityVerify(passengerIndex: Int, passengerName: String?, credentialNo: String?) {
        (view as? ZalraLioDetailsActions)?.showLoading()
        retrofit {
            api { OrderNetUtils.startIdentityVerify(systemCode, passengerName, credentialNo) }
            onSuccess { data: BaseResp<IdentityVerifyInfoEntity> ->
                (view as? ZalraLioDetailsActions)?.hideLoading()
                (view as? ZalraLioDetailsActions)?.showIdentityVerifyInfo(data.resultData)
            }
            onFailed { e, handle ->
                (view as? ZalraLioDetailsActions)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    companion object {
        @JvmField
        val requestCode = BasePresenter.defaultCode
    }
}
