/*
 * Shows a contact's details and notification settings on a Compose screen reached by the route
 * "/person/contact/order/details". The business type and contact are read from the intent once, on
 * first use, through lazy fields. initData builds three contact cells and a business-type-specific
 * list of switch cells, then stores them in uiState. The screen reads uiState and calls finish()
 * through ContactActions.
 */
package com.module.person.melvelin.business.common.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.util.ResourceHelper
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

@Route(path = "/person/contact/order/details")
class DordeRiaPActy : BaseComposeActy() {

    /**
     * Backed by mutableStateOf, so each assignment recomposes the screen that reads it; the
     * private setter limits writes to this activity.
     */
    var uiState by mutableStateOf(ContactState())
        private set

    /**
     * Each lazy reads the intent only on first access and caches the result, so later changes to
     * the intent are not seen.
     */
    private val businessTypeLazy by lazy { readBusinessType() }
    private val contactInfoLazy by lazy { readContactInfo() }
    private val businessType: Int get() = businessTypeLazy
    private val contactInfo: ContactEntity get() = contactInfoLazy

    @Composable
    override fun BuildComposeUI() {
        // Gets the current uiState on every recomposition; the lambda given to ContactActions
        // closes this activity.
        OrderContactDetailsScreen(
            uiState,
            ContactActions { finish() },
        )
    }

    override fun isImmersive(): Boolean = true

    /**
     * Reading businessType and contactInfo here triggers the two lazy intent reads if nothing has
     * touched them yet.
     */
    override fun initData() {
        // update keeps any other fields of the initial state, and reassigning the observed uiState
        // triggers recomposition.
        uiState = uiState.update(
            businessType = businessType,
            contactInfo = contactInfo,
            contactItems = buildBasicInfoItems(),
            noticeItems = buildOptionItems(),
        )
    }

    private fun readBusinessType(): Int {
        // A missing extra gives -1, which matches no branch in buildOptionItems, so the notice
        // list ends up empty.
        return IntentExtras.getInt(intent, "businessType", -1)
    }

    private fun readContactInfo(): ContactEntity {
        // A new ContactEntity is passed as the fallback, and the non-null return type keeps
        // contactInfo non-null for the builders below.
        val contact = IntentExtras.getObject(intent, "contactInfo", ContactEntity::class.java, ContactEntity())
        return contact
    }

    /**
     * Builds three cells in a fixed order: name, then phone, then email. The phone is the country
     * code and number joined by MaskUtils, and the email is masked. Unlike the option list, these
     * cells are not filtered by isDisplay.
     */
    private fun buildBasicInfoItems(): List<CellItemOrderEntity> =
        mutableListOf<CellItemOrderEntity>().apply {
            var item = CellItemOrderEntity(1)
            item.title = ResourceHelper.getAppString(R.string.Name)
            item.value = contactInfo.name
            add(item)

            item = CellItemOrderEntity(11)
            item.title = ResourceHelper.getAppString(R.string.CellphoneNumber)
            item.value = MaskUtils.joinMasked(contactInfo.mobileCountryCode, contactInfo.mobile)
            add(item)

            item = CellItemOrderEntity(13)
            item.title = ResourceHelper.getAppString(R.string.Email)
            item.value = MaskUtils.maskEmail(contactInfo.email)
            add(item)
        }

