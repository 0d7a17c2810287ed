/*
 * Presenter for the train booking screen: each method either starts a network request through the
 * retrofit block or, for seat rows, builds data locally, and reports results to the attached view.
 * The view may be absent, so every view call is null-safe. Most request methods show the loading
 * indicator first and leave hiding it to the success or failure handlers. Many handlers are
 * separate request objects that receive this presenter. getTrainInitInfo starts three requests at
 * once without waiting for any of them, so their results can reach the view in any order.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.train.AuthSettingAndTrainChargeInfoResult
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.TrainSeatRowEntity
import com.base.app.core.model.entity.train.book.TrainSeatGroupEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter

class TrainBookPresenter : BaseBookPresenter<TrainBookContract.View>(), TrainBookContract.Presenter {

    override fun getTrainInitInfo(initParams: TrainBookInitParams) {
        view?.showLoading()
        //先托管登录12306
        autoLoginTrainOfficial()
        //获取常驻提醒
        getRemindTrain(initParams)
        //获取初始化信息
        retrofit<TrainBookInitEntity> {
            api { TrainInitInfoFetch(this@TrainBookPresenter, initParams).fetch() }
            onSuccess(TrainInitInfoSuccess(this@TrainBookPresenter))
            // The failure handler is given initParams along with the presenter.
            onFailed(TrainInitInfoFailed(this@TrainBookPresenter, initParams))
        }
    }

    //重算费用
    override fun reCalculateFee(isNext: Boolean, initParams: TrainReCalculateFeeParams) {
        view?.showLoading()

        // isNext is handed on to the request object together with the params.
        retrofit(block = ReCalculateFeeRequest(initParams, this, isNext))
    }

    //重算费用
    override fun reCalculateFee(
        isLoading: Boolean,
        initParams: TrainReCalculateFeeParams,
        travelers: List<TravelerEntity>,
        quickTravelers: List<TravelerEntity>,
        checkAuthParams: CheckAuthCodeSettingsParams
    ) {
        // The same isLoading flag is passed to both result handlers, so an update that never
        // showed the indicator can be handled differently from one that did.
        if (isLoading) view?.showLoading()

        retrofit<AuthSettingAndTrainChargeInfoResult?> {
            // The auth settings and the fee are fetched together; quickTravelers is never sent.
            api { fetchFeeAndAuthSettings(this@TrainBookPresenter, checkAuthParams, travelers, initParams) }
            onSuccess(reCalculateFeeSuccess(isLoading, this@TrainBookPresenter, travelers, quickTravelers))
            onFailed(reCalculateFeeFailure(isLoading, this@TrainBookPresenter))
        }
    }

    override fun getRemindTrain(initParams: TrainBookInitParams) {
        retrofit(block = RemindTrainRequest(initParams, this))
    }

    override fun checkTrainBook(initParams: TrainBookInitParams) {
        view?.showLoading()
        retrofit<CheckBookableResult> {
            api {
                // The params are serialized to JSON and wrapped as the request body rather than
                // sent as separate fields.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
                NetHelper.instance.apiKt().checkTrainBooking(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // The original params go back with the result, so the view can continue the
                // booking with the same input.
                view?.checkTrainBookSuccess(initParams, it.resultData)
            }
            // On failure the only feedback is a short toast of the exception message; the view
            // gets no failure callback.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun checkTrainReasonCode(initParams: TrainBookInitParams) {
        // For travelType 1 no request is made: the view goes straight to submit with an empty
        // list, two empty strings and false.
        if (initParams.travelType == 1) {
            view?.skipTrainSubmit(arrayListOf(), "", "", false)
        } else {
            view?.showLoading()
            retrofit(block = CheckTrainReasonCodeRequest(initParams, this))
        }
    }

    override fun verifyPassenger(accountName: String?, travelerList: List<TravelerEntity>) {
        view?.showLoading()
        // A null account name is sent as an empty string.
        retrofit(block = verifyPassengerRequest(accountName ?: "", travelerList, this))
    }

    override fun getSeatRowList(
        isTransfer: Boolean,
        trainRouteGo: TrainRouteBean?,
        trainRouteBack: TrainRouteBean?,
        passengerCount: Int
    ) {
        // Each route that allows seat selection yields at most two rows, numbered 1 and 2, however
        // many passengers there are. With 3 passengers, no transfer and both routes selectable,
        // this gives go rows (1,false,1),(1,false,2) and back rows (1,true,1),(1,true,2).
        val newSeatList = arrayListOf<TrainSeatRowEntity>()
        trainRouteGo?.run {
            if (canSelectSeat() && passengerCount > 0) {
                val seatList = seatTypeList
                val row1 = TrainSeatRowEntity(
                    if (isTransfer) 2 else if (trainRouteBack != null) 1 else 0,
                    false,
                    1,
                    seatList,
                    passengerCount
                )
                newSeatList.add(row1)
                // A second row is added only when more than one passenger travels.
                if (passengerCount > 1) {
                    val row2 = TrainSeatRowEntity(
                        if (isTransfer) 2 else if (trainRouteBack != null) 1 else 0,
                        false,
                        2,
                        seatList,
                        passengerCount
                    )
                    newSeatList.add(row2)
                }
            }
        }
        trainRouteBack?.run {
            if (canSelectSeat() && passengerCount > 0) {
                val seatList = seatTypeList
                val row1 = TrainSeatRowEntity(
                    if (isTransfer) 2 else 1,
                    true,
                    1,
                    seatList,
                    passengerCount
                )
                newSeatList.add(row1)
                if (passengerCount > 1) {
                    val row2 = TrainSeatRowEntity(
                        if (isTransfer) 2 else 1,
                        true,
                        2,
                        seatList,
                        passengerCount
                    )
                    newSeatList.add(row2)
                }
            }
        }
        // The view receives the list even when it is empty, for example with zero passengers or no
        // selectable route.
        view?.getSeatRowListSuccess(newSeatList)
    }

    override fun getTrainTravelStandard(rankPList: List<TravelerEntity>) {
        view?.showLoading()
        retrofit(block = TrainTravelStandardRequest(rankPList, this))
    }

    override fun autoLoginTrainOfficial() {
        retrofit<EvnoFenEntity> {
            api { NetHelper.instance.apiKt().autoLoginTrainOfficial() }
            // Only success is handled here.
            onSuccess { view?.autoLoginTrainOfficialSuccess(it.resultData) }
        }
    }

    override fun getSnatchSeats(
        isShow: Boolean,
        trainRouteGo: TrainRouteBean?,
        selectedTrainCodes: List<String>
    ) {
        view?.showLoading()
        // selectedTrainCodes is copied into a new mutable list before it is handed to the request
        // object.
        retrofit<List<TrainSeatGroupEntity>>(block = SnatchSeatsRequest(trainRouteGo, selectedTrainCodes.toMutableList(), this, isShow))
    }
}
