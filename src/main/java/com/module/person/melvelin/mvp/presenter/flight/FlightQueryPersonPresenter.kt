/*
 * Loads the data a flight query screen needs and hands each result to the attached view: user
 * contacts, ad images, notices, flight search init data, and domestic plus international city
 * lists. Every request goes through the retrofit DSL, and success and failure are routed to
 * private handlers that end the loading state and call view callbacks. City lists are read from
 * local tables first (query types 1 and 5) and fall back to the network, then are parsed into
 * display lists, and network results are written back. A requestType value travels along the city
 * chain to decide whether international cities are loaded after domestic ones.
 */
package com.module.person.melvelin.mvp.presenter.flight

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.person.melvelin.business.home.flight.FlightQueryPActy
import com.module.person.melvelin.model.entity.PersonUserCenterInitEntity
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity
import com.module.person.melvelin.mvp.contract.flight.FlightQueryPersonContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.api.NetPersonHelper

/**
 * 文件描述：FlightQueryPersonPresenter
 */
class FlightQueryPersonPresenter : BasePresenter<FlightQueryPersonContract.View>(), FlightQueryPersonContract.Presenter {

    override fun getUserContactInfo() {
        view?.showLoading()
        retrofit<PersonUserCenterInitEntity> {
            api { NetPersonHelper.getInstance().apiCommon().getUserCenterInitInfo() }
            onSuccess { onUserContactLoaded(it) }
            onFailed { throwable, _ -> onUserContactError(throwable) }
        }
    }

    private fun onUserContactLoaded(data: BaseResp<PersonUserCenterInitEntity>) {
        view?.hideLoading()
        // A null resultData still reaches the view, as an empty list.
        view?.getUserContactInfoSuccess(data.resultData?.buildPersonContactList() ?: ArrayList())
    }

    private fun onUserContactError(throwable: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
    }

    override fun getAdImgList() {
        retrofit<List<AdImgEntity>> {
            api {
                val parms = linkedMapOf<String, Any>("adType" to 1)
                NetPersonHelper.getInstance().apiCommon().getAdImgList(parms.mapToJsonRequestBody())
            }
            onSuccess { onAdImgListLoaded(it) }
        }
    }

    private fun onAdImgListLoaded(data: BaseResp<List<AdImgEntity>>) {
        view?.getAdImgListSuccess(data.resultData)
    }

    override fun getFlightQueryInitInfo() {
        // Success closes this with hideLoading(true), but the failure path calls hideLoading()
        // without the flag.
        view?.showLoading(true)
        retrofit<PersonFlightCabinLimitEntity> {
            api {
                // Both requests start at once. The international response is merged into the index
                // result rather than returned on its own.
                val respFlightIdx = async { NetPersonHelper.getInstance().apiFlight().getFlightIndexInitInfo() }
                val respIntlFlight = async {
                    val queryParms = LinkedHashMap<String, Any>()
                    NetPersonHelper.getInstance().apiFlight().getIntlFlightQueryInit(queryParms.mapToJsonRequestBody())
                }
                val resp = respFlightIdx.await()
                // When resultData is null, the safe call skips its argument, so the international
                // response is never awaited or merged.
                resp.resultData?.initQuery(respIntlFlight.await())
                // The index response, possibly enriched, is what onSuccess receives.
                resp
            }
            onSuccess { onFlightQueryInitLoaded(it) }
            onFailed { throwable, _ -> onFlightQueryInitError(throwable) }
        }
    }

    private fun onFlightQueryInitLoaded(data: BaseResp<PersonFlightCabinLimitEntity>) {
        view?.hideLoading(true)
        view?.getFlightQueryInitSuccess(data.resultData)
    }

    private fun onFlightQueryInitError(throwable: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
        // Retrying from the error view runs the whole init again, including both parallel
        // requests.
        view?.showErrorView(throwable) { retryFlightQueryInit() }
    }

