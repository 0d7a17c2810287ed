/*
 * Shows a contact's name, masked phone number and masked email, plus two on/off options, on a
 * Compose screen, and returns the contact to the caller when the user leaves. The contact and a
 * position index come from the launching intent and are copied into one observable UI state in
 * initData. Every later change replaces that state, so the screen recomposes. Both the screen's
 * back action and the system back path end in saveResultAndFinish, which serializes the state's
 * contact to JSON and returns the position with RESULT_OK.
 */
package com.module.person.melvelin.business.home.hotel.passenger

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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

@Route(path = "/person/hotel/refund/contact/details")
class HotelRefundContactPActy : BaseComposeActy() {

    /**
     * Both intent reads wait until first access, and initData is the first reader, so each extra
     * is parsed once and then reused.
     */
    private val contactLazy = lazy { loadContact() }
    private val positionLazy = lazy { loadPosition() }
    /**
     * Single source of truth for the screen: BuildComposeUI reads it through state, so assigning a
     * new value triggers recomposition.
     */
    private val contactState = mutableStateOf(HotelRefundContactUiState())
    private val contact: ContactEntity get() = contactLazy.value
    private val position: Int get() = positionLazy.value
    private val state: HotelRefundContactUiState get() = contactState.value

    override fun isImmersive(): Boolean = true

    @Composable
    override fun BuildComposeUI() {
        // The lambdas are rebuilt on each recomposition, but they only forward to activity methods
        // that read state at call time, so they never act on an old copy.
        val actions = HotelRefundContactActions(
            onBackClick = { onSaveRequested() },
            onSwitchToggle = { item, checked -> onItemChecked(item, checked) }
        )

        HotelRefundContactScreen(state = state, actions = actions)
    }

    override fun initData() {
        val sourceContact = contact
        val contactItems = buildContactItems(sourceContact)
        val optionItems = buildOptionItems(sourceContact)

        // The display lists are built only here; after this, toggles change state through
        // withRefundItemChecked instead of rebuilding these lists.
        updateState(
            state.copy(
                contactInfo = sourceContact,
                position = position,
                basicInfoList = contactItems,
                noticeInfoList = optionItems
            )
        )
    }

    // Going back also hands the edited contact back to the caller.
    override fun shouldFinishOnBack(): Boolean {
        // saveResultAndFinish sets the result before it calls finish, which is the order Android
        // needs to deliver the result to the caller.
        saveResultAndFinish()
        return super.shouldFinishOnBack()
    }

    private fun loadContact(): ContactEntity = IntentExtras.getObject(
        intent,
        "contactInfo",
        ContactEntity::class.java,
        ContactEntity()
    )

    /**
     * A missing extra gives -1, which is stored and returned to the caller unchanged.
     */
    private fun loadPosition(): Int = IntentExtras.getInt(intent, "position", -1)

    private fun updateState(nextState: HotelRefundContactUiState) {
        contactState.value = nextState
    }

    /**
     * The numeric ids and fieldType values are passed through as given; the values here are
     * display strings, while the caller gets state.contactInfo instead.
     */
    private fun buildContactItems(contact: ContactEntity): List<CellItemOrderEntity> = arrayListOf(
        CellItemOrderEntity(0).apply {
            title = ResourceHelper.getAppString(R.string.Name)
            value = contact.name
        },
        CellItemOrderEntity(11).apply {
            title = ResourceHelper.getAppString(R.string.CellphoneNumber)
            value = MaskUtils.joinMasked(contact.mobileCountryCode, contact.mobile)
        },
        CellItemOrderEntity(13).apply {
            title = ResourceHelper.getAppString(R.string.Email)
            value = MaskUtils.maskEmail(contact.email)
        }
    )

    private fun buildOptionItems(contact: ContactEntity): List<CellItemOrderEntity> = arrayListOf(
        CellItemOrderEntity(-7).apply {
            title = ResourceHelper.getAppString(R.string.HotelIsSendRefundSms)
            fieldType = 3
            isChecked = contact.isSendRefundSms
        },
        CellItemOrderEntity(-8).apply {
            title = ResourceHelper.getAppString(R.string.HotelIsSendRefundEmail)
            fieldType = 3
            isChecked = contact.isSendRefundEmail
        }
    )

    private fun onSaveRequested() {
        saveResultAndFinish()
    }

    private fun onItemChecked(item: CellItemOrderEntity, checked: Boolean) {
        updateState(state.withRefundItemChecked(item, checked))
    }

    private fun saveResultAndFinish() {
        val intent = Intent().apply {
            // Whatever contactInfo the state holds at exit is sent, so an edit must go through
            // updateState to reach the caller.
            putExtra("contactInfo", JsonUtil.toJson3(state.contactInfo))
            putExtra("position", state.position)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
