/*
 * Defines the train order details contract on top of BaseOrderContract. The Presenter loads the
 * order and starts identity checks. It also handles vetting, cancels the order, lists and opens
 * confirmations, occupies seats, submits issuing, fetches an enterprise pay link, polls status and
 * runs change and refund checks. Results come back through View callbacks, some named for their
 * request and some as on-prefixed events. checkChangeInitInfoSuccess and checkRefundSuccess have
 * empty default bodies, so a View overrides them only if it starts those checks.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.model.entity.train.CheckTrainChangeResult
import com.base.app.core.model.entity.train.CheckTrainRefundResult
import com.base.app.core.model.entity.train.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface ZalraLioDetailsContract {

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: ZalraLioDetails)
        /**
         * verifyStatus comes back with the verify info. The matching request also takes it, along
         * with optional order and up IDs.
         */
        fun startIdentityVerifySuccess(verifyStatus: Int, verifyInfo: IdentityVerifyInfoEntity)
        /**
         * Reports only a Boolean flag for the cancel.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)
        fun getConfirmationListSuccess(confirmationResult: TrainConfirmationResult)
        fun getConfirmationDetailsSuccess(confirmationResult: TrainConfirmationDetailsEntity)
        // Written from the details screen and its presenter: seat taken or issuing submitted
        // (both reload), status poll answer, enterprise pay link, details load finished.
        fun onStatusChanged()
        fun onOrderChanged()
        fun onRefreshStatus(result: TrainRefreshStatusResult?)
        fun onEnterpriseCodePay(shortPayUrl: String?, payResult: EnterpriseCodePaymentResponse?)
        fun onRequestFinish()
        // The older details screen's change and refund checks on one route; the Compose details
        // screen starts neither.
        fun checkChangeInitInfoSuccess(item: ZalraLioRouteEntity, changeResult: CheckTrainChangeResult?) {}
        fun checkRefundSuccess(checkResult: CheckTrainRefundResult?, routeItem: ZalraLioRouteEntity?) {}
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        /**
         * fromType is passed with the order ID when loading details.
         */
        fun getOrderDetail(orderID: String, fromType: Int)
        fun startIdentityVerify(verifyStatus: Int, orderId: String?, upID: String?)
        /**
         * vettingContent is an Int code, and both vettingMemo and details may be null.
         */
        fun vettingHandleOrder(details: ZalraLioDetails?, vettingContent: Int, vettingMemo: String?)
        fun cancelOrder(orderID: String)
        fun getConfirmationList(orderID: String?)
        /**
         * The confirmation item is required, while the order ID may be null.
         */
        fun getConfirmationDetails(orderID: String?, confirmationItem: TrainConfirmationItemEntity)
        /**
         * startOccupySeat and submitIssuing each take a nullable result ID.
         */
        fun startOccupySeat(resultId: String?)
        fun submitIssuing(resultId: String?)
        /**
         * The order number may be null.
         */
        fun getEnterpriseCodePay(orderNo: String?)
        /**
         * refreshStatus takes a nullable resultCode.
         */
        fun refreshStatus(resultCode: String?)
        /**
         * checkChangeInitInfo requires orderID, while checkRefund accepts a null one. Both need
         * the route item.
         */
        fun checkChangeInitInfo(orderID: String, routeItem: ZalraLioRouteEntity)
        fun checkRefund(orderID: String?, routeItem: ZalraLioRouteEntity)
    }
}
