/*
 * Loads the home screen's data for an MVP view and pushes each result back through the nullable
 * view. Each public method either sends a network request through the retrofit DSL or starts a
 * coroutine that reads stored city lists on the IO dispatcher. The companion-object functions wire
 * each request: they receive the presenter as a parameter and register an api call, a success
 * handler and a failure handler on the RetrofitDSL receiver. Flight city picking runs as a chain:
 * stored domestic cities, else network domestic cities, then, unless the type is 1, stored
 * international cities, else network international cities, ending in dealFlightCityResult. Hotel
 * city loading branches once on the city type and ends in HotelCityListUpdate.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.app.HsApplication
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import calendar.CalendarController
import com.lib.app.core.base.activity.mvp.BasePresenter
import app.callback.VoidAction
import oh.HomePresenterContract
import oh.HomeView
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest

/**
 * The presenter declares no fields of its own. Every result goes to the view inherited from
 * BasePresenter, and each call on it is null-safe, so a result that arrives with no view attached
 * is silently dropped.
 */
class HomePresenter : BasePresenter<HomeView>(), HomePresenterContract {

    /**
     * Starts two independent requests: flight query init with no loading indicator, then home
     * init. Nothing orders the two responses, so they can arrive in either order and each updates
     * the view on its own.
     */
    override fun loadHomeInit() {
        loadFlightQueryInit(false)
        retrofit<HomeInitEntity?>(true) { getHomeInitInfo(this@HomePresenter, this) }
    }

    override fun loadHotelCityList(curCityId: Int, isNet: Boolean, onNetCallback: VoidAction?) {
        // When isNet is true the indicator is shown before branching, and the network failure
        // handlers below hide it.
        if (isNet) view?.showLoading(true)
        // 2 为国际酒店城市，其余为国内酒店城市
        if (curCityId == 2) {
            loadHotelIntlCityList(isNet)
        } else {
            loadHotelDomesticCityList(isNet, onNetCallback)
        }
    }

    /**
     * isLoading decides both whether the indicator is shown here and whether success hides it. The
     * failure handler hides it in every case, so a quiet refresh that fails still calls
     * hideLoading.
     */
    override fun requestHotelFilterList(isRefresh: Boolean, cityId: String, isLoading: Boolean) {
        if (isLoading) view?.showLoading()
        retrofit<List<HotelFilterEntity>> {
            getHotelFilterList(cityId, isRefresh, isLoading, this@HomePresenter, this)
        }
    }

    /**
     * loadHomeInit passes false, so no indicator is shown, and the success handler skips
     * hideLoading to match.
     */
    override fun loadFlightQueryInit(isLoading: Boolean) {
        if (isLoading) view?.showLoading(true)
        retrofit<FlightCabinLimitEntity> {
            getFlightQueryInitInfo(this@HomePresenter, isLoading, this)
        }
    }

    override fun loadSettingsAndPermission() {
        retrofit<SettingAndPermissionResult?> { getSettingsAndPermission(this@HomePresenter, this) }
    }

    /**
     * Shows loading first, and both the success and failure handlers hide it again.
     */
    override fun loadApplyDetails(entity: AuthOrderItemEntity) {
        view?.showLoading(true)
        retrofit<ApplyOrderDetailsEntity> { getApplyDetailsInfo(entity, this@HomePresenter, this) }
    }

    /**
     * i goes both to the fetch and to updateData. If entity is supplied, that same object is
     * updated and reported back.
     */
    override fun loadFlightCabinClass(i: Int, ids: List<TravelerEntity>, entity: FlightCabinLimitEntity?) {
        view?.showLoading(true)
        retrofit<FlightCabinLimitResult> { getFlightCabinClass(ids, i, this@HomePresenter, entity, this) }
    }

    /**
     * 显示国内机票城市列表
     */
    override fun showFlightDomesticCityPicker(cityPickRequest: CityPickRequest?, cityId: Int) {
        // A null request, or one whose isShow is false, loads silently with no indicator.
        if (cityPickRequest != null && cityPickRequest.isShow) {
            view?.showLoading(true)
        }
        loadFlightDomesticCityList(cityPickRequest, cityId)
    }

