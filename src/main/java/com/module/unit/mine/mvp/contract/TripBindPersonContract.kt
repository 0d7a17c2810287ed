/*
 * Declares the view and presenter pair for listing and removing persons bound to trips. The
 * presenter's paged query and its removals report back through these view callbacks, and every
 * member has an empty default body.
 */
package com.module.unit.mine.mvp.contract

import com.base.app.core.model.entity.trip.TripBindEnity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description : 我的行程 契约类
 */

interface TripBindPersonContract {

    interface View : IBaseView {

        fun queryBindPersonSuccess(persons: List<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean) {}

        fun queryBindPersonSuccessFail(isLoadMore: Boolean){}

        /**
         * The position given to romoveBindPerson is passed back unchanged, so the view can find
         * the affected row.
         */
        fun romoveBindPersonSuccess(isSuccess : Boolean, position: Int){}
    }

    interface Presenter : AbsPresenter<View> {

        fun queryBindPerson(pageIndex: Int, searchValue : String, isLoadMore: Boolean, isSearch: Boolean){}

        fun romoveBindPerson(person: TripBindEnity, position: Int){}
    }


}
