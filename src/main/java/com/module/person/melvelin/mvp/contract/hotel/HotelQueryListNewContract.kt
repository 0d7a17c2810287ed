package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.entity.MapAddressInfo

/**
 * Contract for the hotel result list and map.
 */
interface HotelQueryListNewContract {

    interface Presenter : AbsPresenter<View> {

        fun getHotelFilterList(queryHotel: HotelQueryBean, filterType: Int, cityId: String)

        fun getHotelList(queryHotel: HotelQueryBean, queryParams: IntlHotelQueryParams, isLoadMore: Boolean, isMap: Boolean)

        /**
         * isLocation defaults to false. hotelCityList is a MutableList, so the presenter can alter
         * the caller's list.
         */
        fun getCheckInCityByAddress(address: MapAddressInfo, hotelCityList: MutableList<CityMultiEntity>, isLocation: Boolean = false)

        /**
         * hotelCityList is a MutableList here as well.
         */
        fun getAddressDetails(hotelMapInfo: HotelMapInfoEntity, hotelCityList: MutableList<CityMultiEntity>)

    }

    interface View : IBaseView {

        fun getHotelFilterListSuccess(filterType: Int, filterList: List<HotelFilterEntity>)

        /**
         * pageIndex is nullable, so the view must cope with no page number.
         */
        fun getHotelListSuccess(hotelResult: GetIntlHotelInfoResult, pageIndex: Int?, isLoadMore: Boolean)

        /**
         * The listener defaults to null, which means no callback is attached.
         */
        fun getHotelFailed(isLoadMore: Boolean, listener: (() -> Unit)?  = null)

        /**
         * checkInOfCity may be null. address comes back so the view knows which lookup finished.
         */
        fun getCheckInCityByAddressSuccess(address: MapAddressInfo, checkInOfCity: CheckInCityBean?)

        fun getDomesticCityListSuccess(domesticCitys: MutableList<CityMultiEntity>)

        fun showRemind(remindResult: RemindResult)

    }

}
