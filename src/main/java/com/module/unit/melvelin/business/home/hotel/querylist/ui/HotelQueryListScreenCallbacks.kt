package com.module.unit.melvelin.business.home.hotel.querylist.ui

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import app.callback.VoidAction
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelFilterCallbacks

/**
 * 酒店查询列表交互回调集合
 *
 * 包含顶部栏、筛选栏、列表和地图的所有回调函数。
 */
data class HotelQueryListScreenCallbacks(
    // ── 顶部栏回调 ──

    /** 顶部栏按钮回调：返回、改条件、差标、切换地图/列表、酒店列表关键字入口 */
    val topBarCallbacks: HotelQueryTopBarCallbacks,

    // ── 筛选栏回调 ──

    /** 筛选栏回调 */
    val filterCallbacks: HotelFilterCallbacks,

    /** 快捷筛选点击 */
    val onQuickFilterClick: (Int) -> Unit,

    /** 酒店列表项点击 */
    val onHotelItemClick: (HotelInfoNewEntity) -> Unit,

    /** 加载更多 */
    val onLoadMore: VoidAction,

    // ── 地图模式回调 ──

    /** 地图列表项点击 */
    val onMapHotelItemClick: (HotelInfoNewEntity) -> Unit,

    /** 地图列表项位置变化 */
    val onMapScrollItemVisible: (Int) -> Unit,

    /** 地图定位按钮 */
    val onMapLocationClick: VoidAction,

    // ── 状态回调 ──

    /** 滚动位置消费 */
    val onScrollPositionConsumed: VoidAction,

    /** 筛选栏位置回调（可为空） */
    val onFilterBarPositioned: ((Int) -> Unit)? = null
)
