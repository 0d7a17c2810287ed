/*
 * Declares the meal order submit contract, in which the Presenter fetches the travel standard for
 * a submit bean and submits it with an optional image file list. The View receives the standard or
 * the save result string, and either may be null.
 */
package com.module.unit.melvelin.mvp.contract.meals

import com.base.app.core.model.entity.meals.MealsSubmitBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface MealsSubmitContract {
    interface View : IBaseView {
        fun getMealsTravelStandardSuccess(travelStandard: TravelRankResult?)
        fun submitOrderSuccess(saveResult: String?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getMealsTravelStandard(mealsSubmitInfo: MealsSubmitBean?)
        fun submitOrder(mealsSubmitInfo: MealsSubmitBean?, uploadImgList: MutableList<FileEntity>?)
    }
}
