package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the permission, setting and init requests concurrently, applies permissions and
// settings, then returns the init response with the settings applied to its data.
suspend fun CoroutineScope.loadOaFlightQueryInit(authCode: String, businessType: Int): BaseResp<OAFlightQueryInit?> {
        // All three requests start before any await, so the wait is the slowest request, not their
        // sum.
        val permissionsDeferred = async { permissionsApi() }
        val settingDeferred = async { settingApi() }
        val initDeferred = async { oaFlightQueryInitApi(authCode, businessType) }
        val setting = settingDeferred.await()
        val resp = initDeferred.await()
        PermissionsManage.getInstance().refreshData(permissionsDeferred.await())
        SettingManage.getInstance().refreshData(setting)
        // Skipped when resultData is null; the response is still returned unchanged.
        resp.resultData?.initSetting(0, setting.resultData, 1)
        return resp
    }
