/*
 * Pushes a settings-and-permissions result into the PermissionsManage and SettingManage
 * singletons, or hands both null through clearData. The two refreshData overloads take either a
 * BaseResp wrapper or the bare result. A null at any step of the chain becomes null for both
 * managers. saveLocalConfig reads back from those managers, so it stores flags derived from
 * whatever was pushed last.
 */
package com.base.app.core.model.manage

import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.app.core.model.manage.setting.TrainSettingsEntity
import com.base.hs.net.ApiHost
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore

object ConfigResp {
    fun clearData() {
        PermissionsManage.getInstance().refreshPermissions(null)
        SettingManage.getInstance().refreshSettings(null)
    }

    fun refreshData(configJob: BaseResp<out SettingAndPermissionResult?>?) {
        LogUtils.logInfo("线程==" + Thread.currentThread())
        PermissionsManage.getInstance().refreshPermissions(configJob?.resultData?.permission)
        SettingManage.getInstance().refreshSettings(configJob?.resultData?.settings)
    }

    fun saveLocalConfig() {
        val settingInfo = SettingManage.getInstance().getSettingInfo()
        val trainSettings: TrainSettingsEntity? = if ((settingInfo != null)) settingInfo.trainSettings else null
        // False unless the settings and their train settings both exist and isUseNewTrain is set.
        val useNewTrain = settingInfo != null && trainSettings != null && trainSettings.isUseNewTrain
        SettingsStore.setUseNewTrain(useNewTrain)
        val myMelvelinPermission: MyMelvelinPermissionEntity? =
            PermissionsManage.getInstance().getMyMelvelinPermission()
        val useRnMine: Boolean = myMelvelinPermission != null && myMelvelinPermission.isEnableNewMyCenter
        // In mock mode UseNewTrain has already been written, but UseRnMine is skipped and keeps
        // its previously stored value.
        if (ApiHost.isMockMode) {
            return
        }
        SettingsStore.put("UseRnMine", useRnMine)
    }

    fun refreshData(config: SettingAndPermissionResult?) {
        LogUtils.logInfo("线程==" + Thread.currentThread())
        PermissionsManage.getInstance().refreshPermissions(if (config != null) config.permission else null)
        SettingManage.getInstance().refreshSettings(if ((config != null)) config.settings else null)
    }
}
