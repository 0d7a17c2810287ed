/*
 * Loads the data a bus search screen needs and passes each result to the attached view through
 * BusQueryContract callbacks. Requests run either as RxJava chains registered with addSubscribe or
 * as coroutine blocks in the retrofit DSL. City lists are read from the local city table first and
 * fetched from the server only when that read returns nothing; the server result is then written
 * back to the table. Every view call uses a safe call, so results arriving with no view attached
 * are dropped.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityBusResult
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusQueryContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class BusQueryPresenter : BasePresenter<BusQueryContract.View>(), BusQueryContract.Presenter {

    override fun getPermissionAndUserinfo() {
        retrofit<CustomerServiceInitInfo?> {
            api {
                // Both requests start in parallel; permissions are stored before the user info is returned
                val async_permissions: Deferred<BaseResp<PermissionsEntity?>> = async {
                    NetHelper.getInstance().apiKt().getPermissions()
                }
                val async_userinfo: Deferred<BaseResp<CustomerServiceInitInfo?>> = async {
                    NetHelper.getInstance().apiKt().getKefuUserInfo()
                }
                // Permissions are awaited and stored first, so PermissionsManage holds the fresh
                // data before the user info result reaches onSuccess.
                PermissionsManage.getInstance().refreshData(async_permissions.await())
                async_userinfo.await()
            }
            onSuccess {
                view?.hideLoading()
                val resultData = it.resultData
                // A null resultData produces no success callback, and the view only has its
                // loading hidden.
                if (resultData != null) {
                    // A missing userInfo becomes a default entity so the view is still called, and
                    // kefuTcDesc falls back to an empty string when there is no contactInfo.
                    val userInfoEntity = resultData.userInfo ?: UserInfoEntity()
                    val contactInfo = resultData.contactInfo
                    userInfoEntity.kefuTcDesc = if (contactInfo != null) contactInfo.buildTcDesc() else ""
                    view?.getPermissionAndUserinfoSuccess(userInfoEntity)
                }
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
            }
        }
    }

    override fun getCityList(isDisplay: Boolean, isDepart: Boolean) {
        // The table query runs inside the Observable on the schedulers that rxSchedulerHelper
        // applies, and uses the same key 9 that getNetTrainCity saves under.
        addSubscribe(Observable.create(ObservableOnSubscribe<List<CityEntity>> { e -> e.onNext(CityTableUtils.query(9)) })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(Consumer<List<CityEntity>> { cityEntities ->
                    if (cityEntities != null && cityEntities.isNotEmpty()) {
                        view?.getCityListSuccess(cityEntities, isDisplay, isDepart)
                    } else {
                        getNetTrainCity(isDisplay, isDepart)
                    }
                }))
    }

    private fun getNetTrainCity(isDisplay: Boolean, isDepart: Boolean) {
        view?.showLoading(false)
        addSubscribe(NetHelper.getInstance().apiCore().getBusCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<List<CityBusResult>>() {
                    override fun onSuccess(data: BaseResp<List<CityBusResult>>) {
                        view?.hideLoading()
                        val cityBusResults = data.resultData
                        // The converted list is both saved locally and sent to the view, so the
                        // next getCityList call can be served from the table.
                        val showCityList = CityHandleUtil.handleBusCityList(cityBusResults)
                        // The "HistoryBus" entry is reset to an empty list each time the city list
                        // is fetched from the server.
                        SPUtil.put("HistoryBus", ArrayList<Any>())
                        // Saving runs in its own subscription with an empty consumer, so the view
                        // is notified without waiting for the write to finish.
                        addSubscribe(Observable.create(ObservableOnSubscribe<Boolean> { e ->
                            CityTableUtils.saveCitys(showCityList, 9)
                            e.onNext(true)
                        }).compose(RxUtils.rxSchedulerHelper()).subscribe(Consumer<Boolean> {}))
                        view?.getCityListSuccess(showCityList, isDisplay, isDepart)

                    }

                    // On failure the view gets no city list at all, only a hidden loading state
                    // and a toast with the error message.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun getBusTravelStandards() {
        // The body is a default RankTravelerParams instance serialized to JSON.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams()))
        addSubscribe(NetHelper.getInstance().api().getBusTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TravelRankResult>(view) {
                    override fun onSuccess(data: BaseResp<TravelRankResult>) {
                        view?.hideLoading()
                        view?.getBusTravelStandardSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun getAdImgList() {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // LinkedHashMap keeps the insertion order of keys when the map is turned into the request
        // body.
        params["adType"] = 26
        addSubscribe(NetHelper.getInstance().api().getAdImgList(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<List<AdImgEntity>>() {
                    override fun onSuccess(data: BaseResp<List<AdImgEntity>>) {
                        view?.getAdImgListSuccess(data.resultData)
                    }

                    // Failures are ignored, so the view receives no callback and no loading state
                    // is changed.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    }
                }))
    }

    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api {
                // Requests the first page of 20 notices, with BusinessTypies holding the single
                // value 8.
                val params = mutableMapOf<String, Any>().apply {
                    put("PageIndex", 1)
                    put("PageSize", 20)
                    put("Source", 0)
                    put("BusinessTypies", arrayOf(8))
                }
                NetHelper.getInstance().apiCore().getNoticeList(HsUtil.getRequestBody(params))
            }
            onSuccess {
                // resultData is passed to the view as is, with no null check.
                view?.getNoticeListSuccess(it.resultData)
            }
            // A failure only hides loading, even though this method never shows it.
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
            }
        }
    }

}
