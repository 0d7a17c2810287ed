package com.module.unit.melvelin.mvp.presenter.oa

import android.view.View
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.intlFlight.IntlFlightQueryInit
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.params.apply.ApplyCheckSearchFlightParams
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.business.apply.oa.OAFlightQueryActivity
import com.module.unit.melvelin.mvp.contract.oa.OaFlightQueryContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for the OA flight query screen. A businessType of 1 means domestic flights and any
 * other value means international.
 */
class OAFlightQueryPresenter : BasePresenter<OaFlightQueryContract.View>(), OaFlightQueryContract.Presenter {

    override fun getOaFlightQueryInit(businessType: Int, authCode: String?) {
        view?.showLoading(true)
        retrofit<OAFlightQueryInit> {
            api {
                // Any businessType other than 1 loads the international init data.
                if (businessType == 1) {
                    NetHelper.getInstance().apiKt().getOaFlightQueryInit(authCode)
                } else {
                    NetHelper.getInstance().apiKt().getOaIntlFlightQueryInit(authCode)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.applyInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                getHATErrorViewStatus(e)
            }
        }
    }

    override fun getIntlFlightCabin() {
        retrofit<IntlFlightQueryInit> {
            api {
                NetHelper.getInstance().apiKt().getIntlFlightCabin()
            }
            onSuccess {
                view?.getIntlFlightSuccess(it.resultData)
            }
            // Failures are ignored, so the view keeps whatever cabin data it already has.
            onFailed { _, _ -> }
        }
    }

    /**
     * Both request types start from the domestic list. Type 2 then chains on to the international
     * list.
     */
    override fun getCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity?, requestType: Int) =
        getDomesticCityList(pickerCity, requestType)

