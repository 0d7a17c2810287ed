package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.db.CountryTableUtils
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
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
        retrofit<CustomerServiceInitInfo> {
            api { NetHelper.getInstance().apiKt().getPermissionAndUserinfo() }
            onSuccess { view?.getPermissionAndUserinfoSuccess(it) }
            // Only failure hides the loading here; on success the view gets the result and the
            // loading stays as it was.
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    /**
     * With the authorization-code permission on and travelType 0, the init setting is requested
     * twice: once here and once inside getApplyCodeUnHandleList.
     */
    override fun getInitSetting(travelType: Int) {
        // Missing permission info counts as disabled, so the unhandled-authorization request is
        // skipped.
        val isAuthOrder = PermissionsManage.getInstance().permissionsInfo?.myMelvelinPermission?.isEnableAuthorizationCode ?: false
        if(travelType == 0 && isAuthOrder) {
            getApplyCodeUnHandleList()
        }

        getPermissionAndUserinfo()
        // Loading is hidden here only on failure; on success the view receives the setting along
        // with travelType.
        view?.showLoading(true)
        retrofit<SettingEntity> {
            api { fetchInitSetting() }
            onSuccess { view?.getInitSettingSuccess(it, travelType) }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    override fun quickFrequentTraveler(travelType: Int) {
        // travelType 1 never hits the network; the view gets an empty list straight away.
        if (travelType == 1) {
            view?.quickFrequentTravelerSuccess(ArrayList())
        } else {
            retrofit<List<TravelerEntity>> {
                api { NetHelper.getInstance().apiKt().quickFrequentTraveler(travelType) }
                onSuccess { view?.quickFrequentTravelerSuccess(it) }
            }
        }
    }

    /**********************************************初始化查询(END)*********************************************/


    /**********************************************基础数据查询(START)*******************************************/

    override fun getCityList(requestType: Int, isDisplay: Boolean) {
        view?.showLoading(true)
        // Only requestType 2 selects the international list; any other value falls back to
        // domestic.
        if (requestType == 2) getIntlCityList(isDisplay) else getDomesticCityList(isDisplay)
    }

    /**
     * 获取国内酒店城市列表
     */
    private fun getDomesticCityList(isDisplay: Boolean) {
        // Reads the local city table first and goes to the network only when it returns null or an
        // empty list.
        val disposable = Observable.create { emitter: ObservableEmitter<List<CityEntity>> ->
            emitter.onNext(CityTableUtils.query(2))
        }.compose(RxUtils.rxSchedulerHelper())
            .subscribe { list ->
                if (!list.isNullOrEmpty()) {
                    // On a cache hit the loading shown by getCityList is hidden here, because no
                    // network call follows.
                    view?.hideLoading()
                    view?.getDomesticCityListSuccess(list, isDisplay)
                } else {
                    getNetworkDomesticCityList(isDisplay)
                }
            }
        addSubscribe(disposable)
    }

    /**
     * 网络请求国内酒店城市列表
     */
    private fun getNetworkDomesticCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetHelper.getInstance().apiKt().getDomesticHotelCityList() }
            onSuccess { view?.getNetworkDomesticCityListSuccess(it, isDisplay) }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    /**
     * 获取国际酒店城市列表
     */
    private fun getIntlCityList(isDisplay: Boolean) {
        view?.showLoading(true)
        // Same cache-first rule as the domestic list, with its own table query.
        val disposable = Observable.create { emitter: ObservableEmitter<List<CityEntity>> ->
            emitter.onNext(CityTableUtils.query(4))
        }.compose(RxUtils.rxSchedulerHelper())
            .subscribe { list ->
                if (!list.isNullOrEmpty()) {
                    view?.hideLoading()
                    view?.getIntlCityListSuccess(list, isDisplay)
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
            api { NetHelper.getInstance().apiKt().getIntlHotelCityList() }
            onSuccess { view?.getNetworkIntlCityListSuccess(it, isDisplay) }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    override fun getNationList(isDisplay: Boolean) {
        view?.showLoading()
        // The local country table wins when it is non-empty; otherwise the list comes from the
        // network.
        val disposable =
            Observable.create { emitter: ObservableEmitter<List<CountryEntity>> ->
                emitter.onNext(CountryTableUtils.queryAll())
            }.compose(RxUtils.rxSchedulerHelper())
                .subscribe { list ->
                    if (!list.isNullOrEmpty()) {
                        view?.hideLoading()
                        view?.getNationalitySuccess(list, isDisplay)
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
            api { NetHelper.getInstance().apiKt().getNationalityList() }
            onSuccess { view?.getNetworkNationalitySuccess(it, isDisplay) }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    override fun getAdImgList() {
        val map = LinkedHashMap<String, Any>()
        map["adType"] = 2
        // The ad list goes out as a request body holding only adType.
        addSubscribe(NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(map)).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<List<AdImgEntity>>() {
            override fun onSuccess(data: BaseResp<List<AdImgEntity>>) {
                view?.getAdImgListSuccess(data.resultData)
            }

            // Failure is ignored: the view gets no callback and nothing changes.
            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
            }
        }))
    }

    /**********************************************基础数据查询(END)*********************************************/

    /**********************************************国内酒店搜索条件查询(START)*****************************************/

    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
        // Loading is shown and hidden only when isDisplay is true, so background filter loads stay
        // silent.
        if (isDisplay) view?.showLoading()
        retrofit {
            api { NetHelper.getInstance().apiHotel().getHotelFilterList(cityId, isIntl) }
            onSuccess {
                if (isDisplay) view?.hideLoading()
                view?.getHotelFilterListSuccess(it, isDisplay)
            }
        }
    }

    override fun getHotelTravelStandards(travelers: List<TravelerEntity>?, isIntl: Boolean) {
        retrofit {
            api { NetHelper.getInstance().apiKt().getHotelTravelStandards(travelers, isIntl) }
            onSuccess { view?.getHotelTravelStandardsSuccess(it) }
        }
    }

    override fun getNoticeList(bookType: Int) {
        retrofit {
            api { NetHelper.getInstance().apiCore().getNoticeList(bookType) }
            onSuccess { view?.getNoticeListSuccess(it) }
        }
    }

    /**********************************************国内酒店搜索条件查询(END)*******************************************/

    /**********************************************未读的授权单(START)*******************************************/

    override fun getApplyCodeUnHandleList() {
        retrofit<AuthOrderListResult> {
            api {
                // Both requests run concurrently in the presenter's scope
                val settingApi = async { fetchInitSetting() }
                val unHandleList = async { fetchAuthUnHandleList() }
                // Awaited only so that a failed setting request also fails this call; its value is
                // discarded and onSuccess receives just the unhandled list.
                settingApi.await()
                unHandleList.await()
            }
            onSuccess { view?.getApplyCodeUnHandleListSuccess(it) }
        }
    }

    /**********************************************未读的授权单(END)*******************************************/

}
