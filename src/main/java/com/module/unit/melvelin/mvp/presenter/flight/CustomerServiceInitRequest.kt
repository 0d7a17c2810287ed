/*
 * Wraps the customer service info request as a suspend function object, so a coroutine-based
 * request helper can invoke it and receive the wrapped response from the shared network API.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.hs.net.base.BaseResp

import kotlinx.coroutines.CoroutineScope

/**
 * 客服信息
 * */
@Suppress("ClassName")
internal class CustomerServiceInitRequest :
    (suspend (CoroutineScope) -> BaseResp<CustomerServiceInitInfo?>) {
    override suspend fun invoke(scope: CoroutineScope): BaseResp<CustomerServiceInitInfo?> {
        return NetHelper.getInstance().apiKt().getKefuUserInfo()
    }
}
