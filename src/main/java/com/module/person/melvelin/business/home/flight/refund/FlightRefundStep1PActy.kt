/*
 * First step of a flight refund. It loads the order's refundable segments through the presenter,
 * using the international flag and order id taken from the intent. It shows them in a Compose
 * screen, and choosing one opens step 2 with a JSON QueryRefundBean that carries that segment's
 * ids. The segments are held in a snapshot state list, so replacing its contents updates the
 * screen.
 */
package com.module.person.melvelin.business.home.flight.refund

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.flight.refund.FlightRefundStep1Presenter
import java.util.ArrayList
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundStep1Contract

class FlightRefundStep1PActy : BaseMvpComposeActy<FlightRefundStep1Presenter>(), FlightRefundStep1Contract.View {
    /**
     * ScreenContentUI reads this list, so changing its contents recomposes the segment list.
     */
    val refundSegments: SnapshotStateList<OrderTripItemEntity> = mutableStateListOf()

    //订单id
    private var orderId: String? = null

    //是否国际
    private var isInternational = false

    //类型
    private var travelType: Int = 0

    override fun isImmersive(): Boolean = true

    override fun createPresenter(): FlightRefundStep1Presenter {
        return FlightRefundStep1Presenter()
    }

    @Composable
    override fun BuildComposeUI() {
        ScreenContentUI(stringResource(R.string.SelectFlightRefund), refundSegments,
            onBackModule = { finish() },
            nextStepModule = { item ->
                navigateToStep2(item)
            })

    }

    override fun initData() {
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        travelType = IntentExtras.getInt(intent, "travelType", 0)
        orderId = IntentExtras.getString(intent, "orderID")

        // The request is sent only after the extras are read, because it uses isInternational and
        // orderId.
        presenter.getRefundInit(isInternational, orderId)
    }

    override fun getRefundInitSuccess(changeInit: RefundTripInitResult?) {
        changeInit?.refundSegmentItems?.forEach { entity ->
            if (entity.isCanOperate) {
                // For segments that can be operated on, the status text is overwritten with the
                // "next step" label.
                entity.displayStatusName = UiUtils.getStringOrEmpty(R.string.NextStep)
            }
        }

        refundSegments.apply {
            // The list is cleared first so each result replaces the old one. A null result or a
            // missing segment list leaves it empty.
            clear()
            addAll(changeInit?.refundSegmentItems ?: mutableListOf())
        }
    }

    private fun navigateToStep2(entity: OrderTripItemEntity?) {
        val queryRefundInfo = QueryRefundBean(travelType, isInternational, orderId).also {
            // A null entity produces an empty list of segment ids.
            it.segmentIds = entity?.segmentIds ?: ArrayList()
        }

        val intentToStep2 = Intent(activityContext, FlightRefundStep2PActy::class.java)
        // Step 2 receives the query as a JSON string under the key "queryRefundInfo".
        intentToStep2.putExtra("queryRefundInfo", JsonUtil.toJson(queryRefundInfo))
        startActivity(intentToStep2)
    }

}
