/*
 * Presenter for a flight query screen that loads initial query data, user permissions, frequent
 * travelers, city picker lists, ads, notices, travel standards and pending authorization
 * applications, and hands each result to the attached view. Every request runs through the
 * retrofit DSL, and a callback that finds the view null is skipped. City lists follow a chain. A
 * local domestic list is loaded on the IO dispatcher and fetched from the network when empty.
 * Unless requestType is 1, the international list is then resolved the same way. Both lists are
 * finally processed together and passed to the view with a flag telling whether any network fetch
 * occurred.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.CityHandleUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.business.flight.FlightQueryActivity.PickerCityEntity
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description：航班选择人员、日期、城市
 */
class FlightQueryPresenter : BasePresenter<FlightQueryContract.View>(), FlightQueryContract.Presenter {

    /**
     * 获取机票查询初始化信息
     */
    override fun getFlightQueryInitInfo(travelType: Int) {
        // permissionsInfo may be null, in which case the safe-call chain makes the authorization
        // check false.
        val permissionEntity = PermissionsManage.instance.permissionsInfo

        // 开启授权码时查询待处理的授权申请
        if (0 == travelType && permissionEntity?.myMelvelinPermission?.isEnableAuthorizationCode == true) {
            getApplyCodeUnHandleList()
        }

        // User info is requested on every call, alongside the init request, and its failure is
        // what dismisses the loading shown below.
        getPermissionAndUserinfo()

        view?.showLoading(true)

        retrofit<FlightQueryInit> {
            api { apiService.getCityAndHoliday(CityParams.getRequestParams(travelType)) }

            onSuccess {
                view?.getFlightQueryInitInfoSuccess(it, travelType)
            }

            // Both failure arguments are ignored; the view only learns which travelType failed.
            onFailed { _, _ ->
                view?.getFlightQueryInitInfoFailed(travelType)
            }
        }
    }

    /**
     * 获取员工权限和信息
     */
    override fun getPermissionAndUserinfo() {
        // Success hands the result to the view, which then owns dismissing loading; failure
        // dismisses it here.
        retrofit<CustomerServiceInitInfo> {
            api { apiService.userinfo }

            onSuccess {
                view?.getPermissionAndUserinfoSuccess(it)
            }

            onFailed { _, _ ->
                view?.dismissLoading()
            }
        }
    }

    /**
     * 快速查询常旅客
     */
    override fun quickFrequentTraveler(isIntl: Boolean, travelType: Int) {
        // travelType 1 never queries the network: the view receives an empty list at once.
        if (1 == travelType) {
            this.view?.quickFrequentTravelerSuccess(ArrayList(), isIntl)
            return
        }

        retrofit {
            api { apiService.getFlightTraveler(CommonParams.getFlightTravelerQueryParams(travelType)) }

            onSuccess {
                view?.quickFrequentTravelerSuccess(it, isIntl)
            }
        }
    }

    /**
     * 获取城市列表
     *
     * @param requestType 1，只请求国内城市    其他，同时请求国内和国际城市
     */
    override fun getCityList(pickerCity: PickerCityEntity?, requestType: Int) {
        // Loading is shown only for a non-null picker marked isShow; other calls load silently.
        if (pickerCity != null && pickerCity.isShow)
            view?.showLoading(true)


        getDomesticCityList(pickerCity, requestType)
    }

    /**
     * 获取国内数据，本地无数据时请求网络
     */
    private fun getDomesticCityList(pickerCity: PickerCityEntity?, requestType: Int) {
        // Reading local data runs on Dispatchers.IO, and the result is handled back in the
        // presenter's coroutine context.
        launch {
            val cityList = withContext(Dispatchers.IO) {
                loadDomesticCityList()
            }

            // A null or empty local list is treated as missing and triggers the network request.
            if (cityList != null && cityList.size > 0) {
                dealDomesticCityResult(pickerCity, requestType, cityList, false)
            }
            else
                getNetworkDomesticCityList(pickerCity, requestType)
        }
    }

    /**
     * 加载网络国内城市列表数据
     */
    private fun getNetworkDomesticCityList(pickerCity: PickerCityEntity?, requestType: Int) {
        retrofit<List<CityFlightResult>> {
            api { apiService.getPickerCity(CityParams.domesticCommonParams) }

            onSuccess {
                val domesticCityList = it.domesticCitys()
                // true marks the domestic list as network-sourced; the flag travels on to the
                // final callback.
                dealDomesticCityResult(pickerCity, requestType, domesticCityList, true)
            }

            onFailed { _, _ ->
                view?.pickerCityFailed()
            }
        }
    }

