/*
 * Backs a train-query screen that works from an authorization code. Each method either reads the
 * local city table or sends a request through the `retrofit` block, toggles the view's loading
 * state, and reports results through `view` callbacks, usually showing a toast on failure.
 * `getOaTrainQueryInit` sends four requests at once and merges them into one result.
 * `getTrainCityList` reads cached cities first and only calls `getNetTrainCitty` when the cache is
 * empty; that method then refills the cache in the background. The presenter keeps no fields of
 * its own beyond what `BasePresenter` supplies.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.apply.ApplyCheckSearchTrainParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.oa.OaTrainQueryContract
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OaTrainQueryPresenter : BasePresenter<OaTrainQueryContract.View>(), OaTrainQueryContract.Presenter {

    /**
     * All four `async` requests start at once, so the total wait is roughly that of the slowest.
     * The permission and setting results are written into their singleton managers before
     * `onSuccess` runs. If an `await` throws, the exception leaves the `api` block. On failure,
     * the error view's retry calls this method again with the same `authCode`.
     */
    override fun getOaTrainQueryInit(authCode: String) {
        view?.showLoading(true)
        retrofit<OATrainQueryInit> {
            api {
                val work1 = async {
                    NetHelper.getInstance().apiKt().getPermissions()
                }
                val work2 = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val work3 = async {
                    NetHelper.getInstance().apiTrain().getTrainQueryInit(HsUtil.getRequestBody(mutableMapOf<String, Any>()))
                }
                val work4 = async {
                    val map = mutableMapOf("AuthorizationCode" to authCode)
                    NetHelper.getInstance().apiTrain().getOATrainQueryInit(HsUtil.getRequestBody(map))
                }
                val result = work4.await()
                PermissionsManage.getInstance().refreshData(work1.await())
                SettingManage.getInstance().refreshData(work2.await())
                // When `resultData` is null, `setQueryInit` is skipped and `work3` is never
                // awaited, although that request was already started.
                result.resultData?.apply {
                    setQueryInit(work3.await().resultData)
                }
                result
            }
            onSuccess { data ->
                view?.hideLoading(true)
                view?.getOaTrainQueryInitSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(e.message)
                view?.showErrorView(e) { getOaTrainQueryInit(authCode) }
            }
        }
    }

    /**
     * Cities are read on `Dispatchers.IO` from table type 3, the same type `getNetTrainCitty`
     * saves under. A null or empty result falls through to the network request.
     */
    override fun getTrainCityList() {
        launch {
            val dbCitys = withContext(Dispatchers.IO) {
                CityTableUtils.query(3)
            }
            if (dbCitys != null && dbCitys.size > 0) {
                view?.getTrainCityListSuccess(dbCitys)
            } else {
                getNetTrainCitty()
            }
        }
    }

    /**
     * On success the raw list goes through `CityHandleUtil`, and the "HistoryTrain" preference is
     * reset to an empty list. The list is saved to table type 3 on another thread, and the view
     * gets the list without waiting for that save to finish.
     */
    private fun getNetTrainCitty() {
        view?.showLoading(false)
        retrofit<List<CityTrainResult>> {
            api { NetHelper.getInstance().apiCity().getTrainCityList() }
            onSuccess { data ->
                view?.hideLoading()
                val trainCitys = CityHandleUtil.handleTrainCityList(data.resultData)
                SPUtil.put("HistoryTrain", arrayListOf<Any>())
                addSubscribe(
                    Observable.create<Boolean> {
                        CityTableUtils.saveCitys(trainCitys, 3)
                        it.onNext(true)
                    }.compose(RxUtils.rxSchedulerHelper()).subscribe {}
                )
                view?.getTrainCityListSuccess(trainCitys)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * There is no `onFailed` here, so a failed ad request shows nothing. A null `resultData`
     * becomes an empty list.
     */
    override fun getAdImgList() {
        retrofit<MutableList<AdImgEntity>?> {
            api {
                val map = mutableMapOf("adType" to 3)
                NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(map))
            }
            onSuccess { data -> view?.getAdImgListSuccess(data.resultData.orEmpty()) }
        }
    }

    /**
     * The travelers are wrapped in `RankTravelerParams` and sent as a JSON body.
     */
    override fun getTrainTravelStandard(travelers: List<TravelerEntity>) {
        view?.showLoading()
        retrofit<TravelStandardResult> {
            api {
                val params = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(travelers)))
                NetHelper.getInstance().apiTrain().getTrainTravelStandard(params)
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getTrainTravelStandardSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * This method shows no loading indicator and has no failure handler. When either `resultData`
     * or `unHandleAuthCodeInfos` is null, the view receives an empty list.
     */
    override fun getApplyCodeUnHandleList() {
        retrofit<AuthOrderListResult?> {
            api {
                val map = mutableMapOf("BusinessType" to 3)
                NetHelper.getInstance().apiKt().getAuthUnHandleList(HsUtil.getRequestBody(map))
            }
            onSuccess { data ->
                view?.getApplyCodeUnHandleListSuccess(data.resultData?.unHandleAuthCodeInfos ?: arrayListOf())
            }
        }
    }

    /**
     * The apply code, query and travelers are serialized together into a single request body for
     * the server check.
     */
    override fun checkSearch(applyCode: String, trainQuery: TrainQueryBean, travelers: List<TravelerEntity>) {
        view?.showLoading()
        retrofit<CanSearchResult> {
            api {
                val params = HsUtil.getRequestBody(
                    JSONTools.objectToJson(ApplyCheckSearchTrainParams(applyCode, trainQuery, travelers))
                )
                NetHelper.getInstance().apiTrain().checkSearchTrain(params)
            }
            onSuccess { data ->
                view?.hideLoading()
                val result = data.resultData
                // The method only moves on to the search when the server returns a result with
                // `isCanSearch` true. Otherwise it toasts the server's message, which can be null
                // when there is no `resultData`.
                if (result != null && result.isCanSearch) {
                    view?.skipSearchSuccess(trainQuery, travelers)
                } else {
                    ToastUtils.showShort(data.resultData?.message)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
