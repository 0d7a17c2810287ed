package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity

/**
 * UI flags, name and tags for a hotel list item.
 */
public data class HotelItemUiData(
    val isLanguageEN: Boolean,
    val hotelName: String,
    val showEnName: Boolean,
    val hotelTags: List<HotelTagEntity>,
    val hasScore: Boolean,
    val hasScoreDesc: Boolean,
    val hasHeadline: Boolean,
    val priceTags: List<HotelTagPrcieEntity>,
)
