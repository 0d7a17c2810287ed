package com.module.unit.melvelin.business.home.flight.compose

/**
 * 航班低价项数据
 *
 * @param tripType 行程类型标签：单程/往返
 * @param route 航线：上海-三亚
 * @param time 起飞时间
 * @param dayTag 时间标签：后天
 * @param price 价格
 * @param taxPrice 税前标签
 */

data class FlightLowPriceItem(
    val tripType: String,
    val route: String,
    val time: String,
    val dayTag: String = "",
    val price: String,
    val taxPrice: String = ""
)
