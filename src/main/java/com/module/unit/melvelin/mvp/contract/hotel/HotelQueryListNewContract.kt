/*
 * Contract for the search-results screen. It covers travel standards, the paged list in list or
 * map mode, filters, and resolving a map address to a check-in city. List loading takes
 * isLoadMore, as do getHotelListSuccess and getHotelFailed. getHotelListSuccess also takes a
 * nullable pageIndex.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.entity.MapAddressInfo

interface HotelQueryListNewContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * The success callback takes the same isDisplay flag.
         */
        fun getHotelTravelStandards(queryHotel: HotelQueryBean, isDisplay: Boolean)

        fun getHotelList(
            queryHotel: HotelQueryBean,
            queryParams: IntlHotelQueryParams,
            isLoadMore: Boolean,
            isMap: Boolean
        )

        fun getHotelFilterList(queryHotel: HotelQueryBean, filterType: Int, cityId: String)

        fun getAddressDetails(hotelMapInfo: HotelMapInfoEntity, hotelCityList: List<CityMultiEntity>)

        /**
         * isLocation defaults to false; the success callback takes the same MapAddressInfo along
         * with the resolved CheckInCityBean.
         */
        fun getCheckInCityByAddress(address: MapAddressInfo, hotelCityList: List<CityMultiEntity>, isLocation: Boolean = false)
    }

    interface View : IBaseView {
        fun getHotelFilterListSuccess(filterType: Int, filterList: List<HotelFilterEntity>)
        fun getHotelListSuccess(hotelResult: GetIntlHotelInfoResult, pageIndex: Int?, isLoadMore: Boolean)
        /**
         * listener defaults to null; when given, it is a no-argument function the view may invoke.
         */
        fun getHotelFailed(isLoadMore: Boolean, listener: (() -> Unit)? = null)
        fun showRemind(remindResult: RemindResult)
        fun getHotelTravelStandardsSuccess(travelStandard: TravelStandardResult, isDisplay: Boolean)
        fun getCheckInCityByAddressSuccess(address: MapAddressInfo, checkInOfCity: CheckInCityBean)

        /**
         * Takes CityMultiEntity items, the element type that getAddressDetails and
         * getCheckInCityByAddress take as hotelCityList.
         */
        fun getDomesticCityListSuccess(domesticCitys: List<CityMultiEntity>)
    }
}
