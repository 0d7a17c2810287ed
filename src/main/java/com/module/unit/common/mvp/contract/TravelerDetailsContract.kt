/*
 * Declares the view/presenter pair for a frequent traveler's details: add, modify, delete, import
 * and nationality lookup. Each presenter call has a matching view callback. getNationalitySuccess
 * has the same isSignNation, isDisplay and credential parameters as getNationList, plus the
 * country list.
 */
package com.module.unit.common.mvp.contract

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 常用旅客详情
 */
interface TravelerDetailsContract {
    interface View : IBaseView {
        fun addTravelerSuccess(traveler: TravelerEntity)

        fun modifyTravelerSuccess(isSuccess: Boolean)

        fun deleteTravelerSuccess(isSuccess: Boolean)

        fun getNationalitySuccess(isSignNation: Boolean, nationList: List<CountryEntity>, isDisplay : Boolean, credential: CredentialEntity?)

        fun importTravelerSuccess(traveler: TravelerEntity)
    }

    interface Presenter : AbsPresenter<View> {
        fun addTraveler(traveler: TravelerEntity)

        fun modifyTraveler(traveler: TravelerEntity)

        /**
         * Unlike add and modify, deletion is keyed by traveler ID and travel type rather than by a
         * whole entity.
         */
        fun deleteTraveler(travelerID : String,travelType : Int)

        fun getNationList(isSignNation: Boolean, isDisplay : Boolean, credential: CredentialEntity?)
        
        //导入旅客
        fun importTraveler(traveler : TravelerEntity)
    }
}
