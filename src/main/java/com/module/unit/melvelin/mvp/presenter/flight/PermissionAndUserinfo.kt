/*
 * Starts the permissions request and the customerServiceInitApi request concurrently, stores the
 * permissions result, then returns the init response.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.manage.PermissionsManage
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.permissionAndUserinfo(): BaseResp<CustomerServiceInitInfo> {
    val def1 = async { permissionsApi() }
    val def2 = async { customerServiceInitApi() }
    // Permissions are stored before the init response is returned, so they are already set when
    // the caller gets the result.
    PermissionsManage.getInstance().setPermissionsInfo(def1.await())
    return def2.await()
}
