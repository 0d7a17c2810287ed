package com.module.unit.melvelin.business.home.hotel.ui.component

import com.base.app.core.model.entity.hotel.other.HotelTagDto

/**
 * 酒店信息项交互动作集合。
 */
data class HotelInfoActions(
    val onRoomDetailsClick: () -> Unit,
    val onTipMoreClick: () -> Unit,
    val onTagClick: (HotelTagDto) -> Unit,
)
