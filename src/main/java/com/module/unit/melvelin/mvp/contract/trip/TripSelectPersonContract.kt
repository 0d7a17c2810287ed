/*
 * Declares the contract for picking persons to bind to a trip. The Presenter is tied to this View
 * via AbsPresenter. It queries selectable persons page by page with a search string and submits
 * the chosen list. The View gets page results, a failure flagged by isLoadMore, and a boolean add
 * outcome.
 */
package com.module.unit.melvelin.mvp.contract.trip

import com.base.app.core.model.entity.trip.TripBindEnity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 出差-新增绑定人员-契约
 */
interface TripSelectPersonContract {
    interface View : IBaseView {
        /**
         * 新增绑定人员成功
         */
        fun addBindPersonSuccess(isSuccess: Boolean)

        /**
         * 请求可以绑定的人员失败
         */
        fun queryBindPersonSuccessFail(isLoadMore: Boolean)

        /**
         * 获取可以绑定的行程人员
         */
        fun querySelectPersonSuccess(persons: List<TripBindEnity>, pageIndex: Int, isLoadMore: Boolean)

    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 新增绑定人员
         */
        fun addBindPerson(personList: List<TripBindEnity>)


        /**
         * 获取可以绑定的行程人员
         */
        fun querySelectPerson(pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean)

    }

}
