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
import flightquery.FlightQueryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.BaseListView
import mvp.BasePresenter
import personapi.PersonApiManager

/**
 * 文件描述：FlightQueryPersonPresenter
 */
class FlightQueryPersonPresenter : BasePresenter(), BaseListView {

    /**
     * This is null while no view is attached, so every view call below is skipped then.
     */
    private val view: FlightQueryView? get() = getMvpView() as FlightQueryView?

    override fun getUserContactInfo() {
        view?.showLoading()
        retrofit<PersonUserCenterInitEntity> {
            api { PersonApiManager.getInstance().getApiHsPService().getUserCenterInitInfo() }
            onSuccess { onUserContactLoaded(it) }
            onFailed { throwable, _ -> onUserContactError(throwable) }
        }
    }

    private fun onUserContactLoaded(data: BaseResp<PersonUserCenterInitEntity>) {
        view?.hideLoading()
        // A null result still gives the view an empty list, never null.
        view?.showContactList(data.resultData?.buildPersonContactList() ?: ArrayList())
    }

    private fun onUserContactError(throwable: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
    }

    override fun getAdImgList() {
        retrofit<List<AdImgEntity>> {
            api {
                val parms = linkedMapOf<String, Any>("adType" to 1)
                PersonApiManager.getInstance().getApiHsPService().getAdImgList(mapToJsonRequestBody(parms))
            }
            onSuccess { onAdImgListLoaded(it) }
        }
    }

    private fun onAdImgListLoaded(data: BaseResp<List<AdImgEntity>>) {
        view?.showAdImgList(data.resultData)
    }

    override fun getFlightQueryInitInfo() {
        view?.showLoadingView(true)
        retrofit<PersonFlightCabinLimitEntity> {
            api {
                // Both requests start together. The index response is the one returned and judged,
                // and the intl result is merged into its data. If that data is null, the intl
                // result is dropped.
                val respFlightIdx = async { PersonApiManager.getInstance().getApiFlightPService().getFlightIndexInitInfo() }
                val respIntlFlight = async {
                    val queryParms = LinkedHashMap<String, Any>()
                    PersonApiManager.getInstance().getApiFlightPService().getIntlFlightQueryInit(mapToJsonRequestBody(queryParms))
                }
                val resp = respFlightIdx.await()
                resp.resultData?.initQuery(respIntlFlight.await())
                resp
            }
            onSuccess { onFlightQueryInitLoaded(it) }
            onFailed { throwable, _ -> onFlightQueryInitError(throwable) }
        }
    }

    private fun onFlightQueryInitLoaded(data: BaseResp<PersonFlightCabinLimitEntity>) {
        // On success the content view replaces the loading view, so no hideLoading call is made.
        view?.showContentView(true)
        view?.showFlightQueryInit(data.resultData)
    }

    private fun onFlightQueryInitError(throwable: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
        // Retry reruns the whole init, which shows the loading view again and repeats both
        // requests.
        view?.showErrorView(throwable) { retryFlightQueryInit() }
    }

