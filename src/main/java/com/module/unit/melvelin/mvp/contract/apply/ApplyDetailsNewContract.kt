/*
 * Declares the MVP contract for an application order details screen. The Presenter takes requests
 * to load and initialise details, handle an approval, resend an approval message, cancel the order
 * and submit a pre-order. The View gets results through callbacks named after four of these
 * requests; reSendVettingMessage has no matching View callback.
 */
package com.module.unit.melvelin.mvp.contract.apply

import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.params.SendVettingParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface ApplyDetailsNewContract {
    interface View : IBaseView {

        fun getOaDetiasInitSuccess(details: ApplyOrderDetailsEntity)

        /**
         * The result is nullable, so implementations must accept a call that carries no
         * VettingHandleResult.
         */
        fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?)

        fun cancelApplyOrderSuccess(isSuccess: Boolean)

        fun submitPreOrderSuccess()
    }

    interface Presenter : AbsPresenter<View> {

        /** 加载OA详情 && 初始化 */
        fun getOaDetiasInit(fromType: Int, oaAuthCode: String?)

        /** 审批操作 */
        fun vettingHandleOrder(details: ApplyOrderDetailsEntity?, vettingContent: Int, vettingMemo: String?)

        /** 重新发起消息个人 */
        fun reSendVettingMessage(params: SendVettingParams?)

        /** 取消申请单 */
        fun cancelApplyOrder(code: String)

        /** 提交预订 */
        fun submitPreOrder(code: String)

    }
}
