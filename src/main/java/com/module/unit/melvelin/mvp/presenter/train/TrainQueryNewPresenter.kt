/*
 * Drives the train-ticket query screen: it makes network and database calls and passes the results
 * to the attached view, which may be absent, so every view call goes through view?. Most methods
 * use a retrofit block. Its api section builds a JSON body and calls a service, and its onSuccess
 * and onFailed handlers hide the loading indicator, then pass data to the view or show a toast.
 * getOaTrainQueryInit and getTrainQueryInit each fetch settings in parallel with their own init
 * request and store the settings through ConfigResp before returning the init response. City lists
 * come from the local table first, and getNetTrainCity is the fallback that also writes fetched
 * cities back to it.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.manage.PermissionsManage
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.apply.ApplyCheckSearchTrainParams
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.business.home.train.TrainQueryNewActy
import com.module.unit.melvelin.mvp.contract.train.TrainQueryNewContract
import com.base.app.core.third.db.CityTableUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainQueryNewPresenter : BasePresenter<TrainQueryNewContract.View>(), TrainQueryNewContract.Presenter {

    /**
     * 权限与客服初始化信息（同 TrainQueryPresenter）
     */
    override fun getPermissionAndUserinfo() {
        // Both requests start together through async. Permissions are stored in PermissionsManage
        // as a side effect. The block's value is its last expression, initApi.await(), so
        // onSuccess receives only the customer-service init response.
        retrofit<CustomerServiceInitInfo?> {
            api {
                val permissionsApi = async { NetHelper.instance.apiKt().getPermissions() }
                val initApi = async { NetHelper.instance.apiKt().getKefuUserInfo() }
                PermissionsManage.getInstance().refreshData(permissionsApi.await())
                initApi.await()
            }
            // This method never shows loading itself, but it still hides it on both paths.
            onSuccess { data ->
                view?.hideLoading()
                // If resultData is null, the view gets no callback at all.
                data.resultData?.let { result ->
                    val userInfo = result.userInfo ?: UserInfoEntity()
                    userInfo.kefuTcDesc = result.contactInfo?.buildTcDesc() ?: ""
                    view?.getPermissionAndUserinfoSuccess(userInfo)
                }
            }
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    /**
     * 根据授权码与行程ID获取查询初始化数据，同时刷新配置
     */
    override fun getOaTrainQueryInit(
        authCode: String?,
        routeId: String?
    ) {
        view?.showLoading(true)
        retrofit {
            api {
                // 配置与初始化数据并行请求
                val configJob = async { NetHelper.instance.apiKt().getSettingsAndPermission() }
                val initApi = async {
                    val map = mutableMapOf<String, Any?>()
                    map["AuthorizationCode"] = authCode
                    map["RouteId"] = routeId
                    NetHelper.instance.apiTrain().getOATrainQueryInit(map.toJsonRequestBody())
                }
                // Config is awaited and stored before the init response is awaited, so settings
                // are in place by the time onSuccess runs.
                ConfigResp.refreshData(configJob.await())

                initApi.await()
            }
            // Loading is not hidden here. The chained getTrainQueryInit(0) shows it again and
            // hides it in its own success or failure handler.
            onSuccess {
                view?.run {
                    hideErrorView()
                    getOaTrainQueryInitSuccess(it.resultData)
                }
                getTrainQueryInit(0)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
                // The retry action calls this method again with the same authCode and routeId, so
                // both parallel requests are repeated.
                view?.showErrorView(error) {
                    getOaTrainQueryInit(authCode, routeId)
                }
            }
        }
    }

    override fun getTrainCityList(pickerCity: TrainQueryNewActy.CityPickerState?) {
        // The database read runs on Dispatchers.IO, and the result is handled back in the
        // presenter's coroutine context.
        launch {
            //从数据库里面获取地区数据,看看有没有
            val cityList = withContext(Dispatchers.IO) {
                // This uses the same key, 3, that getNetTrainCity passes to saveCitys, so rows
                // saved from the network are the ones read here.
                CityTableUtils.query(3)
            }
            // Any non-empty cached list is used as it is. Only an empty table leads to a network
            // fetch, so cached rows are not refreshed from this path.
            if (cityList.size > 0) {
                view?.getTrainCityListSuccess(pickerCity, cityList)
            } else {
                getNetTrainCity(pickerCity)
            }
        }
    }

    /**
     * 火车票查询初始化
     */
    override fun getTrainQueryInit(
        travelType: Int
    ) {
        view?.showLoading(true)
        retrofit {
            api {
                // 配置与初始化数据并行请求
                val configJob = async { NetHelper.instance.apiKt().getSettingsAndPermission() }
                val respQueryInitApi = async {
                    val map = mutableMapOf<String, Any?>()
                    map["TravelType"] = travelType
                    NetHelper.instance.apiTrain().getTrainQueryInit(map.toJsonRequestBody())
                }
                ConfigResp.refreshData(configJob.await())

                respQueryInitApi.await()
            }
            onSuccess {
                view?.run {
                    hideLoading()
                    hideErrorView()
                    // getInitSettingSuccess runs after ConfigResp has been refreshed and before
                    // the init data is delivered. The view can therefore read the new settings
                    // when it handles that data.
                    getInitSettingSuccess()
                    getTrainQueryInitSuccess(it.resultData)
                }
            }
            // Unlike the OA init, a failure here shows only a toast, with no error view and no
            // retry.
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 获取差旅标准列表
     */
    override fun getTrainTravelStandard(travelers: List<TravelerEntity>?) {
        view?.showLoading()
        retrofit {
            api {
                // travelers may be null. It is wrapped in RankTravelerParams as given and
                // serialized with toJson3.
                val body = JsonUtil.toJson3(RankTravelerParams(travelers)).toJsonRequestBody()
                NetHelper.instance.apiTrain().getTrainTravelStandard(body)
            }
            onSuccess {
                view?.run {
                    hideLoading()
                    getTrainTravelStandardSuccess(it.resultData)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 接口校验是否符合查询要求
     */
    override fun checkSearch(
        applyCode: String?,
        queryList: List<QuerySegmentBaseBean>,
        beforeTravelers: List<TravelerEntity>
    ) {
        view?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(ApplyCheckSearchTrainParams(applyCode, queryList, beforeTravelers)).toJsonRequestBody()
                NetHelper.instance.apiTrain().checkSearchTrain(body)
            }
            onSuccess {
                view?.hideLoading()
                val canSearchResult = it.resultData
                // A search goes ahead only when resultData exists and isCanSearch is true.
                // Otherwise the server's message is shown as a toast, and that message may itself
                // be null.
                if (canSearchResult != null && canSearchResult.isCanSearch) {
                    val resultData = it.resultData
                    val isNeedEnterpriseCodePaymentSign = resultData != null && resultData.isIsNeedEnterpriseCodePaymentSign
                    // The view receives the payment-sign flag together with the same queryList and
                    // beforeTravelers that were sent for checking.
                    view?.skipSearchSuccess(isNeedEnterpriseCodePaymentSign, queryList, beforeTravelers)
                } else {
                    ToastUtils.showText(it.resultData?.message)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 查询广告图
     */
    override fun getAdImgList() {
        // No onFailed handler is set, so a failed ad request gives the view no callback and shows
        // no toast.
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["adType"] = 3
                NetHelper.instance.apiKt().getAdImgList(map.toJsonRequestBody())
            }
            onSuccess {
                view?.getAdImgListSuccess(it.resultData)
            }
        }
    }

    /**
     * 获取订单待处理申请单
     */
    override fun getApplyCodeUnHandleList(needLoading: Boolean) {
        // needLoading decides whether the loading indicator is shown and whether a failure is
        // shown as a toast. hideLoading on failure runs either way.
        if (needLoading) {
            view?.showLoading()
        }
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["BusinessType"] = 3
                NetHelper.instance.apiKt().getAuthUnHandleList(map.toJsonRequestBody())
            }
            onSuccess {
                if (needLoading) {
                    view?.hideLoading()
                }
                // needLoading is passed through to the view. A null resultData or a null list
                // becomes an empty ArrayList, so the view always gets a non-null list.
                view?.getApplyCodeUnHandleListSuccess(
                    needLoading,
                    it.resultData?.unHandleAuthCodeInfos ?: ArrayList<AuthOrderItemEntity>()
                )
            }
            onFailed { error, _ ->
                view?.hideLoading()
                if (needLoading) {
                    ToastUtils.showText(error.message)
                }
            }
        }
    }

    /**
     * 从网络获取火车票城市数据
     */
    private fun getNetTrainCity(pickerCity: TrainQueryNewActy.CityPickerState?) {
        view?.showLoading(false)
        retrofit {
            api {
                NetHelper.instance.apiCity().getTrainCityList()
            }
            onSuccess {
                view?.hideLoading()
                val cityEntities = CityDataParser.trainCityEntities(it.resultData)
                // The save runs on a background thread through ThreadUtil. The view gets the same
                // list right away, without waiting for the write to finish.
                ThreadUtil.execute { CityTableUtils.saveCitys(cityEntities, 3) }
                view?.getTrainCityListSuccess(pickerCity, cityEntities)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 查询获取公告列表
     */
    override fun getNoticeList() {
        // Requests the first page of up to 20 notices. Only the failure path calls hideLoading,
        // and this method never shows loading itself.
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["PageIndex"] = 1
                map["PageSize"] = 20
                map["Source"] = 0
                map["BusinessTypies"] = arrayOf(6)
                NetHelper.instance.apiCore().getNoticeList(map.toJsonRequestBody())
            }
            onSuccess {
                view?.getNoticeListSuccess(it.resultData)
            }
            onFailed { _, _ ->
                view?.hideLoading()
            }
        }
    }
}
