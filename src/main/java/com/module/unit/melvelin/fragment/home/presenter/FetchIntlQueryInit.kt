package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.hs.net.base.BaseResp

/**
 * 获取国际机票查询初始化参数
 */
suspend fun fetchIntlQueryInit(): BaseResp<FlightQueryInit> = NetHelper.getInstance().apiFlight().getIntlFlightQueryInit()