    private fun retryFlightQueryInit() {
        getFlightQueryInitInfo()
    }

    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api {
                // Requests only the first page of 20 notices, with fixed Source and business type
                // filters.
                val parms = linkedMapOf<String, Any>(
                        "PageIndex" to 1,
                        "PageSize" to 20,
                        "Source" to 0,
                        "BusinessTypies" to arrayListOf(1, 2)
                )
                NetPersonHelper.getInstance().apiCommon().getNoticeList(parms.mapToJsonRequestBody())
            }
            onSuccess { onNoticeLoaded(it) }
        }
    }

    private fun onNoticeLoaded(data: BaseResp<NoticeResult>) {
        view?.getNoticeListSuccess(data.resultData)
    }

    override fun getCityList(pickerCity: FlightQueryPActy.CityPickerState?) {
        // Loading is shown only while the picker is visible. dealCityResult hides it under the
        // same condition.
        if (pickerCity?.isShow == true) {
            view?.showLoading(true)
        }
        // Passing 0 means the chain loads international cities after the domestic list.
        getDomesticCityList(pickerCity, 0)
    }

    private fun getDomesticCityList(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int) {
        launch {
            // Local cache first, network only when nothing is stored
            val allLocalDatas = withContext(Dispatchers.IO) { CityTableUtils.query(1) }
            if (allLocalDatas.isNotEmpty()) {
                dispatchCityResult(pickerCity, requestType, allLocalDatas, false)
            } else {
                getNetworkDomesticCityList(pickerCity, requestType)
            }
        }
    }

    /**
     * domesticCityList is carried along so that dealCityResult can deliver both lists together.
     * isNetWork records whether the domestic list came from the network.
     */
    fun getIntlCityList(pickerCity: FlightQueryPActy.CityPickerState?, domesticCityList: List<CityEntity>, isNetWork: Boolean) {
        launch {
            // Table type 5 is read here, while the domestic lists use type 1.
            val danLocalDatas = withContext(Dispatchers.IO) { CityTableUtils.query(5) }
            if (danLocalDatas.isNotEmpty()) {
                dealCityResult(pickerCity, domesticCityList, danLocalDatas, isNetWork)
            } else {
                getNetworkIntlCityList(pickerCity, domesticCityList)
            }
        }
    }

    private fun dispatchCityResult(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int, localDatas: List<CityEntity>, isNetWork: Boolean) {
        // A requestType of 1 stops after the domestic list and passes null for the international
        // one. Any other value, such as the 0 from getCityList, continues to getIntlCityList.
        if (requestType == 1) {
            dealCityResult(pickerCity, localDatas, null, isNetWork)
        } else {
            getIntlCityList(pickerCity, localDatas, isNetWork)
        }
    }

    /**
     * Either list may be null. For example, with requestType 1 the international list is always
     * null.
     */
    private fun dealCityResult(pickerCity: FlightQueryPActy.CityPickerState?,
                               allLocalDatas: List<CityEntity>?,
                               danLocalDatas: List<CityEntity>?,
                               isNetWork: Boolean) {
        launch {
            // Parsing runs off the main thread. Both parses finish before anything is saved or
            // shown.
            val citiesDomestic = withContext(Dispatchers.IO) { CityDataParser.buildSortedCityList(allLocalDatas, 0) }
            val citiesIntl = withContext(Dispatchers.IO) { CityDataParser.buildIntlCityMulti(danLocalDatas, 0) }
            // isNetWork is true when either list came from the network. Both tables are then
            // rewritten on a background thread, and the view is not made to wait for the writes.
            if (isNetWork) {
                ThreadUtil.execute { CityTableUtils.saveCitys(allLocalDatas, 1) }
            }
            if (isNetWork) {
                ThreadUtil.execute { CityTableUtils.saveCitys(danLocalDatas, 5) }
            }
            if (pickerCity?.isShow == true) {
                view?.hideLoading()
            }
            // The picker state is passed back so the view can tell which picker asked for the
            // lists.
            view?.getFlightCityListSuccess(pickerCity, citiesDomestic, citiesIntl)
        }
    }

    private fun getNetworkDomesticCityList(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int) {
        retrofit<MutableList<CityFlightResult>> {
            api {
                val parms = LinkedHashMap<String, Any>()
                NetPersonHelper.getInstance().apiCity().getFlightCityListNew(parms.mapToJsonRequestBody())
            }
            onSuccess { onDomesticCityNetworkResult(pickerCity, requestType, it) }
            // On failure the chain stops and the view receives no city lists.
            onFailed { throwable, _ -> onDomesticCityError(throwable) }
        }
    }

    private fun onDomesticCityNetworkResult(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int, data: BaseResp<MutableList<CityFlightResult>>) {
        // The false flag marks domestic entities, and the international path passes true.
        dispatchCityResult(pickerCity, requestType, CityDataParser.flightCityEntities(false, data.resultData), true)
    }

    private fun onDomesticCityError(throwable: HSThrowable) {
        // Loading is hidden whether or not the picker had shown it.
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
    }

    /**
     * allLocalDatas is the domestic list carried forward, whether it was read from the table or
     * fetched.
     */
    private fun getNetworkIntlCityList(pickerCity: FlightQueryPActy.CityPickerState?, allLocalDatas: List<CityEntity>) {
        retrofit<MutableList<CityFlightResult>> {
            api {
                val parms = LinkedHashMap<String, Any>()
                NetPersonHelper.getInstance().apiCity().getIntlFlightCityList(parms.mapToJsonRequestBody())
            }
            onSuccess { onIntlCityNetworkResult(pickerCity, allLocalDatas, it) }
            onFailed { throwable, _ -> onIntlCityError(throwable) }
        }
    }

    private fun onIntlCityNetworkResult(pickerCity: FlightQueryPActy.CityPickerState?, allLocalDatas: List<CityEntity>, data: BaseResp<MutableList<CityFlightResult>>) {
        // The fetched list is marked as network data, so dealCityResult saves both tables.
        dealCityResult(pickerCity, allLocalDatas, CityDataParser.flightCityEntities(true, data.resultData), true)
    }

    private fun onIntlCityError(throwable: HSThrowable) {
        // Domestic cities already loaded are dropped, because dealCityResult is never reached on
        // this path.
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
    }

}
