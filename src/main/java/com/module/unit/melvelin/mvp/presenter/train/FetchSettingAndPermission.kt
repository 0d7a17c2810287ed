/*
 * Fetches settings and permissions through the apiKt client; the request carries no body.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper

suspend fun fetchSettingAndPermission() =
    NetHelper.getInstance().apiKt().getSettingsAndPermission()
