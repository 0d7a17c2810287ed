/*
 * Declares the home screen's view/presenter pair. The Presenter requests init info, settings and
 * permission, flight cabin limits, hotel and flight city lists, hotel filters, a car web URL,
 * query init info and apply details. The View holds result callbacks for most of these. Unlike the
 * base contracts, the Presenter here is bound to this contract's own View type rather than to any
 * IBaseView.
 */
package com.module.unit.melvelin.mvp.contract

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.components.query.FlightPickerCityEntity

interface HomeContract {
    interface View : IBaseView {
        fun getHomeInitInfoSuccess(homeInit: HomeInitEntity)
        fun skipCarWebUrlSuccess(orderId: String, h5Url: String)
        fun getSettingsAndPermissionSuccess()
        fun getFlightCabinLimitSuccess(cabinLimit: FlightCabinLimitEntity, isInit: Boolean = false)
        /**
         * listener is an optional callback with no arguments and defaults to null.
         * getHotelCityList takes a parameter of the same type with the same default.
         */
        fun getHotelDomesticCityListSuccess(domesticCitys: List<CityEntity>, isDisplay: Boolean, listener: (() -> Unit)? = null)
        fun getHotelIntlCityListSuccess(intlCitys: MutableList<CityEntity>, isDisplay: Boolean)
        /**
         * isIntl is passed alongside the result, so one callback serves both domestic and
         * international filter results.
         */
        fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean)
        /**
         * Every argument is nullable, so the view must cope with a missing picker or with either
         * city list being absent.
         */
        fun getFlightCityListSuccess(pickerCity: FlightPickerCityEntity?, domesticCityList: List<CityMultiEntity>?, intlCityList: List<IntlCityMultiEntity>?)
        fun getApplyDetiasInfoSuccess(applyItem: AuthOrderItemEntity?, details: ApplyOrderDetailsEntity)
    }

    interface Presenter : AbsPresenter<View> {
        fun getHomeInitInfo()
        fun skipCarWebUrl(orderId: String, operationType: Int)
        fun getSettingsAndPermission()
        fun getFlightCabinClass(businessType: Int, travelers: List<TravelerEntity>, cabinLimit: FlightCabinLimitEntity)
        fun getHotelCityList(requestType: Int, isDisplay: Boolean, listener: (() -> Unit)? = null)
        fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)
        fun getFlightCityList(pickerCity: FlightPickerCityEntity?, requestType: Int)
        fun getFlightQueryInitInfo(isLoading: Boolean = true)
        fun getApplyDetiasInfo(applyItem: AuthOrderItemEntity?)
    }
}
