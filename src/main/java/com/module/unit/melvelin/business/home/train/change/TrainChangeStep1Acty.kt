/*
 * Runs a Compose screen for picking which train trip of an order to change. onPreInit copies
 * travelType and orderID from the intent into a single immutable state. initData then asks the
 * presenter for the order's routes, so it relies on that earlier step. Tapping next step asks the
 * presenter to check the chosen route, and the answer either shows a dialog or opens step 2 with
 * the same keys plus routeID.
 */
package com.module.unit.melvelin.business.home.train.change

import app.alert.AlertContentConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertWarnComposeDialog
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.base.app.core.R
import com.base.app.core.model.entity.train.refundChange.TrainOperateChangeEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.business.home.train.change.ui.TrainChangeStep1Actions
import com.module.unit.melvelin.business.home.train.change.ui.TrainChangeStep1Screen
import com.module.unit.melvelin.mvp.presenter.train.change.TrainChangeStep1Presenter
import com.module.unit.melvelin.mvp.contract.train.change.TrainChangeStep1Contract
import app.train.change.TrainChangeStep1State

/**
 * @description 选择改签行程
 */
class TrainChangeStep1Acty : BaseMvpComposeActy<TrainChangeStep1Presenter>(), TrainChangeStep1Contract.View {

    /**
     * A Compose state holder, so replacing its value through setUiState recomposes BuildComposeUI.
     * Every change goes through copy, so fields not being updated keep their values.
     */
    private val uiState = mutableStateOf(TrainChangeStep1State())

    override fun isImmersive(): Boolean = true

    override fun onPreInit() {
        val params = intent
        setUiState(
            getUiState().copy(
                travelType = IntentExtras.getInt(params, "travelType", 0),
                orderId = IntentExtras.getString(params, "orderID"),
            )
        )
    }

    override fun initData() {
        presenter.getChangeInit(getUiState().travelType, getUiState().orderId)
    }

    override fun createPresenter(): TrainChangeStep1Presenter = TrainChangeStep1Presenter()

    override fun getChangeInitSuccess(changeInit: TrainOperateTripInitResult?) {
        // A null result or null route list becomes an empty list, so the state always holds a
        // list.
        val routeInfos = changeInit?.routeInfos ?: ArrayList()
        if (routeInfos.isNotEmpty()) {
            for (routeInfo in routeInfos) {
                if (routeInfo.isCanOperate) {
                    // Only routes that can be operated get the NextStep label; others keep the
                    // status name they arrived with.
                    routeInfo.displayStatusName = UiUtils.getStringOrEmpty(R.string.NextStep)
                }
            }
        }
        setUiState(getUiState().copy(routeInfos = routeInfos))
    }

    override fun checkChangeSuccess(routeId: String?, changeInit: TrainOperateChangeEditInitResult?) {
        // When isCanChange is true, only the dialog showing noChangeChannelDesc appears and
        // nothing else happens. A null result, or isCanChange false, goes on to step 2.
        if (changeInit != null && changeInit.isCanChange) {
            HsAlertWarnComposeDialog(activityContext, AlertContentConfig(builderContent = changeInit.noChangeChannelDesc.orEmpty()), AlertSingleBtnConfig(btnId = R.string.IGotIt)).show()
        } else {
            navigateToStep2(routeId)
        }
    }

    private fun navigateToStep2(routeId: String?) {
        val bundle = Intent(activityContext, TrainChangeStep2Acty::class.java).apply {
            putExtra("travelType", getUiState().travelType)
            putExtra("orderID", getUiState().orderId)
            // A null routeId is sent as an empty string.
            putExtra("routeID", routeId.orEmpty())
        }
        startActivity(bundle)
    }

    @Composable
    override fun BuildComposeUI() {
        TrainChangeStep1Screen(
            getUiState(), TrainChangeStep1Actions(
                //返回
                onBack = {
                    finish()
                },
                //下一步
                onNextStep = {
                    presenter.checkChange(getUiState().orderId, it.routeId)
                }
            )
        )

    }

    private fun setUiState(state: TrainChangeStep1State) {
        uiState.value = state
    }

    private fun getUiState(): TrainChangeStep1State = uiState.value
}
