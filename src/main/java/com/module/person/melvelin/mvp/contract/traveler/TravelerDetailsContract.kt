/*
 * Contract for the traveler details screen, covering the country lookup and adding, editing and
 * deleting a traveler. Adding returns a non-null TravelerEntity to the view, while editing and
 * deleting report only a Boolean. The country callback carries the same two flags and credential
 * as the request, so the view can get its lookup context back with the list.
 */
package com.module.person.melvelin.mvp.contract.traveler

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TravelerDetailsContract {

    interface View: IBaseView {

        /**
         * 查询国家
         */
        fun getNationalitySuccess(isSignNation: Boolean, nationList: List<CountryEntity>?, isDisplay: Boolean, credential: CredentialEntity?)

        /**
         * 添加成功
         */
        fun addTravelerSuccess(traveler: TravelerEntity)

        /**
         * 编辑成功
         */
        fun modifyTravelerSuccess(isSuccess: Boolean)

        /**
         * 删除成功
         */
        fun deleteTravelerSuccess(isSuccess: Boolean)

    }

    interface Presenter: AbsPresenter<View> {

        /**
         * 查询国家
         */
        fun getNationList(isSignNation: Boolean, isDisplay: Boolean, credential: CredentialEntity?)

        /**
         * 添加
         */
        fun addTraveler(traveler: TravelerEntity?)

        /**
         * 编辑
         */
        fun modifyTraveler(traveler: TravelerEntity?)

        /**
         * 删除
         */
        fun deleteTraveler(travelerID: String?)
    }
}