    /**
     * Tries the stored domestic list first, and an empty list counts as missing and triggers the
     * network fetch. Stored data enters showFlightCities with isCache false, while the network
     * path passes true.
     */
    fun loadFlightDomesticCityList(request: CityPickRequest?, cityId: Int) {
        launch {
            val cityEntities =
                withContext(Dispatchers.IO) { com.module.unit.melvelin.fragment.home.presenter.loadDomesticCityList() }
            if (cityEntities.size > 0) {
                showFlightCities(
                    request,
                    cityId,
                    cityEntities,
                    isCache = false
                )
            } else {
                fetchNetworkFlightDomesticCities(request, cityId)
            }
        }
    }

    /**
     * 获取国内机票城市列表
     */
    fun fetchNetworkFlightDomesticCities(request: CityPickRequest?, cityId: Int) {
        // request and cityId are only carried through to the success handler, because the fetch
        // itself takes no parameters.
        retrofit<List<CityFlightResult>> {
            getNetworkFlightDomesticCityList(this@HomePresenter, request, cityId, this)
        }
    }

    /**
     * Calls the package-level dealFlightCityResult inside a coroutine, with the arguments
     * reordered. A null outCities becomes an empty list, so the type-1 path arrives with no
     * international cities.
     */
    fun dealFlightCityResult(
        request: CityPickRequest?,
        inCities: List<CityEntity>,
        outCities: List<CityEntity>?, isCache: Boolean
    ) {
        launch {
            dealFlightCityResult(
                isCache,
                request,
                this@HomePresenter,
                inCities,
                outCities.orEmpty()
            )
        }
    }

    /**
     * 类型为 1 时直接处理国内城市，否则继续获取国际城市
     */
    fun showFlightCities(
        request: CityPickRequest?,
        cityId: Int,
        inCities: List<CityEntity>,
        isCache: Boolean
    ) {
        // The isCache value received here passes unchanged into the international step. For
        // example, network domestic cities paired with stored international cities are still
        // handled with isCache true.
        when (cityId) {
            1 -> dealFlightCityResult(request, inCities, null, isCache)

            else -> loadFlightIntlCityList(
                request,
                inCities,
                isCache
            )
        }
    }

    /**
     * 获取机票国际城市列表
     */
    fun loadFlightIntlCityList(request: CityPickRequest?, inCities: List<CityEntity>, isCache: Boolean) {
        // Follows the same stored-first rule as the domestic loader. A non-empty stored list is
        // used with the caller's isCache, while an empty one sends the already loaded domestic
        // cities along to the network fetch.
        launch {
            val cityEntities =
                withContext(Dispatchers.IO) { com.module.unit.melvelin.fragment.home.presenter.loadIntlCityList() }
            if (cityEntities.size > 0) {
                dealFlightCityResult(request, inCities, cityEntities, isCache)
            } else {
                fetchNetworkFlightIntlCities(request, inCities)
            }
        }
    }

    /**
     * 网络获取机票城市列表
     */
    fun fetchNetworkFlightIntlCities(request: CityPickRequest?, inCities: List<CityEntity>) {
        // inCities rides through the request so the success handler can pair them with the parsed
        // international list. isCache is not forwarded, because that handler always passes true.
        retrofit<List<CityFlightResult>> {
            getNetworkFlightIntlCityList(this@HomePresenter, request, inCities, this)
        }
    }

    /**
     * 国内酒店城市列表
     */
    private fun loadHotelDomesticCityList(isNet: Boolean, onNetCallback: VoidAction?) {
        // Hands all the work to the package-level getHotelDomesticCityList inside a coroutine
        // launched on this presenter.
        launch { getHotelDomesticCityList(isNet, onNetCallback) }
    }

    private fun loadHotelIntlCityList(isNet: Boolean) {
        launch { getHotelIntlCityList(isNet) }
    }

    fun fetchNetworkHotelDomesticCities(isNet: Boolean, onNetCallback: VoidAction?) {
        // On success, domestic hotel results go to dealHotelCityList with isCache false, and
        // onNetCallback is carried through to HotelCityListUpdate.
        retrofit<List<CityHotelResult>> {
            getNetworkHotelDomesticCityList(this@HomePresenter, isNet, onNetCallback, this)
        }
    }

