/*
 * Drives a train booking screen: it loads settings and booking setup data, shows travel reminders,
 * recalculates fees, builds the seat list for seat snatching, checks a booking and submits the
 * order. Every method follows the same path: it serializes its parameters into a JSON request
 * body, calls a train endpoint inside a retrofit block, and then either passes the result to the
 * view or hides loading and toasts the error message. The isTrainChange flag on QueryTrainBean
 * sends setup, check and submit to their change-order endpoints instead of the new-booking ones.
 * checkBooking returns orderParams to the view unchanged, so the view has them ready to pass to
 * submitOrder.
 */
package com.module.person.melvelin.mvp.presenter.train

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatGroupEntity
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.train.SnatchSeatsParmas
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainChangeBookInitParams
import com.base.app.core.model.params.train.TrainChangeCheckBookParams
import com.base.app.core.model.params.train.TrainChangeOrderParams
import com.base.app.core.model.params.train.TrainCheckBookParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.mvp.contract.train.TrainBookNewContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import kotlinx.coroutines.async

/**
 * Extends BaseHsBookPresenter, whose view property may be null, so every view call is null-safe.
 */
class TrainBookNewPresenter : BaseHsBookPresenter<TrainBookNewContract.View>(), TrainBookNewContract.Presenter {

