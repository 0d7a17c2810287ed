/*
 * Defines the paged point-record exchange that IntegralRecordActy implements: getRecordList takes
 * a page index and a load-more flag, and the view receives either the records with the page index
 * to keep, or a failure carrying the flag.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.app.integral.model.entity.IntegralRecordEntity

interface IntegralRecordContract {

    interface View : IBaseView {
        fun getRecordListSuccess(
            records: MutableList<IntegralRecordEntity>?,
            pageIndex: Int,
            isLoadMore: Boolean
        )

        fun getRecordListFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * The view uses the returned isLoadMore to choose between appending and replacing, so the
         * flag given here is expected back in the callback.
         */
        fun getRecordList(pageIndex: Int, isLoadMore: Boolean)
    }

}
