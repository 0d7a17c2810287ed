/*
 * Shows a hotel refund contact's details in Compose, lets the user switch the refund SMS and email
 * notices, and hands the contact back to the caller. initData reads the contact and its list
 * position from the launching intent, builds the read-only info rows and the two toggle rows, and
 * stores all of it in one UI state. Each toggle replaces that state through withRefundItemChecked.
 * The on-screen back action and the system back path both call finishWithResult, which returns the
 * state's contact as JSON with the same position and RESULT_OK.
 */
package com.module.unit.melvelin.business.home.hotel.passenger

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.lib.app.core.base.activity.compose.BaseComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.MaskUtils
import app.hotel.refund2.HotelRefundContactActions
import app.hotel.refund2.HotelRefundContactUiState
import hotel.passenger.ui.HotelRefundContactScreen
import app.util.ResourceHelper

@Route(path = "/hotel/refund/contact/details")
class HotelRefundContactActivity : BaseComposeActy() {
    /**
     * Compose-observed state; every change assigns a new copy, so the screen recomposes from it.
     */
    var state by mutableStateOf(HotelRefundContactUiState())
    /**
     * Evaluated on first access in initData, so the intent is parsed only then; a missing extra
     * yields the empty ContactEntity default.
     */
    private val contactLazy = lazy { loadContactInfo(this) }
    /**
     * Falls back to -1 when the caller sent no position, and that -1 is returned unchanged.
     */
    private val positionLazy = lazy { loadPosition(this) }
    private fun loadContactInfo(activity: HotelRefundContactActivity): ContactEntity =
        IntentExtras.getObject(
            activity.intent,
            "contactInfo",
            ContactEntity::class.java,
            ContactEntity(),
        )
    private fun loadPosition(activity: HotelRefundContactActivity): Int =
        IntentExtras.getInt(activity.intent, "position", -1)
    /**
     * Inside apply, this is the new Intent, while setResult and finish resolve to the activity;
     * the result is set before finish so the caller receives it.
     */
    private fun finishWithResult() {
        Intent().apply {
            putExtra("contactInfo", JsonUtil.toJson3(state.contactInfo))
            putExtra("position", state.position)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    @Composable
    override fun BuildComposeUI() {
        // Rebuilt on each recomposition; the lambdas read state only when invoked, so they act on
        // the latest copy.
        val actions = HotelRefundContactActions(
            onBackClick = { finishWithResult() },
            onSwitchToggle = { item, checked ->
                state = state.withRefundItemChecked(item, checked)
            },
        )
        HotelRefundContactScreen(
            state = state,
            actions = actions,
        )
    }

    override fun initData() {
        val contact = contactLazy.value
        // One copy sets all four fields, so the screen never sees a partly filled state.
        state = state.copy(
            contactInfo = contact,
            position = positionLazy.value,
            basicInfoList = buildContactItems(contact),
            noticeInfoList = buildRefundToggleItems(contact),
        )
    }

    /**
     * Sets the result before the base class decides, so system back returns the same data as the
     * on-screen back action.
     */
    override fun shouldFinishOnBack(): Boolean {
        finishWithResult()
        return super.shouldFinishOnBack()
    }

    override fun isImmersive(): Boolean = true

    /**
     * Three rows in fixed order: name, phone with country code joined and masked by MaskUtils,
     * then masked email.
     */
    private fun buildContactItems(contact: ContactEntity): List<CellItemOrderEntity> {
        return mutableListOf<CellItemOrderEntity>().apply {
            add(CellItemOrderEntity(0).apply {
                title = ResourceHelper.getAppString(R.string.Name)
                value = contact.name
            })
            add(CellItemOrderEntity(11).apply {
                title = ResourceHelper.getAppString(R.string.CellphoneNumber)
                value = MaskUtils.joinMasked(contact.mobileCountryCode, contact.mobile)
            })
            add(CellItemOrderEntity(13).apply {
                title = ResourceHelper.getAppString(R.string.Email)
                value = MaskUtils.maskEmail(contact.email)
            })
        }
    }

    /**
     * SMS toggle first, email second; both get fieldType 3 and start from the contact's current
     * flag.
     */
    private fun buildRefundToggleItems(contact: ContactEntity): List<CellItemOrderEntity> {
        return mutableListOf<CellItemOrderEntity>().apply {
            add(CellItemOrderEntity(-7).apply {
                title = ResourceHelper.getAppString(R.string.HotelIsSendRefundSms)
                fieldType = 3
                isChecked = contact.isSendRefundSms
            })
            add(CellItemOrderEntity(-8).apply {
                title = ResourceHelper.getAppString(R.string.HotelIsSendRefundEmail)
                fieldType = 3
                isChecked = contact.isSendRefundEmail
            })
        }
    }
}
