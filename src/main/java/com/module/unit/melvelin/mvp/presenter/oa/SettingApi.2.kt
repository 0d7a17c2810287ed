package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper

/**
 * 获取初始化设置
 */
suspend fun settingApi() = NetHelper.getInstance().apiKt().geInitSetting()
