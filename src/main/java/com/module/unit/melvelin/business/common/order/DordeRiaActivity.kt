/*
 * Shows a read-only view of an order contact and the notice switches stored on it. The intent
 * supplies a business type code and a ContactEntity. initData turns these into contact rows and
 * notice-switch rows, then stores them with the raw values in the Compose state that
 * BuildComposeUI renders. The intent extras are read lazily, so the first read happens inside
 * initData. uiState is replaced once there rather than edited in place, and the only action wired
 * is back, which finishes the activity.
 */
package com.module.unit.melvelin.business.common.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.base.activity.compose.BaseComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.MaskUtils
import order.contact.model.ContactActions
import order.contact.model.ContactState
import order.contact.ui.OrderContactDetailsScreen
import app.util.ResourceHelper

/**
 * Registered with ARouter under this path, so callers open it by path and put businessType and
 * contactInfo into the extras.
 */
@Route(path = "/order/contact/details")
class DordeRiaActivity : BaseComposeActy() {

    /**
     * Backed by mutableStateOf, so assigning a new ContactState makes BuildComposeUI recompose; it
     * holds a default ContactState until initData assigns the built one.
     */
    var uiState by mutableStateOf(ContactState())

    /**
     * Defaults to -1 when the extra is absent, which matches no branch in buildNoticeItems and so
     * yields no notice rows.
     */
    private val businessType by lazy { IntentExtras.getInt(intent, "businessType", -1) }

