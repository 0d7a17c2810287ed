/*
 * Lets the user pick a train route to refund and then opens the second refund step. onPreInit
 * copies the travel type and order id from the intent into a Compose-observed state. initData
 * sends those values to the presenter, and getRefundInitSuccess stores the returned routes for
 * TrainRefundStep1Screen. Choosing a route builds a TrainRefundEntity for presenter.checkRefund.
 * checkRefundSuccess then either shows a warning dialog or opens TrainRefundStep2Acty with the
 * checked entity.
 */
package com.module.unit.melvelin.business.home.train.refund

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import app.alert.AlertContentConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertWarnComposeDialog

import com.base.app.core.R
import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.business.home.train.refund.ui.TrainRefundStep1Actions
import com.module.unit.melvelin.business.home.train.refund.ui.TrainRefundStep1Screen
import com.module.unit.melvelin.mvp.presenter.train.refund.TrainRefundStep1Presenter
import com.module.unit.melvelin.mvp.contract.train.refund.TrainRefundStep1Contract

import state.TrainRefundStep1State

import throttle.ClickThrottle

/**
 * 火车票退票变更第一步：路线选择
 */
class TrainRefundStep1Acty :
    BaseMvpComposeActy<TrainRefundStep1Presenter>(),
    TrainRefundStep1Contract.View,
    ClickThrottle
{

    // Holds the screen state; the whole value is replaced through copy rather than edited in
    // place, so the screen recomposes on each change.
    private val actionsState =
        mutableStateOf(TrainRefundStep1State())
    var actions: TrainRefundStep1State
        get() = actionsState.value
        set(value) {
            actionsState.value = value
        }

    override fun onPreInit() {
        val intro: Intent = intent
        // Falls back to 0 when the intent has no travelType extra.
        val travelType = IntentExtras.getInt(intro, "travelType", 0)
        val orderId = IntentExtras.getString(intro, "orderID")
        actions = actions.copy(
            travelType = travelType,
            orderId = orderId
        )

    }

    override fun isImmersive(): Boolean {
        return true
    }

    @Composable
    override fun BuildComposeUI() {
        // This local name hides the actions property, so the state is read as this.actions here
        // and below.
        val actions = TrainRefundStep1Actions(
            // 结束页面
            onBack = { finish() },
            // 先查询退票信息，返回后再进入第二步
            onNextStep = { tripItem ->
                val entity = TrainRefundEntity()
                entity.travelType = this.actions.travelType
                entity.originOrderId = this.actions.orderId
                entity.originRouteId = tripItem.routeId
                presenter.checkRefund(entity)
            }
        )
        TrainRefundStep1Screen(
            state = this.actions,
            actions = actions
        )
    }

    override fun checkRefundSuccess(
        queryRefund: TrainRefundEntity?,
        refundInit: TrainOperateRefundEditInitResult?
    ) {
        // Only an explicit true flag blocks the refund; a null result or a null or false flag goes
        // straight on to step two.
        if (refundInit != null && refundInit.isNotCanRefund == true) {
            HsAlertWarnComposeDialog(
                activityContext,
                AlertContentConfig(builderContent = refundInit.noRefundChannelDesc ?: ""),
                AlertSingleBtnConfig(btnId = R.string.IGotIt)
            ).show()
            return
        }

        openRefundStep2(queryRefund)
    }

    override fun initData() {
        presenter.getRefundInit(actions.travelType, actions.orderId)
    }

    override fun getRefundInitSuccess(changeInit: TrainOperateTripInitResult?) {
        // A null result or null route list becomes an empty list, so the screen shows no routes.
        val list = changeInit?.routeInfos ?: arrayListOf()
        if (list.isNotEmpty()) {
            for (item in list) {
                // Only routes the user can act on get the localized next-step label; all other
                // routes keep their own status name.
                if (item.isCanOperate) {
                    item.displayStatusName = UiUtils.getStringOrEmpty(R.string.NextStep)
                }
            }
        }
        actions = actions.copy(
            routeInfos = list
        )
    }

    override fun createPresenter(): TrainRefundStep1Presenter {
        return TrainRefundStep1Presenter()
    }

    /**
     * 跳转到第二步
     */
    fun openRefundStep2(queryRefund: TrainRefundEntity?) {
        val intent = Intent(activityContext, TrainRefundStep2Acty::class.java)
        // Step two reads the checked refund entity back as JSON from the trainRefundInfo extra.
        intent.putExtra("trainRefundInfo", JsonUtil.toJson3(queryRefund))
        startActivity(intent)
    }

}
