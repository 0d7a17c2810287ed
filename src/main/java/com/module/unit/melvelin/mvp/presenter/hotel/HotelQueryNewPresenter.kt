/*
 * Drives the hotel search screen by sending network requests and passing their results to the
 * attached view. Most methods follow one pattern: they may show a loading spinner, run a request
 * inside a retrofit block, then hide the spinner and call the matching view success method, or
 * hide it and toast the error message. City lists take a longer path. getCityList picks domestic
 * or international, the network call hands its data to handleNetHotelCityList, and that method
 * builds the list off the main thread, queues a cache write through CityTableUtils and then
 * notifies the view. Every callback goes through view?, so nothing happens when no view is
 * attached.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.third.db.CityTableUtils
import app.util.StringUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryNewContract
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.manage.PermissionsManage
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.ThreadUtil
import kotlinx.coroutines.async
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lib.app.core.base.activity.mvp.BasePresenter

class HotelQueryNewPresenter : BasePresenter<HotelQueryNewContract.View>(), HotelQueryNewContract.Presenter {

    override fun getPermissionAndUserinfo() {
        retrofit<CustomerServiceInitInfo?> {
            api {
                // Both requests start before either is awaited, so they run concurrently. The
                // permissions result is handed to PermissionsManage before the customer-service
                // result becomes the block's value.
                val permissionsApi = async { NetHelper.instance.apiKt().getPermissions() }
                val initApi = async { NetHelper.instance.apiKt().getKefuUserInfo() }
                PermissionsManage.getInstance().refreshData(permissionsApi.await())
                initApi.await()
            }
            onSuccess { data ->
                view?.hideLoading()
                // When resultData is null, the view gets no callback and only the spinner is
                // hidden.
                data.resultData?.let { result ->
                    val userInfo = result.userInfo ?: UserInfoEntity()
                    userInfo.kefuTcDesc = result.contactInfo?.buildTcDesc() ?: ""
                    view?.getPermissionAndUserinfoSuccess(userInfo)
                }
            }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    /**
     * Loads the OA query defaults for the given auth code and city. A success also clears any
     * error view left by an earlier failure.
     */
    override fun getOaHotelQueryInit(isIntl: Boolean, oaAuthCode: String?, cityId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                fetchOaHotelQueryInit(oaAuthCode, cityId, isIntl)
            }

            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                view?.run {
                    getOaHotelQueryInitSuccess(it.resultData)
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)

                // The error view's retry action calls this method again with the same three
                // arguments, so each further failure shows the error view again.
                view?.showErrorView(e) {
                    getOaHotelQueryInit(isIntl, oaAuthCode, cityId)
                }
            }
        }
    }

    /**
     * isShowLoading decides whether the spinner is shown and hidden on success, but a failure
     * hides loading either way.
     */
    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isShowLoading: Boolean) {
        if (isShowLoading) {
            view?.showLoading()
        }
        retrofit {
            api {
                hotelFilterListRequest(cityId, isIntl)
            }

            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                view?.run {
                    // The filter data is wrapped with the requested cityId so the view can match
                    // the response to the city it asked for. isIntl and isShowLoading are passed
                    // back unchanged.
                    getHotelFilterListSuccess(HotelFilterResult(cityId, it.resultData), isIntl, isShowLoading)
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Both the check-in city and the traveler list may be null, and they are passed to the request
     * builder as they are.
     */
    override fun getHotelTravelStandards(checkInCityBean: CheckInCityBean?, list: MutableList<TravelerEntity>?, isIntl: Boolean) {
        view?.showLoading(true)
        retrofit {
            api {
                hotelTravelStandardsRequest(checkInCityBean, list, isIntl)
            }

            onSuccess {
                view?.hideLoading()
                view?.run {
                    getHotelTravelStandardsSuccess(it.resultData, isIntl)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getInitSetting(type: Int, isShowLoading: Boolean) {
        if (isShowLoading) {
            view?.showLoading(true)
        }
        retrofit {
            api {
                // The view only learns that the settings finished loading; no data is handed to
                // it.
                loadSettingAndRefresh()
            }

            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                view?.run {
                    getInitSettingSuccess()
                }
            }

            onFailed { e, _ ->
                if (isShowLoading) {
                    view?.hideLoading()
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Starts the international city fetch in a coroutine; getNetworkIntlCityList runs the request
     * itself.
     */
    fun getIntlCityList(isDisplay: Boolean) {
        launch {
            getNetworkIntlCityList(isDisplay)
        }
    }

    /**
     * The notice request runs without a spinner, and a failure shows no toast.
     */
    override fun getNoticeList(type: Int) {
        retrofit {
            api {
                fetchNoticeList(type)
            }

            onSuccess {
                view?.run {
                    getNoticeListSuccess(it.resultData)
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
            }
        }
    }

    override fun getCityList(cityType: Int, isDisplay: Boolean) {
        if (isDisplay) {
            view?.showLoading(true)
        }
        // Only cityType 2 selects international cities. Any other value, for example 1 or 0, falls
        // through to the domestic list.
        if (cityType == 2) {
            getIntlCityList(isDisplay)
        } else {
            getDomesticCityList(isDisplay)
        }
    }

    fun getDomesticCityList(isDisplay: Boolean) {
        launch {
            getNetworkDomesticCityList(isDisplay)
        }
    }

    override fun getAdImgList() {
        retrofit {
            api {
                adImgListRequest()
            }

            onSuccess {
                view?.run {
                    getAdImgListSuccess(it.resultData)
                }

            }
        }
    }

    /**
     * Loads the auth codes that are still waiting to be handled. When isShowLoading is false the
     * call runs quietly, with no spinner and no failure toast.
     */
    override fun getApplyCodeUnHandleList(isShowLoading: Boolean) {
        if (isShowLoading) {
            view?.showLoading()
        }
        retrofit {
            api {
                applyCodeUnHandleListRequest()
            }

            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                view?.run {
                    val unHandleAuthCodeInfos = it.resultData?.unHandleAuthCodeInfos
                    // A missing list is replaced by an empty ArrayList, so the view never receives
                    // null.
                    getApplyCodeUnHandleListSuccess(isShowLoading, unHandleAuthCodeInfos ?: ArrayList())
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
                if (isShowLoading) {
                    ToastUtils.showText(e.message)
                }
            }
        }
    }

    override fun checkSearch(isIntl: Boolean, hotelQueryBean: HotelQueryBean?) {
        // A null or empty oaAuthCode goes straight to skipSearchSuccess, with no server check and
        // no spinner.
        if (StringUtils.isEmpty(hotelQueryBean?.oaAuthCode)) {
            view?.skipSearchSuccess(hotelQueryBean)
            return
        }

        view?.showLoading()
        retrofit {
            api {
                checkSearchHotelRequest(hotelQueryBean, isIntl)
            }

            onSuccess {
                view?.hideLoading()
                val canSearchResult = it.resultData
                // A null result counts as a refusal, the same as isCanSearch being false. The
                // toast then shows the server's message, which may itself be null.
                if (canSearchResult == null || !canSearchResult.isCanSearch) {
                    view?.skipSearchFailed()
                    ToastUtils.showText(canSearchResult?.message)

                } else {
                    view?.run {
                        skipSearchSuccess(hotelQueryBean)
                    }

                }
            }

            onFailed { e, _ ->
                view?.skipSearchFailed()
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * On success this method does not hide loading. handleNetHotelCityList hides it once the city
     * list has been built.
     */
    internal fun getNetworkDomesticCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit {
            api {
                fetchDomesticCityList()
            }

            onSuccess {
                handleNetHotelCityList(false, it.resultData, isDisplay)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    internal fun getNetworkIntlCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit {
            api {
                fetchIntlHotelCityList()
            }

            onSuccess {
                handleNetHotelCityList(true, it.resultData, isDisplay)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 处理网络酒店城市数据
     */
    private fun handleNetHotelCityList(isIntl: Boolean, cityCarList: List<CityHotelResult>?, isDisplay: Boolean) {
        // The list is built on the IO dispatcher, then loading is hidden and the view is notified.
        // The cache write is queued on ThreadUtil, and the view does not wait for it.
        launch {
            val cityList = withContext(Dispatchers.IO) {
                // Null entries are dropped and a null response becomes an empty list, so
                // buildHotelCityList always receives a non-null list.
                buildHotelCityList(isIntl, cityCarList?.filterNotNull() ?: emptyList())
            }

            view?.hideLoading()

            // Cache the city list off the main thread: 4 for international, 2 for domestic
            ThreadUtil.execute {
                CityTableUtils.saveCitys(
                    cityList,
                    if (isIntl) 4 else 2
                )
            }
            if (isIntl) {
                view?.getIntlCityListSuccess(cityList, isDisplay)
            } else {
                view?.getDomesticCityListSuccess(cityList, isDisplay)
            }
        }
    }

}