    /**
     * Each local function appends one group of switch cells. The when below picks at most one
     * group, and the final filter drops any cell whose isDisplay is false. For example,
     * businessType 12 yields the two refund cells, and 21 yields the two hotel refund cells.
     */
    private fun buildOptionItems(): List<CellItemOrderEntity> = buildList {
        fun addBookingItems() {
            val setting = SettingManage.getInstance().getCommonSettings()
            // This is true only when the common settings exist, have isDisplayBookMessage set, and
            // businessType equals BusinessOptions.Flight; null settings give false.
            val isDisplaySwitches = setting?.isDisplayBookMessage == true && businessType == BusinessOptions.Flight
            var item = CellItemOrderEntity(-1)
            item.title = ResourceHelper.getAppString(R.string.BookingSMS)
            // Every option cell in this method gets fieldType 3 and takes its checked state from a
            // flag on contactInfo.
            item.fieldType = 3
            item.isChecked = contactInfo.isSendBookSms
            item.isDisplay = isDisplaySwitches
            add(item)

            // The ticketing cells (-2, -5) never set isDisplay, so whether they pass the final
            // filter depends on the entity's own value.
            item = CellItemOrderEntity(-2)
            item.title = ResourceHelper.getAppString(R.string.TicketingSMS)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendIssuedSms
            add(item)

            item = CellItemOrderEntity(-4)
            item.title = ResourceHelper.getAppString(R.string.BookingMail)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendBookEmail
            item.isDisplay = isDisplaySwitches
            add(item)

            item = CellItemOrderEntity(-5)
            item.title = ResourceHelper.getAppString(R.string.TicketingMail)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendIssuedEmail
            add(item)
        }

        fun addSmsConfirmItems() {
            // When the type equals BusinessOptions.Car, the receive-message titles replace the
            // confirmation titles; the checked flags stay the same.
            val isGroup = businessType == BusinessOptions.Car
            var item = CellItemOrderEntity(-3)
            item.title = ResourceHelper.getAppString(
                if (isGroup) R.string.IsSendReceiveSms else R.string.ConfirmSMS,
            )
            item.fieldType = 3
            item.isChecked = contactInfo.isSendConfirmSms
            add(item)

            item = CellItemOrderEntity(-6)
            item.title = ResourceHelper.getAppString(
                if (isGroup) R.string.IsSendReceiveEmail else R.string.ConfirmMail,
            )
            item.fieldType = 3
            item.isChecked = contactInfo.isSendConfirmEmail
            add(item)
        }

        fun addRefundItems() {
            var item = CellItemOrderEntity(-3)
            item.title = ResourceHelper.getAppString(R.string.WhetherToSendARefundSuccessfulSMS)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendRefundSms
            add(item)

            item = CellItemOrderEntity(-6)
            item.title = ResourceHelper.getAppString(R.string.WhetherToSendARefundSuccessfulMail)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendRefundEmail
            add(item)
        }

        fun addHotelRefundItems() {
            // Uses the same isSendRefundSms and isSendRefundEmail flags as addRefundItems; only
            // the titles differ.
            var item = CellItemOrderEntity(-3)
            item.title = ResourceHelper.getAppString(R.string.HotelIsSendRefundSms)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendRefundSms
            add(item)

            item = CellItemOrderEntity(-6)
            item.title = ResourceHelper.getAppString(R.string.HotelIsSendRefundEmail)
            item.fieldType = 3
            item.isChecked = contactInfo.isSendRefundEmail
            add(item)
        }

        fun addNoticeItems() {
            // Adds six cells as SMS and email pairs: booking, then visa submission, then visa
            // issuance. Ids -2 and -5 each appear twice.
            var item = CellItemOrderEntity(-1)
            item.title = ResourceHelper.getAppString(R.string.BookingSMS)
            item.fieldType = 3
            item.isChecked = contactInfo.smsNoticeSwitch
            add(item)

            item = CellItemOrderEntity(-4)
            item.title = ResourceHelper.getAppString(R.string.BookingMail)
            item.fieldType = 3
            item.isChecked = contactInfo.emailNoticeSwitch
            add(item)

            item = CellItemOrderEntity(-2)
            item.title = ResourceHelper.getAppString(R.string.VisaSubmissionShortMessage)
            item.fieldType = 3
            item.isChecked = contactInfo.smsSendSwitch
            add(item)

            item = CellItemOrderEntity(-5)
            item.title = ResourceHelper.getAppString(R.string.VisaSubmissionEmail)
            item.fieldType = 3
            item.isChecked = contactInfo.emailSendSwitch
            add(item)

            item = CellItemOrderEntity(-2)
            item.title = ResourceHelper.getAppString(R.string.VisaIssuanceShortMessage)
            item.fieldType = 3
            item.isChecked = contactInfo.smsOutSwitch
            add(item)

            item = CellItemOrderEntity(-5)
            item.title = ResourceHelper.getAppString(R.string.VisaIssuanceEmail)
            item.fieldType = 3
            item.isChecked = contactInfo.emailOutSwitch
            add(item)
        }

        // There is no else branch, so any other type adds nothing and the method returns an empty
        // list.
        when (businessType) {
            1,
            6,
            10,
            13,
            19,
            -> addBookingItems()

            2,
            11,
            14,
            10006,
            -> addSmsConfirmItems()

            12,
            16,
            -> addRefundItems()

            21 -> addHotelRefundItems()
            -19, 20 -> addNoticeItems()
        }
    }.filter { it.isDisplay }
}
