package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.app.HsApplication
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.car.OrderJumpUrlEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.components.query.FlightPickerCityEntity
import com.module.unit.melvelin.mvp.contract.HomeContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home screen presenter. Every view call goes through view?. so a detached view turns results into
 * no-ops. Failure handlers hide loading whatever flag was passed, but only the settings request
 * fails silently, without a toast.
 */
class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    override fun getSettingsAndPermission() {
        retrofit {
            api(settingsAndPermissionRequest())
            onSuccess<SettingAndPermissionResult> { data ->
                PermissionsManage.getInstance().refreshPermissions(data.resultData?.permission)
                SettingManage.getInstance().refreshSettings(data.resultData?.settings)

                // Called only after both permissions and settings are refreshed, so the view reads
                // the new values. This path does not hide loading.
                view?.getSettingsAndPermissionSuccess()
            }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    override fun getHomeInitInfo() {
        // Flight init starts without a spinner while home init runs. A failure there still hides
        // loading and toasts, which can close this request's spinner early.
        getFlightQueryInitInfo(false)

        retrofit(true) {
            api(homeInitRequest())
            onSuccess<HomeInitEntity> { data ->
                view?.hideLoading()
                HsApplication.setThemeStyle(data.resultData?.currentTheme)
                data.resultData?.basicInfo?.let {
                    HsUtil.refreshUserInfo(it.userInfo)
                    SPUtil.put("WapCarVersion", it.wapCarVersion)
                    HsUtil.setCityDBVersion(it.cityVersion)
                }

                // Null calendar data becomes an empty list, so the picker receives an empty
                // festival list rather than null.
                val list = data.resultData?.calendarInfos ?: ArrayList()
                // The assignment runs on a ThreadUtil thread, so it may complete after
                // getHomeInitInfoSuccess below.
                ThreadUtil.execute { CalendarPicker.getInstance().festivalList = list }

                view?.getHomeInitInfoSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getApplyDetiasInfo(applyItem: AuthOrderItemEntity?) {
        view?.showLoading(true)

        retrofit {
            api(applyDetiasInfoRequest(applyItem))
            onSuccess<ApplyOrderDetailsEntity> { data ->
                view?.hideLoading()
                view?.getApplyDetiasInfoSuccess(applyItem, data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun skipCarWebUrl(orderId: String?, operationType: Int) {
        view?.showLoading()

        retrofit {
            api(skipCarWebUrlRequest(operationType, orderId))
            onSuccess<OrderJumpUrlEntity> { data ->
                view?.hideLoading()
                // An empty URL ends the request with loading hidden and no callback or message.
                if (StrJavaUtil.isNotEmpty(data.resultData?.h5Url)) {
                    view?.skipCarWebUrlSuccess(orderId, data.resultData?.h5Url)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * isLoading only governs showing and hiding on success. Failure always hides loading.
     */
    override fun getFlightQueryInitInfo(isLoading: Boolean) {
        if (isLoading) {
            view?.showLoading(true)
        }

        retrofit {
            api(flightQueryInitInfoRequest(this@HomePresenter))
            onSuccess<FlightCabinLimitEntity> { data ->
                if (isLoading) {
                    view?.hideLoading()
                }
                // Passes true as the second argument. The cabin-class path uses the one-argument
                // overload.
                view?.getFlightCabinLimitSuccess(data.resultData, true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getFlightCabinClass(businessType: Int, travelers: List<TravelerEntity>?, cabinLimit: FlightCabinLimitEntity?) {
        view?.showLoading(true)

        retrofit {
            api(flightCabinClassRequest(travelers, businessType))
            onSuccess<FlightCabinLimitResult> { data ->
                view?.hideLoading()
                // A null cabinLimit gets a fresh entity. Otherwise the caller's instance is
                // updated in place and handed back.
                val newCabinLimit = cabinLimit ?: FlightCabinLimitEntity()
                newCabinLimit.updateData(businessType, data.resultData)
                view?.getFlightCabinLimitSuccess(newCabinLimit)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * The spinner appears only when the picker is shown. The chain then tries local storage first
     * and falls back to the network when it is empty.
     */
    override fun getFlightCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
        if (pickerCity?.isShow == true) {
            view?.showLoading(true)
        }
        getFlightDomesticCityList(pickerCity, requestType)
    }

    private fun getFlightDomesticCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
        launch {
            val cityList = withContext(Dispatchers.IO) { CityHandleUtil.loadDomesticCityList() }
            if (cityList.size > 0) {
                dealFlightDomesticCityResult(pickerCity, requestType, cityList, false)
            } else {
                getNetworkFlightDomesticCityList(pickerCity, requestType)
            }
        }
    }

    private fun getNetworkFlightDomesticCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
        retrofit {
            api(networkFlightDomesticCityRequest())
            onSuccess<MutableList<CityEntity>> { data ->
                val cityList = CityHandleUtil.handleFlightCityList(false, data.resultData)
                dealFlightDomesticCityResult(pickerCity, requestType, cityList, true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * requestType 1 stops after the domestic list. Any other value also loads international
     * cities, carrying the domestic list along.
     */
    private fun dealFlightDomesticCityResult(pickerCity: FlightPickerCityEntity?, requestType: Int, domesticCitys: MutableList<CityEntity>, isNetWork: Boolean) {
        if (requestType == 1) {
            dealFlightCityResult(pickerCity, domesticCitys, null, isNetWork)
        } else {
            getFlightIntlCityList(pickerCity, domesticCitys)
        }
    }

    private fun getFlightIntlCityList(pickerCity: FlightPickerCityEntity?, domesticCitys: MutableList<CityEntity>) {
        launch {
            val cityList = withContext(Dispatchers.IO) { CityHandleUtil.loadIntlCityList() }
            if (cityList.size > 0) {
                // isNetWork stays false here even when the domestic list came from the network.
                // The flag reflects only the source of the last list loaded.
                dealFlightCityResult(pickerCity, domesticCitys, cityList, false)
            } else {
                getNetworkFlightIntlCityList(pickerCity, domesticCitys)
            }
        }
    }

    private fun getNetworkFlightIntlCityList(pickerCity: FlightPickerCityEntity?, domesticCitys: MutableList<CityEntity>) {
        retrofit {
            api(networkFlightIntlCityRequest())
            onSuccess<MutableList<CityEntity>> { data ->
                val cityList = CityHandleUtil.handleFlightCityList(true, data.resultData)
                dealFlightCityResult(pickerCity, domesticCitys, cityList, true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun dealFlightCityResult(
            pickerCity: FlightPickerCityEntity?,
            domesticCitys: MutableList<CityEntity>?,
            intlCitys: MutableList<CityEntity>?,
            isNetWork: Boolean
    ) {
        launch {
            // Departure pickers sort the domestic and international lists separately (last
            // argument true). Null or empty lists skip the sort.
            if (FlightPickerCityEntity.GA_TYPE_DEPART == pickerCity?.gaType) {
                if (domesticCitys?.size ?: 0 > 0) {
                    CityHandleUtil.updateFlightCitySort(domesticCitys, pickerCity?.typeDomestic == BusinessQueryContract.TYPE_FLIGHT_INTL_GA, true)
                }
                if (intlCitys?.size ?: 0 > 0) {
                    CityHandleUtil.updateFlightCitySort(intlCitys, pickerCity?.typeDomestic == BusinessQueryContract.TYPE_FLIGHT_INTL_GA, true)
                }
            } else {
                // Non-departure pickers sort one merged copy. Because only the new list is passed
                // in, domesticCitys and intlCitys keep their own order.
                val newAllCitys = ArrayList<CityEntity>()
                domesticCitys?.let { newAllCitys.addAll(it) }
                intlCitys?.let { newAllCitys.addAll(it) }
                CityHandleUtil.updateFlightCitySort(newAllCitys, pickerCity?.typeDomestic == BusinessQueryContract.TYPE_FLIGHT_INTL_GA, false)
            }

            // 分别单独拿出默认的热门城市
            var hotCitys = CityHandleUtil.createFlightHotCity(domesticCitys, true)
            // An empty result is swapped for a list created here, so the international hot cities
            // are appended to it rather than to the returned empty one.
            if (hotCitys.isEmpty()) {
                hotCitys = ArrayList()
            }

            // Hot cities end up domestic first, then international.
            val intlHotCitys = CityHandleUtil.createFlightHotCity(intlCitys, false)
            if (intlHotCitys.isNotEmpty()) {
                hotCitys.addAll(intlHotCitys)
            }

            val historyList = CityHandleUtil.updateHistoryData(HsUtil.getNetAppCode(), CityEntity.FLIGHT_HISTORY_TYPE)
            // The view context is read on Main and is null if the view has gone. The final
            // callback also runs on Main.
            HsUtil.dealFlightPickerCity(withContext(Dispatchers.Main) { view?.context }, pickerCity, domesticCitys, intlCitys, hotCitys, historyList)

            withContext(Dispatchers.Main) { view?.getFlightCityListSuccess(isNetWork, pickerCity) }
        }
    }

    /**
     * requestType 2 selects international, any other value domestic. The listener is forwarded
     * only on the domestic path.
     */
    override fun getHotelCityList(requestType: Int, isDisplay: Boolean, listener: (() -> Unit)?) {
        if (isDisplay) {
            view?.showLoading(true)
        }
        if (requestType == 2) {
            getHotelIntlCityList(isDisplay)
        } else {
            getHotelDomesticCityList(isDisplay, listener)
        }
    }

    private fun getHotelDomesticCityList(isDisplay: Boolean, listener: (() -> Unit)?) {
        launch {
            val cityList = withContext(Dispatchers.IO) { CityHandleUtil.loadDomesticCityList() }
            if (cityList.size > 0) {
                if (isDisplay) {
                    view?.hideLoading()
                }
                view?.getHotelDomesticCityListSuccess(CityHandleUtil.handleHotelCityList(false, cityList), isDisplay, listener)
            } else {
                getNetworkHotelDomesticCityList(isDisplay, listener)
            }
        }
    }

    fun getNetworkHotelDomesticCityList(isDisplay: Boolean, listener: (() -> Unit)?) {
        retrofit {
            api(networkHotelDomesticCityRequest())
            onSuccess<MutableList<CityEntity>> { data ->
                if (isDisplay) {
                    view?.hideLoading()
                }
                val list = CityHandleUtil.handleHotelCityList(false, data.resultData)
                // The same list is handed to the view while it is saved in the background,
                // domestic under table type 2 and international under 4.
                ThreadUtil.execute { CityTableUtils.saveCitys(list, 2) }
                view?.getHotelDomesticCityListSuccess(list, isDisplay, listener)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun getHotelIntlCityList(isDisplay: Boolean) {
        launch {
            val cityList = withContext(Dispatchers.IO) { CityHandleUtil.loadIntlCityList() }
            if (cityList.size > 0) {
                if (isDisplay) {
                    view?.hideLoading()
                }
                view?.getHotelIntlCityListSuccess(CityHandleUtil.handleHotelCityList(true, cityList), isDisplay)
            } else {
                getNetworkHotelIntlCityList(isDisplay)
            }
        }
    }

    fun getNetworkHotelIntlCityList(isDisplay: Boolean) {
        retrofit {
            api(networkHotelIntlCityRequest())
            onSuccess<MutableList<CityEntity>> { data ->
                if (isDisplay) {
                    view?.hideLoading()
                }
                val list = CityHandleUtil.handleHotelCityList(true, data.resultData)
                ThreadUtil.execute { CityTableUtils.saveCitys(list, 4) }
                view?.getHotelIntlCityListSuccess(list, isDisplay)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * cityId is wrapped into the result so the view can tell which city the filters belong to.
     */
    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
        if (isDisplay) {
            view?.showLoading()
        }

        retrofit {
            api(hotelFilterRequest(cityId, isIntl))
            onSuccess<List<*>> { data ->
                if (isDisplay) {
                    view?.hideLoading()
                }
                view?.getHotelFilterListSuccess(HotelFilterResult(cityId, data.resultData), isIntl, isDisplay)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
