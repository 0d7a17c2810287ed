/*
 * Defines a paged record-details query that uses an HsFilterEntity filter, plus a rule request.
 * The View gets the LxdResult with its page index, or a failure call that carries no details.
 */
package com.module.unit.melvelin.mvp.contract.mine

import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.LxdResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface LxdContract {

    interface View : IBaseView {
        fun getRecordDetailsSuccess(resultData: LxdResult, pageIndex: Int)
        fun getRecordDetailsFaile()
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * isLoadMore defaults to false, so callers that omit it make a first-page style request.
         */
        fun getRecordDetails(pageIndex: Int, filter: HsFilterEntity, isLoadMore: Boolean = false)

        /**
         * getRule has no matching View callback in this contract.
         */
        fun getRule()
    }
}
