/*
 * Shows one hotel guest, lets the user switch two refund notification flags, and returns the guest
 * to the caller. initData reads the guest and two index extras from the intent. It keeps the
 * indexes in plain fields and the guest in observable UI state, and each toggle replaces that
 * state through a copy helper. Leaving by the screen's back action or the system back path
 * serializes the current guest to JSON and returns both indexes with RESULT_OK.
 */
package com.module.person.melvelin.business.home.hotel.passenger

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.lib.app.core.base.activity.compose.BaseComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import app.hotel.refund2.HotelRefundGuestDetailsActions
import app.hotel.refund2.HotelRefundGuestDetailsUiState
import hotel.passenger.ui.HotelRefundGuestDetailsScreen

@Route(path = "/person/hotel/refund/guest/details")
class HotelRefundGuestPActy : BaseComposeActy() {

    /**
     * Not Compose state because the screen never shows them; they are only read back in
     * saveResultAndFinish, and both stay -1 when their extra is missing.
     */
    private var position = -1
    private var roomIndex = -1
    private val guestState = mutableStateOf(HotelRefundGuestDetailsUiState())
    private val state: HotelRefundGuestDetailsUiState get() = guestState.value

    @Composable
    override fun BuildComposeUI() {
        val actions = HotelRefundGuestDetailsActions(
            onBackClick = { onSaveRequested() },
            onSmsToggle = { checked -> onFirstOptionChanged(checked) },
            onEmailToggle = { checked -> onSecondOptionChanged(checked) }
        )

        HotelRefundGuestDetailsScreen(state = state, actions = actions)
    }

    override fun initData() {
        val sourceGuest = IntentExtras.getObject(
            intent,
            "PassengerInfo",
            HotelOrderGuestEntity::class.java,
            HotelOrderGuestEntity()
        )

        position = IntentExtras.getInt(intent, "position", -1)
        roomIndex = IntentExtras.getInt(intent, "room_index", -1)
        // copy replaces only the guest and keeps every other field of the current state.
        updateState(state.copy(guest = sourceGuest))
    }

    // Going back also hands the edited guest back to the caller.
    override fun shouldFinishOnBack(): Boolean {
        // The result is set before finish inside this call, so the caller receives it even on
        // system back.
        saveResultAndFinish()
        return super.shouldFinishOnBack()
    }

    private fun updateState(nextState: HotelRefundGuestDetailsUiState) {
        guestState.value = nextState
    }

    private fun onSaveRequested() {
        saveResultAndFinish()
    }

    private fun onFirstOptionChanged(checked: Boolean) {
        updateState(state.withSendRefundSms(checked))
    }

    private fun onSecondOptionChanged(checked: Boolean) {
        updateState(state.withSendRefundEmail(checked))
    }

    private fun saveResultAndFinish() {
        val intent = Intent().apply {
            // These keys match the ones read in initData, so the caller reads the result under the
            // same names it sent.
            putExtra("PassengerInfo", JsonUtil.toJson3(state.guest))
            putExtra("position", position)
            putExtra("room_index", roomIndex)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
