/*
 * Defines the presenter and view pair for the third step of a flight change, where change fees are
 * loaded. The presenter takes a change query, and the view receives the type info result.
 */
package com.module.person.melvelin.mvp.contract.flight.change

import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 申请改签
 * 第3步：乘机人改签费选择
 */
interface FlightChangeStep3Contract {

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取改签费等初始化信息
         * @param queryChange 改签查询条件
         */
        fun getChangeTypeInit(queryChange: QueryChangeBean)
    }

    /**
     * Both the query and this result are declared non-null, so the presenter must pass a real
     * result.
     */
    interface View : IBaseView {
        /**
         * 获取改签费等初始化信息成功
         * @param typeInfoResult 改签费等初始化信息
         */
        fun getChangeTypeInitSuccess(typeInfoResult: ChangeTypeInfoResult)
    }
}
