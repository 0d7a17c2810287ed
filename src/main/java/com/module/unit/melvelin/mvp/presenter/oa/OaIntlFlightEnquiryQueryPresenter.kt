/*
 * Drives the international flight enquiry screen of the OA flow. Each request method runs one call
 * through the retrofit builder (api, then onSuccess or onFailed). It hands the result, or the
 * exception message as a toast, to the view, cast to OaIntlFlightEnquiryView on every use. City
 * lists load in two stages: domestic cities come from the local store or the network, then
 * international cities the same way. applyInternationalCityList turns both into display lists and
 * sends them to the view together. Saving an enquiry also has two stages: a check request must
 * report isCanSearch before the order is saved.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.unit.melvelin.business.home.apply.oa.OAEnquiryQueryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import contract.OaIntlFlightEnquiryView
import com.module.unit.melvelin.mvp.presenter.oa.fetchFlightTravelStandard as getFlightTravelStandard
import com.module.unit.melvelin.mvp.presenter.oa.loadIntlCityList as intlCityList
import com.module.unit.melvelin.mvp.presenter.oa.loadDomesticCityList as domesticCityList
import com.module.unit.melvelin.mvp.presenter.oa.fetchNetworkIntlCityList as getNetworkIntlCityList
import com.module.unit.melvelin.mvp.presenter.oa.fetchNetworkDomesticCityList as getNetworkDomesticCityList
import com.module.unit.melvelin.mvp.presenter.oa.fetchAuthorizationCodeSetting as getAuthorizationCodeSetting
import com.module.unit.melvelin.mvp.presenter.oa.fetchFlightCabinClass as getFlightCabinClass
import com.module.unit.melvelin.mvp.presenter.oa.fetchNoticeList as getNoticeListRequest
import com.module.unit.melvelin.mvp.presenter.oa.saveEnquiryOrderCheck as getSaveEnquiryOrder
import com.module.unit.melvelin.mvp.presenter.oa.saveOrderRequest as getSaveOrder
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import presenter.IOaIntlFlightEnquiryQueryPresenter

class OaIntlFlightEnquiryQueryPresenter : BasePresenter<OaIntlFlightEnquiryView>(), IOaIntlFlightEnquiryQueryPresenter {

    /**
     * 获取差标
     */
    override fun getTravelStandard(list: List<TravelerEntity>) {

        (view as? OaIntlFlightEnquiryView)?.showLoading()

        // Both outcomes hide the loading indicator shown above, so the screen leaves the loading
        // state whichever callback runs.
        retrofit {

            // The whole traveler list goes into one request, and resultData reaches
            // showTravelStandard as returned, null included.
            api { getFlightTravelStandard(list) }

            onSuccess {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                (view as? OaIntlFlightEnquiryView)?.showTravelStandard(it.resultData)
            }

            onFailed { e, _ ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                ToastUtils.showText(e.message)
            }

        }

    }

    /**
     * forceRefresh is true only when internationalList came from the network. That flag decides
     * whether the list is written back to the local store.
     */
    fun applyInternationalCityList(
        pickerCity: OAEnquiryQueryActivity.CityPickerState?,
        domesticBase: List<CityEntity>?,
        internationalList: List<CityEntity>?,
        forceRefresh: Boolean
    ) {
        // Domestic and international entities go through separate CityDataParser builders, and the
        // two results reach the view as separate arguments.
        val cityBeans = CityDataParser.buildSortedCityList(domesticBase)
        val intlCityBeans = CityDataParser.buildIntlCityMulti(internationalList)
        // 刷新时在后台缓存城市列表
        // Only lists fetched from the network are cached again. The writes run on a background
        // thread so the caller isn't blocked.
        if (forceRefresh) ThreadUtil.execute { CityTableUtils.saveCitys(internationalList, 5) }
        // 仅在弹窗可见时才关闭 loading
        if (pickerCity != null && pickerCity.isShow) {
            (view as? OaIntlFlightEnquiryView)?.hideLoading()
        }
        (view as? OaIntlFlightEnquiryView)?.showCityList(pickerCity, cityBeans, intlCityBeans)
    }

    /**
     * 从本地缓存或者联网获取国际城市列表
     */
    fun getFlightIntlCityList(pickerCity: OAEnquiryQueryActivity.CityPickerState?, domesticBase: List<CityEntity>?) {

        // The local international cache is read on the IO dispatcher, and the view is updated
        // after the coroutine resumes. Only a missing or empty cache leads to a network request.
        launch {

            val result = withContext(Dispatchers.IO) { intlCityList() }

            // A null result and an empty list are both treated as no cache, so a store with zero
            // international rows goes to the network.
            if (result != null && result.size > 0) {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                // false because this list was read from the local store, so writing it back would
                // only repeat it.
                applyInternationalCityList(pickerCity, domesticBase, result, false)
            } else { // 无缓存则联网获取
                // The label makes the presenter the receiver of retrofit, rather than the
                // CoroutineScope that launch supplies inside this block.
                this@OaIntlFlightEnquiryQueryPresenter.retrofit {

                    api { getNetworkIntlCityList() }

                    onSuccess {
                        // The response is parsed with true here, while the domestic path passes
                        // false. forceRefresh set to true makes applyInternationalCityList cache
                        // the parsed list.
                        applyInternationalCityList(pickerCity, domesticBase, CityDataParser.flightCityEntities(true, it.resultData), true)
                    }

                    onFailed { e, _ ->
                        (view as? OaIntlFlightEnquiryView)?.hideLoading()
                        // On failure no city list reaches the view, even though the domestic list
                        // was already loaded.
                        ToastUtils.showText(e.message)
                    }

                }

            }

        }

    }

    /**
     * 获取授权码设置信息
     */
    override fun loadAuthorizationCodeSettings(domesticBase: MutableList<TravelerEntity>, internationalBase: MutableList<TravelerEntity>, params: CheckAuthCodeSettingsParams?) {

        (view as? OaIntlFlightEnquiryView)?.showLoading()

        retrofit {

            // Only params and the domestic traveler list are sent. internationalBase is not part
            // of the request and is passed unchanged to showTravelers.
            api { getAuthorizationCodeSetting(params, domesticBase) }

            onSuccess {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                // applications is null whenever resultData is null.
                val briefEntities = it.resultData?.applications
                // True only when the flag is exactly true. A null resultData or a null flag yields
                // false.
                val b = it.resultData?.isRequiredAuthorizationCode == true
                (view as? OaIntlFlightEnquiryView)?.showTravelers(domesticBase, internationalBase, b, briefEntities)
            }

            onFailed { e, z ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                ToastUtils.showText(e.message)
            }

        }

    }

    /**
     * 从本地缓存或者联网获取国内城市列表
     */
    override fun loadDomesticCityList(pickerCity: OAEnquiryQueryActivity.CityPickerState?) {

        // Loading is shown only for a visible picker, and applyInternationalCityList hides it
        // under the same condition.
        if (pickerCity != null && pickerCity.isShow) {
            (view as? OaIntlFlightEnquiryView)?.showLoading(true)
        }

        launch {

            val result = withContext(Dispatchers.IO) { domesticCityList() }

            // On a cache hit the domestic list moves straight to the international stage. The view
            // receives nothing until both lists are ready.
            if (result != null && result.size > 0) {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                getFlightIntlCityList(pickerCity, result)
            } else { // 无缓存则联网获取

                this@OaIntlFlightEnquiryQueryPresenter.retrofit {

                    api { getNetworkDomesticCityList() }

                    onSuccess {
                        val cityEntities = CityDataParser.flightCityEntities(false, it.resultData)
                        // Domestic cities are cached here rather than in
                        // applyInternationalCityList. The write runs on a background thread, so it
                        // does not hold up the international load that follows.
                        ThreadUtil.execute { CityTableUtils.saveCitys(cityEntities, 1) }
                        // The freshly parsed network list serves as domesticBase for the
                        // international stage.
                        getFlightIntlCityList(pickerCity, cityEntities)
                    }

                    onFailed { e, z ->
                        (view as? OaIntlFlightEnquiryView)?.hideLoading()
                        ToastUtils.showText(e.message)
                    }

                }

            }

        }

    }

    /**
     * 查询国际舱位
     */
    override fun loadFlightCabinClassList(internationalSelectedCities: List<TravelerEntity>) {
        (view as? OaIntlFlightEnquiryView)?.showLoading(true)
        retrofit {

            // The returned cabin limits go straight to showFlightCabinLimit, and failure ends with
            // a toast.
            api { getFlightCabinClass(internationalSelectedCities) }

            onSuccess {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                (view as? OaIntlFlightEnquiryView)?.showFlightCabinLimit(it.resultData)
            }

            onFailed { e, z ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                ToastUtils.showText(e.message)
            }

        }

    }

    /**
     * 查询公告
     */
    override fun loadNoticeList() {
        // No loading indicator is shown for notices. A failure only calls hideLoading and shows no
        // message.
        retrofit {

            api { getNoticeListRequest() }

            onSuccess {
                (view as? OaIntlFlightEnquiryView)?.showNoticeList(it.resultData)
            }

            onFailed { e, _ ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
            }

        }
    }

    /**
     * 查询 OA询价差标
     */
    override fun loadOaFlightQueryInit(tripCode: String) {

        (view as? OaIntlFlightEnquiryView)?.showLoading(true)

        retrofit {

            api { getOaFlightQueryInit(tripCode) }

            onSuccess {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                (view as? OaIntlFlightEnquiryView)?.hideErrorView()
                (view as? OaIntlFlightEnquiryView)?.showOaFlightQueryInit(it.resultData)
            }

            // The error view gets a retry callback that calls this method again with the same
            // tripCode, repeating the full loading and request cycle. A later success hides the
            // error view.
            onFailed { e, _ ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                ToastUtils.showText(e.message)
                (view as? OaIntlFlightEnquiryView)?.showErrorView(e) { loadOaFlightQueryInit(tripCode) }
            }

        }

    }

    /**
     * 保存OA询价单
     */
    override fun saveEnquiryOrder(enquiryOrderParams: EnquirySaveParams) {
        (view as? OaIntlFlightEnquiryView)?.showLoading()
        retrofit {

            api { getSaveEnquiryOrder(enquiryOrderParams) }

            onSuccess {

                val resultData = it.resultData
                // The check must return data with isCanSearch true. The loading indicator stays up
                // in that case because saveOaEnquiryOrder hides it when its own request ends.
                if (resultData != null && resultData.isCanSearch) {
                    saveOaEnquiryOrder(enquiryOrderParams)
                } else {
                    (view as? OaIntlFlightEnquiryView)?.hideLoading()
                    // If resultData is null, the toast receives a null message.
                    ToastUtils.showText(it.resultData?.message)
                }

            }

            onFailed { e, _ ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                ToastUtils.showText(e.message)
            }

        }
    }

    /**
     * Second stage of saving, sent with the same params that passed the check. Called directly, it
     * shows no loading indicator of its own, yet it still hides one on completion.
     */
    fun saveOaEnquiryOrder(enquiryOrderParams: EnquirySaveParams) {

        retrofit {

            api { getSaveOrder(enquiryOrderParams) }

            // Only this path tells the view the enquiry was saved. A rejected check, a failed
            // check or a failed save each end with hideLoading and a toast.
            onSuccess {
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                (view as? OaIntlFlightEnquiryView)?.onSaveEnquirySuccess()
            }

            onFailed { e, z ->
                (view as? OaIntlFlightEnquiryView)?.hideLoading()
                ToastUtils.showText(e.message)
            }

        }
    }

}
