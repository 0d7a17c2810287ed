/*
 * This Compose screen is the first rescheduling step, where the user chooses which flight segments
 * to change. initData reads the isInternational and orderID extras and asks the presenter for the
 * change data. The answer arrives in getChangeInitSuccess, which replaces segmentItems and so
 * updates the list. Tapping an item opens step two with a QueryChangeBean built from the stored
 * extras and the item's segment ids. The bean is passed as JSON, and initData must run first so
 * that orderId is set.
 */
package com.module.person.melvelin.business.home.flight.change

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.callback.VoidAction
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.flight.change.FlightChangeStep1Presenter
import com.module.person.melvelin.mvp.contract.flight.change.FlightChangeStep1Contract

/**
 * 飞机-改签-第一步：选择航段
 */
class FlightChangeStep1PActy: BaseMvpComposeActy<FlightChangeStep1Presenter>(),
    FlightChangeStep1Contract.View {

    private var isInternational = false
    private var orderId: String? = null
    /**
     * This is a snapshot state list, so clearing or filling it makes the Compose list recompose
     * without any adapter call.
     */
    private val segmentItems = mutableStateListOf<OrderTripItemEntity>()

    override fun createPresenter() = FlightChangeStep1Presenter()

    override fun isImmersive() = true

    override fun initData() {
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        orderId = IntentExtras.getString(intent, "orderID")
        // The reply arrives through getChangeInitSuccess from the contract's View side.
        presenter.getChangeInit(isInternational, orderId)
    }

    @Composable
    override fun BuildComposeUI() {
        ScreenContentUI(
            title = stringResource(R.string.SelectFlightRescheduling),
            list = segmentItems,
            leadingAction = remember(this) {
                VoidAction {
                    finish()
                }
            },
            onItemClick = remember(this) {
                { item: OrderTripItemEntity ->
                    openChangeQuery(item)
                }
            },
        )
    }

    override fun getChangeInitSuccess(changeInit: ChangeTripInitResult?) {
        // A null result or a null list gives an empty list, which clears the screen.
        val changeSegmentItems = changeInit?.changeSegmentItems ?: mutableListOf()
        changeSegmentItems.forEach {
            if (it.isCanOperate) {
                // Operable segments always show the NextStep label, and the rest keep their
                // server-provided status name.
                it.displayStatusName = UiUtils.instance.getStringOrEmpty(R.string.NextStep)
            }
        }
        // The list is cleared and then refilled, so a repeated init call replaces the items
        // instead of adding to them.
        segmentItems.clear()
        segmentItems.addAll(changeSegmentItems)
    }

    /**
     * 选择改签
     */
    fun openChangeQuery(tripItem: OrderTripItemEntity?) {
        val bean = QueryChangeBean(isInternational, orderId)
        // A null item or null segment ids gives an empty id list instead of null.
        bean.segmentIds = tripItem?.segmentIds ?: mutableListOf()
        startActivity(Intent(activityContext, FlightChangeStep2PActy::class.java).apply {
            // Step two receives the bean only as a JSON string under the key
            // "queryRescheduledInfo".
            putExtra("queryRescheduledInfo",JsonUtil.toJson3(bean))
        })
    }
}
