package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.message.MessageUnreadResult
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.CityDataParser
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.components.query.PFlightPickerCityEntity
import com.module.person.melvelin.model.entity.PersonHomeEntity
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity
import com.module.person.melvelin.mvp.contract.HomeContract
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

/**
 * Personal home screen presenter, written from HomeContract and the home helpers of this package
 * (fetchAdImgList, fetchCalendar, loadFlightQueryInit, applyFlightCityResult and the city loaders).
 */
class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    override fun getHomeInitInfo() {
        retrofit<PersonHomeEntity> {
            api { ApiServices.instance.hsService.getHomeInitInfo() }
            onSuccess {
                view?.hideLoading()
                it.resultData?.let { home -> view?.getHomeInitInfoSuccess(home) }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getCalendar() {
        retrofit<List<CalendarInfoEntity>> {
            api { fetchCalendar() }
            onSuccess {
                val list = it.resultData ?: ArrayList()
                ThreadUtil.execute { CalendarPicker.getInstance().setFestivalList(list) }
            }
        }
    }

    override fun getAdImgList() {
        retrofit<List<AdImgEntity>> {
            api { fetchAdImgList() }
            onSuccess { view?.getAdImgListSuccess(it.resultData?.toMutableList()) }
        }
    }

    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api { noticeListRequest() }
            onSuccess { view?.getNoticeListSuccess(it.resultData) }
        }
    }

    override fun getMessageUnread() {
        retrofit<MessageUnreadResult> {
            api { ApiServices.instance.hsService.getMessageUnread(TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any>())) }
            onSuccess { view?.getMessageUnreadSuccess(it.resultData?.totalCount ?: 0) }
        }
    }

    override fun getFlightQueryInitInfo(isLoading: Boolean) {
        if (isLoading) view?.showLoading(true)
        retrofit<PersonFlightCabinLimitEntity> {
            api { loadFlightQueryInit() }
            onSuccess {
                if (isLoading) view?.hideLoading()
                it.resultData?.let { cabinLimit -> view?.getFlightQueryInitInfoSuccess(cabinLimit) }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * The cached lists (types 1 and 5) are used first; an empty cache is filled from the network.
     * requestType is passed on as the contract gives it.
     */
    override fun getFlightCityList(pickerCity: PFlightPickerCityEntity?, requestType: Int) {
        if (pickerCity?.isShow == true) view?.showLoading(true)
        launch {
            val domesticCitys = domesticCityListLoader()
            if (domesticCitys.isNotEmpty()) {
                getFlightIntlCityList(pickerCity, domesticCitys, false)
            } else {
                retrofit<MutableList<CityFlightResult>> {
                    api { ApiServices.instance.cityService.getFlightCityListNew(TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any>())) }
                    onSuccess { getFlightIntlCityList(pickerCity, CityDataParser.flightCityEntities(false, it.resultData), true) }
                    onFailed { e, _ ->
                        view?.hideLoading()
                        ToastUtils.showText(e.message)
                    }
                }
            }
        }
    }

    private fun getFlightIntlCityList(pickerCity: PFlightPickerCityEntity?, domesticCitys: List<CityEntity>, isNetWork: Boolean) {
        launch {
            val intlCitys = intlCityListLoader()
            if (intlCitys.isNotEmpty()) {
                applyFlightCityResult(isNetWork, pickerCity, domesticCitys, intlCitys)
            } else {
                retrofit<MutableList<CityFlightResult>> {
                    api { ApiServices.instance.cityService.getIntlFlightCityList(TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any>())) }
                    onSuccess { launch { applyFlightCityResult(true, pickerCity, domesticCitys, CityDataParser.flightCityEntities(true, it.resultData)) } }
                    onFailed { e, _ ->
                        view?.hideLoading()
                        ToastUtils.showText(e.message)
                    }
                }
            }
        }
    }

    /**
     * requestType 2 loads the international hotel cities (cache type 4), any other the domestic ones
     * (cache type 2); an empty cache is filled from the network.
     */
    override fun getHotelCityList(requestType: Int, isDisplay: Boolean, listener: (() -> Unit)?) {
        val isIntl = requestType == 2
        if (isDisplay) view?.showLoading(true)
        launch {
            val cityList = CityTableUtils.query(if (isIntl) 4 else 2)
            if (cityList.isNotEmpty()) {
                if (isDisplay) view?.hideLoading()
                if (isIntl) {
                    view?.getHotelIntlCityListSuccess(cityList.toMutableList(), isDisplay)
                } else {
                    view?.getHotelDomesticCityListSuccess(cityList.toMutableList(), isDisplay, listener)
                }
                return@launch
            }
            retrofit<List<CityHotelResult>> {
                api { if (isIntl) hotelIntlCityListRequest() else hotelDomesticCityListRequest() }
                onSuccess { launch { handleNetHotelCityListResult(this@HomePresenter, isDisplay, isIntl, listener, it.resultData ?: ArrayList()) } }
                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showText(e.message)
                }
            }
        }
    }

    override fun getHotelFilterList(isIntl: Boolean, cityId: String?, isDisplay: Boolean) {
        if (isDisplay) view?.showLoading()
        retrofit<List<HotelFilterEntity>> {
            api {
                val map = LinkedHashMap<String, Any>()
                map["CityId"] = cityId ?: ""
                map["MapSource"] = SettingsStore.getMapSource()
                val body = TravelUtils.mapToJsonRequestBody(map)
                if (isIntl) ApiServices.instance.hotelService.getIntlHotelFilterList(body)
                else ApiServices.instance.hotelService.getHotelFilterList(body)
            }
            onSuccess {
                if (isDisplay) view?.hideLoading()
                view?.getHotelFilterListSuccess(HotelFilterResult(cityId, it.resultData), isIntl, isDisplay)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
