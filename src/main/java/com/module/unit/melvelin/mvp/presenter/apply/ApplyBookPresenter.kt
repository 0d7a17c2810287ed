/*
 * Drives the travel-application booking screen by fetching data over the network or from the local
 * city table and passing results to the view. Initial loading starts four requests at once and
 * merges settings, optional AI data and frequent travelers into one init result. City loading is a
 * chain: domestic cities first, then international cities, and both lists go to the view together.
 * Each network call shows loading first, then hides it and either calls the matching view callback
 * or shows a toast with the error message.
 */
package com.module.unit.melvelin.mvp.presenter.apply

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplySubmitInfoEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.apply.ApplyBusinessParams
import com.base.app.core.model.params.apply.ApplyCheckParams
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.business.home.apply.ApplyBookNewActy.PickerBusinessEntity
import com.module.unit.melvelin.business.home.apply.ApplyBookNewActy.PickerCityEntity
import com.module.unit.melvelin.mvp.contract.apply.ApplyBookContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyBookPresenter : BasePresenter<ApplyBookContract.View>(), ApplyBookContract.Presenter {
    override fun getApplyBookInitInfo(code: String?) {
        view?.showLoading()

        retrofit {
            api {
                // The four async blocks start concurrently inside the api block, and each is
                // awaited only where its result is needed.
                val settingDeferred = async { NetHelper.instance.apiKt().geInitSetting() }
                val quickDeferred = async { NetHelper.quickTravelers(0, 17) }
                val aiDeferred =
                    async {
                        // Only the AI init request is wrapped in try/catch, so its failure becomes
                        // null instead of failing the whole load; failures of the other three
                        // requests are not caught here.
                        try {
                            var params: MutableMap<String, String?> = mutableMapOf()
                            params.put("Code", code)
                            val body = HsUtil.getRequestBody(params)
                            return@async NetHelper.instance.apiApply().getApplyAiInit(body)
                        } catch (ex: Exception) {
                            return@async null
                        }
                    }
                val bookDeferred =
                    async {
                        var params: MutableMap<String, String> = mutableMapOf()
                        val body = HsUtil.getRequestBody(params)
                        return@async NetHelper.instance.apiApply().getApplyInitInfo(body)
                    }

                // Settings are refreshed before getTripApplyType is read below, so the type comes
                // from this response rather than from older stored settings.
                SettingManage.instance.refreshData(settingDeferred.await())
                val initResult = bookDeferred.await()
                val type = SettingManage.instance.getTripApplyType()
                // AI data is merged only when a code was passed and the trip apply type is 0;
                // otherwise aiDeferred is never awaited, although its request was still started.
                if (StrJavaUtil.isNotEmpty(code) && type == 0) {
                    val data = initResult.resultData
                    data?.refreshData(aiDeferred.await()?.resultData)
                }

                val data = initResult.resultData
                // The quick-travelers result is awaited and merged only when the book init data
                // exists.
                if (data != null) {
                    //没有初始化数据，就不用处理后续逻辑
                    data.refreshData(quickDeferred.await().resultData?.frequentTravelers)
                }

                // Returns the book init response, whose resultData has been updated in place by
                // the merges above.
                initResult
            }

            onSuccess {
                view?.hideLoading()
                view?.hideHsErrorView()
                view?.getApplyBookInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The error view's retry calls this method again with the same code.
                view?.showHsErrorView(e) { getApplyBookInitInfo(code) }
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Starts the domestic, then international, city chain; the view gets a single
     * getApplyCityListSuccess call only when both lists are ready.
     */
    override fun getApplyCityList(pickerCity: PickerCityEntity?) {
        view?.showLoading(true)
        //第一步：获取数据库国内城市列表
        getDomesticCityList(pickerCity)
    }

    /** 获取国内城市列表 */
    private fun getDomesticCityList(pickerCity: PickerCityEntity?) {
        launch {
            // Reads cached cities off the main thread, using category 7, which the code marks as
            // domestic.
            val list = withContext(Dispatchers.IO) { CityTableUtils.query(/*国内*/7) }
            // An empty table falls back to the network request, which also fills the cache.
            if (list.size > 0) {
                dealDomesticCityResult(pickerCity, list)
            } else {
                getNetworkDomesticCityList(pickerCity)
            }
        }
    }

    private fun getNetworkDomesticCityList(pickerCity: PickerCityEntity?) {
        view?.showLoading(true)
        retrofit {
            api {
                var params: MutableMap<String, String> = mutableMapOf()
                val body = HsUtil.getRequestBody(params)

                NetHelper.instance.apiApply().getApplyCityList(body)
            }
            onSuccess {
                view?.hideLoading()
                val list = CityHandleUtil.handleApplyCityList(false, it.resultData?.cities)
                // Caches the converted list on a background thread without waiting for it, so
                // later calls can be served from the database.
                ThreadUtil.execute { CityTableUtils.saveCitys(list, /*国内*/7) }
                dealDomesticCityResult(pickerCity, list)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Domestic handling only forwards to the international load, carrying the domestic list along
     * as an argument.
     */
    private fun dealDomesticCityResult(pickerCity: PickerCityEntity?, list: List<CityEntity>) {
        getIntlCityList(pickerCity, list)
    }

    /** 获取国际城市列表 */
    private fun getIntlCityList(pickerCity: PickerCityEntity?, domesticCityList: List<CityEntity>) {
        view?.showLoading(true)
        launch {
            val list = withContext(Dispatchers.IO) { CityTableUtils.query(/*国际*/8) }
            // When cached international cities exist, loading is hidden here because no network
            // call follows.
            if (list.size > 0) {
                view?.hideLoading()
                dealCityResult(pickerCity, domesticCityList, list)
            } else {
                getNetworkIntlCityList(pickerCity, domesticCityList)
            }
        }
    }

    private fun getNetworkIntlCityList(pickerCity: PickerCityEntity?, list: List<CityEntity>) {
        view?.showLoading(true)
        retrofit {
            api {
                var params: MutableMap<String, String> = mutableMapOf()
                val body = HsUtil.getRequestBody(params)

                NetHelper.instance.apiApply().getApplyIntlCityList(body)
            }
            onSuccess {
                view?.hideLoading()
                // isNetWork is true so that dealCityResult also caches the international list.
                dealCityResult(pickerCity, list, CityHandleUtil.handleApplyCityList(true, it.resultData?.cities), true)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Both lists are converted into picker form. The international list is saved only when it came
     * from the network, since the domestic network list was already saved in
     * getNetworkDomesticCityList.
     */
    private fun dealCityResult(pickerCity: PickerCityEntity?, domesticCitys: List<CityEntity>, intlCitys: List<CityEntity>,
            isNetWork: Boolean = false) {
        val list1 = CityHandleUtil.handleDomesticCityList(domesticCitys)
        val list2 = CityHandleUtil.handleIntlCityList(intlCitys)
        if (isNetWork) {
            ThreadUtil.execute { CityTableUtils.saveCitys(intlCitys, /*国际*/8) }
        }

        view?.getApplyCityListSuccess(pickerCity, list1, list2)
    }

    override fun getApplyBusinessType(pickerBusiness: PickerBusinessEntity?) {
        view?.showLoading()
        retrofit {
            api {
                val params = ApplyBusinessParams(pickerBusiness?.routeItem)
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))

                NetHelper.instance.apiApply().getApplyBusinessType(body)
            }
            onSuccess {
                view?.hideLoading()
                // Copies the route's current business types and passes the copy to
                // buildSegmentTypes; the result replaces the route's list before the same
                // pickerBusiness is returned to the view, which gets null if pickerBusiness was
                // null.
                val list = StrJavaUtil.buildList(pickerBusiness?.routeItem?.businessTypes)
                pickerBusiness?.routeItem?.businessTypes = it.resultData.buildSegmentTypes(list)
                view?.getApplyBusinessTypeSuccess(pickerBusiness)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Sends the given check params as JSON to the approval-flow endpoint and hands the result to
     * the view unchanged.
     */
    override fun getApprovalInitInfo(approvalParams: ApplyCheckParams?) {
        view?.showLoading()
        retrofit {
            api {
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(approvalParams))

                NetHelper.instance.apiApply().getApprovalFlow(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.getApprovalInitInfoSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Uses the same approval-flow endpoint as getApprovalInitInfo, but first wraps the order
     * params in ApplyCheckParams. It returns orderParams and submitInfo to the view together with
     * the flow result, so the submit step can continue.
     */
    override fun checkApplyBook(applyType: Int, orderParams: ApplyOrderParams?, submitInfo: ApplySubmitInfoEntity?) {
        view?.showLoading()
        retrofit {
            api {
                val params = ApplyCheckParams(orderParams)
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(params))

                NetHelper.instance.apiApply().getApprovalFlow(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.checkApplyBookSuccess(orderParams, submitInfo, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun saveApplyOrder(applyType: Int, orderParams: ApplyOrderParams?) {
        view?.showLoading()
        retrofit {
            api {
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))

                // An applyType of 1 saves through the pre-order endpoint; any other value, for
                // example 2, uses saveApplyAfterOrderNew.
                if (applyType == 1) {
                    NetHelper.instance.apiApply().saveApplyPreOrder(body)
                } else {
                    NetHelper.instance.apiApply().saveApplyAfterOrderNew(body)
                }
            }

            onSuccess {
                view?.hideLoading()
                // Only the applicationId from the save response is passed on to the view.
                view?.saveApplyOrderSucdess(it.resultData.applicationId)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