    override fun getTrainBookInitInfo(bookEditingInfo: QueryTrainBean?) {
        view?.showLoading(true)
        // The reminder request runs on its own, beside the setup request, and has no effect on its
        // loading state or result.
        remindTrain(bookEditingInfo)
        retrofit<TrainBookChangeInit> {
            api {
                // Settings and booking init info are requested in parallel; settings are applied first
                val initSettingAwait = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val initTrainInfoAwait = async {
                    // Comparing with true also covers a null bookEditingInfo, which falls through
                    // to the new-booking request built from null.
                    if (bookEditingInfo?.isTrainChange == true) {
                        val body = HsUtil.getRequestBody(JSONTools.objectToJson(TrainChangeBookInitParams(bookEditingInfo)))
                        NetHelper.getInstance().apiTrain().getTrainChangeBookInitInfo(body)
                    } else {
                        val body = HsUtil.getRequestBody(JSONTools.objectToJson(TrainBookInitParams(bookEditingInfo)))
                        NetHelper.getInstance().apiTrain().getTrainBookInitInfoNew(body)
                    }
                }
                // Both requests are already running, but settings are awaited and stored first, so
                // SettingManage is up to date before the view receives the setup result.
                SettingManage.getInstance().refreshData(initSettingAwait.await())
                initTrainInfoAwait.await()
            }
            onSuccess {
                view?.hideLoading(true)
                view?.getTrainInitInfoSuccess(it.resultData)
                // Booking notices come from the same setup response and are shown after the view
                // has applied the setup data.
                view?.showBookNotice(it.resultData?.bookNoticeData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(throwable.message)
                // The retry action calls this whole method again, so the reminder request is sent
                // again too.
                view?.showErrorView(throwable) {
                    getTrainBookInitInfo(bookEditingInfo)
                }
            }
        }
    }

    /**
     * When isLoading is false the fee is refreshed without the loading indicator on success.
     */
    override fun reCalculateFee(isLoading: Boolean, initParams: TrainBookInitParams?, travelers: MutableList<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?) {
        if (isLoading) view?.showLoading()
        retrofit<TrainChargeNewResult> {
            api {
                // The request body holds initParams only; the traveler lists never reach the
                // server.
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(initParams))
                NetHelper.getInstance().apiTrain().reCalculateFeeTrainNew(body)
            }
            onSuccess {
                if (isLoading) view?.hideLoading()
                // Travelers are pushed back to the view only when the list is non-null, and a null
                // quick list becomes an empty one.
                if (travelers != null) view?.refreshTraveler(travelers, quickTravelers ?: mutableListOf())
                view?.reCalculateFeeSuccess(it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun remindTrain(bookEditingInfo: QueryTrainBean?) {
        retrofit<RemindResult> {
            api {
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(TrainQueryRemindParams(bookEditingInfo)))
                NetHelper.getInstance().apiTrain().remindTrain(body)
            }
            onSuccess {
                val resultData = it.resultData
                // A reminder is shown only when the result exists and has at least one travel tip;
                // otherwise nothing happens.
                if (resultData != null && resultData.travelTips.size > 0)
                    view?.showRemind(resultData)
            }
        }

    }

    override fun getSnatchTrainSeats(bookEditingInfo: QueryTrainBean?, selectedTrains: List<TrainBaseRouteEntity>?, selectedSeats: MutableList<String>?, isShow: Boolean) {
        view?.showLoading()
        retrofit<List<TrainSeatGroupEntity>> {
            api {
                // Seat options are requested for the selected trains together with the current
                // booking info.
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(SnatchSeatsParmas(bookEditingInfo, selectedTrains)))
                NetHelper.getInstance().apiTrain().getSnatchSeats(body)
            }
            onSuccess {
                view?.hideLoading()
                // A null result is treated as an empty group list, so the view still receives an
                // empty seat list.
                var seats = it.resultData
                if (null == seats) {
                    seats = ArrayList()
                }
                // Flattens the groups into one list, with each group's title row followed by its
                // seats; for example, groups A[x,y], untitled[z] and B[] give [A, x, y, z].
                val data = ArrayList<TrainSeatSectionEntity>()

                val selectedTypeCode = bookEditingInfo?.selectedRouteGo?.selectSeatInfo?.typeCode
                for (seat in seats) {
                    var trainSeats = seat.seats
                    if (null == trainSeats) {
                        trainSeats = ArrayList()
                    }
                    // A group with no seats adds nothing, not even its title row.
                    if (trainSeats.size > 0) {
                        if (StrUtil.isNotEmpty(seat.groupTitle)) {
                            data.add(TrainSeatSectionEntity(seat.groupTitle))
                        }
                        for (trainSeat in trainSeats) {
                            val entity = TrainSeatSectionEntity(trainSeat)
                            // A seat is marked default when its type code matches the seat chosen
                            // on the outbound route, so the same code can be marked default in
                            // more than one group.
                            entity.isDefault = StrUtil.equals(trainSeat.typeCode, selectedTypeCode)
                            // A null selectedSeats list leaves every seat unchecked.
                            entity.isChecked = null != selectedSeats && selectedSeats.contains(trainSeat.typeCode)
                            data.add(entity)
                        }
                    }

                }
                // isShow is passed straight back so the view can tell why the list was asked for.
                view?.getSnatchTrainSeatsSuccess(data, isShow)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun checkBooking(bookEditingInfo: QueryTrainBean?, orderParams: ZalraLioParams?, checkBookParams: TrainCheckBookParams?) {
        view?.showLoading()
        retrofit<TrainCheckBookingResult> {
            api {
                // For a change, the request wraps the booking info together with checkBookParams;
                // otherwise checkBookParams is sent alone and bookEditingInfo is not used.
                if (bookEditingInfo != null && bookEditingInfo.isTrainChange) {
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(TrainChangeCheckBookParams(bookEditingInfo, checkBookParams)))
                    NetHelper.getInstance().apiTrain().checkTrainChangeBook(body)
                } else {
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(checkBookParams))
                    NetHelper.getInstance().apiTrain().checkTrainBook(body)
                }
            }
            onSuccess {
                view?.hideLoading()
                // orderParams are not sent in this check; they are handed back with the check
                // result for the next step.
                view?.checkBookingSuccess(orderParams, it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun submitOrder(bookEditingInfo: QueryTrainBean?, orderParams: ZalraLioParams?) {
        view?.showLoading()
        retrofit<TrainSaveResult> {
            api {
                // A null bookEditingInfo submits as a new booking, with orderParams serialized
                // directly.
                if (bookEditingInfo?.isTrainChange == true) {
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(TrainChangeOrderParams(bookEditingInfo, orderParams)))
                    NetHelper.getInstance().apiTrain().submitTrainChangeBooking(body)
                } else {
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                    NetHelper.getInstance().apiTrain().submitTrainBooking(body)
                }
            }
            onSuccess {
                view?.hideLoading()
                // A response whose isSuccess is not true counts as a failed save, so the view is
                // not notified and a generic save-failed message is shown.
                if (it.resultData?.isSuccess == true)
                    view?.submitOrderSuccess(it.resultData)
                else
                    ToastUtils.showShort(R.string.SaveFailed)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
