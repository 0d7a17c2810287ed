/*
 * Drives the train booking screen by pairing each presenter method with a top-level request
 * function that builds a JSON body, calls a train endpoint through a RetrofitDSL, and registers
 * success and failure handlers. The handlers receive the presenter so they can reach whatever view
 * is attached. They hide loading, cast the response's resultData to the expected type, and pass it
 * to the view or show the error message as a toast. Requests for init info, order checking and
 * submission branch on QueryTrainBean.isTrainChange, wrapping the train in change-specific
 * parameter objects and calling separate endpoints. Loading init info also starts the reminder
 * query and refreshes ConfigResp before the init result is delivered.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.entity.train.book.TrainSeatGroupEntity
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.train.query.SelectedRouteBean
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainChangeBookInitParams
import com.base.app.core.model.params.train.TrainChangeCheckBookParams
import com.base.app.core.model.params.train.TrainChangeOrderParams
import com.base.app.core.model.params.train.TrainCheckBookParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.model.params.train.SnatchSeatsParmas
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.toJson3
import com.module.unit.melvelin.mvp.presenter.BaseHsBookPresenter
import app.util.StringUtils
import com.module.unit.melvelin.mvp.contract.train.TrainBookNewContract
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import app.remind.RemindView
import kotlinx.coroutines.async

/**
 * Holds no fields of its own; every request takes its inputs as arguments from the view, and
 * results flow back only through view callbacks.
 */
class TrainBookNewPresenter : BaseHsBookPresenter<TrainBookNewContract.View>(), TrainBookNewContract.Presenter {
    /**
     * A null list of earlier travelers becomes a new empty list, so the base loader never receives
     * null.
     */
    override fun quickFrequentTraveler(travelType: Int, businessType: Int, beforeTravelers: MutableList<TravelerEntity>?) =
        loadQuickFrequentTravelers(travelType, businessType, beforeTravelers ?: mutableListOf())

    override fun getTravelStandard(businessType: Int, travelerParams: RankTravelerParams) = loadTravelStandard(businessType, travelerParams)

    /** 获取抢票座位集合 */
    override fun getSnatchTrainSeats(train: QueryTrainBean?, selectedTrains: List<TrainBaseRouteEntity>?, checkedSeats: List<String>?, refresh: Boolean) {
        view?.showLoading()

        // The presenter is passed in so that each callback can reach the current view. Every view
        // call is null-safe, so a missing view skips the UI update.
        retrofit<List<TrainSeatGroupEntity>> { requestSnatchTrainSeats(train, selectedTrains, this@TrainBookNewPresenter, refresh, checkedSeats, this) }
    }

    /** 获取预定初始化信息 */
    override fun getTrainBookInitInfo(train: QueryTrainBean?) {
        view?.showLoading(true)

        // The reminder query runs alongside the init request and does not depend on it. Its result
        // only reaches showRemindResult, and each retry after a failed init sends the reminder
        // query again.
        remindTrain(train)

        retrofit<TrainBookChangeInit> { requestTrainBookInitInfo(this@TrainBookNewPresenter, train, this) }
    }

    /** 重新计算表单费用 */
    override fun reCalculateFee(refresh: Boolean, initParams: TrainBookInitParams?, remindTabs: MutableList<TravelerEntity>?, customs: MutableList<TravelerEntity>?) {
        // Loading is shown only on refresh. The success handler hides it under the same condition,
        // while the failure handler hides it in every case.
        if (refresh) view?.showLoading()

        retrofit<TrainChargeNewResult> { requestReCalculateFee(initParams, refresh, this@TrainBookNewPresenter, remindTabs, customs, this) }
    }

    /** 查询火车出行提示 */
    override fun remindTrain(train: QueryTrainBean?) {
        retrofit<RemindResult> { requestRemindTrain(train, this@TrainBookNewPresenter, this) }
    }

    /** 提交订单 */
    override fun submitOrder(train: QueryTrainBean?, bookingParams: ZalraLioParams?) {
        view?.showLoading()

        retrofit<TrainSaveResult> { requestSubmitOrder(train, bookingParams, this@TrainBookNewPresenter, this) }
    }

    /** 校验预定表单 */
    override fun checkBooking(bookType: Int, train: QueryTrainBean?, orderParams: ZalraLioParams?, checkParams: TrainCheckBookParams?) {
        view?.showLoading()

        retrofit<TrainCheckBookingResult> { requestCheckBooking(train, checkParams, this@TrainBookNewPresenter, orderParams, this) }
    }

