/*
 * Declares the meal-booking screen contract, in which the View receives results and the Presenter
 * issues requests, and both extend the shared booking contract. Each Presenter request has a View
 * callback with a matching name, so getBookInit pairs with getBookInitSuccess and reCalculateFee
 * pairs with reCalculateFeeSuccess. Every View callback takes nullable results, so implementations
 * must handle a missing payload.
 */
package com.module.unit.melvelin.mvp.contract.meals

import com.base.app.core.model.entity.meals.MealsBookInitEntity
import com.base.app.core.model.entity.meals.MealsChargeInfoEntity
import com.base.app.core.model.entity.meals.MealsSubmitBean
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.meals.MealsBookInitParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

interface MealsBookContract {
    interface View : BaseBookContract.View {
        fun getBookInitSuccess(bookInit: MealsBookInitEntity?)
        fun reCalculateFeeSuccess(chargeInfo: MealsChargeInfoEntity?)
        fun getMealsTravelStandardSuccess(travelRank: TravelRankResult?)
        /**
         * Hands back the submit bean together with the rank check result, so the View gets both in
         * one call.
         */
        fun checkReasonCodeSuccess(mealsSubmit: MealsSubmitBean?, rankResult: CheckRankResult?)

        /**
         * Both traveler lists are nullable here, while reCalculateFee requires a non-null
         * travelers list and only its quickTravelers may be null.
         */
        fun getAuthorizationCodeSettingSuccess(
            travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?,
            isRequiredAuthCode: Boolean, authList: List<AuthBriefEntity>?
        )
    }

    interface Presenter : BaseBookContract.Presenter<View> {
        fun getBookInit(travelType: Int, thirdPartyId: String, orderNo: String)
        fun getMealsTravelStandard(rankPList: List<TravelerEntity>)
        fun checkReasonCode(mealsSubmit: MealsSubmitBean)
        fun reCalculateFee(
            travelers: List<TravelerEntity>,
            quickTravelers: List<TravelerEntity>?,
            params: MealsBookInitParams, authSettingsParams: CheckAuthCodeSettingsParams
        )
    }
}
