/*
 * Pairs a presenter and a view for paged record details. The presenter loads a page by index and
 * filter, and the view receives the result with its page index or a failure callback.
 */
package com.module.unit.mine.mvp.contract

import com.base.app.core.model.entity.order.FldResult
import com.base.app.core.model.entity.order.HsFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * @Description:记录明细合约类
 */
interface FldContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * isLoadMore defaults to false when it is not given.
         */
        fun getRecordDetails(pageIndex: Int, filter: HsFilterEntity, isLoadMore: Boolean = false)
    }

    interface View : IBaseView {
        fun getRecordDetailsSuccess(resultData: FldResult, pageIndex: Int)
        fun getRecordDetailsFaile()
    }
}
