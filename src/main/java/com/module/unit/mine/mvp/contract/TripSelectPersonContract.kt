/*
 * Declares the view and presenter pair for picking persons to bind. The presenter pages through
 * candidates and submits the chosen list, and results return through the view callbacks, which all
 * have empty default bodies.
 */
package com.module.unit.mine.mvp.contract

import com.base.app.core.model.entity.trip.TripBindEnity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description : 我的行程 契约类
 */

interface TripSelectPersonContract {

    interface View : IBaseView {

        fun querySelectPersonSuccess(persons: List<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean) {}

        /**
         * The name matches the failure callback in TripBindPersonContract.View.
         */
        fun queryBindPersonSuccessFail(isLoadMore: Boolean){}

        fun addBindPersonSuccess(isSuccess: Boolean){}
    }

    interface Presenter : AbsPresenter<View> {

        fun querySelectPerson(pageIndex: Int, searchValue : String?, isLoadMore: Boolean, isSearch: Boolean){}

        fun addBindPerson(personList: List<TripBindEnity>){}
    }


}
