/*
 * Starts the permissions request and the customer service user info request concurrently in the
 * presenter's coroutine scope. It then loads the permissions into the shared permissions manager
 * and returns the user info response.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun HotelQueryPresenter.fetchPermissionAndUserinfo(): BaseResp<CustomerServiceInitInfo?> {
    //启动同步获取的2个请求
    val deferredPermissionInfo: Deferred<BaseResp<PermissionsEntity?>?> = async {
        return@async NetHelper.getInstance().apiKt().getPermissions()
    }
    val deferredCustomerServiceInitInfo = async {
        return@async NetHelper.getInstance().apiKt().getKefuUserInfo()
    }
    //拿到请求结果后主动分发给实体类
    val manage = PermissionsManage.getInstance()
    // The manager is refreshed before the user info is awaited, so the permissions are stored
    // before this function returns.
    manage.refreshData(deferredPermissionInfo.await())
    return deferredCustomerServiceInitInfo.await()
}
