/*
 * Groups the room detail, tip and tag click callbacks; only the tag callback takes an argument, a
 * HotelTagDto.
 */
package com.module.unit.melvelin.business.home.hotel.ui.component

import app.callback.VoidAction
import com.base.app.core.model.entity.hotel.other.HotelTagDto

data class HotelOrderRoomInfoActions(
    val onRoomDetailsClick: VoidAction,
    val onTipClick: VoidAction,
    val onTagClick: (HotelTagDto) -> Unit,
)
