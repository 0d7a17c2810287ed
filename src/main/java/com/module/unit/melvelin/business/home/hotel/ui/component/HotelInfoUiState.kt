/*
 * Immutable display state for one room's name, tags, confirmation type, cancellation rule and tip.
 * Text fields default to empty strings, tags to an empty list, and flags, including isVisible, to
 * false.
 */
package com.module.unit.melvelin.business.home.hotel.ui.component

import com.base.app.core.model.entity.hotel.other.HotelTagDto

data class HotelInfoUiState(
    val isVisible: Boolean = false,

    // 房型名称
    val roomInfo: String = "",

    //标签
    val tags: List<HotelTagDto> = emptyList(),

    //房型确认类型名称
    val confirmTypeName: String = "",

    //是否立即确认
    val isImmediatelyConfirm: Boolean = false,

    //取消规则标题
    val cancelRuleTitle: String = "",

    //取消规则描述
    val cancelRuleDesc: String = "",

    //是否不可取消
    val isNotCancel: Boolean = false,

    //提示
    val tip: String = "",

    //是否显示Tip
    val isTipVisible: Boolean = false,
)
