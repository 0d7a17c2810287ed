/*
 * Drives the train ticket change screen by calling the backend and handing each result to the
 * attached view. Every public method follows the same path: show loading, run one or two requests
 * in a retrofit block, then hide loading. On success it forwards the response data to a matching
 * view callback. On failure it shows the exception message as a toast, except for one submit error
 * code. The two-request methods start both calls with async so they run in parallel, then merge
 * the results before onSuccess. Loading the initial data also refreshes the shared SettingManage
 * singleton as a side effect.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.rank.RankPassengerEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.AuthSettingAndTrainChargeInfoResult
import com.base.app.core.model.entity.train.TrainChangeInitEntity
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.entity.train.ZalraLioTicketEntity
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.train.TrainChangeAprovalParams
import com.base.app.core.model.params.train.TrainChangeInitInfoParams
import com.base.app.core.model.params.train.TrainChangeOrRefundParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainChangeContract
import kotlinx.coroutines.async

class TrainChangePresenter:BasePresenter<TrainChangeContract.View>(), TrainChangeContract.Presenter {
    /**
     * travelType is not sent to the server; it is only passed to initSetting so the entity can
     * apply the fetched settings for that travel type.
     */
    override fun getTrainChangeInitInfo(travelType:Int, initInfoParams: TrainChangeInitInfoParams) {
        view?.showLoading()
        retrofit<TrainChangeInitEntity> {
            api {
                //查询设置信息
                val settingDeferred = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                //查询初始化改签信息
                val changeDeferred = async {
                    val params = HsUtil.getRequestBody(JSONTools.objectToJson(initInfoParams))
                    NetHelper.getInstance().apiKt().getTrainChangeInitInfo(params)
                }
                val changeResult = changeDeferred.await()
                val settingResult = settingDeferred.await()
                // The global settings are refreshed even when the change response carries no data.
                SettingManage.getInstance().refreshData(settingResult)
                // When resultData is null, initSetting is skipped, and onSuccess then only hides
                // loading without calling any view method.
                changeResult.resultData?.initSetting(settingResult.resultData,travelType)
                // The change response is the block's result, so onSuccess receives its envelope;
                // the settings response affects it only through initSetting.
                changeResult
            }

            onSuccess {
                view?.hideLoading()
                it.resultData?.let {
                    view?.getTrainChangeInitInfoSuccess(it)
                }
            }

            onFailed { exception, code ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
        }

    /**
     * isNext is not part of the request; it is passed back unchanged to reCalculateFeeSuccess so
     * the view knows which action started the recalculation.
     */
    override fun reCalculateFee(isNext: Boolean, initParams: TrainReCalculateFeeParams) {
        view?.showLoading()
        retrofit<TrainChargeInfoResult> {
            api {
                NetHelper.getInstance().apiKt().reCalculateFeeTrain(HsUtil.getRequestBody(JSONTools.objectToJson(initParams)))
            }

            onSuccess {
                view?.hideLoading()
                // resultData is forwarded even if null, so the view callback must accept a missing
                // fee result.
                view?.reCalculateFeeSuccess(isNext,it.resultData)
            }

            onFailed { exception, code ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }
    /**
     * This overload requests the authorization code settings and the recalculated change fee at
     * the same time, and delivers both in one success callback.
     */
    override fun reCalculateFee(initParams: TrainReCalculateFeeParams, trainRoute: TrainRouteBean?, travelers: List<ZalraLioTicketEntity>) {
        view?.showLoading()
        retrofit<AuthSettingAndTrainChargeInfoResult> {
            api {
                //查询改签授权码
                val authDeferred = async {
                    val params = CheckAuthCodeSettingsParams(10)
                    // The request is marked as a change order and carries the travelers being
                    // changed.
                    params.isChangeOrder = true
                    params.setTrainCahngeTravelers(travelers)
                    // Without a route, no station codes or departure date are added, and only the
                    // travelers and the change flag are sent.
                    if(trainRoute!=null){
                        params.addCityCode(trainRoute.departStationCode)
                        params.addCityCode(trainRoute.arrivalStationCode)
                        // The departure date-time is reduced to a year-month-day string with
                        // DateTools.forYMD.
                        params.departDate = DateTools.forYMD(trainRoute.departureDateTime)
                    }
                    val authParams = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                    NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(authParams)
                }
                //查询改签手续费
                val chargeDeferred = async {
                    NetHelper.getInstance().apiKt().reCalculateFeeTrain(HsUtil.getRequestBody(JSONTools.objectToJson(initParams)))
                }
                val authResult = authDeferred.await()
                val chargeResult = chargeDeferred.await()
                // The combined response is constructed from chargeResult, and its resultData is
                // then replaced with an object holding both the auth and charge responses.
                BaseResp<AuthSettingAndTrainChargeInfoResult>(chargeResult).apply {
                    resultData = AuthSettingAndTrainChargeInfoResult(authResult,chargeResult)
                }
            }

            onSuccess {
                view?.hideLoading()
                // The authorization callback runs only when auth settings came back. The fee
                // callback below always runs, with isNext false and a possibly null chargeInfo.
                it.resultData?.authCodeSettings?.let {
                    // The travelers are passed to the view as a new mutable list, built from the
                    // list given to this method.
                    view?.getAuthorizationCodeSettingSuccess(travelers.toMutableList(),it.isRequiredAuthorizationCode,it.applications)
                }
                view?.reCalculateFeeSuccess(false,it.resultData?.chargeInfo)
            }

            onFailed { exception, code ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }
    override fun getApprovalInitInfo(approvalParams: TrainChangeAprovalParams) {
        // Uses the showLoading(true) variant, unlike the other methods, which call showLoading()
        // with no argument.
        view?.showLoading(true)
        retrofit<VettingInfoResult> {
            api {
                val params = HsUtil.getRequestBody(JSONTools.objectToJson(approvalParams))
                NetHelper.getInstance().apiKt().getTrainChangeApprovalInitInfo(params)
            }

            onSuccess { it ->
                view?.hideLoading()
                // Builds a single-entry process list whose entry, constructed with null, holds the
                // passengers from the request; the server's result is passed beside it unchanged.
                val processList = ArrayList<VettingProcessEntity>()
                val approval = VettingProcessEntity(null).apply {
                    setCheckPassengers(approvalParams.passengers)
                }
                processList.add(approval)
                view?.getApprovalInitInfoSuccess(processList,it.resultData)
            }

            onFailed { exception, code ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }
    override fun getTrainTravelStandard(rankPList: List<RankPassengerEntity>) {
        view?.showLoading()
        retrofit<TravelStandardResult> {
            api {
                // The passengers are wrapped in RankTravelerParams, and this request goes through
                // apiTrain() rather than apiKt().
                val passengerParams = RankTravelerParams().apply {
                    setTrainChangePassengers(rankPList)
                }
                val params = HsUtil.getRequestBody(JSONTools.objectToJson(passengerParams))
                NetHelper.getInstance().apiTrain().getTrainTravelStandard(params)
            }

            onSuccess {
                view?.hideLoading()
                view?.getTrainTravelStandardSuccess(it.resultData)
            }

            onFailed { exception, code ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }
    override fun checkChangeReasonCode(changeParams: TrainChangeOrRefundParams) {
        view?.showLoading()
        retrofit<CheckRankResult> {
            api {
                val params = HsUtil.getRequestBody(JSONTools.objectToJson(changeParams))
                NetHelper.getInstance().apiKt().checkChangeReasonCode(params)
            }

            onSuccess {
                view?.hideLoading()
                // The view receives the original changeParams along with the check result, so it
                // can go on with the same request; a null result calls nothing.
                it.resultData?.let {
                    view?.checkChangeReasonCodeSuccess(changeParams,it)
                }
            }

            onFailed { exception, code ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }
    override fun submitTrainChange(changeParams: TrainChangeOrRefundParams) {
        view?.showLoading()
        retrofit<TrainSaveResult> {
            api {
                val params = HsUtil.getRequestBody(JSONTools.objectToJson(changeParams))
                NetHelper.getInstance().apiKt().submitTrainChange(params)
            }

            // The failure handler is registered before onSuccess here; the two handlers are
            // separate, so this order has no effect.
            onFailed { exception, code ->
                view?.hideLoading()
                // Only error code 1011 is handed to the view as the whole exception; every other
                // failure is shown as a toast.
                if(exception.errorCode==1011){
                    view?.submitTrainChangeFailure(exception)
                }else{
                    ToastUtils.showShort(exception.message)
                }
            }
            onSuccess {
                view?.hideLoading()
                // A successful response without resultData hides loading but does not call
                // submitTrainChangeSuccess.
                it.resultData?.let {
                    view?.submitTrainChangeSuccess(it)
                }
            }
        }
    }
    }