    /**
     * Sends the booking check parameters to the vetting endpoint to fetch approval data instead of
     * validating the form.
     */
    override fun getApprovalInitInfo(checkParams: TrainCheckBookParams?) {
        view?.showLoading(true)

        retrofit<CheckVettingResult> { requestApprovalInitInfo(checkParams, this@TrainBookNewPresenter, this) }
    }
}

/**
 * Serializes the parameters with toJson3, wraps the result as a JSON request body, and sends it;
 * each outcome is forwarded to the matching handler below.
 */
private fun requestApprovalInitInfo(bookingParams: TrainCheckBookParams?, presenter: TrainBookNewPresenter, retrofit: RetrofitDSL<CheckVettingResult>) {
    retrofit.api {
        val params = bookingParams.toJson3()
        val value = params.toJsonRequestBody()
        NetHelper.getInstance()
            .apiTrain()
            .getTrainVettingInfo(value)
    }

    retrofit.onSuccess {
        onApprovalInitSuccess(presenter, it)
    }

    retrofit.onFailed { throwable, isCancel ->
        onApprovalInitFailed(presenter, throwable, isCancel)
    }
}


private fun onApprovalInitSuccess(presenter: TrainBookNewPresenter, data: BaseResp<*>) {
    presenter.view?.hideLoading()

    // A missing resultData reaches the view as null, so the view must accept a null vetting
    // result.
    presenter.view?.getApprovalInitInfoSuccess(data.resultData as CheckVettingResult?)
}

private fun onApprovalInitFailed(presenter: TrainBookNewPresenter, e: HSThrowable, isCancel: Boolean) {
    presenter.view?.hideLoading()

    ToastUtils.showText(e.message)
}

/**
 * Only train and selectedTrains go into the request body; refresh and checkedSeats are carried
 * through to the success handler to mark the returned seats.
 */
private fun requestSnatchTrainSeats(train: QueryTrainBean?, selectedTrains: List<TrainBaseRouteEntity>?, presenter: TrainBookNewPresenter, refresh: Boolean, checkedSeats: List<String>?, retrofit: RetrofitDSL<List<TrainSeatGroupEntity>>) {
    retrofit.api {
        val body = SnatchSeatsParmas(train, selectedTrains)
        val params = body.toJson3()
        val value = params.toJsonRequestBody()
        NetHelper.getInstance()
            .apiTrain()
            .getSnatchSeats(value)
    }

    retrofit.onSuccess {
        onSnatchTrainSeatsSuccess(presenter, train, refresh, checkedSeats, it)
    }

    retrofit.onFailed { throwable, isCancel ->
        onSnatchTrainSeatsFailed(presenter, throwable, isCancel)
    }
}

private fun onSnatchTrainSeatsSuccess(presenter: TrainBookNewPresenter, train: QueryTrainBean?, refresh: Boolean, checkedSeats: List<String>?, data: BaseResp<*>) {
    presenter.view?.hideLoading()

    // A null result is treated as an empty group list, and the view then receives an empty section
    // list.
    val snatchSeats = data.resultData as MutableList<TrainSeatGroupEntity>? ?: mutableListOf()
    val seatSections = mutableListOf<TrainSeatSectionEntity>()
    val selectedRoute: SelectedRouteBean? = train?.selectedRouteGo
    val selectedSeatInfo: TrainSeatEntity? = selectedRoute?.selectSeatInfo
    val selectedSeat: String? = selectedSeatInfo?.typeCode
    // Flattens groups into one section list where a header precedes its seats. Example: group A
    // titled with two seats, group B untitled with one seat, group C with no seats gives header A,
    // seat, seat, seat; C adds nothing, not even its header.
    for (group in snatchSeats) {
        val seats = group.seats ?: mutableListOf()
        if (seats.size > 0) {
            val groupTitle = group.groupTitle
            if (StringUtils.isNotEmpty(groupTitle)) seatSections.add(TrainSeatSectionEntity(groupTitle))
            for (seat in seats) {
                val seatEntity = TrainSeatSectionEntity(seat)
                // Marks the seat whose typeCode matches the seat already chosen on the outbound
                // selected route.
                seatEntity.isDefault = StringUtils.equalsNullSafe(seat.typeCode, selectedSeat)
                // A null checkedSeats leaves every seat unchecked; otherwise a seat is checked
                // when its typeCode is in the list.
                seatEntity.isChecked = checkedSeats != null && checkedSeats.contains(seat.typeCode)
                seatSections.add(seatEntity)
            }
        }
    }
    // refresh is passed back unchanged so the view can tell a refresh from a first load.
    presenter.view?.getSnatchTrainSeatsSuccess(seatSections, refresh)
}

private fun onSnatchTrainSeatsFailed(presenter: TrainBookNewPresenter, e: HSThrowable, isCancel: Boolean) {
    presenter.view?.hideLoading()

    ToastUtils.showText(e.message)
}

