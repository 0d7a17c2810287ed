package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.manage.ConfigResp
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

// Both requests run in the presenter's scope; the config is applied before the order result is returned.
suspend fun ZalraLioDetailsPresenter.loadOrderDetail(
    orderId: String,
    fromType: Int,
): BaseResp<ZalraLioDetails> {
    // Both requests start before either is awaited, so they run at the same time.
    val config = async { fetchSettingAndPermission() }
    val order = async { fetchZalraLioDetail(orderId, fromType) }
    // The config is awaited first. If its fetch fails, await rethrows and the order result is not
    // returned.
    ConfigResp.refreshData(config.await())
    return order.await()
}
