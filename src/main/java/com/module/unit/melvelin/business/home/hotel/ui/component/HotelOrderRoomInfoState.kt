/*
 * Immutable state for the order's room summary: stay dates and times, night count, booked room
 * count, room info with tags, tip text and a list of room configuration lines.
 */
package com.module.unit.melvelin.business.home.hotel.ui.component

import com.base.app.core.model.entity.hotel.other.HotelTagDto

/**
 * roomAmount is the only field not defaulting to empty or false; it starts at 1, so a default
 * state counts one room.
 */
data class HotelOrderRoomInfoState(
    val isVisible: Boolean = false,
    //入住日期
    val checkInDate: String = "",
    val checkInTime: String = "",
    // 离店日期
    val checkOutDate: String = "",
    val checkOutTime: String = "",
    //入住的晚数
    val nightAmount: String = "",
    //是否显示入/离店时间
    val isTimeVisible: Boolean = false,
    // 预定间数
    val roomAmount: Int = 1,
    // 房间详情信息
    val roomInfo: String = "",
    // 房间详情信息Tags
    val tags: List<HotelTagDto> = emptyList(),
    // 房间确认方式、儿童入住提示
    val tipContent: String = "",
    // 房间配置
    val tipList: List<String> = emptyList(),
)
