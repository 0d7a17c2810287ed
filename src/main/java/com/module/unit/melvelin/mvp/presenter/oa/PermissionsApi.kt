package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper

/**
 * 获取权限配置
 */
suspend fun permissionsApi() = NetHelper.getInstance().apiKt().getPermissions()
