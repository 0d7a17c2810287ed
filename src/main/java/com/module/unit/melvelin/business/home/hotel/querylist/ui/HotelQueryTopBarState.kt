package com.module.unit.melvelin.business.home.hotel.querylist.ui

/**
 * 酒店查询顶部栏专用状态模型
 *
 * 包含搜索摘要、模式控制开关与关键字入口所需字段。
 */
data class HotelQueryTopBarState(
    val checkInCityName: String,
    val checkInDate: String,
    val checkOutDate: String,
    val occupantsRoom: String,
    val occupantsNumber: String,
    val showTravelStandard: Boolean,
    val showMapBtn: Boolean,
    val showListBtn: Boolean,
    val hotelKeyText: String?
)
