/*
 * Presenter for the hotel search screen; it loads the data that screen needs and passes each
 * result back through a view callback. Requests go through the retrofit builder, either with
 * inline api, onSuccess and onFailed blocks or with handler objects built around this presenter.
 * City and nationality lists are read from local tables through Rx first, and the network is asked
 * only when the table returns nothing. getInitSetting is the broad entry point: it may start the
 * authorization-code check, then loads permissions, user info and settings. Rx disposables are
 * registered through addSubscribe.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.traveler.TravelerEntity as RankTravelerEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.lib.app.core.tool.JSONTools
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.db.CountryTableUtils
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.async

/**酒店条件查询界面Presenter实现*/
class HotelQueryPresenter :
    BasePresenter<HotelQueryContract.View>(),
    HotelQueryContract.Presenter {

    /**********************************************初始化查询(START)*******************************************/

    override fun getPermissionAndUserinfo() {
        // Both handlers receive this presenter, so they reach the view through it rather than
        // through this block.
        retrofit<CustomerServiceInitInfo?> {
            api { fetchPermissionAndUserinfo() }
            onSuccess(PermissionAndUserinfoSuccess(this@HotelQueryPresenter))
            onFailed(PermissionAndUserinfoFailed(this@HotelQueryPresenter))
        }
    }

    /**
     * Starts up to three request flows: the unhandled authorization-code list, permissions and
     * user info, and settings. The loading indicator is shown only after the first two have
     * started.
     */
    override fun getInitSetting(travelType: Int) {
        // A missing permissions object or permission block counts as false, so the
        // authorization-code check is skipped.
        val isAuthOrder = PermissionsManage.getInstance().permissionsInfo?.myMelvelinPermission?.isEnableAuthorizationCode ?: false
        // Only travel type 0 with the permission enabled starts the check. For example, travelType
        // 1 with the flag on goes straight to the other requests.
        if(travelType == 0 && isAuthOrder) {
            getApplyCodeUnHandleList()
        }

        getPermissionAndUserinfo()
        view?.showLoading(true)
        retrofit<SettingEntity> {
            api { fetchInitSetting() }
            // travelType is handed to the success handler along with the presenter.
            onSuccess(GetInitSettingSuccess(this@HotelQueryPresenter, travelType))
            onFailed(GetInitSettingError(this@HotelQueryPresenter))
        }
    }

    override fun quickFrequentTraveler(travelType: Int) {
        // Travel type 1 answers at once with an empty list and sends no request. Every other type
        // goes through QuickFrequentTravelerBuilder with this presenter.
        if (travelType == 1) {
            view?.quickFrequentTravelerSuccess(ArrayList())
        } else {
            retrofit(block = QuickFrequentTravelerBuilder(travelType, this))
        }
    }

    /**********************************************初始化查询(END)*********************************************/


    /**********************************************基础数据查询(START)*******************************************/

    override fun getCityList(requestType: Int, isDisplay: Boolean) {
        view?.showLoading(true)
        // Only requestType 2 selects the international list; any other value, including 0 and 1,
        // selects the domestic one.
        if (requestType == 2) getIntlCityList(isDisplay) else getDomesticCityList(isDisplay)
    }

    /**
     * 获取国内酒店城市列表
     */
    private fun getDomesticCityList(isDisplay: Boolean) {
        // The table query runs inside the Observable, so the scheduler helper applied by compose
        // decides where the query and the subscribe callback run.
        val disposable = Observable.create { emitter: ObservableEmitter<List<CityEntity>> ->
            emitter.onNext(CityTableUtils.query(2))
        }.compose(RxUtils.rxSchedulerHelper())
            .subscribe { list ->
                if (!list.isNullOrEmpty()) {
                    view?.hideLoading()
                    view?.getDomesticCityListSuccess(list.toMutableList(), isDisplay)
                } else {
                    // Null and empty results are treated alike, so an empty local table always
                    // falls through to the network request with the same isDisplay.
                    getNetworkDomesticCityList(isDisplay)
                }
            }
        // addSubscribe keeps this disposable with the presenter's other subscriptions.
        addSubscribe(disposable)
    }

    /**
     * 网络请求国内酒店城市列表
     */
    private fun getNetworkDomesticCityList(isDisplay: Boolean) {
        // The local path did not hide loading before falling back, so the indicator stays up
        // through this request.
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetHelper.getInstance().apiHotel().getHotleCityList() }
            onSuccess(DomesticCityListSuccess(this@HotelQueryPresenter, isDisplay))
            onFailed(DomesticCityListError(this@HotelQueryPresenter))
        }
    }

    /**
     * 获取国际酒店城市列表
     */
    private fun getIntlCityList(isDisplay: Boolean) {
        // Apart from the table argument 4 and the international callbacks, this follows the
        // domestic path step for step.
        view?.showLoading(true)
        val disposable = Observable.create { emitter: ObservableEmitter<List<CityEntity>> ->
            emitter.onNext(CityTableUtils.query(4))
        }.compose(RxUtils.rxSchedulerHelper())
            .subscribe { list ->
                if (!list.isNullOrEmpty()) {
                    view?.hideLoading()
                    view?.getIntlCityListSuccess(list.toMutableList(), isDisplay)
                } else {
                    getNetworkIntlCityList(isDisplay)
                }
            }
        addSubscribe(disposable)
    }

    /**
     * 网络请求国际酒店城市列表
     */
    private fun getNetworkIntlCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetHelper.getInstance().apiHotel().getIntlHotleCityList() }
            onSuccess(IntlCityListSuccess(this@HotelQueryPresenter, isDisplay))
            onFailed(IntlCityListFailureHandler(this@HotelQueryPresenter))
        }
    }

    /**
     * Reads every country row rather than a filtered query. An empty or null result falls back to
     * getNetworkNationList.
     */
    override fun getNationList(isDisplay: Boolean) {
        view?.showLoading()
        val disposable =
            Observable.create { emitter: ObservableEmitter<List<CountryEntity>> ->
                emitter.onNext(CountryTableUtils.queryAll())
            }.compose(RxUtils.rxSchedulerHelper())
                .subscribe { list ->
                    if (!list.isNullOrEmpty()) {
                        view?.hideLoading()
                        view?.getNationalitySuccess(list.toMutableList(), isDisplay)
                    } else {
                        getNetworkNationList(isDisplay)
                    }
                }
        addSubscribe(disposable)
    }

    /**
     * 网络请求国际国籍列表
     */
    private fun getNetworkNationList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<NationalityResult>> {
            api { nationListApi()!! }
            onSuccess(NationListSuccessHandler(this@HotelQueryPresenter, isDisplay))
            onFailed(NationListFailureHandler(this@HotelQueryPresenter))
        }
    }

    override fun getAdImgList() {
        val map = LinkedHashMap<String, Any>()
        map["adType"] = 2
        retrofit {
            api { NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(map)) }
            // A null resultData is replaced with an empty list, so the view always receives a
            // list.
            onSuccess { view?.getAdImgListSuccess(it.resultData ?: mutableListOf()) }
            // Failures are dropped with no view callback; no loading was shown for this request,
            // so there is nothing to hide.
            onFailed { _, _ -> }
        }
    }

    /**********************************************基础数据查询(END)*********************************************/

    /**********************************************国内酒店搜索条件查询(START)*****************************************/

    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
        // Loading appears only when isDisplay is true and is hidden only on success. No failure
        // handler is set here.
        if (isDisplay) view?.showLoading()
        retrofit {
            api { hotelFilterListRequest(cityId, isIntl) }
            onSuccess {
                if (isDisplay) view?.hideLoading()
                // cityId is paired with the response data, so the view knows which city the
                // filters belong to.
                view?.getHotelFilterListSuccess(HotelFilterResult(cityId, it.resultData), isIntl, isDisplay)
            }
        }
    }

    override fun getHotelTravelStandards(travelers: MutableList<TravelerEntity>?, isIntl: Boolean) {
        // The first argument of the standards request is always null here, and isIntl goes both to
        // the request and to the view callback.
        retrofit {
            // The travellers are read into the traveller type the standards request takes.
            api { hotelTravelStandardsRequest(null, JSONTools.jsonToList(JSONTools.objectToJson(travelers), Array<RankTravelerEntity>::class.java), isIntl) }
            onSuccess { view?.getHotelTravelStandardsSuccess(it.resultData, isIntl) }
        }
    }

    override fun getNoticeList(bookType: Int) {
        // NoticeListRetrofitConfig receives bookType and this presenter and supplies the whole
        // request setup.
        retrofit(block = NoticeListRetrofitConfig(bookType, this))
    }

    /**********************************************国内酒店搜索条件查询(END)*******************************************/

    /**********************************************未读的授权单(START)*******************************************/

    override fun getApplyCodeUnHandleList() {
        // Reached from getInitSetting and also callable directly through the contract.
        retrofit<AuthOrderListResult?> {
            api {
                // Both requests run concurrently in the presenter's scope
                val settingApi = async { fetchInitSetting() }
                val unHandleList = async { fetchAuthUnHandleList() }
                // This waits for the settings call to finish and then drops its value. The block's
                // result is the unhandled-list response from the last line, so only that response
                // reaches onSuccess.
                settingApi.await()
                unHandleList.await()
            }
            // A missing resultData passes null to the view rather than an empty list.
            onSuccess { view?.getApplyCodeUnHandleListSuccess(it.resultData?.unHandleAuthCodeInfos) }
        }
    }

    /**********************************************未读的授权单(END)*******************************************/

}