    private fun retryFlightQueryInit() {
        getFlightQueryInitInfo()
    }

    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api {
                // The request asks for the first page of up to 20 notices, limited to business
                // types 1 and 2.
                val parms = linkedMapOf<String, Any>(
                        "PageIndex" to 1,
                        "PageSize" to 20,
                        "Source" to 0,
                        "BusinessTypies" to arrayListOf(1, 2)
                )
                PersonApiManager.getInstance().getApiHsPService().getNoticeList(mapToJsonRequestBody(parms))
            }
            onSuccess { onNoticeLoaded(it) }
        }
    }

    private fun onNoticeLoaded(data: BaseResp<NoticeResult>) {
        view?.showNoticeResult(data.resultData)
    }

    override fun loadDomesticCityList(pickerCity: FlightQueryPActy.CityPickerState?) {
        if (pickerCity?.isShow == true) {
            view?.showLoadingView(true)
        }
        // requestType 0 loads the domestic list, then the intl list, and shows both together.
        getDomesticCityList(pickerCity, 0)
    }

    private fun getDomesticCityList(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int) {
        launch {
            // Local cache first, network only when nothing is stored
            val allLocalDatas = withContext(Dispatchers.IO) { CityTableUtils.query(1) }
            // An empty cache counts as missing and falls through to the network.
            if (allLocalDatas.isNotEmpty()) {
                dispatchCityResult(pickerCity, requestType, allLocalDatas, false)
            } else {
                getNetworkDomesticCityList(pickerCity, requestType)
            }
        }
    }

    fun getIntlCityList(pickerCity: FlightQueryPActy.CityPickerState?, domesticCityList: List<CityEntity>) {
        launch {
            // The intl list is read from cache key 5; the domestic list passed in is kept for the
            // combined result.
            val danLocalDatas = withContext(Dispatchers.IO) { CityTableUtils.query(5) }
            if (danLocalDatas.isNotEmpty()) {
                dealCityResult(pickerCity, domesticCityList, danLocalDatas, false)
            } else {
                getNetworkIntlCityList(pickerCity, domesticCityList)
            }
        }
    }

    /**
     * With requestType 1 only the domestic list is shown and intl stays null. Any other value,
     * such as the 0 from loadDomesticCityList, chains into loading the intl list before anything
     * is shown.
     */
    private fun dispatchCityResult(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int, localDatas: List<CityEntity>, isNetWork: Boolean) {
        if (requestType == 1) {
            dealCityResult(pickerCity, localDatas, null, isNetWork)
        } else {
            getIntlCityList(pickerCity, localDatas)
        }
    }

    private fun dealCityResult(pickerCity: FlightQueryPActy.CityPickerState?,
                               allLocalDatas: List<CityEntity>?,
                               danLocalDatas: List<CityEntity>?,
                               isNetWork: Boolean) {
        launch {
            val citiesDomestic = withContext(Dispatchers.IO) { CityDataParser.buildSortedCityList(allLocalDatas, 0) }
            val citiesIntl = withContext(Dispatchers.IO) { CityDataParser.buildIntlCityMulti(danLocalDatas, 0) }
            // Only lists that came from the network are written back, under keys 1 and 5, the same
            // keys read on a cache lookup. Cache hits are never rewritten.
            if (isNetWork) {
                ThreadUtil.execute { CityTableUtils.saveCitys(allLocalDatas, 1) }
            }
            if (isNetWork) {
                ThreadUtil.execute { CityTableUtils.saveCitys(danLocalDatas, 5) }
            }
            // Loading is hidden only when the picker is visible, matching when it was shown.
            if (pickerCity?.isShow == true) {
                view?.hideLoading()
            }
            view?.showCityList(pickerCity, citiesDomestic, citiesIntl)
        }
    }

    private fun getNetworkDomesticCityList(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int) {
        retrofit<List<CityFlightResult>> {
            api {
                val parms = LinkedHashMap<String, Any>()
                PersonApiManager.getInstance().getApiCityPService().getFlightCityListNew(mapToJsonRequestBody(parms))
            }
            onSuccess { onDomesticCityNetworkResult(pickerCity, requestType, it) }
            onFailed { throwable, _ -> onDomesticCityError(throwable) }
        }
    }

    private fun onDomesticCityNetworkResult(pickerCity: FlightQueryPActy.CityPickerState?, requestType: Int, data: BaseResp<List<CityFlightResult>>) {
        dispatchCityResult(pickerCity, requestType, CityDataParser.flightCityEntities(false, data.resultData), true)
    }

    /**
     * On failure the domestic and intl chain stops, so showCityList is never called for this load.
     */
    private fun onDomesticCityError(throwable: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
    }

    private fun getNetworkIntlCityList(pickerCity: FlightQueryPActy.CityPickerState?, allLocalDatas: List<CityEntity>) {
        retrofit<List<CityFlightResult>> {
            api {
                val parms = LinkedHashMap<String, Any>()
                PersonApiManager.getInstance().getApiCityPService().getIntlFlightCityList(mapToJsonRequestBody(parms))
            }
            onSuccess { onIntlCityNetworkResult(pickerCity, allLocalDatas, it) }
            onFailed { throwable, _ -> onIntlCityError(throwable) }
        }
    }

    private fun onIntlCityNetworkResult(pickerCity: FlightQueryPActy.CityPickerState?, allLocalDatas: List<CityEntity>, data: BaseResp<List<CityFlightResult>>) {
        dealCityResult(pickerCity, allLocalDatas, CityDataParser.flightCityEntities(true, data.resultData), true)
    }

    /**
     * On failure the already loaded domestic list is not shown either.
     */
    private fun onIntlCityError(throwable: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(throwable.message)
    }

}
