/*
 * Declares the view and presenter pair for a list of persons bound to a trip. The Presenter is
 * typed to this View through AbsPresenter and offers paged, searchable queries and removal of a
 * person. The View receives page results, a failure flagged by isLoadMore, and a removal outcome.
 */
package com.module.unit.melvelin.mvp.contract.trip

import com.base.app.core.model.entity.trip.TripBindEnity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 出差-新增绑定人员-契约
 */
interface TripBindPersonContract {
    interface View : IBaseView {
        /**
         * 请求已经绑定的人员成功
         */
        fun queryBindPersonSuccess(persons: List<TripBindEnity>, pageIndex: Int, isLoadMore: Boolean)


        /**
         * 请求已经绑定的人员失败
         */
        fun queryBindPersonSuccessFail(isLoadMore: Boolean)


        /**
         * 删除绑定人员成功
         */
        fun romoveBindPersonSuccess(isSuccess: Boolean, position: Int)

    }

    /**
     * The position passed to romoveBindPerson also appears in the View's romoveBindPersonSuccess,
     * so a result can be matched to its row.
     */
    interface Presenter : AbsPresenter<View> {

        /**
         * 请求已经绑定的人员
         */
        fun queryBindPerson(pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean)



        /**
         * 移除绑定人
         */
        fun romoveBindPerson(person: TripBindEnity, position: Int)

    }

}
