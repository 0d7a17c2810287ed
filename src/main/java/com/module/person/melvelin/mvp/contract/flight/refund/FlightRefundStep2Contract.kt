/*
 * Declares the second refund step's contract: the Presenter requests segment init data from a
 * nullable QueryRefundBean, and the View gets a RefundChangeEditInitResult that may be null, so
 * both ends must handle null.
 */
package com.module.person.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundStep2Contract {

    interface Presenter : AbsPresenter<View> {

        /** 获取退票航段初始化数据 */
        fun getRefundInit(queryRefund: QueryRefundBean?)

    }

    interface View : IBaseView {

        fun getRefundInitSuccess(refundInit: RefundChangeEditInitResult?)

    }

}
