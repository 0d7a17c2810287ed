/*
 * Contract for a traveler details screen. The presenter loads airlines and nationalities for
 * pickers and adds, modifies or deletes a traveler, and the view receives each result. The
 * nationality request can carry a picker and a listener whose types match the parameters of
 * getNationalitySuccess.
 */
package com.module.person.melvelin.mvp.contract.traveler

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 出行人详情
 */
interface TravelerDetailsNewContract {

    interface View : IBaseView {
        /**
         * The same PickerBean type given to getAirLineList comes back with the airline list.
         */
        fun getAirLinesSuccess(picker: PickerBean, airLineList: MutableList<TravelCardEntity>)

        //国籍列表
        fun getNationalitySuccess(
            pickerNation: PickerNationBean?,
            nationList: List<CountryEntity>?,
            listener: ((NationEntity?) -> Unit)?
        )

        fun addTravelerSuccess(traveler: TravelerEntity)

        fun modifyTravelerSuccess(isSuccess: Boolean)

        fun deleteTravelerSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {

        //获取航空公司
        fun getAirLineList(picker: PickerBean)

        //国籍列表
        fun getNationList(pickerNation: PickerNationBean? = null, listener: ((NationEntity?) -> Unit)? = null)

        fun addTraveler(traveler: TravelerEntity)

        fun modifyTraveler(traveler: TravelerEntity)

        /**
         * Delete takes only the traveler ID, while add and modify take the whole entity.
         */
        fun deleteTraveler(travelerID: String)

    }
}
