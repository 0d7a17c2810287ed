/*
 * Shows one refund guest's details, lets the user switch refund SMS and email notices, and returns
 * the edited guest. initData copies the guest, its position and its room index from the intent.
 * The toggles replace state through withSendRefundSms and withSendRefundEmail. Both back paths end
 * in finishWithResult, which sends back the guest JSON with position and room_index unchanged.
 */
package com.module.unit.melvelin.business.home.hotel.passenger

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
 * 酒店退款申请房客详情
 *
 */
@Route(path = "/hotel/refund/guest/details")
class HotelRefundGuestActy : BaseComposeActy() {
    var state by mutableStateOf(HotelRefundGuestDetailsUiState())
    /**
     * Both stay -1 until initData runs, or when the caller omits the extras; they are returned as
     * is.
     */
    private var position = -1
    private var roomIndex = -1

    private fun finishWithResult() {
        Intent().apply {
            putExtra("PassengerInfo", JsonUtil.toJson3(state.guest))
            putExtra("position", position)
            putExtra("room_index", roomIndex)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    @Composable
    override fun BuildComposeUI() {
        val actions = HotelRefundGuestDetailsActions(
            onBackClick = { finishWithResult() },
            onSmsToggle = { state = state.withSendRefundSms(it) },
            onEmailToggle = { state = state.withSendRefundEmail(it) },
        )
        HotelRefundGuestDetailsScreen(
            state = state,
            actions = actions,
        )
    }

    /**
     * If getObject yields null, the !! throws here, so state always holds a guest afterwards.
     */
    override fun initData() {
        val guest = IntentExtras.getObject(intent, "PassengerInfo", HotelOrderGuestEntity::class.java, HotelOrderGuestEntity())
        position = IntentExtras.getInt(intent, "position", -1)
        roomIndex = IntentExtras.getInt(intent, "room_index", -1)
        state = state.copy(guest = guest!!)
    }

    /**
     * Sets the result before the base class decides, matching the on-screen back action.
     */
    override fun shouldFinishOnBack(): Boolean {
        finishWithResult()
        return super.shouldFinishOnBack()
    }
}
