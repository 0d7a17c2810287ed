/*
 * Shows one refund passenger's details in a Compose screen and sends the edited passenger back to
 * the screen that opened it. initData reads the passenger, businessType and position from the
 * launching intent and seeds uiState. The two toggle callbacks replace uiState with the result of
 * withBaggage or withBaggageInsurance, which recomposes the screen. Leaving by the screen's back
 * action or by the system back path goes through returnResult, which serializes
 * uiState.toPassenger() under the same "PassengerInfo" key together with position.
 */
package com.module.unit.melvelin.business.home.flight.passenger

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.lib.app.core.base.activity.compose.BaseComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import screen.flightRefundPassengerDetailsScreen
import state.FlightRefundPassengerActions
import state.RefundPassengerState

@Route(path = "/flight/refund/psg/details")
class FlightRefundPsgDetailsActy : BaseComposeActy() {
    /**
     * Reassigned as a whole on every change; because it is backed by mutableStateOf, each new
     * value triggers a recomposition of BuildComposeUI.
     */
    var uiState by mutableStateOf(RefundPassengerState())
    /**
     * Both stay -1 when the intent lacks them; businessType becomes the result code, and position
     * is sent back unchanged in the result.
     */
    private var businessType = -1
    private var position = -1

    @Composable
    override fun BuildComposeUI() {
        flightRefundPassengerDetailsScreen(
            state = uiState,
            actions = FlightRefundPassengerActions(
                onBack = { finishWithResult() },
                onSendSmsChange = ::applySelection,
                onSendEmailChange = ::applyDeselection,
            ),
        )
    }

    /**
     * Writes the result before the base class decides whether to finish, so the caller gets the
     * edited passenger on system back as well as on the screen's own back action.
     */
    override fun shouldFinishOnBack(): Boolean {
        returnResult()
        return super.shouldFinishOnBack()
    }

    override fun initData() {
        val passengerInfo = IntentExtras.getObject(
            intent,
            "PassengerInfo",
            FlightRefundPassengerEntity::class.java,
            FlightRefundPassengerEntity()
        )
        businessType = intent.getIntExtra("businessType", -1)
        position = IntentExtras.getInt(intent, "position", -1)
        uiState = uiState.withPassenger(passengerInfo!!)
    }

    private fun finishWithResult() {
        returnResult()
    }

    private fun applySelection(isSelected: Boolean) {
        uiState = uiState.withBaggage(isSelected)
    }

    private fun applyDeselection(isSelected: Boolean) {
        uiState = uiState.withBaggageInsurance(isSelected)
    }

    // Hands the edited passenger back to the caller and closes the screen
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("PassengerInfo", JsonUtil.toJson3(uiState.toPassenger()))
        intent.putExtra("position", position)
        // With no businessType extra the result code is -1, which is the same value as
        // Activity.RESULT_OK.
        setResult(businessType, intent)
        finish()
    }
}
