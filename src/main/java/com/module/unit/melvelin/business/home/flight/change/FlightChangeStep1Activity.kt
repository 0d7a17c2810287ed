package com.module.unit.melvelin.business.home.flight.change

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.alert.AlertContentConfig
import app.alert.HsAlertWarnComposeDialog
import app.refund.change.ChangeTripInitView
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.getBoolean
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getString
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep1Presenter

class FlightChangeStep1Activity :
    BaseMvpComposeActy<FlightChangeStep1Presenter>(), ChangeTripInitView {

    private var isInternational = false
    private var travelType = 0
    private var orderId: String? = null
    private val tripItems = mutableStateListOf<OrderTripItemEntity>()
    private val privateChangeVisible = mutableStateOf(false)
    private val personalChanges = mutableStateMapOf<Int, Boolean>()


    override fun isImmersive(): Boolean = true

    override fun initData() {
        // Keys must match the caller's extras; the order id key is spelled "orderID".
        isInternational = intent.getBoolean("isInternational",false)
        travelType = intent.getInt("travelType",0)
        orderId = intent.getString("orderID")
        presenter.getChangeInit(
            isInternational,
            travelType,
            orderId
        )
    }

    override fun showChangeTripInit(changeInit: ChangeTripInitResult?) {
        // A null result yields an empty list, which still clears the previous rows below.
        val segmentItems = changeInit?.changeSegmentItems ?: arrayListOf()
        segmentItems.forEach { item ->
            if (item.isCanOperate) {
                item.displayStatusName = UiUtils.instance.getStringOrEmpty(R.string.NextStep)
            }
        }
        setPrivateChangeVisible(changeInit?.isDisplayPrivateChange ?: false)
        // Keyed by position in segmentItems, so keys line up with tripItems indices. Cleared first
        // so entries from an earlier, longer result don't linger.
        personalChanges.clear()
        segmentItems.forEachIndexed { index, item ->
            personalChanges[index] = item.isPersonalChange
        }
        // Filled after the toggle map, so every listed index already has an entry.
        tripItems.clear()
        tripItems.addAll(segmentItems)
    }

    @Composable
    override fun BuildComposeUI() {
        FlightChangeStep1Content(
            title = stringResource(R.string.SelectFlightRescheduling),
            tripItems = tripItems,
            isPrivateChangeVisible = isPrivateChangeVisible(),
            personalChanges = personalChanges,
            onClose = { closeActivity() },
            onPersonalToggle = { index -> togglePersonalChange(index) },
            onPrivateTipClick = { showPersonalRescheduleTip() },
            onNextStep = { item -> onNextStep(item) }
        )
    }

    override fun createPresenter(): FlightChangeStep1Presenter = FlightChangeStep1Presenter()

    private fun openStep2(tripItem: OrderTripItemEntity?) {
        val bean = QueryChangeBean(travelType, isInternational,orderId)
        // Missing segment ids become an empty list rather than null.
        bean.segmentIds = tripItem?.segmentIds ?: arrayListOf()
        // A personal change overrides the travelType taken from the intent.
        if (tripItem?.isPersonalChange == true) {
            bean.travelType = 1
        }
        val intent = Intent(activityContext, FlightChangeStep2Activity::class.java)
        intent.putExtra("queryRescheduledInfo", JsonUtil.toJson(bean))
        startActivity(intent)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * The index must be within tripItems, or tripItems[index] throws. A missing map entry counts
     * as false. The state map and the item's own flag, which openStep2 reads, must be updated
     * together so the toggle and the step-2 query agree.
     */
    private fun togglePersonalChange(index: Int) {
        val current = personalChanges[index] ?: false
        val updated = !current
        personalChanges[index] = updated
        tripItems[index].isPersonalChange = updated
    }

    private fun showPersonalRescheduleTip() {
        HsAlertWarnComposeDialog(
            activityContext,
            AlertContentConfig(
                title = UiUtils.instance.getStringOrEmpty(R.string.PersonalReschedule),
                builderContent = StringUtils.joinNonBlankWith(
                    "\n",
                    listOf(
                        UiUtils.instance.getStringOrEmpty(R.string.PersonalRescheduleTip1),
                        UiUtils.instance.getStringOrEmpty(R.string.PersonalRescheduleTip2),
                        UiUtils.instance.getStringOrEmpty(R.string.PersonalRescheduleTip3),
                    )
                ),
                textAlign = TextAlign.Left
            )
        ).show()
    }

    private fun onNextStep(item: OrderTripItemEntity) {
        openStep2(item)
    }

    fun setPrivateChangeVisible(visible: Boolean) {
        privateChangeVisible.value = visible
    }

    fun isPrivateChangeVisible(): Boolean = privateChangeVisible.value
}
