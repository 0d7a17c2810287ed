/*
 * Declares the domestic hotel list page roles: the presenter loads hotel pages, filter options and
 * travel standards, and the view receives results, a failure signal and two prompts.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.GetHotelInfoResult
import com.base.app.core.model.entity.hotel.HotelFilterEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.HotelQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/** 国内酒店查询 */
interface HotelQueryListContract {

    interface Presenter: AbsPresenter<View>{

        /** 获取酒店 */
        fun getHotelList(checkInCity: CheckInCityBean, queryParams: HotelQueryParams, isLoadMore: Boolean, isMap:Boolean)

        /** 筛选条件 */
        fun getHotelFilterList(filterType: Int, cityId: String)

        /** 获取酒店的差标 */
        fun getHotelTravelStandards(isDisplay: Boolean)
    }

    interface View: IBaseView{

        /**
         * Besides a nullable result, it carries pageIndex and the isLoadMore flag, the same flag
         * getHotelFailed gets, so success and failure can be handled per load mode.
         */
        fun getHotelListSuccess(hotelResult: GetHotelInfoResult?, pageIndex: Int, isLoadMore:Boolean)

        fun getHotelFilterListSuccess(filterType: Int, filterList: MutableList<HotelFilterEntity>)

        fun getHotelTravelStandardsSuccess(travelStandard: TravelStandardResult?, isDisplay: Boolean)

        fun getHotelFailed(isLoadMore: Boolean)    // 请求失败

        // 提醒使用混合支付
        fun showMixedPayment(isOpen: Boolean)

        /**
         * showMixedPayment and showRemind have no matching request in this Presenter.
         */
        fun showRemind(remindResult: RemindResult?)
    }
}
