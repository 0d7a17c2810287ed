/*
 * Presenter for a flight query screen that sends each request through the retrofit DSL and passes
 * results or errors back to the bound view. Most actions show a loading state, call the API, and
 * then hide it in onSuccess or onFailed. City loading is a chain: domestic cities are read locally
 * on the IO dispatcher or fetched when the local list is empty. International cities are then
 * added the same way unless the trip type is 1. The combined result goes to the package-level
 * dealCityResult. The OA init call, on success, starts the normal query init.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import app.util.StringUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.CityDataParser
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.LogUtils
import com.module.unit.melvelin.business.home.flight.FlightQueryNewActivity.CityPickerTarget
import contract.FlightQueryView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlightQueryNewPresenter : BasePresenter<FlightQueryView2>() {

    /** 当前绑定的页面，每次使用时重新获取 */
    private val fmView: FlightQueryView2?
        get() = view

    /** 获取舱位信息 */
    fun getFlightCabinClass(
        type: Int,
        teTripDetailCityVoList: MutableList<TravelerEntity>,
        infoEntity: FlightCabinLimitEntity?
    ) {
        fmView?.showLoading(true)

        retrofit {
            api {
                fetchFlightCabinClass(teTripDetailCityVoList, type)
            }

            onSuccess {
                fmView?.hideLoading()
                // updateData runs on the caller's entity when one is passed, otherwise on a new
                // one, and that object is then shown with false as the second flag.
                val info = infoEntity ?: FlightCabinLimitEntity()
                info.updateData(type, it.resultData)
                fmView?.showCabinLimitInfo(info, false)
            }

            onFailed { throwable, _ ->
                fmView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /** 机票查询Init*/
    fun getFlightQueryInitInfo(type: Int) {
        fmView?.showLoading(true)

        retrofit {
            api {
                loadFlightQueryInit()
            }

            onSuccess {
                fmView?.hideLoading()
                fmView?.hideErrorView()
                fmView?.showQueryPanel()
                // The init result goes to the same showCabinLimitInfo with true, while
                // getFlightCabinClass passes false.
                fmView?.showCabinLimitInfo(it.resultData, true)
            }

            onFailed { throwable, _ ->
                fmView?.hideLoading()
                ToastUtils.showText(throwable.message)
                // The retry action calls this method again with the same type.
                fmView?.showErrorView(throwable) {
                    getFlightQueryInitInfo(type)
                }
            }
        }
    }

    /** 获取差标信息*/
    fun getFlightTravelStandard(
        teTripDetailCityVoList: MutableList<TravelerEntity>,
        calStandard: Boolean
    ) {
        fmView?.showLoading()

        retrofit {
            api {
                fetchFlightTravelStandard(teTripDetailCityVoList, calStandard)
            }
            onSuccess {
                LogUtils.logInfo("协程2=" + Thread.currentThread())

                fmView?.hideLoading()

                fmView?.showTravelStandard(it.resultData, calStandard)
            }
            // On failure only the loading state is cleared; unlike the other requests, no toast is
            // shown.
            onFailed { _, _ -> fmView?.hideLoading() }
        }
    }

    /** 加载城市 */
    fun showDomesticCityPicker(pickerCity: CityPickerTarget?, type: Int) {
        // Loading is shown only when the picker is flagged to show, but the city list is loaded in
        // either case.
        if (pickerCity?.isShow == true) {
            fmView?.showLoading(true)
        }

        getDomesticCityList(pickerCity, type)
    }

    fun getDomesticCityList(pickerCity: CityPickerTarget?, type: Int) {
        launch {
            // The local query runs on Dispatchers.IO and the result comes back to the presenter's
            // scope; an empty list falls through to the network request. Example: type 1 with a
            // non-empty local list goes to dealCityResult with null international cities and
            // loadFromNet false.
            val domesticList = withContext(Dispatchers.IO) { queryDomesticCitys() }
            if (domesticList.size > 0) {
                dealCityResultByType(pickerCity, type, domesticList, false)
            } else {
                getNetworkDomesticCityList(pickerCity, type)
            }
        }
    }

    fun getIntlCityList(pickerCity: CityPickerTarget?, domesticList: List<CityEntity>?, loadFromNet: Boolean) {
        launch {
            val intlList = withContext(Dispatchers.IO) { fetchIntlCityList() }
            if (intlList.size > 0) {
                // loadFromNet is carried over from the domestic stage, so it stays true if the
                // domestic cities came from the network even when the international list was
                // local.
                dealCityResult(pickerCity, domesticList, intlList, loadFromNet)
            } else {
                getNetworkIntlCityList(pickerCity, domesticList)
            }
        }
    }

    /** 请求城市数据*/
    fun getNetworkDomesticCityList(pickerCity: CityPickerTarget?, type: Int) {
        retrofit {
            api {
                fetchDomesticCityList()
            }
            onSuccess {
                // Network data is parsed with false for domestic cities (true is used for
                // international ones), and loadFromNet is always true on this path.
                dealCityResultByType(
                    pickerCity, type,
                    CityDataParser.flightCityEntities(false, it.resultData), true
                )
            }
            onFailed { throwable, _ ->
                fmView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun getNetworkIntlCityList(pickerCity: CityPickerTarget?, domesticList: List<CityEntity>?) {
        retrofit {
            api { com.module.unit.melvelin.mvp.presenter.flight.fetchIntlCityList() }

            onSuccess {
                // International cities fetched from the network always report loadFromNet as true,
                // whatever the domestic stage reported.
                dealCityResult(
                    pickerCity, domesticList,
                    CityDataParser.flightCityEntities(true, it.resultData), true
                )
            }

            onFailed { throwable, _ ->
                fmView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /** 获取公告 */
    fun getNoticeList(page: Int) {
        retrofit {
            api {
                fetchNoticeList(page)
            }
            // There is no onFailed handler, so a failed notice request gives no feedback in the
            // UI.
            onSuccess {
                fmView?.showNotice(it.resultData)
            }
        }
    }

    /** 获取OA机票查询信息*/
    fun getOaFlightQueryInit(type: Int, ownerId: String?, ownerCorpId: String?) {
        fmView?.showLoading(true)

        retrofit {
            api {
                fetchOaFlightQueryInit(ownerId, ownerCorpId, type)
            }

            onSuccess {
                fmView?.hideErrorView()
                fmView?.showOaQueryInit(it.resultData)
                // Loading is not hidden here; the chained init call shows it again and hides it on
                // its own success or failure. That call always uses type 0, not this method's
                // type.
                getFlightQueryInitInfo(0)
            }

            onFailed { throwable, _ ->
                fmView?.hideLoading()
                ToastUtils.showText(throwable.message)
                fmView?.showErrorView(throwable) {
                    getOaFlightQueryInit(type, ownerId, ownerCorpId)
                }
            }
        }
    }

    /** 校验提交*/
    fun checkSearch(
        type: Int, applyCode: String?,
        queryList: List<QuerySegmentBaseBean>, beforeTravelers: List<TravelerEntity>
    ) {
        // With a null or empty apply code, the search goes ahead without any server check.
        if (StringUtils.isEmpty(applyCode)) {
            fmView?.proceedSearch(type, queryList, beforeTravelers)
            return
        }
        fmView?.showLoading()
        retrofit {
            api {
                checkSearchRequest(applyCode, queryList, beforeTravelers, type)
            }

            onSuccess {
                fmView?.hideLoading()
                val canSearchEntity = it.resultData
                // Only an explicit true lets the search go ahead; a null result or false shows the
                // entity's message instead.
                if (canSearchEntity?.isCanSearch == true) {
                    fmView?.proceedSearch(type, queryList, beforeTravelers)
                } else {
                    ToastUtils.showText(canSearchEntity?.message)
                }
            }

            onFailed { throwable, _ ->
                fmView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    private fun dealCityResult(
        pickerCity: CityPickerTarget?,
        domesticList: List<CityEntity>?,
        intlCityList: List<CityEntity>?,
        loadFromNet: Boolean
    ) {
        launch {
            // this@FlightQueryNewPresenter is needed because inside launch, this refers to the
            // coroutine scope; the call goes to the package-level dealCityResult.
            dealCityResult(loadFromNet, pickerCity, this@FlightQueryNewPresenter, domesticList, intlCityList)
        }
    }

    private fun dealCityResultByType(
        pickerCity: CityPickerTarget?,
        type: Int,
        domesticList: List<CityEntity>?,
        loadFromNet: Boolean
    ) {
        /* 机票行程 1为国内, 其他再加载国际城市 */
        if (type == 1) {
            dealCityResult(pickerCity, domesticList, null, loadFromNet)
        } else {
            // Any type other than 1 also loads international cities, keeping the domestic list and
            // loadFromNet to combine with them.
            getIntlCityList(pickerCity, domesticList, loadFromNet)
        }
    }

    fun getAdImgList() {
        retrofit {
            api {
                fetchAdImgList()
            }
            onSuccess {
                fmView?.showAdImages(it.resultData)
            }
        }
    }

    fun getApplyCodeUnHandleList(dismiss: Boolean) {
        // dismiss controls whether loading and error toasts are shown; with false the list is
        // fetched without them.
        if (dismiss) {
            fmView?.showLoading()
        }
        retrofit {
            api {
                fetchApplyCodeUnHandleList()
            }
            onSuccess {
                if (dismiss) {
                    fmView?.hideLoading()
                }
                val list = it.resultData?.unHandleAuthCodeInfos
                // A null list is replaced with an empty ArrayList, so the view always gets a
                // non-null list along with the dismiss flag.
                fmView?.showAuthCodeList(dismiss, list ?: ArrayList())
            }
            onFailed { throwable, _ ->
                fmView?.hideLoading()
                if (dismiss) {
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }
}
