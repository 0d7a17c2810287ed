/*
 * Suspends on the permissions request made through the shared NetHelper client and returns its raw
 * response, whose data may be null.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.permissionsApi(): BaseResp<PermissionsEntity?> {
    return NetHelper.getInstance().apiKt().getPermissions()
}