    /**
     * 网络 or 缓存 国内城市列表
     * @param requestType 1：国内数据 2：国内+国际数据
     */
    private fun getDomesticCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity?, requestType: Int) {
        launch {
            val domesticCityList = withContext(Dispatchers.IO) {
                DataRepository.getInstance().loadDomesticCityList()
            }
            // A null or empty cached list counts as a miss and falls through to the network.
            if (null != domesticCityList && domesticCityList.size > 0) {
                dealDomesticCityResult(pickerCity, requestType, domesticCityList, false)
                return@launch
            }
            getNetworkDomesticCityList(pickerCity, requestType)
        }
    }

    /**
     * 获取国内城市列表
     */
    private fun getNetworkDomesticCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity?, requestType: Int) {
        view?.showLoading(true)
        retrofit<List<CityFlightResult>> {
            api {
                NetHelper.getInstance().apiKt().getDomesticCityList()
            }
            onSuccess {
                // A null resultData skips both the dispatch and the cache save.
                it.resultData?.let { list ->
                    //生成一个新的集合存放Entity
                    val domesticCityList = mutableListOf<CityEntity>()
                    list.forEach { cityResult ->
                        domesticCityList.addAll(cityResult.cityList)
                    }
                    // The result is dispatched before it is persisted. isNetWork = true makes
                    // dealCityResult replace the in-memory city pair with this fresh list.
                    dealDomesticCityResult(pickerCity, requestType, domesticCityList, true)
                    DataRepository.getInstance().saveDomesticCityList(domesticCityList)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                getHATErrorViewStatus(e)
            }
        }
    }

    /**
     * 处理国内城市处理结果
     * @param requestType 1：国内数据 2：国内+国际数据
     */
    fun dealDomesticCityResult(pickerCity: OAFlightQueryActivity.PickerCityEntity?, requestType: Int, list: List<CityEntity>, isNetWork: Boolean) {
        // Only requestType 1 stops at domestic data. Any other value also loads international
        // cities, and the loading indicator stays up until that step hides it.
        if (requestType == 1) {
            view?.hideLoading()
            dealCityResult(pickerCity, list, null, isNetWork)
            return
        }
        getIntlCityList(pickerCity, list)
    }

    /**
     * 网络 or 缓存 国际城市列表
     */
    private fun getIntlCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity?, domesticCityList: List<CityEntity>) {
        launch {
            val intlCityList = withContext(Dispatchers.IO) {
                DataRepository.getInstance().loadIntlCityList()
            }
            // The same empty-means-miss rule applies to the international cache.
            if (null != intlCityList && intlCityList.size > 0) {
                view?.hideLoading()
                dealCityResult(pickerCity, domesticCityList, intlCityList, false)
                return@launch
            }
            getNetworkIntlCityList(pickerCity, domesticCityList)
        }
    }

    /**
     * 获取国际城市列表
     */
    private fun getNetworkIntlCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity?, domesticCityList: List<CityEntity>) {
        view?.showLoading(true)
        retrofit<List<CityFlightResult>> {
            api {
                NetHelper.getInstance().apiKt().getIntlCityList()
            }
            onSuccess {
                it.resultData?.let { list ->
                    //生成一个新的集合存放Entity
                    val intlCityList = mutableListOf<CityEntity>()
                    list.forEach { cityResult ->
                        intlCityList.addAll(cityResult.cityList)
                    }
                    view?.hideLoading()
                    dealCityResult(pickerCity, domesticCityList, intlCityList, true)
                    DataRepository.getInstance().saveIntlCityList(intlCityList)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                getHATErrorViewStatus(e)
            }
        }
    }

    /**
     * 处理城市数据
     */
    fun dealCityResult(pickerCity: OAFlightQueryActivity.PickerCityEntity?, domesticCitys: List<CityEntity>, intlCitys: List<CityEntity>?, isNetWork: Boolean) {
        launch {
            val memCity = withContext(Dispatchers.IO) {
                // The memory copy is overwritten only for fresh network data or when none exists
                // yet. Otherwise the existing pair wins and the lists passed in are ignored.
                if (isNetWork || CacheCityCustom.getMemCity() == null) {
                    //缓存减少对数据库的访问
                    CacheCityCustom.setMemCity(arrayOf<List<CityEntity>>(domesticCitys, intlCitys ?: emptyList()))
                }
                CacheCityCustom.getMemCity()
            }
            view?.setCityMemory(memCity)
            view?.initPicker(pickerCity)
        }
    }

    /**
     * 获取首页广告信息
     */
    override fun getAdImgList() {
        retrofit<List<AdImgEntity>> {
            api {
                NetHelper.getInstance().apiKt().getAdImgList(AdImgEntity.OA_HOMEPAGE_FLIGHT_SLIDE)
            }
            onSuccess {
                it.resultData?.let { list -> view?.setAdImg(list) }
            }
        }
    }

    /**
     * 是否超标标准查询
     */
    override fun getFlightTravelStandard(businessType: Int, travelerList: List<TravelerEntity>) {
        view?.showLoading()
        retrofit<DlResponse> {
            api {
                // The traveler body carries one product code chosen by businessType, while the
                // call itself always passes both product codes.
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(TravelStandardEntity(if (businessType == 1) TravelProductCode.FLIGHT else TravelProductCode.INTL_FLIGHT, travelerList)))
                NetHelper.getInstance().apiKt().getFlightStandardTravel(TravelProductCode.FLIGHT, TravelProductCode.INTL_FLIGHT, body)
            }
            onSuccess {
                view?.hideLoading()
                // GrantChecker decides from the standard result whether to continue. The listener
                // resumes the search flow for the same businessType.
                GrantChecker.grantFlightStatus(this@OAFlightQueryPresenter, it.resultData, View.OnClickListener { view?.searchFlightListFlow(businessType) })
            }
            onFailed { e, _ ->
                view?.hideLoading()
                getHATErrorViewStatus(e)
            }
        }
    }

    /**
     * 获取申请单列表接口
     */
    override fun getApplyCodeUnHandleList() {
        retrofit<AuthOrderListResult> {
            api {
                NetHelper.getInstance().apiKt().getApplyCodeUnHandleList(AuthOrderState.UN_USE_APPLY)
            }
            onSuccess {
                val applyOrderList = it.resultData?.items
                // A null or empty list leaves the view's current apply list untouched.
                if (!applyOrderList.isNullOrEmpty()) view?.setApplyList(applyOrderList)
            }
        }
    }

    /**
     * 校验查询
     */
    override fun checkSearch(businessType: Int, applyCode: String?, queryList: List<QuerySegmentBaseBean>, travelers: List<TravelerEntity>) {
        view?.showLoading()
        retrofit<CanSearchResult> {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(ApplyCheckSearchFlightParams(applyCode, queryList, travelers)))
                if (businessType == 1) {
                    NetHelper.getInstance().apiKt().checkSearchFlight(requestBody)
                } else {
                    NetHelper.getInstance().apiKt().checkSearchIntlFlight(requestBody)
                }
            }
            onSuccess {
                view?.hideLoading()
                val result = it.resultData
                when {
                    // A null result or isCanSearch = false shows the server message, which may
                    // itself be null, instead of proceeding.
                    result != null && result.isCanSearch -> view?.skipSearchSuccess(queryList, travelers)
                    else -> ToastUtils.showShort(result?.message)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // Unlike the other calls, a failure here only toasts the exception message and
                // does not go through getHATErrorViewStatus.
                ToastUtils.showShort(e.message)
            }
        }
    }
}
