/*
 * First step of a flight refund: it asks the presenter for the order's refundable segments, lists
 * them, and opens step 2 for the segment the user taps. initData reads isInternational, travelType
 * and orderID from the intent and starts the request. getRefundInitSuccess then fills the
 * observable segmentItems list, which the Compose UI renders. The three intent values are kept in
 * fields because startStep2 packs them, with the tapped item's segmentIds, into a QueryRefundBean
 * that travels to step 2 as JSON under "queryRefundInfo".
 */
package com.module.unit.melvelin.business.home.flight.refund

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.res.stringResource
import com.base.app.core.R as ResR
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundStep1Presenter
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep1Contract

class FlightRefundStep1Activity : BaseMvpComposeActy<FlightRefundStep1Presenter>(), FlightRefundStep1Contract.View {
    private var isInternational = false
    private var travelType = 0
    private var orderId: String? = null

    /**
     * Snapshot state list, so clear and addAll in getRefundInitSuccess recompose the list without
     * reassigning the field.
     */
    private val segmentItems = mutableStateListOf<OrderTripItemEntity>()

    @Composable
    override fun BuildComposeUI() {
        ScreenContentUI(
            title = stringResource(ResR.string.SelectFlightRefund),
            items = segmentItems,
            onBack = ::closeScreen,
            onItemClick = ::onSegmentSelected,
        )
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        travelType = IntentExtras.getInt(intent, "travelType", 0)
        orderId = IntentExtras.getString(intent, "orderID")
        // Only starts the request. segmentItems stays empty until getRefundInitSuccess is called
        // back.
        presenter.getRefundInit(
            isInternational,
            travelType,
            orderId
        )
    }

    override fun createPresenter(): FlightRefundStep1Presenter {
        return FlightRefundStep1Presenter()
    }

    private fun closeScreen() {
        finish()
    }

    private fun onSegmentSelected(tripItem: OrderTripItemEntity) {
        startStep2(tripItem)
    }

    /**
     * This screen does not finish itself, so returning from step 2 shows the same segment list
     * again.
     */
    private fun startStep2(tripItem: OrderTripItemEntity?) {
        val refundBasicInfo = QueryRefundBean(travelType, isInternational, orderId)
        // A null item or null segmentIds sends an empty list rather than null.
        val segmentIds = tripItem?.segmentIds ?: arrayListOf()
        refundBasicInfo.segmentIds = segmentIds
        val intent = Intent(activityContext, FlightRefundStep2Activity::class.java)
        intent.putExtra("queryRefundInfo", JsonUtil.toJson3(refundBasicInfo))
        startActivity(intent)
    }

    override fun getRefundInitSuccess(refundTripInitResult: RefundTripInitResult?) {
        // A null result or a null item list both end as an empty list, which clears the screen's
        // items.
        val refundTripItems = refundTripInitResult?.refundSegmentItems ?: arrayListOf()
        refundTripItems.forEach { tripItem ->
            if (tripItem.isCanOperate) {
                tripItem.displayStatusName = UiUtils.getStringOrEmpty(ResR.string.NextStep)
            }
        }
        // Clearing first means a repeated callback replaces the items rather than appending to
        // them.
        segmentItems.clear()
        segmentItems.addAll(refundTripItems)
    }
}
