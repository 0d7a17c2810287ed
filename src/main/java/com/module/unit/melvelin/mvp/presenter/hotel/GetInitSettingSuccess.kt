/*
 * Handles the initial settings response by giving the view a QueryInitSettingEntity built for the
 * given travel type, then calling quickFrequentTraveler when that entity asks for it.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.net.base.BaseResp

class GetInitSettingSuccess
    (
    private val presenter: HotelQueryPresenter,
    private val travelType: Int
) : Function1<BaseResp<SettingEntity>, Unit> {
    override fun invoke(settingResp: BaseResp<SettingEntity>) {
        presenter.view?.hideLoading()
        // For travel type 1 the response is ignored: the view gets a default entity, and the
        // shared SettingManage is not refreshed.
        if (travelType == 1) {
            presenter.view?.getInitSettingSuccess(QueryInitSettingEntity())
        } else {
            SettingManage.getInstance().refreshData(settingResp)
            val setting = QueryInitSettingEntity()
            setting.initSetting(travelType, settingResp.resultData, 2)
            presenter.view?.getInitSettingSuccess(setting)
            if (setting.isBeforeTraveler(false)) {
                presenter.quickFrequentTraveler(travelType)
            }
        }
    }

}