    /**
     * Falls back to an empty ContactEntity when the extra is missing, so the builders below read
     * its fields without null checks.
     */
    private val contactInfo by lazy {
        IntentExtras.getObject(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
    }

    override fun isImmersive() = true

    /**
     * Builds both lists once and passes them with the raw inputs to ContactState.update; the
     * result replaces uiState in a single assignment.
     */
    override fun initData() {
        uiState = uiState.update(
            businessType = businessType,
            contactInfo = contactInfo,
            contactItems = buildContactItems(),
            noticeItems = buildNoticeItems()
        )
    }

    /**
     * Builds three rows in fixed order: name, phone, email, with the numbers passed to
     * CellItemOrderEntity kept as they stand. Phone joins country code and number through
     * MaskUtils.joinMasked, and email goes through MaskUtils.maskEmail, so the screen gets what
     * MaskUtils returns rather than the raw fields.
     */
    private fun buildContactItems(): List<CellItemOrderEntity> {
        val result = mutableListOf<CellItemOrderEntity>()
        CellItemOrderEntity(1).also {
            it.title = ResourceHelper.getString(R.string.Name)
            it.value = contactInfo.name
            result.add(it)
        }
        CellItemOrderEntity(11).also {
            it.title = ResourceHelper.getString(R.string.CellphoneNumber)
            it.value = MaskUtils.joinMasked(contactInfo.mobileCountryCode, contactInfo.mobile)
            result.add(it)
        }
        CellItemOrderEntity(13).also {
            it.title = ResourceHelper.getString(R.string.Email)
            it.value = MaskUtils.maskEmail(contactInfo.email)
            result.add(it)
        }
        return result
    }

    /**
     * Picks the switch rows for the current businessType; every row uses fieldType 3 and takes
     * isChecked from a matching ContactEntity flag. A code listed in no branch gives an empty
     * list.
     */
    private fun buildNoticeItems(): List<CellItemOrderEntity> {
        val result = mutableListOf<CellItemOrderEntity>()
        when (businessType) {
            // 预订、出票通知
            1, 6, 10, 13, 19 -> {
                // 是否显示预定通知
                val showBook = SettingManage.getInstance().getCommonSettings()?.isDisplayBookMessage ?: false
                // Booking rows appear only when businessType equals BusinessOptions.Flight and the
                // common setting is on, and null settings count as off. Example: any other code in
                // this branch sets displayBook false, so rows -1 and -4 are built but dropped by
                // the final filter, while the two ticketing rows depend on their default
                // isDisplay.
                val displayBook = businessType == BusinessOptions.Flight && showBook
                CellItemOrderEntity(-1).also {
                    it.title = ResourceHelper.getString(R.string.BookingSMS)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendBookSms
                    it.isDisplay = displayBook
                    result.add(it)
                }
                CellItemOrderEntity(-2).also {
                    it.title = ResourceHelper.getString(R.string.TicketingSMS)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendIssuedSms
                    result.add(it)
                }
                CellItemOrderEntity(-4).also {
                    it.title = ResourceHelper.getString(R.string.BookingMail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendBookEmail
                    it.isDisplay = displayBook
                    result.add(it)
                }
                CellItemOrderEntity(-5).also {
                    it.title = ResourceHelper.getString(R.string.TicketingMail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendIssuedEmail
                    result.add(it)
                }
            }

            // 确认通知
            2, 11, 14, 10006 -> {
                CellItemOrderEntity(-3).also {
                    // For BusinessOptions.Car the SMS row uses the receive string instead of the
                    // confirm string; the email row below makes the same choice.
                    it.title = if (businessType == BusinessOptions.Car) ResourceHelper.getString(R.string.IsSendReceiveSms) else ResourceHelper.getString(R.string.ConfirmSMS)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendConfirmSms
                    result.add(it)
                }
                CellItemOrderEntity(-6).also {
                    it.title = if (businessType == BusinessOptions.Car) ResourceHelper.getString(R.string.IsSendReceiveEmail) else ResourceHelper.getString(R.string.ConfirmMail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendConfirmEmail
                    result.add(it)
                }
            }

            // 酒店退订通知
            21 -> {
                // Uses the same -3 and -6 ids as the confirmation branch, but both rows read the
                // refund flags.
                CellItemOrderEntity(-3).also {
                    it.title = ResourceHelper.getString(R.string.HotelIsSendRefundSms)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendRefundSms
                    result.add(it)
                }
                CellItemOrderEntity(-6).also {
                    it.title = ResourceHelper.getString(R.string.HotelIsSendRefundEmail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendRefundEmail
                    result.add(it)
                }
            }

            // 退票成功通知
            12, 16 -> {
                CellItemOrderEntity(-3).also {
                    it.title = ResourceHelper.getString(R.string.WhetherToSendARefundSuccessfulSMS)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendRefundSms
                    result.add(it)
                }
                CellItemOrderEntity(-6).also {
                    it.title = ResourceHelper.getString(R.string.WhetherToSendARefundSuccessfulMail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.isSendRefundEmail
                    result.add(it)
                }
            }
            // 签证：预订、提交、出签通知
            -19, 20 -> {
                // Builds six rows from six separate ContactEntity switches, in booking, submission
                // and issuance order, each pair an SMS row followed by an email row.
                CellItemOrderEntity(-1).also {
                    it.title = ResourceHelper.getString(R.string.BookingSMS)
                    it.fieldType = 3
                    it.isChecked = contactInfo.smsNoticeSwitch
                    result.add(it)
                }
                CellItemOrderEntity(-4).also {
                    it.title = ResourceHelper.getString(R.string.BookingMail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.emailNoticeSwitch
                    result.add(it)
                }
                CellItemOrderEntity(-2).also {
                    it.title = ResourceHelper.getString(R.string.VisaSubmissionShortMessage)
                    it.fieldType = 3
                    it.isChecked = contactInfo.smsSendSwitch
                    result.add(it)
                }
                CellItemOrderEntity(-5).also {
                    it.title = ResourceHelper.getString(R.string.VisaSubmissionEmail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.emailSendSwitch
                    result.add(it)
                }
                CellItemOrderEntity(-2).also {
                    it.title = ResourceHelper.getString(R.string.VisaIssuanceShortMessage)
                    it.fieldType = 3
                    it.isChecked = contactInfo.smsOutSwitch
                    result.add(it)
                }
                CellItemOrderEntity(-5).also {
                    it.title = ResourceHelper.getString(R.string.VisaIssuanceEmail)
                    it.fieldType = 3
                    it.isChecked = contactInfo.emailOutSwitch
                    result.add(it)
                }
            }
        }
        // Keeps only rows whose isDisplay is true. Here isDisplay is set explicitly only on the
        // two booking rows of the first branch, so every other row depends on the entity's
        // default.
        return result.filter { it.isDisplay }
    }


    /**
     * Reads uiState, so the screen redraws after initData assigns it; the back action finishes the
     * activity.
     */
    @Composable
    override fun BuildComposeUI() {
        OrderContactDetailsScreen(
            state = uiState,
            actions = ContactActions(
                onBack = { finish() }
            )
        )
    }

}
