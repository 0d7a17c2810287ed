package com.module.unit.melvelin.business.home.flight.refund

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.base.app.core.R as ResR
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundStep2Presenter
import contract.FlightRefundStep2View

class FlightRefundStep2Activity : BaseMvpComposeActy<FlightRefundStep2Presenter>(), FlightRefundStep2View {

    private var isLoaded by mutableStateOf(false)

    private val passengers = mutableStateListOf<RefundChangePsgEntity>()

    private val segments = mutableStateListOf<Any>()
    private var routeType by mutableStateOf(0)

    private var tripSelected by mutableStateOf(false)

    /**
     * The extra is parsed on first access, in initData. If it is missing, an empty QueryRefundBean
     * is used, and later steps change this same instance.
     */
    private val queryRefundBean by lazy {
        IntentExtras.getObject(
            intent,
            "queryRefundInfo",
            QueryRefundBean::class.java,
            QueryRefundBean(),
        )
    }

    @Composable
    override fun BuildComposeUI() {
        screenContentUIDirect(
            pageTitle = stringResource(ResR.string.SelectFlightRefundInfo),
            isLoaded = isLoaded,
            passengers = passengers,
            segments = segments,
            routeType = routeType,
            tripSelected = tripSelected,
            onCloseClick = ::closeScreen,
            onPassengerClick = ::onPassengerClicked,
            onTripClick = ::onTripToggled,
            onNextClick = ::onNextClicked,
        )
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        // The lists stay empty and isLoaded stays false until showRefundEditInit runs.
        presenter.getRefundPassengerInfo(queryRefundBean)
    }

    override fun createPresenter(): FlightRefundStep2Presenter {
        return FlightRefundStep2Presenter()
    }

    /**
     * Passengers are checked before the trip, so only the first missing choice shows a toast and
     * nothing is started.
     */
    private fun submitSelection() {
        val selectedPassengers = passengers.filter { it.isSelect }
        if (selectedPassengers.isEmpty()) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    ResR.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(ResR.string.PassengersWhoNeedToRefund),
                )
            )
            return
        }
        // tripSelected is one flag for the whole screen, not a choice per segment.
        if (!tripSelected) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    ResR.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(ResR.string.FlightRefundTrip),
                )
            )
            return
        }
        // This writes into the shared queryRefundBean. Each submit replaces psgList with the
        // current selection before it is serialized.
        queryRefundBean.psgList = selectedPassengers.toMutableList()
        val intent = Intent(activityContext, FlightRefundStep3Activity::class.java)
        intent.putExtra("queryRefundInfo", JsonUtil.toJson3(queryRefundBean))
        startActivity(intent)
    }

    private fun refreshPassenger(index: Int) {
        // An index outside the list is ignored.
        val currentPassenger = passengers.getOrNull(index) ?: return
        // Passengers that are not marked isOperation are left as they are.
        if (!currentPassenger.isOperation) {
            return
        }
        // Replace with a fresh copy so the state list triggers recomposition
        val updatedPassenger = currentPassenger.copy(currentPassenger)
        passengers[index] = updatedPassenger
    }

    private fun closeScreen() {
        finish()
    }

    private fun onPassengerClicked(index: Int) {
        refreshPassenger(index)
    }

    private fun onTripToggled() {
        tripSelected = !tripSelected
    }

    private fun onNextClicked() {
        submitSelection()
    }

    override fun showRefundEditInit(refundChangeEditInitResult: RefundChangeEditInitResult?) {
        passengers.clear()
        // Null results become empty lists and routeType 0, so earlier content never survives a
        // reload.
        passengers.addAll(refundChangeEditInitResult?.passengers.orEmpty())
        routeType = refundChangeEditInitResult?.routeType ?: 0
        segments.clear()
        segments.addAll(refundChangeEditInitResult?.segments.orEmpty())
        // isLoaded is set true even when the result was null.
        isLoaded = true
    }

}
