/*
 * Declares the international hotel list page roles in the same shape as the domestic list
 * contract, but with IntlHotelQueryParams alone, no map flag, and isShow in place of isDisplay.
 */
package com.module.unit.melvelin.mvp.contract.intlHotel

import com.base.app.core.model.entity.hotel.HotelFilterEntity
import com.base.app.core.model.entity.intlHotel.GetIntlHotelInfoResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.IntlHotelQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/** 国际酒店查询 */
interface IntlHotelQueryListContract {

    interface Presenter: AbsPresenter<View>{
        // 获取酒店列表
        fun getHotelList(queryParams: IntlHotelQueryParams, isLoadMore: Boolean)
        // 获取筛选条件
        fun getHotelFilterList(filterType: Int, cityId: String)
        // 获取酒店的差标
        fun getHotelTravelStandards(isShow: Boolean)
    }

    interface View: IBaseView{

        /**
         * Besides a nullable result, it carries pageIndex and isLoadMore, the flag getHotelFailed
         * also gets.
         */
        fun getHotelListSuccess(hotelResult: GetIntlHotelInfoResult?, pageIndex: Int, isLoadMore: Boolean)

        fun getHotelFilterListSuccess(filterType: Int, filters: MutableList<HotelFilterEntity>)

        /**
         * Returns the isShow flag given to getHotelTravelStandards.
         */
        fun getHotelTravelStandardsSuccess(travelStandard: TravelStandardResult?, isShow: Boolean)

        fun getHotelFailed(isLoadMore: Boolean)    // 请求失败
        // 提醒使用混合支付
        fun showMixedPayment(isOpen: Boolean)

        /**
         * showMixedPayment and showRemind have no matching request in this Presenter.
         */
        fun showRemind(remindResult: RemindResult?)
    }
}