    fun fetchNetworkHotelIntlCities(isNet: Boolean) {
        // On success, international hotel results go to dealHotelCityList with isCache true and no
        // callback, so onNetCallback never reaches this path.
        retrofit<List<CityHotelResult>> {
            getNetworkHotelIntlCityList(this@HomePresenter, isNet, this)
        }
    }

    private fun dealHotelCityList(
        isCache: Boolean,
        resultData: List<CityHotelResult>?,
        isNet: Boolean,
        onNetCallback: VoidAction? = null
    ) {
        // A null response list becomes empty before a HotelCityListUpdate is built and invoked
        // inside the coroutine.
        launch {
            HotelCityListUpdate(isNet, this@HomePresenter, isCache, onNetCallback, resultData.orEmpty())()
        }
    }

    /**
     * The request wiring lives here and takes the presenter as an argument. Each get function
     * registers the call and its two handlers, and the handlers named there do the view work.
     */
    companion object {

        private fun getFlightCabinClass(
            ids: List<TravelerEntity>,
            i: Int,
            self: HomePresenter,
            entity: FlightCabinLimitEntity?,
            receiver: RetrofitDSL<FlightCabinLimitResult>
        ) {
            // fetchFlightCabinClass receives the traveler list and the index unchanged.
            receiver.api { fetchFlightCabinClass(ids, i) }
            receiver.onSuccess {
                onFlightCabinLimitLoaded(self, entity, i, it)
            }
            receiver.onFailed { throwable, uiThread ->
                onFlightCabinClassFailed(self, throwable, uiThread)
            }
        }

        private fun onFlightCabinLimitLoaded(
            self: HomePresenter,
            entity: FlightCabinLimitEntity?,
            i: Int,
            it: BaseResp<FlightCabinLimitResult>
        ) {
            self.view?.hideLoading()
            // A supplied entity is updated in place and handed back, so the caller's object
            // changes too. When entity is null, a fresh FlightCabinLimitEntity is filled instead.
            val limitEntity = if (entity != null) entity else FlightCabinLimitEntity()
            limitEntity.updateData(i, it.resultData)
            // The second argument is false here and true in handleFlightCabinLimit, which marks
            // the path that produced the entity.
            self.view?.onCabinLimit(limitEntity, false)
        }

        private fun onFlightCabinClassFailed(
            self: HomePresenter,
            throwable: HSThrowable,
            uiThread: Boolean,
        ) {
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getHomeInitInfo(
            self: HomePresenter, receiver: RetrofitDSL<HomeInitEntity?>
        ) {
            // This call takes no arguments and is made on the presenter, so it cannot be this
            // two-parameter companion function of the same name.
            receiver.api { self.getHomeInitInfo() }
            receiver.onSuccess {
                handleHomeInit(self, it)
            }
            receiver.onFailed { throwable, b ->
                onHomeInitFailed(self, throwable, b)
            }
        }

        private fun handleHomeInit(
            self: HomePresenter, it: BaseResp<HomeInitEntity?>
        ) {
            self.view?.hideLoading()
            val entity = it.resultData
            // Runs even when the response data is null, in which case it passes a null theme.
            HsApplication.updateCurrentTheme(entity?.currentTheme)
            // takeIf is used only for its block: the three saves run when basicInfo is non-null,
            // and the block's true result is discarded.
            entity?.basicInfo?.takeIf { basicInfo ->
                TravelUtils.saveUserInfo(basicInfo.userInfo)
                // The value is stored under the literal key WapCarVersion, and readers must use
                // the same key.
                SettingsStore.put("WapCarVersion", basicInfo.wapCarVersion)
                TravelUtils.saveCityVersions(basicInfo.cityVersion)
                true
            }
            // A missing calendar list becomes an empty list, so fillHolidays is still called and
            // never receives null.
            val calendarInfos = entity?.calendarInfos ?: ArrayList()
            // Holiday filling is handed to ThreadUtil.execute instead of running inline. The code
            // does not wait for it before calling onHomeInit.
            ThreadUtil.execute(Runnable { cacheCalendarInfos(calendarInfos) })
            self.view?.onHomeInit(entity)
        }

        private fun onHomeInitFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun cacheCalendarInfos(calendarInfos: List<CalendarInfoEntity>) {
            CalendarController.getInstance().fillHolidays(calendarInfos)
        }

        private fun getHotelFilterList(
            cityId: String,
            isRefresh: Boolean,
            isLoading: Boolean,
            self: HomePresenter,
            receiver: RetrofitDSL<List<HotelFilterEntity>>
        ) {
            // This two-argument call on the presenter is a different function from the
            // five-parameter one that encloses it.
            receiver.api { self.getHotelFilterList(cityId, isRefresh) }
            receiver.onSuccess {
                handleHotelFilterResult(isLoading, self, cityId, isRefresh, it)
            }
            receiver.onFailed { throwable, b ->
                onHotelFilterFailed(self, throwable, b)
            }
        }

        private fun handleHotelFilterResult(
            isLoading: Boolean,
            self: HomePresenter,
            cityId: String,
            isRefresh: Boolean,
            it: BaseResp<List<HotelFilterEntity>>
        ) {
            // Hides the indicator only when the request showed it. cityId is echoed back inside
            // HotelFilterResult along with the filters.
            if (isLoading) self.view?.hideLoading()
            self.view?.onHotelFilter(
                HotelFilterResult(
                    cityId,
                    it.resultData
                ), isRefresh, isLoading
            )
        }

        private fun onHotelFilterFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            // Unlike the success path, this hides the indicator in every case.
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getFlightQueryInitInfo(
            self: HomePresenter, isLoading: Boolean, receiver: RetrofitDSL<FlightCabinLimitEntity>
        ) {
            receiver.api { self.queryInitInfo() }
            receiver.onSuccess {
                handleFlightCabinLimit(isLoading, self, it)
            }
            receiver.onFailed { throwable, b ->
                onFlightQueryInitFailed(self, throwable, b)
            }
        }

        private fun handleFlightCabinLimit(
            isLoading: Boolean,
            self: HomePresenter,
            it: BaseResp<FlightCabinLimitEntity>
        ) {
            if (isLoading) self.view?.hideLoading()
            // resultData is passed to the view as is, with no null fallback, unlike the
            // cabin-class path that creates a fresh entity.
            self.view?.onCabinLimit(it.resultData, true)
        }

        private fun onFlightQueryInitFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getNetworkFlightIntlCityList(
            presenter: HomePresenter,
            request: CityPickRequest?,
            inCities: List<CityEntity>,
            receiver: RetrofitDSL<List<CityFlightResult>>
        ) {
            // The request object is built and then invoked as a function to produce the api call.
            receiver.api { FlightIntlCityListRequest()() }
            receiver.onSuccess {
                handleFlightIntlCityResult(presenter, request, inCities, it)
            }
            receiver.onFailed { throwable, b ->
                onFlightIntlCityFailed(presenter, throwable, b)
            }
        }

        private fun handleFlightIntlCityResult(
            presenter: HomePresenter,
            request: CityPickRequest?,
            inCities: List<CityEntity>,
            it: BaseResp<List<CityFlightResult>>
        ) {
            // Parses with flag true for international cities, and passes isCache true however the
            // domestic list was obtained.
            presenter.dealFlightCityResult(
                request,
                inCities,
                CityDataParser.flightCityEntities(true, it.resultData),
                true
            )
        }

        private fun onFlightIntlCityFailed(
            presenter: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            // No city result is handled on failure, so the domestic list already loaded for this
            // request goes unused.
            presenter.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getNetworkFlightDomesticCityList(
            presenter: HomePresenter,
            request: CityPickRequest?,
            cityId: Int,
            receiver: RetrofitDSL<List<CityFlightResult>>
        ) {
            receiver.api { FlightDomesticCityListRequest()() }
            receiver.onSuccess {
                handleFlightDomesticCityResult(presenter, request, cityId, it)
            }
            receiver.onFailed { throwable, b ->
                onFlightDomesticCityFailed(presenter, throwable, b)
            }
        }

        private fun handleFlightDomesticCityResult(
            presenter: HomePresenter, request: CityPickRequest?, cityId: Int, it: BaseResp<List<CityFlightResult>>
        ) {
            // Parses with flag false for domestic cities, then rejoins showFlightCities with
            // isCache true. So types other than 1 still go on to the international step.
            presenter.showFlightCities(
                request, cityId,
                CityDataParser.flightCityEntities(false, it.resultData),
                true
            )
        }

        private fun onFlightDomesticCityFailed(
            presenter: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            presenter.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getSettingsAndPermission(
            self: HomePresenter, receiver: RetrofitDSL<SettingAndPermissionResult?>
        ) {
            receiver.api { SettingsAndPermissionRequest()() }
            receiver.onSuccess {
                handleSettingsResult(self, it)
            }
            receiver.onFailed { throwable, b ->
                onSettingsFailed(self, throwable, b)
            }
        }

        private fun handleSettingsResult(
            self: HomePresenter, it: BaseResp<SettingAndPermissionResult?>
        ) {
            // The config is refreshed before saveLocalConfig runs, and the view hears of
            // permission changes only after both steps.
            ConfigResp.refreshData(it.resultData)
            ConfigResp.saveLocalConfig()
            self.view?.onPermissionsChanged()
        }

        private fun onSettingsFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            // This handler only hides loading. It shows no toast, unlike the other failure
            // handlers.
            self.view?.hideLoading()
        }

        private fun getNetworkHotelDomesticCityList(
            self: HomePresenter,
            isNet: Boolean,
            onNetCallback: VoidAction?,
            receiver: RetrofitDSL<List<CityHotelResult>>
        ) {
            receiver.api { HotelDomesticCityListRequest()() }
            receiver.onSuccess {
                handleNetHotelCityResult(self, isNet, onNetCallback, it)
            }
            receiver.onFailed { throwable, b ->
                onHotelDomesticCityFailed(self, throwable, b)
            }
        }

        private fun handleNetHotelCityResult(
            self: HomePresenter,
            isNet: Boolean,
            onNetCallback: VoidAction?,
            it: BaseResp<List<CityHotelResult>>
        ) {
            self.dealHotelCityList(false, it.resultData, isNet, onNetCallback)
        }

        private fun onHotelDomesticCityFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getNetworkHotelIntlCityList(
            self: HomePresenter, isNet: Boolean, receiver: RetrofitDSL<List<CityHotelResult>>
        ) = receiver.run {
            api { HotelIntlCityListRequest()() }
            onSuccess {
                handleNetHotelIntlCityResult(self, isNet, it)
            }
            onFailed { throwable, b ->
                onHotelIntlCityFailed(self, throwable, b)
            }
        }

        private fun handleNetHotelIntlCityResult(
            self: HomePresenter, isNet: Boolean, it: BaseResp<List<CityHotelResult>>
        ) {
            self.dealHotelCityList(true, it.resultData, isNet)
        }

        private fun onHotelIntlCityFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }

        private fun getApplyDetailsInfo(
            entity: AuthOrderItemEntity, self: HomePresenter, receiver: RetrofitDSL<ApplyOrderDetailsEntity>
        ) {
            // fetchApplyDetailsResponse is called with the tapped order item.
            receiver.api { fetchApplyDetailsResponse(entity) }
            receiver.onSuccess {
                handleApplyDetailsResult(self, entity, it)
            }
            receiver.onFailed { throwable, b ->
                onApplyDetailsFailed(self, throwable, b)
            }
        }

        private fun handleApplyDetailsResult(
            self: HomePresenter, entity: AuthOrderItemEntity, it: BaseResp<ApplyOrderDetailsEntity>
        ) {
            self.view?.hideLoading()
            // Returns the original entity together with the fetched details, pairing the request
            // item with its response.
            self.view?.onApplyDetails(
                entity,
                it.resultData
            )
        }

        private fun onApplyDetailsFailed(
            self: HomePresenter, throwable: HSThrowable, b: Boolean
        ) {
            self.view?.hideLoading()
            ToastUtils.showText(throwable.message)
        }
    }
}
