package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity

/**
 * Hotel列表卡片的纯展示态。
 * UI flags, name and tags for a hotel list item.
 */
internal data class HotelItemUiData(
    val showEnName: Boolean,
    val hotelName: String,
    val hasEnName: Boolean,
    val hotelTags: List<HotelTagEntity>,
    val hasScore: Boolean,
    val hasScoreDesc: Boolean,
    val hasHeadline: Boolean,
    val priceTags: List<HotelTagPrcieEntity>
)