private fun requestTrainBookInitInfo(presenter: TrainBookNewPresenter, train: QueryTrainBean?, retrofit: RetrofitDSL<TrainBookChangeInit>) {
    retrofit.api {
        // Both calls start at once as children of the presenter's coroutine scope, so the settings
        // fetch and the init fetch overlap instead of running one after the other.
        val _config = presenter.async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
        val _bookInitInfo = presenter.async {
            // Change bookings send TrainChangeBookInitParams to the change init endpoint; all
            // other bookings send TrainBookInitParams to the new init endpoint.
            if (train?.isTrainChange == true) {
                val mBody = TrainChangeBookInitParams(train)
                val params = mBody.toJson3()
                val value = params.toJsonRequestBody()
                NetHelper.getInstance()
                    .apiTrain()
                    .getTrainChangeBookInitInfo(value)
            } else {
                val mBody = TrainBookInitParams(train)
                val params = mBody.toJson3()
                val value = params.toJsonRequestBody()
                NetHelper.getInstance()
                    .apiTrain()
                    .getTrainBookInitInfoNew(value)
            }
        }
        // 先刷新配置，再返回预定初始化结果
        ConfigResp.refreshData(_config.await())
        // This is the block's value, so onSuccess receives the init response and never the
        // settings response.
        _bookInitInfo.await()
    }

    retrofit.onSuccess {
        onTrainBookInitInfoSuccess(presenter, it)
    }

    retrofit.onFailed { throwable, isCancel ->
        onTrainBookInitInfoFailed(presenter, train, throwable, isCancel)
    }
}

/**
 * Clears any error view left by an earlier failed attempt before showing the new data.
 */
private fun onTrainBookInitInfoSuccess(presenter: TrainBookNewPresenter, data: BaseResp<*>) {
    presenter.view?.hideLoading()

    presenter.view?.hideErrorView()

    presenter.view?.getTrainInitInfoSuccess(data.resultData as TrainBookChangeInit?)

    // Reads the notice from the same result; a null result gives a null notice.
    presenter.view?.showBookNotice((data.resultData as TrainBookChangeInit?)?.bookNoticeData)
}

private fun onTrainBookInitInfoFailed(presenter: TrainBookNewPresenter, train: QueryTrainBean?, e: HSThrowable, isCancel: Boolean) {
    presenter.view?.hideLoading()

    ToastUtils.showText(e.message);

    // The retry action reruns the whole entry point, which shows loading and sends the reminder
    // query again along with the init request.
    presenter.view?.showErrorView(e) { retryTrainBookInitInfo(presenter, train) };
}

private fun retryTrainBookInitInfo(presenter: TrainBookNewPresenter, train: QueryTrainBean?) {
    presenter.getTrainBookInitInfo(train);
}

private fun requestReCalculateFee(initParams: TrainBookInitParams?, refresh: Boolean, presenter: TrainBookNewPresenter, tabs: MutableList<TravelerEntity>?, customs: MutableList<TravelerEntity>?, retrofit: RetrofitDSL<TrainChargeNewResult>) {
    retrofit.api {
        val params = initParams.toJson3()
        val value = params.toJsonRequestBody()
        NetHelper.getInstance()
            .apiTrain()
            .reCalculateFeeTrainNew(value)
    }

    retrofit.onSuccess {
        onReCalculateFeeSuccess(refresh, presenter, tabs, customs, it)
    }

    retrofit.onFailed { throwable, isCancel ->
        onReCalculateFeeFailed(presenter, throwable, isCancel)
    }
}

/**
 * tabs and customs are not part of the request; they are held until the fee result arrives.
 */
private fun onReCalculateFeeSuccess(refresh: Boolean, presenter: TrainBookNewPresenter, tabs: MutableList<TravelerEntity>?, customs: MutableList<TravelerEntity>?, data: BaseResp<*>) {
    if (refresh) presenter.view?.hideLoading()
    // The traveler selection is refreshed before the fee result, and only when tabs is non-null;
    // customs may still be null.
    if (tabs != null) presenter.view?.showSelection(false, tabs, customs)
    presenter.view?.reCalculateFeeSuccess(data.resultData as TrainChargeNewResult?)
}

private fun onReCalculateFeeFailed(presenter: TrainBookNewPresenter, e: HSThrowable, isCancel: Boolean) {
    presenter.view?.hideLoading()

    ToastUtils.showText(e.message)
}

/**
 * No failure handler is registered here, so this function adds no UI for a failed reminder query.
 */
