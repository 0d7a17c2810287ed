package com.module.unit.melvelin.business.home.hotel.querylist.ui

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.custom.compose.page.LoadMoreState

/**
 * 酒店查询列表页统一状态模型
 *
 * 汇总页面 UI 展示所需的数据字段。
 */
data class HotelQueryListSectionState(

    // ── 状态标识 ──

    /** 是否展示差标提醒头部 */
    val showRemindHeader: Boolean,

    /** 差标提醒结果 */
    val remindResult: RemindResult?,

    // ── 酒店列表 ──

    /** 酒店列表数据 */
    val hotelList: List<HotelInfoNewEntity>,

    /** 是否为国际酒店 */
    val isIntl: Boolean,

    /** 入住天数 */
    val nights: Int,

    /** 房间数 */
    val roomNumber: Int,

    // ── 加载状态 ──

    /** 加载更多状态 */
    val loadMoreState: LoadMoreState,

    /** 加载中 */
    val isLoading: Boolean,

    /** 下拉刷新中 */
    val isRefreshLoading: Boolean
) {
    /** 酒店列表是否为空 */
    val isHotelListEmpty: Boolean
        get() = hotelList.isEmpty()
}
