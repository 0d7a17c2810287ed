/*
 * Runs the second step of a flight refund request: it loads the refund's passengers and trip
 * segments, lets the user mark passengers and the trip, then forwards the request to the third
 * step. initData asks the presenter for data built from the QueryRefundBean in the intent.
 * getRefundInitSuccess fills the snapshot lists and flags that BuildComposeUI reads, so Compose
 * redraws when they change. Taps come back through lambdas to togglePassenger, the tripSelected
 * flag and submitSelection, which stores the chosen passengers on the same bean and passes it on
 * as JSON.
 */
package com.module.person.melvelin.business.home.flight.refund

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.flight.refund.FlightRefundStep2Presenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundStep2Contract

/**
 * 机票退票申请流程 P 场景 - 第2步：乘客选择（Compose 版）
 *
 * 用户选择需要退票的乘客和行程段，选择后前往 Step3 选择退票类型。
 */
class FlightRefundStep2PActy : BaseMvpComposeActy<FlightRefundStep2Presenter>(), FlightRefundStep2Contract.View {

    /**
     * Read lazily, so the intent is first parsed when initData runs; a fresh QueryRefundBean is
     * passed to getObject as its default, and submitSelection later mutates this same instance.
     */
    val queryRefund: QueryRefundBean by lazy {
        IntentExtras.getObject(intent, "queryRefundInfo", QueryRefundBean::class.java, QueryRefundBean())
    }

    /**
     * Stays false until the presenter reports success; while false the screen shows only the top
     * bar and a loading view.
     */
    private var dataLoaded by mutableStateOf(false)

    val passengers = mutableStateListOf<RefundChangePsgEntity>()
    val segments = mutableStateListOf<TripItemEntity>()
    /**
     * Passed unchanged to the route item; it is 0 when the result or its routeType is null.
     */
    private var routeType by mutableStateOf(0)
    /**
     * One flag covers the whole trip, not each segment; submitSelection will not continue while it
     * is false.
     */
    private var tripSelected by mutableStateOf(false)

    override fun isImmersive(): Boolean = true

    override fun initData() {
        presenter.getRefundInit(queryRefund)
    }

    override fun createPresenter(): FlightRefundStep2Presenter = FlightRefundStep2Presenter()

    @Composable
    override fun BuildComposeUI() {
        val title = stringResource(R.string.SelectFlightRefundInfo)
        FlightRefundStep2Screen(
            title = title,
            dataLoaded = dataLoaded,
            passengerList = passengers,
            segmentList = segments,
            routeType = routeType,
            tripSelected = tripSelected,
            onBack = { finish() },
            onTogglePassenger = { index -> togglePassenger(index) },
            onToggleTrip = { tripSelected = !tripSelected },
            onSubmit = { submitSelection() },
        )
    }

    // ── FlightRefundStep2View ────────────────────────────────────────────────

    override fun getRefundInitSuccess(refundInit: RefundChangeEditInitResult?) {
        // Clearing before adding means a repeated callback replaces the rows instead of appending;
        // a null result leaves both lists empty but still marks the data as loaded.
        passengers.clear()
        passengers.addAll(refundInit?.passengers.orEmpty())
        routeType = refundInit?.routeType ?: 0
        segments.clear()
        segments.addAll(refundInit?.segments.orEmpty())
        dataLoaded = true
    }

    // ── Actions ──────────────────────────────────────────────────────────────

    private fun togglePassenger(index: Int) {
        // Returns early for indexes outside the list and for passengers whose isOperation() is
        // false, so rows shown as refunded do not react to taps.
        val item = passengers.getOrNull(index) ?: return
        if (!item.isOperation()) return
        // 替换为新实例以触发重组
        passengers[index] = item.copy(item)
    }

    private fun submitSelection() {
        // The checks run in order, so with no passenger selected only the passenger prompt shows,
        // even if the trip is also unselected.
        val selectedPassengers = passengers.filter { it.isSelect }
        if (selectedPassengers.isEmpty()) {
            ToastUtils.showText(
                UiUtils.formatWithOne(R.string.PleaseSelect_x, UiUtils.getStringOrEmpty(R.string.PassengersWhoNeedToRefund))
            )
            return
        }
        if (!tripSelected) {
            ToastUtils.showText(
                UiUtils.formatWithOne(R.string.PleaseSelect_x, UiUtils.getStringOrEmpty(R.string.FlightRefundTrip))
            )
            return
        }
        // The chosen subset overwrites psgList on the shared bean, which is then serialized under
        // queryRefundInfo, the key FlightRefundStep3PActy reads.
        queryRefund.psgList = selectedPassengers.toMutableList()
        startActivity(Intent(activityContext, FlightRefundStep3PActy::class.java).apply {
            putExtra("queryRefundInfo", JsonUtil.toJson3(queryRefund))
        })
    }
}

/**
 * Stateless layout: it only reads the values passed in and reports taps through the callbacks,
 * leaving all state in the activity.
 */
@Composable
private fun FlightRefundStep2Screen(
    title: String,
    dataLoaded: Boolean,
    passengerList: SnapshotStateList<RefundChangePsgEntity>,
    segmentList: SnapshotStateList<TripItemEntity>,
    routeType: Int,
    tripSelected: Boolean,
    onBack: () -> Unit,
    onTogglePassenger: (Int) -> Unit,
    onToggleTrip: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        RefundChangeTopBar(title = title, onBack = onBack)

        // return@Column ends the column early, so neither the list nor the bottom bar is composed
        // until data arrives; the weight makes the loading view fill the space below the top bar.
        if (!dataLoaded) {
            RefundLoadingStateView(modifier = Modifier.weight(1f).fillMaxWidth().navigationBarsPadding())
            return@Column
        }

        RefundScrollBody(
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            // 可操作的乘客可多选；不可操作的乘客展示“已退票”状态
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingVertical(15.adjustDp),
            ) {
                // Each row is keyed by PassengerId so its composition follows the passenger rather
                // than its position; the click lambda hands back the index that togglePassenger
                // uses to look the item up.
                passengerList.forEachIndexed { index, item ->
                    key(item.PassengerId) {
                        RefundChoosePsgItem(
                            item = item,
                            showRefundTag = !item.isOperation(),
                            onClick = { onTogglePassenger(index) },
                        )
                    }
                }
            }
            RefundHorizontalDivider()
            RefundChooseRouteItem(
                routeType = routeType,
                segmentList = segmentList,
                isSelected = tripSelected,
                showSelector = true,
                onClick = onToggleTrip,
            )
        }

        RefundBottomBar(
            buttonText = stringResource(R.string.FlightChangeNextSelectChangeReason),
            visible = dataLoaded,
            onButtonClick = onSubmit,
        )
    }
}