private fun requestRemindTrain(train: QueryTrainBean?, presenter: TrainBookNewPresenter, retrofit: RetrofitDSL<RemindResult>) {
    retrofit.api {
        val body = TrainQueryRemindParams(train)
        val params = body.toJson3()
        val value = params.toJsonRequestBody()
        NetHelper.getInstance()
            .apiTrain()
            .remindTrain(value)
    }

    retrofit.onSuccess {
        onRemindTrainSuccess(presenter, it)
    }
}

/**
 * The reminder is shown only when there is at least one travel tip. Example: a result with an
 * empty travelTips list shows nothing.
 */
private fun onRemindTrainSuccess(presenter: TrainBookNewPresenter, data: BaseResp<*>) {
    val result = data.resultData as RemindResult?
    if (result != null && result.travelTips.size > 0) presenter.view?.showRemindResult(result)
}

private fun requestSubmitOrder(train: QueryTrainBean?, bookingParams: ZalraLioParams?, presenter: TrainBookNewPresenter, retrofit: RetrofitDSL<TrainSaveResult>) {
    retrofit.api {
        // A change order wraps train and bookingParams in TrainChangeOrderParams; a normal order
        // sends bookingParams as they are.
        if (train?.isTrainChange == true) {
            val body = TrainChangeOrderParams(train, bookingParams)
            val params = body.toJson3()
            val value = params.toJsonRequestBody()
            NetHelper.getInstance()
                .apiTrain()
                .submitTrainChangeBooking(value)
        } else {
            val params = bookingParams.toJson3()
            val value = params.toJsonRequestBody()
            NetHelper.getInstance()
                .apiTrain()
                .submitTrainBooking(value)
        }
    }

    retrofit.onSuccess {
        // bookingParams are handed back to the view with the save result.
        onSubmitOrderSuccess(presenter, bookingParams, it)
    }

    retrofit.onFailed { throwable, isCancel ->
        onSubmitOrderFailed(presenter, throwable, isCancel)
    }
}

private fun onSubmitOrderSuccess(presenter: TrainBookNewPresenter, bookingParams: ZalraLioParams?, data: BaseResp<*>) {
    presenter.view?.hideLoading()
    // If resultData is missing or isSuccess is false, the generic save-failed message is shown
    // instead of the server message.
    if ((data.resultData as? TrainSaveResult)?.isSuccess == true) presenter.view?.submitOrderSuccess(bookingParams, data.resultData as TrainSaveResult)
    else ToastUtils.showResource(R.string.SaveFailed)
}

private fun onSubmitOrderFailed(presenter: TrainBookNewPresenter, e: HSThrowable, isCancel: Boolean) {
    presenter.view?.hideLoading()

    // The view first gets the error code and message through verifyInput. The toast appears only
    // when that call does not return true, so a view that handles the error itself prevents a
    // second message.
    if ((presenter.view as RemindView?)?.verifyInput(e.errorCode, e.message) != true) ToastUtils.showText(e.message)
}

private fun requestCheckBooking(train: QueryTrainBean?, checkParams: TrainCheckBookParams?, presenter: TrainBookNewPresenter, orderParams: ZalraLioParams?, retrofit: RetrofitDSL<TrainCheckBookingResult>) {
    retrofit.api {
        if (train?.isTrainChange == true) {
            val body = TrainChangeCheckBookParams(train, checkParams)
            // Conflict info with existing itineraries is requested on both branches.
            body.isReturnItineraryConflictInfo = true

            val params = body.toJson3()
            val value = params.toJsonRequestBody()
            NetHelper.getInstance()
                .apiTrain()
                .checkTrainChangeBook(value)
        } else {
            // On the normal branch the flag is set on the caller's own checkParams object before
            // it is serialized; when checkParams is null, no flag is set.
            checkParams?.apply { isReturnItineraryConflictInfo = true }
            val params = checkParams.toJson3()
            val value = params.toJsonRequestBody()
            NetHelper.getInstance()
                .apiTrain()
                .checkTrainBook(value)
        }
    }

    retrofit.onSuccess {
        onCheckBookingSuccess(presenter, orderParams, it)
    }

    retrofit.onFailed { throwable, isCancel ->
        onCheckBookingFailed(presenter, throwable, isCancel)
    }
}

/**
 * orderParams are not sent in the check request; they are returned to the view with the check
 * result so it can continue to submission.
 */
private fun onCheckBookingSuccess(presenter: TrainBookNewPresenter, orderParams: ZalraLioParams?, data: BaseResp<*>) {
    presenter.view?.hideLoading()

    presenter.view?.checkBookingSuccess(orderParams, data.resultData as TrainCheckBookingResult?)
}

private fun onCheckBookingFailed(presenter: TrainBookNewPresenter, e: HSThrowable, isCancel: Boolean) {
    presenter.view?.hideLoading()

    ToastUtils.showText(e.message)
}
