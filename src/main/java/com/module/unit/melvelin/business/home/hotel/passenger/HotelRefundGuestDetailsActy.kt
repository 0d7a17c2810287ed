/*
 * Edits the refund SMS and email flags of a single hotel guest and sends the guest back to the
 * caller. initData reads the guest, position and room index from the launching intent. Toggle
 * callbacks swap in new state copies. The screen's back action and system back both reach
 * finishWithResult, which returns the guest as JSON with position and room_index unchanged.
 */
package com.module.unit.melvelin.business.home.hotel.passenger

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.lib.app.core.base.activity.compose.BaseComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import app.hotel.refund2.HotelRefundGuestDetailsActions
import app.hotel.refund2.HotelRefundGuestDetailsUiState
import hotel.passenger.ui.HotelRefundGuestDetailsScreen

/**
 * 申请退款的房客详情。
 */
@Route(path = "/hotel/refund/guest/details")
class HotelRefundGuestDetailsActy : BaseComposeActy() {
    /**
     * Private Compose state; each toggle assigns a new copy so the screen recomposes.
     */
    private var state by mutableStateOf(HotelRefundGuestDetailsUiState())

    /**
     * Both default to -1 when the caller omits the extra and are passed back untouched.
     */
    private var position = -1
    private var roomIndex = -1

    @Composable
    override fun BuildComposeUI() {
        val actions = HotelRefundGuestDetailsActions(
            onBackClick = { finishWithResult() },
            onSmsToggle = { state = state.withSendRefundSms(it) },
            onEmailToggle = { state = state.withSendRefundEmail(it) },
        )
        HotelRefundGuestDetailsScreen(state = state, actions = actions)
    }

    override fun initData() {
        val guest = IntentExtras.getObject(
            intent,
            "PassengerInfo",
            HotelOrderGuestEntity::class.java,
            HotelOrderGuestEntity(),
        )
        position = IntentExtras.getInt(intent, "position", -1)
        roomIndex = IntentExtras.getInt(intent, "room_index", -1)
        // The !! throws if getObject returns null, so state.guest is non-null after this.
        state = state.copy(guest = guest!!)
    }

    /**
     * finishWithResult runs first, so the result is set whatever the base class returns.
     */
    override fun shouldFinishOnBack(): Boolean {
        finishWithResult()
        return super.shouldFinishOnBack()
    }

    private fun finishWithResult() {
        val i = Intent().apply {
            putExtra("PassengerInfo", JsonUtil.toJson3(state.guest))
            putExtra("position", position)
            putExtra("room_index", roomIndex)
        }
        // setResult comes before finish so the caller receives this intent.
        setResult(Activity.RESULT_OK, i)
        finish()
    }
}
