/*
 * Defines the presenter and view pair for the second step of a flight change. A change query bean
 * goes into the presenter's getChangeInit, and the edit init result comes back through the view's
 * success callback.
 */
package com.module.person.melvelin.mvp.contract.flight.change

import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 申请改签
 * 第2步：可改签航班选择
 */
interface FlightChangeStep2Contract {

    /**
     * The query is nullable here, unlike step 3's getChangeTypeInit, which requires a non-null
     * query.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取改签编辑初始化信息
         * @param queryChange 改签查询条件
         */
        fun getChangeInit(queryChange: QueryChangeBean?)
    }

    interface View : IBaseView {
        /**
         * 获取改签编辑初始化信息成功
         * @param changeInit 改签编辑初始化信息
         */
        fun getChangeInitSuccess(changeInit: RefundChangeEditInitResult?)
    }
}
