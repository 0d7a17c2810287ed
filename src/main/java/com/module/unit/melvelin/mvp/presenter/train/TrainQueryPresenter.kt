/*
 * Presenter for the train query screen that turns view requests into network calls, local
 * city-table reads and view callbacks. Each request goes through the retrofit DSL: the api block
 * builds and awaits the call, then onSuccess or onFailed hands the result or error to the view.
 * Because the view is nullable, callbacks are skipped once it is gone. Settings and permissions go
 * into the SettingManage and PermissionsManage singletons before the related results reach the
 * view, so later reads of those singletons see fresh data. City lists come from the local table
 * first and fall back to the network, which also refills the table.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainQueryInitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainQueryContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainQueryPresenter : BasePresenter<TrainQueryContract.View>(), TrainQueryContract.Presenter {

    /**
     * Loading is shown here and hidden in both outcomes; the two async requests start together, so
     * total wait is roughly the slower of the two rather than their sum.
     */
    override fun getTrainQueryInit(travelType: Int) {
        view?.showLoading(true)
        retrofit<TrainQueryInitResult> {
            api {
                //并行请求初始化设置与火车查询页初始化信息，先刷新设置再返回查询初始化结果
                val settingApi = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val respQueryInitApi = async {
                    val map = mutableMapOf<String, Any?>()
                    map["TravelType"] = travelType
                    NetHelper.getInstance().apiTrain().getTrainQueryInit(map.toJsonRequestBody())
                }
                // Awaiting settings and storing them first matters: onSuccess reads
                // getQueryInitSetting from the singleton, which would otherwise still hold older
                // data.
                SettingManage.getInstance().refreshData(settingApi.await())
                // The answer is read into the query init this screen reads.
                val queryInit = respQueryInitApi.await()
                // resultData is replaced by a JSON round trip into TrainQueryInitResult, so the
                // view receives an object of exactly that class built from the response fields.
                BaseResp<TrainQueryInitResult>(queryInit).apply {
                    resultData = JSONTools.jsonToBean(JSONTools.objectToJson(queryInit.resultData), TrainQueryInitResult::class.java)
                }
            }
            onSuccess { data ->
                view?.hideLoading(true)
                //获取火车初始化设置
                val setting = SettingManage.getInstance()
                    .getQueryInitSetting(travelType, 10)
                //当前是选择出差人员校验
                if (setting.isBeforeTraveler( false)){
                    // Runs as its own request and does not hold back the two view callbacks below;
                    // its result arrives later through quickFrequentTravelerSuccess.
                    quickFrequentTraveler(travelType)
                }

                // The view gets the settings before the query init data.
                view?.getInitSettingSuccess(setting)
                view?.getTrainQueryInitSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getInitInfoFailed()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Same pattern as the query init: permissions are awaited and saved before the
     * customer-service info becomes the result.
     */
    override fun getPermissionAndUserinfo() {
        retrofit<CustomerServiceInitInfo?> {
            api {
                //并行请求权限与客服初始化信息，先保存权限再返回客服初始化信息
                val permissinsApi = async { NetHelper.getInstance().apiKt().getPermissions() }
                val initApi = async { NetHelper.getInstance().apiKt().getKefuUserInfo() }
                PermissionsManage.getInstance().refreshData(permissinsApi.await())
                initApi.await()
            }
            onSuccess { data ->
                view?.hideLoading()
                // A null resultData gives no view callback at all; a missing userInfo becomes a
                // fresh UserInfoEntity, and a missing contactInfo leaves kefuTcDesc as an empty
                // string.
                data.resultData?.let { result ->
                    val userInfo = result.userInfo ?: UserInfoEntity()
                    userInfo.kefuTcDesc = result.contactInfo?.buildTcDesc() ?: ""
                    view?.getPermissionAndUserinfoSuccess(userInfo)
                }
            }
            onFailed { _, _ ->
                view?.hideLoading()
            }
        }
    }

    /**
     * Also called from getTrainQueryInit when settings ask for travelers to be chosen first; a
     * null resultData means no callback.
     */
    override fun quickFrequentTraveler(travelType: Int) {
        retrofit<TravelerResult> {
            api {
                NetHelper.quickTravelers(travelType, 10)
            }
            onSuccess { data ->
                data.resultData?.let {travelerList->
                    //设置常旅按首字母分组排序
                    travelerList.initFrequentTravelers()
                    //快捷选人
                    view?.quickFrequentTravelerSuccess(travelerList.quickTravelers)
                }
            }
            onFailed { e, _ ->
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getTrainCityList() {
        this.launch {
            // The table read runs on the IO dispatcher, and the result is handled back in the
            // presenter's scope.
            val cityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(3)
            }

            // Null or empty, for example a first launch with no saved cities, both fall through to
            // the network request.
            if (cityList != null && cityList.size > 0) {
                view?.getTrainCityListSuccess(cityList)
            } else {
                getNetTrainCity()
            }
        }
    }

    /**
     * 从网络获取列车城市信息
     */
    private fun getNetTrainCity() {
        view?.showLoading(false)
        retrofit<List<CityTrainResult>> {
            api {
                NetHelper.getInstance().apiCity().getTrainCityList()
            }
            onSuccess { data ->
                view?.hideLoading()

                val list = CityHandleUtil.handleTrainCityList(data.resultData)
                // Each network refetch resets the stored "HistoryTrain" entry to an empty list.
                SPUtil.put("HistoryTrain", ArrayList<Any>())
                //存数据库
                RxUtils.saveData { CityTableUtils.saveCitys(list, 3) }
                view?.getTrainCityListSuccess(list)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }


    }

    /**
     * 获取广告图片
     */
    override fun getAdImgList() {
        // There is no onFailed here, so a failed request shows no toast and reaches the view not
        // at all.
        retrofit<MutableList<AdImgEntity>?> {
            api {
                val map = LinkedHashMap<String, Any>()
                map["adType"] = 3
                NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(map))
            }
            onSuccess { data ->
                view?.getAdImgListSuccess(data.resultData)
            }
        }
    }

    /**
     * 火车 差标计算
     */
    override fun getTrainTravelStandard(travelers: List<TravelerEntity>) {
        retrofit<TravelStandardResult> {
            api {
                // The travelers are wrapped in RankTravelerParams and sent as one JSON body.
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(travelers)))
                NetHelper.getInstance().apiTrain().getTrainTravelStandard(body)
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getTrainTravelStandardSuccess(data.resultData
                )
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api {
                // Only the first page of up to 20 notices is requested.
                val params = LinkedHashMap<String, Any>()
                params["PageIndex"] = 1
                params["PageSize"] = 20
                params["Source"] = 0
                //查询的业务类型，6=火车
                //目前只传一个数
                params["BusinessTypies"] = arrayOf(6)
                NetHelper.getInstance().apiCore().getNoticeList(HsUtil.getRequestBody(params))
            }
            onSuccess { data ->
                view?.getNoticeListSuccess(data.resultData)
            }
            onFailed { _, _ ->
                view?.hideLoading()
            }
        }
    }

    /**
     * Without onFailed, errors are silent; on success a null result or null list becomes an empty
     * list, so the view always receives a non-null list.
     */
    override fun getApplyCodeUnHandleList() {
        retrofit<AuthOrderListResult?> {
            api {
                val params = LinkedHashMap<String, Any>()
                params["BusinessType"] = 3
                NetHelper.getInstance().apiKt().getAuthUnHandleList(HsUtil.getRequestBody(params))
            }
            onSuccess { data ->
                view?.getApplyCodeUnHandleListSuccess(data.resultData?.unHandleAuthCodeInfos ?: arrayListOf())
            }
        }
    }
}
