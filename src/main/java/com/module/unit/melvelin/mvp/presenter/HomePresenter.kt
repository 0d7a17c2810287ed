/*
 * Serves the home screen as its presenter. Each public method starts a request through the
 * retrofit DSL or a coroutine, updates shared app state (permissions, settings, theme, user info,
 * calendar festivals), then reports to the attached view, which may be null. A loading indicator
 * is shown before a request and hidden in its callbacks, and most failures show the exception
 * message as a short toast. Flight city data goes through a chain: the local database is tried
 * first, the network is the fallback, and the international list is optionally loaded after the
 * domestic one before a single final handler. Hotel city lists are loaded by loader objects that
 * receive this presenter, alongside network methods that convert, store and report results.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.app.HsApplication
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.car.OrderJumpUrlEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityHotelResult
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
import com.module.unit.melvelin.mvp.presenter.getSettingsAndPermission as settingsAndPermissionRequest
import com.module.unit.melvelin.mvp.presenter.skipCarWebUrl as skipCarWebUrlRequest
import com.module.unit.melvelin.mvp.presenter.HomeInitInfoFetcher as homeInitRequest

class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Permissions and settings are refreshed before the view is notified, so its callback already
     * sees the new values. A failure only hides loading and shows no toast.
     */
    override fun getSettingsAndPermission() {
        retrofit<SettingAndPermissionResult?> {
            api { settingsAndPermissionRequest() }
            onSuccess { data ->
                PermissionsManage.getInstance().refreshPermissions(data.resultData?.permission)
                SettingManage.getInstance().refreshSettings(data.resultData?.settings)

                view?.getSettingsAndPermissionSuccess()
            }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    override fun getHomeInitInfo() {
        // The cabin-limit request starts alongside the init request with false, so it shows no
        // indicator of its own. If it fails, it still hides any visible loading and shows a toast.
        getFlightQueryInitInfo(false)

        retrofit<HomeInitEntity?>(true) {
            api(homeInitRequest())
            onSuccess { data ->
                view?.hideLoading()
                HsApplication.setThemeStyle(data.resultData?.currentTheme)
                // Each basic-info field is stored only when basicInfo is non-null. A missing
                // basicInfo leaves the previous user info, car version and city DB version
                // untouched.
                data.resultData?.basicInfo?.let {
                    HsUtil.refreshUserInfo(it.userInfo)
                    SPUtil.put("WapCarVersion", it.wapCarVersion)
                    HsUtil.setCityDBVersion(it.cityVersion)
                }

                // A null calendar list becomes an empty list, and the festival update runs through
                // ThreadUtil rather than inline in the callback.
                val list = data.resultData?.calendarInfos ?: ArrayList()
                ThreadUtil.execute { CalendarPicker.getInstance().setFestivalList(list) }

                // The view gets the success callback only when resultData is non-null, although
                // loading was already hidden above.
                data.resultData?.let { view?.getHomeInitInfoSuccess(it) }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getApplyDetiasInfo(applyItem: AuthOrderItemEntity?) {
        view?.showLoading(true)

        retrofit<ApplyOrderDetailsEntity> {
            api { requestApplyDetails(applyItem) }
            onSuccess { data ->
                view?.hideLoading()
                // applyItem is passed back with the details, so the callback receives the same
                // item that started the request.
                view?.getApplyDetiasInfoSuccess(applyItem, data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun skipCarWebUrl(orderId: String, operationType: Int) {
        view?.showLoading()

        retrofit<OrderJumpUrlEntity> {
            // The request helper takes operationType before orderId, the reverse of this method's
            // parameter order.
            api { skipCarWebUrlRequest(operationType, orderId) }
            onSuccess { data ->
                view?.hideLoading()
                // A missing or empty h5Url ends the flow silently: loading is already hidden and
                // the view receives no callback.
                if (StrJavaUtil.isNotEmpty(data.resultData?.h5Url)) {
                    view?.skipCarWebUrlSuccess(orderId, data.resultData.h5Url)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * isLoading gates only the indicator on start and success. A failure hides loading and shows a
     * toast regardless of it.
     */
    override fun getFlightQueryInitInfo(isLoading: Boolean) {
        if (isLoading) {
            view?.showLoading(true)
        }

        retrofit<FlightCabinLimitEntity> {
            api(FlightQueryInitInfoFetcher(this@HomePresenter))
            onSuccess { data ->
                if (isLoading) {
                    view?.hideLoading()
                }
                // This path passes true as the second argument, while getFlightCabinClass calls
                // the one-argument form.
                view?.getFlightCabinLimitSuccess(data.resultData, true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getFlightCabinClass(businessType: Int, travelers: List<TravelerEntity>, cabinLimit: FlightCabinLimitEntity) {
        view?.showLoading(true)

        retrofit<FlightCabinLimitResult> {
            // The travelers are copied into a mutable list for the request.
            api { requestFlightCabinClass(travelers.toMutableList(), businessType) }
            onSuccess { data ->
                view?.hideLoading()
                // cabinLimit is a non-null parameter, so updateData is applied to the caller's own
                // instance for this businessType, and that same instance is handed to the view.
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

    override fun getFlightCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
        // Loading is shown only when the picker is flagged visible. A null pickerCity skips it.
        if (pickerCity?.isShow == true) {
            view?.showLoading(true)
        }
        getFlightDomesticCityList(pickerCity, requestType)
    }

    private fun getFlightDomesticCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
        launch {
            // The local query runs on the IO dispatcher, and the result is handled back in the
            // launching coroutine's context.
            val cityList = withContext(Dispatchers.IO) { queryDomesticCities() }
            // A non-empty local list is used directly and flagged false. An empty result sends the
            // request to the network instead.
            if (cityList.size > 0) {
                dealFlightDomesticCityResult(pickerCity, requestType, cityList, false)
            } else {
                getNetworkFlightDomesticCityList(pickerCity, requestType)
            }
        }
    }

    private fun getNetworkFlightDomesticCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
        retrofit<List<CityFlightResult>> {
            api(NetworkFlightDomesticCityListFetcher())
            onSuccess { data ->
                val cityList = CityHandleUtil.handleFlightCityList(false, data.resultData)
                dealFlightDomesticCityResult(pickerCity, requestType, cityList, true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun dealFlightDomesticCityResult(pickerCity: FlightPickerCityEntity?, requestType: Int, domesticCitys: List<CityEntity>, isNetWork: Boolean) {
        // requestType 1 finishes with domestic cities only and null international. Any other value
        // also loads the international list.
        if (requestType == 1) {
            dealFlightCityResult(pickerCity, domesticCitys, null, isNetWork)
        } else {
            getFlightIntlCityList(pickerCity, domesticCitys, isNetWork)
        }
    }

    /**
     * The final flag works out as follows. Domestic and international both from the database gives
     * false. Domestic from the network with international from the database gives true.
     * International from the network always gives true.
     */
    private fun getFlightIntlCityList(pickerCity: FlightPickerCityEntity?, domesticCitys: List<CityEntity>, isNetWork: Boolean) {
        launch {
            val cityList = withContext(Dispatchers.IO) { queryIntlCities() }
            if (cityList.size > 0) {
                // isNetWork is true here when the domestic list came from the network.
                // The flag reflects whether any list was loaded from the network.
                dealFlightCityResult(pickerCity, domesticCitys, cityList, isNetWork)
            } else {
                getNetworkFlightIntlCityList(pickerCity, domesticCitys)
            }
        }
    }

    private fun getNetworkFlightIntlCityList(pickerCity: FlightPickerCityEntity?, domesticCitys: List<CityEntity>) {
        retrofit<List<CityFlightResult>> {
            api { getNetworkFlightIntlCityList() }
            onSuccess { data ->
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
            domesticCitys: List<CityEntity>?,
            intlCitys: List<CityEntity>?,
            isNetWork: Boolean
    ) {
        // Null lists become empty mutable lists, so the overload launched here never receives
        // null. For requestType 1 the international list arrives empty.
        launch { dealFlightCityResult(isNetWork, pickerCity, domesticCitys.orEmpty().toMutableList(), intlCitys.orEmpty().toMutableList()) }
    }

    override fun getHotelCityList(requestType: Int, isDisplay: Boolean, listener: (() -> Unit)?) {
        if (isDisplay) {
            view?.showLoading(true)
        }
        // Only requestType 2 selects the international list; every other value loads the domestic
        // one. The listener is forwarded only on the domestic path.
        if (requestType == 2) {
            getHotelIntlCityList(isDisplay)
        } else {
            getHotelDomesticCityList(isDisplay, listener)
        }
    }

    private fun getHotelDomesticCityList(isDisplay: Boolean, listener: (() -> Unit)?) {
        launch(block = HotelDomesticCityListLoader(isDisplay, this, listener))
    }

    /**
     * Not private, and HotelDomesticCityListLoader receives this presenter. On success the list is
     * converted, saved to the city table with type 2 in a ThreadUtil task, and sent to the view
     * without waiting for the save.
     */
    fun getNetworkHotelDomesticCityList(isDisplay: Boolean, listener: (() -> Unit)?) {
        retrofit<List<CityHotelResult>> {
            api { getNetworkHotelDomesticCityList() }
            onSuccess { data ->
                if (isDisplay) {
                    view?.hideLoading()
                }
                val list = CityHandleUtil.handleHotelCityList(false, data.resultData)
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
        launch(block = HotelIntlCityListLoader(isDisplay, this))
    }

    /**
     * Mirrors the domestic network path, with these differences: the international flag is true,
     * the save uses type 4, and the view gets a mutable copy and no listener.
     */
    fun getNetworkHotelIntlCityList(isDisplay: Boolean) {
        retrofit<List<CityHotelResult>> {
            api { getNetworkHotelIntlCityList() }
            onSuccess { data ->
                if (isDisplay) {
                    view?.hideLoading()
                }
                val list = CityHandleUtil.handleHotelCityList(true, data.resultData)
                ThreadUtil.execute { CityTableUtils.saveCitys(list, 4) }
                view?.getHotelIntlCityListSuccess(list.toMutableList(), isDisplay)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * isDisplay gates showing loading and hiding it on success, but a failure hides loading
     * regardless.
     */
    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
        if (isDisplay) {
            view?.showLoading()
        }

        retrofit<List<HotelFilterEntity>> {
            api(HotelFilterListFetcher(cityId, isIntl))
            onSuccess { data ->
                if (isDisplay) {
                    view?.hideLoading()
                }
                // The cityId is wrapped together with the filters, so the view learns which city
                // they belong to. isIntl and isDisplay are passed back unchanged.
                view?.getHotelFilterListSuccess(HotelFilterResult(cityId, data.resultData), isIntl, isDisplay)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