    /**
     * 处理获取到的国内城市列表数据
     */
    fun dealDomesticCityResult(
        pickerCity: PickerCityEntity?,
        requestType: Int,
        domesticCityList: List<CityEntity>?,
        isNetWork: Boolean
    ) {
        // requestType 1 skips international cities entirely and passes null in their place.
        if(1 == requestType)
            dealCityResult(pickerCity, domesticCityList, null, isNetWork)
        else
            getIntlCityList(pickerCity, domesticCityList, isNetWork)
    }

    /**
     * 获取国际数据，本地无数据时请求网络
     */
    private fun getIntlCityList(pickerCity: PickerCityEntity?, domesticCityList: List<CityEntity>?, isNetWork: Boolean) {
        launch {
            val intlCityList = withContext(Dispatchers.IO) {
                loadIntlCityList()
            }

            // The flag here is the domestic one, so domestic from network plus local international
            // still reports true.
            if (intlCityList != null && intlCityList.size > 0)
                // A domestic list fetched from the network is saved with the combined result.
                dealCityResult(pickerCity, domesticCityList, intlCityList, isNetWork)
            else
                getNetworkIntlCityList(pickerCity, domesticCityList)
        }
    }

    /**
     * 获取国际城市列表网络数据
     */
    private fun getNetworkIntlCityList(pickerCity: PickerCityEntity?, domesticCityList: List<CityEntity>?) {
        retrofit<List<CityFlightResult>> {
            api { apiService.getPickerCity(CityParams.intlCommonParams) }

            onSuccess {
                val intlCityList = it.intlCitys()
                // Reaching this point means international data came from the network, so true is
                // passed whatever the domestic source was.
                dealCityResult(pickerCity, domesticCityList, intlCityList, true)
            }

            // A failed network fetch reports pickerCityFailed, even if a domestic list was already
            // resolved.
            onFailed { _, _ ->
                view?.pickerCityFailed()
            }
        }
    }

    /**
     * 处理合并后得到的城市数据
     */
    fun dealCityResult(
        pickerCity: PickerCityEntity?,
        domesticCitys: List<CityEntity>?,
        intlCitys: List<CityEntity>?,
        isNetWork: Boolean
    ) {
        // The two lists are processed one after the other, since each withContext suspends until
        // its block finishes, and the view is called only after both are done.
        launch {
            val domesticCityList = withContext(Dispatchers.IO) {
                CityHandleUtil.handleDomesticCityList(domesticCitys, 0)
            }
            val intlCityList = withContext(Dispatchers.IO) {
                CityHandleUtil.handleIntlCityList(intlCitys, 0)
            }

            view?.pickerCitySuccess(pickerCity, domesticCityList, intlCityList, isNetWork)
        }
    }

    /**
     * 获取广告图片集合
     */
    override fun getAdImgList() {
        retrofit<List<AdImgEntity>> {
            api { apiService.getFlightAdInfoList() }

            onSuccess {
                view?.getAdImgListSuccess(it)
            }
        }
    }

    /**
     * 获取公告列表
     */
    override fun getNoticeList(bookType: Int) {
        retrofit {
            api { apiService.getNoticeList(bookType) }

            onSuccess {
                view?.getNoticeListSuccess(it, bookType)
            }
        }
    }

    /**
     * 获取机票差标
     */
    override fun getFlightTravelStandard(travelers: List<TravelerEntity>?, isIntl: Boolean) {
        // Failure dismisses loading; on success, dismissing it is left to the view callback.
        view?.showLoading()

        retrofit {
            api {
                apiService.flightTravelStandard(
                    CommonParams.getFlightTravelStandardParams(isIntl, travelers)
                )
            }

            onSuccess {
                view?.queryFlightTravelStandardSuccess(it)
            }

            onFailed { _, _ ->
                view?.dismissLoading()
            }
        }
    }

    /**
     * 查询待处理的授权申请列表
     */
    override fun getApplyCodeUnHandleList() {
        // This runs only when getFlightQueryInitInfo is called with travelType 0 and authorization
        // codes are enabled. Failures are silently ignored.
        retrofit<AuthOrderListResult> {
            api { apiService.applyUnhandledListNum }

            onSuccess {
                view?.queryApplyCodeUnHandleListSuccess(it)
            }
        }
    }
}
