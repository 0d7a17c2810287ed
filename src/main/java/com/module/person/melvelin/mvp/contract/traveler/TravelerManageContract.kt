/*
 * Contract for a searchable, paged traveler list. The view gets travelers with their page index
 * and isLoadMore, a failure callback, and the supported credential types.
 */
package com.module.person.melvelin.mvp.contract.traveler

import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 出行人
 */
interface TravelerManageContract {

    interface View : IBaseView {
        fun getTravelerSuccess(travelers: List<TravelerEntity>, pageIndex: Int, isLoadMore: Boolean)

        fun getTravelerSuccessFailure(isLoadMore: Boolean)

        fun getSupportCredentialTypes(supportCredentialTypes: MutableList<CredentialEntity>)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * isSearch is a flag separate from searchValue, and searchValue may be null.
         */
        fun queryTraveler(pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isSearch: Boolean)
    }
}
