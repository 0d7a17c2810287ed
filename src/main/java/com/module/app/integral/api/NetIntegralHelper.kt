/*
 * Process-wide holder for IntegralApi. The singleton is created under a lock on first access. Its
 * api is built lazily, through NetRetrofit against ApiHost.baseHttp(), the first time it is read,
 * and then reused.
 */
package com.module.app.integral.api

import com.base.hs.net.ApiHost
import com.base.hs.net.retrofit.NetRetrofit
import com.module.app.integral.api.service.IntegralApi

class NetIntegralHelper private constructor() {

    companion object {
        @JvmStatic
        val instance: NetIntegralHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetIntegralHelper()
        }
    }

    val api: IntegralApi by lazy {
        NetRetrofit.instance.retrofit(ApiHost.baseHttp(), IntegralApi::class.java)
    }
}
