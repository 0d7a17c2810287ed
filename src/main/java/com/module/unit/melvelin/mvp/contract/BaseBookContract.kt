/*
 * Declares a booking view/presenter pair. The Presenter takes requests for quick frequent
 * travelers and for authorization-code settings, and the View receives their results.
 */
package com.module.unit.melvelin.mvp.contract

import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface BaseBookContract {
    interface View : IBaseView {
        fun quickFrequentTravelerSuccess(quickTravels: List<TravelerEntity>)

        fun getAuthorizationCodeSettingSuccess(authList: List<AuthBriefEntity>?)
    }

    /**
     * Generic over any IBaseView rather than this View, so a presenter can serve view types other
     * than BaseBookContract.View.
     */
    interface Presenter<T : IBaseView> : AbsPresenter<T> {
        fun quickFrequentTraveler(travelType: Int, businessType: Int)

        fun getAuthorizationCodeSetting(checkAuthParams: CheckAuthCodeSettingsParams)
    }
}
