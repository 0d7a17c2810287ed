/*
 * Fetches the booking init data for the given parameters, folds in the settings response and
 * returns the init response to the caller.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

/**
 * Loads the settings and the booking init data in parallel, then applies the settings to the init data.
 */
internal class TrainInitInfoFetch(private val presenter: TrainBookPresenter, private val initParams: TrainBookInitParams) {

    suspend fun fetch(): BaseResp<TrainBookInitEntity> {
        // Both async calls are started before either await, so the two requests run at the same
        // time in the presenter's coroutine scope.
        val setting = presenter.async { settingApi() }
        val init = presenter.async { bookInitApi(initParams) }
        // If either deferred failed, its await rethrows that failure out of fetch.
        val settingResp = setting.await()
        val initResp = init.await()
        // The shared settings store is refreshed before the init data is adjusted, even when the
        // init result is null.
        SettingManage.getInstance().refreshData(settingResp)
        val travelType = initParams.travelType
        // initSetting runs only when the init result is non-null. A null settings result is passed
        // in as null.
        initResp.resultData?.initSetting(settingResp.resultData as SettingEntity?, travelType)
        return initResp
    }
}
