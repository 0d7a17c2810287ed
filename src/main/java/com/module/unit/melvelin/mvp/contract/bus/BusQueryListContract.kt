/*
 * Defines the contract for the bus search results screen. queryBusList runs a base query, and
 * filterBusList reruns it with filter parameters and a page index. The View gets results with
 * their page index, or a failure flagged by isLoadMore. setDateList builds the date strip around a
 * chosen date and returns the list together with the position of the selected date.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusQueryResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.bus.BusQueryFilterParams
import com.base.app.core.model.params.bus.BusQueryBaseParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * describe：汽车查询列表
 */
interface BusQueryListContract {
    interface View : IBaseView {
        //查询列表
        fun getBusListSuccess(busQueryResult: BusQueryResult, pageIndex: Int)

        //查询列表
        fun getBusListFailed(isLoadMore: Boolean)

        //获取差标
        fun getBusTravelStandardSuccess(travelRank: TravelRankResult?, isShow: Boolean)

        //设置日期筛选
        fun setDateSuccess(dateList: List<Long>, curDatePostion: Int)

        //显示提醒错误信息
        fun showRemind(remindResult: RemindResult?)
    }

    interface Presenter : AbsPresenter<View> {
        //查询列表
        fun queryBusList(queryParams: BusQueryBaseParams)

        //根据筛选条件筛选
        fun filterBusList(
            queryParams: BusQueryBaseParams,
            filterParams: BusQueryFilterParams, pageIndex: Int,
        )

        //获取差标
        fun getBusTravelStandard(isShow: Boolean)

        //设置日期筛选
        fun setDateList(curDate: Long)
    }
}
