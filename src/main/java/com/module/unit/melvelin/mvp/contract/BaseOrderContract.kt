/*
 * Declares an order view/presenter pair covering customer-service info, approval handling, a URL
 * from getLxdRule and an invoice check. The View has a callback for each request, plus
 * showContainer.
 */
package com.module.unit.melvelin.mvp.contract

import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.params.VettingParams
import com.base.hs.net.data.MarkInvoiceBean
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface BaseOrderContract {

    interface View : IBaseView {
        /**
         * isShow defaults to false both here and in getCustomerServiceInfo, so calls on either
         * interface that omit it pass false.
         */
        fun getCustomerServiceInfoSuccess(customerServiceInfo: CustomerServiceInitInfo?, isShow: Boolean = false)

        fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?)

        fun getLxdRuleSuccess(url: String?)

        fun checkOrderGoInvoiceSuccess(order: MarkInvoiceBean)

        fun showContainer()
    }

    interface Presenter<T : IBaseView> : AbsPresenter<T> {
        fun getCustomerServiceInfo(isShow: Boolean = false) //获取客服信息

        fun vettingHandleOrder(vettingParams: VettingParams?)  //审批
        fun getLxdRule() //出行单规则
        fun checkOrderGoInvoice(order: MarkInvoiceBean)
    }
}
