/*
 * Presenter for an OA flight query screen that makes the screen's network requests (init data,
 * cabin options, ads, pending application codes, travel standard and search checks) and reports
 * results to the attached view. City data follows a cache-first chain: the domestic list is read
 * on Dispatchers.IO and fetched from the network only when the cache is null or empty. With
 * requestType 1 the chain stops there. Otherwise the international list goes through the same
 * cache-or-network step. Both lists then reach dealCityResult, which runs dealCityResultBody in a
 * new coroutine.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.business.apply.oa.OAFlightQueryActivity
import com.module.unit.melvelin.mvp.contract.oa.OaFlightQueryContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OAFlightQueryPresenter : BasePresenter<OaFlightQueryContract.View>(), OaFlightQueryContract.Presenter {

    /**
     * Loading is shown before the request starts; the failure handler also receives businessType
     * and authCode along with the presenter.
     */
    override fun getOaFlightQueryInit(businessType: Int, authCode: String) {
        view?.showLoading(true)
        retrofit<OAFlightQueryInit?> {
            api { loadOaFlightQueryInit(authCode, businessType) }
            onSuccess(OaFlightQueryInitSuccessHandler(this@OAFlightQueryPresenter))
            onFailed(OaFlightQueryInitErrorHandler(this@OAFlightQueryPresenter, businessType, authCode))
        }
    }

    override fun getIntlFlightCabin() {
        retrofit<FlightQueryInit> {
            api(IntlFlightCabinRequest())
            onSuccess(IntlFlightCabinSuccessHandler(this@OAFlightQueryPresenter))
            // Failures are swallowed here: no loading was shown and the view gets no callback.
            onFailed { _, _ -> }
        }
    }

    override fun getCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity, requestType: Int) =
        getDomesticCityList(pickerCity, requestType)

    /**
     * 网络 or 缓存 国内城市列表
     * @param requestType 1：国内数据 2：国内+国际数据
     */
    private fun getDomesticCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity, requestType: Int) {
        launch {
            // Only the cache read runs on the IO dispatcher; the code after it resumes in the
            // launching coroutine's context.
            val domesticCityList = withContext(Dispatchers.IO) {
                loadDomesticCityList()
            }
            // A null list and an empty list both count as a cache miss. Cached data is passed on
            // with isNetWork false.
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
    private fun getNetworkDomesticCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity, requestType: Int) {
        view?.showLoading(true)
        retrofit<List<CityFlightResult>> {
            api { fetchNetworkDomesticCityList() }
            onSuccess(DomesticCityListSuccess(this@OAFlightQueryPresenter, pickerCity, requestType))
            onFailed(DomesticCityListError(this@OAFlightQueryPresenter))
        }
    }

    /**
     * 处理国内城市处理结果
     * @param requestType 1：国内数据 2：国内+国际数据
     */
    fun dealDomesticCityResult(pickerCity: OAFlightQueryActivity.PickerCityEntity, requestType: Int, list: List<CityEntity>, isNetWork: Boolean) {
        // For example, requestType 1 hides loading and passes a null international list. Any other
        // value, such as 2, goes on to the international lookup with loading still shown.
        if (requestType == 1) {
            view?.hideLoading()
            dealCityResult(pickerCity, list, null, isNetWork)
            return
        }
        getIntlCityList(pickerCity, list, isNetWork)
    }

    /**
     * 网络 or 缓存 国际城市列表
     */
    private fun getIntlCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity, domesticCityList: List<CityEntity>, isNetWork: Boolean) {
        launch {
            val intlCityList = withContext(Dispatchers.IO) {
                loadIntlCityList()
            }
            // Loading is hidden here only on a cache hit. On a miss, the domestic list is carried
            // into the network request, but isNetWork is not.
            if (null != intlCityList && intlCityList.size > 0) {
                view?.hideLoading()
                dealCityResult(pickerCity, domesticCityList, intlCityList, isNetWork)
                return@launch
            }
            getNetworkIntlCityList(pickerCity, domesticCityList)
        }
    }

    /**
     * 获取国际城市列表
     */
    private fun getNetworkIntlCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity, domesticCityList: List<CityEntity>) {
        view?.showLoading(true)
        retrofit<List<CityFlightResult>> {
            api { fetchNetworkIntlCityList() }
            onSuccess(IntlCityListSuccess(this@OAFlightQueryPresenter, pickerCity, domesticCityList))
            onFailed(IntlCityListError(this@OAFlightQueryPresenter))
        }
    }

    /**
     * 处理城市数据
     */
    fun dealCityResult(pickerCity: OAFlightQueryActivity.PickerCityEntity, domesticCitys: List<CityEntity>, intlCitys: List<CityEntity>?, isNetWork: Boolean) {
        // A null international list becomes an empty list, so dealCityResultBody always receives
        // one; this method returns before the body runs.
        launch { dealCityResultBody(isNetWork, pickerCity, domesticCitys, intlCitys ?: emptyList()) }
    }

    /**
     * 获取首页广告信息
     */
    override fun getAdImgList() {
        retrofit<MutableList<AdImgEntity>?> {
            api { adImgList() }
            // There is no failure handler, and a null resultData is skipped, so in either case the
            // view gets no callback.
            onSuccess {
                it.resultData?.let { list -> view?.getAdImgListSuccess(list) }
            }
        }
    }

    /**
     * 是否超标标准查询
     */
    override fun getFlightTravelStandard(businessType: Int, travelerList: List<TravelerEntity>) {
        view?.showLoading()
        // The request is built by FlightTravelStandardRetrofitBlock from the travelers, the
        // business type and this presenter.
        retrofit(block = FlightTravelStandardRetrofitBlock(travelerList, businessType, this))
    }

    /**
     * 获取申请单列表接口
     */
    override fun getApplyCodeUnHandleList() {
        retrofit<AuthOrderListResult?> {
            api(ApplyCodeUnHandleListCoroutine(this@OAFlightQueryPresenter))
            onSuccess {
                val applyOrderList = it.resultData?.unHandleAuthCodeInfos
                // A null or empty list of unhandled application codes produces no view callback.
                if (!applyOrderList.isNullOrEmpty()) view?.getApplyCodeUnHandleListSuccess(applyOrderList)
            }
        }
    }

    /**
     * 校验查询
     */
    override fun checkSearch(businessType: Int, applyCode: String, queryList: List<QuerySegmentBaseBean>, travelers: List<TravelerEntity>) {
        view?.showLoading()
        // The presenter is passed to CheckSearchLambda together with the query segments, travelers
        // and business type.
        retrofit(block = CheckSearchLambda(applyCode, queryList, travelers, businessType, this))
    }
}
