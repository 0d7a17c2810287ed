/*
 * Loads, recalculates and checks data for a meal booking screen and hands each result to the
 * attached view. getBookInit and reCalculateFee start two requests at once inside a coroutine
 * retrofit block, wait for both, and merge them into one response. checkReasonCode and
 * getMealsTravelStandard each make a single RxJava call registered through addSubscribe. Every
 * method shows loading before its request and hides it on both success and failure, and each
 * failure toasts the error message.
 */
package com.module.unit.melvelin.mvp.presenter.meals

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.meals.AuthSettingAndMealsChargeInfoResult
import com.base.app.core.model.entity.meals.MealsBookInitEntity
import com.base.app.core.model.entity.meals.MealsSubmitBean
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.meals.MealsBookInitParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.meals.MealsBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

class MealsBookPresenter : BaseBookPresenter<MealsBookContract.View>(), MealsBookContract.Presenter {

    override fun getBookInit(travelType: Int, thirdPartyId: String, orderNo: String) {
        view?.showLoading()
        retrofit<MealsBookInitEntity> {
            api {
                // Load the settings and the booking init data in parallel
                val settingJob = async { NetHelper.instance.apiKt().geInitSetting() }
                // Both async blocks start right away, so the two requests run at the same time and
                // the wait is set by the slower one rather than by their sum.
                val detailJob = async {
                    HsUtil.getRequestBody(mutableMapOf<String, Any>().apply {
                        put("OrderNo", orderNo)
                        put("ThirdPartyId", thirdPartyId)
                        put("TravelType", travelType)
                    }).let {
                        NetHelper.instance.apiMeals().loadMealsBookInit(it)
                    }
                }
                // If either request throws, await rethrows it, so no half-built result leaves this
                // block.
                val result = settingJob.await()
                val resultDetail = detailJob.await()
                // The shared settings cache is refreshed from the settings response, and the same
                // settings are applied to the init data with travelType. When resultData is null,
                // initSetting is skipped and the null data still reaches the view.
                SettingManage.instance.refreshData(result)
                resultDetail.resultData?.initSetting(result.resultData, travelType)
                resultDetail
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getBookInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
                // Retry calls getBookInit again with the same three arguments, which repeats both
                // parallel requests.
                view?.showErrorView(e) { getBookInit(travelType, thirdPartyId, orderNo) }
            }
        }
    }

    override fun reCalculateFee(
            travelers: List<TravelerEntity>,
            quickTravelers: List<TravelerEntity>?,
            params: MealsBookInitParams,
            authSettingsParams: CheckAuthCodeSettingsParams
    ) {
        view?.showLoading()
        retrofit<AuthSettingAndMealsChargeInfoResult> {
            api {
                // The authorization-code settings and the fee recalculation are requested in
                // parallel, each with its parameters serialized to JSON.
                val settingJob = async { NetHelper.instance.apiKt().getAuthorizationCodeSetting(HsUtil.getRequestBody(JSONTools.objectToJson(authSettingsParams))) }
                val resultJob = async { NetHelper.instance.apiMeals().reCalculateFeeMeals(HsUtil.getRequestBody(JSONTools.objectToJson(params))) }
                val settingResult = settingJob.await()
                val feeResult = resultJob.await()
                // The merged response is built from the fee response, and its data pairs the
                // authorization-code settings response with the fee response.
                BaseResp<AuthSettingAndMealsChargeInfoResult>(feeResult).apply {
                    resultData = AuthSettingAndMealsChargeInfoResult(
                            settingResult,
                            feeResult
                    )
                }
            }
            onSuccess {
                view?.hideLoading()
                val data = it.resultData
                view?.reCalculateFeeSuccess(data.chargeInfo)
                // The fee callback always runs first. The authorization-code callback runs only
                // when settings came back, and it receives the caller's traveler lists unchanged
                // along with the required flag and applications.
                if (data.authCodeSettings != null) {
                    data.authCodeSettings.apply {
                        view?.getAuthorizationCodeSettingSuccess(
                                travelers,
                                quickTravelers,
                                isRequiredAuthorizationCode,
                                applications
                        )
                    }
                }
            }
            // Unlike getBookInit, a failure here only shows a toast and offers no retry view.
            onFailed { e,_ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun checkReasonCode(mealsSubmit: MealsSubmitBean) {
        view?.showLoading()
        // The submit bean is wrapped in MealsBookInitParams and serialized to JSON as the request
        // body.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(MealsBookInitParams(mealsSubmit)))
        addSubscribe(
                NetHelper.instance.apiMeals().checkMealsReasonCode(body)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<CheckRankResult>() {
                            override fun onSuccess(data: BaseResp<CheckRankResult>) {
                                view?.hideLoading()
                                // The original mealsSubmit is returned alongside the check result,
                                // so the view receives the exact bean that was checked.
                                view?.checkReasonCodeSuccess(mealsSubmit, data.resultData)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        })
        )
    }

    override fun getMealsTravelStandard(rankPList: List<TravelerEntity>) {
        view?.showLoading()
        // Travelers are wrapped in RankTravelerParams, and this request goes to the general api
        // rather than apiMeals.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(rankPList)))
        addSubscribe(
                NetHelper.instance.api().getMealsTravelStandard(body)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<TravelRankResult>() {
                            override fun onSuccess(data: BaseResp<TravelRankResult>) {
                                view?.hideLoading()
                                view?.getMealsTravelStandardSuccess(data.resultData)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        })
        )
    }

}
