/*
 * Sets out the payment center's view and presenter. It is declared as a class that only groups the
 * two nested interfaces. The presenter first loads pay info for an order type and a list of order
 * numbers, then asks for a payment on a chosen channel using a pay number. The view gets a WeChat
 * PayReq, an Alipay sign string, or a tn string for the union, behalf, wallet and cloud channels.
 * It then gets success, failure or can-pay callbacks.
 */
package com.soldelio.melvelinLive.mvp.contract

import com.base.app.core.model.entity.login.LoginUserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.soldelio.melvelinLive.data.MixPayInfoBean
import com.soldelio.melvelinLive.data.PayAmountResult
import com.soldelio.melvelinLive.data.PayInfoResult
import com.tencent.mm.opensdk.modelpay.PayReq

class PayCenterContract {
    interface View : IBaseView {

        /**
         * Gives the view a payNumber next to the result; every payment call in Presenter takes a
         * payNumber as its key input.
         */
        fun getPayInfoSuccess(payNumber: String, result: PayInfoResult?)

        fun sendWXPayReq(req: PayReq?)

        fun sendAlipayReq(sign: String)

        // 银联 微信
        fun sendUnionPayByWechat(tn: String)
        // 银联 支付宝
        fun sendUnionPayByAlipay(tn: String)
        // 代付
        fun sendBehalfPay(tn: String)
        // 个人钱包
        fun sendPersonalWalletPay(tn: String)
        // 云闪付
        fun sendCloudQuickPay(tn: String)

        fun doPaySuccess()

        // 支付失败
        fun showPayFailed()

        // 开始支付的结果: 可否支付, 结束
        fun setCanPay(canPay: Boolean)

        fun onPayStartFinished()

        // 获取个人信息成功
        fun getUserInfoSuccess(userInfo: LoginUserInfoEntity?)

        // 指定金额支付
        fun checkPayAmountOrderSuccess(mixPayState: MixPayInfoBean?, checkResult: PayAmountResult?)
    }

    interface Presenter : AbsPresenter<View> {

        /**
         * Takes a mutable list, so one request can cover several order numbers.
         */
        fun getPayInfo(orderType: Int, orderNumberList: MutableList<String>)

        fun getWXPay(payNumber: String, mixPay: MixPayInfoBean?)

        fun getAlipay(payNumber: String, mixPay: MixPayInfoBean?)

        // 银联 微信
        fun getUnionPayByWechat(payNumber: String, mixPay: MixPayInfoBean?)
        // 银联 支付宝
        fun getUnionPayByAlipay(payNumber: String, mixPay: MixPayInfoBean?)
        // 代付
        fun getBehalfPay(payNumber: String)
        // 个人钱包
         fun getPersonalWallet(payNumber: String, mixPay: MixPayInfoBean?)
        // 云闪付
        fun getCloudQuickPay(payNumber: String, mixPay: MixPayInfoBean?)

        // 获取支付订单
        fun getPayOrderInfo(payNumber: String)

        // 获取个人信息
        fun getUserinfo()

        // 指定金额
        fun checkPayAmountOrder(payNumber: String, mixPay: MixPayInfoBean?)
    }
}
