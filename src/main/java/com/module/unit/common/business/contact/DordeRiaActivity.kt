/*
 * Shows a booking contact's name, masked phone number and masked email, together with a
 * collapsible block of notice switches. The notice switches are chosen by business type. The
 * contact and business type arrive as Intent extras, where the contact is a JSON string decoded
 * through IntentHelper. initEvent sets the default visibility of the panels and the expand toggle.
 * initData fills the fields and calls initNotice, which shows one notice group and sets each
 * switch from the contact's flags.
 */
package com.module.unit.common.business.contact

import android.view.View
import com.base.app.core.model.entity.user.ContactEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyDordeRiaBinding

class DordeRiaActivity :
    BaseActy<UActyDordeRiaBinding>(R.layout.u_acty_order_contact_details) {
    /**
     * Set to -1 when the extra is missing. -1 is not in the hidden list, so the notice row stays
     * visible in that case.
     */
    private var businessType = 0
    private var contactInfo: ContactEntity? = null

    //是否显示预订通知分配
    private var isDisplayBookMessage = false
    override fun createBinding(): UActyDordeRiaBinding {
        return UActyDordeRiaBinding.inflate(layoutInflater)
    }

    //显示通知
    var showNotice = true

    override fun initEvent() {
        super.initEvent()

        //是否需要显示通知
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        // The arrow rotation follows showNotice: 90 degrees when expanded and -90 degrees when
        // collapsed.
        binding.ivNotice.rotation = if (showNotice) 90f else -90f
        // Both notice groups start hidden, and initNotice reveals at most one of them.
        binding.llSendNoticeContainer.visibility = View.GONE
        binding.llConfirmNoticeContainer.visibility = View.GONE
        binding.llNotice.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                showNotice = !showNotice
                binding.ivNotice.rotation = if (showNotice) 90f else -90f
                // The panel is set to INVISIBLE rather than GONE, so it keeps its space in the
                // layout when collapsed.
                binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)
        // A missing or unreadable contact extra falls back to an empty ContactEntity.
        contactInfo = IntentHelper.getJsonExtra(
            intent,
            "contactInfo",
            ContactEntity::class.java,
            ContactEntity()
        )
        binding.cellName.value = contactInfo?.name ?: ""
        binding.cellPhone.value = CodeUtil.phoneMaskCode(contactInfo?.mobileCountryCode,contactInfo?.mobile)
        binding.cellEmail.value = CodeUtil.emailMask(contactInfo?.email)
        // Business types -4, 15, 17 and -7 hide the whole notice row. Every other value shows it,
        // including -1.
        binding.llNotice.visibility = when (businessType) {
            -4, 15, 17, -7 -> {
                View.GONE
            }

            else -> {
                View.VISIBLE
            }
        }
        initNotice(this.contactInfo ?: ContactEntity())
    }

    private fun initNotice(contactInfo: ContactEntity) {
        // Types that match no branch leave both groups hidden. The switches below are still given
        // checked states either way.
        when (this.businessType) {
            //预订通知
            1, 13, 6, 19, 10, 18 -> {
                binding.llSendNoticeContainer.visibility = View.VISIBLE
                val visible =
                    isDisplayBookMessage && (businessType == BusinessOptions.Flight || businessType == BusinessOptions.Bus)
                binding.cellSwIsSendBookSms.visibility =
                    if (visible) View.VISIBLE else View.GONE
                binding.cellSwIsSendBookEmail.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }
            //确认通知
            2, 11 -> {
                binding.llConfirmNoticeContainer.visibility = View.VISIBLE

                // The confirm SMS and email switches are reused for three cases: confirmation,
                // receipt and refund success. Each case only changes their titles.
                binding.cellSwIsSendConfirmSms.setTitle(
                    ResUtils.getStr(com.base.app.core.R.string.ConfirmSMS))
                binding.cellSwIsSendConfirmEmail.setTitle(
                    ResUtils.getStr(com.base.app.core.R.string.ConfirmMail))
            }
            //接收通知
            14 -> {
                binding.llConfirmNoticeContainer.visibility = View.VISIBLE

                binding.cellSwIsSendConfirmSms.setTitle(
                    ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveSms))
                binding.cellSwIsSendConfirmEmail.setTitle(
                    ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveEmail))
            }
            //退票成功通知
            12, 16 -> {
                binding.llConfirmNoticeContainer.visibility = View.VISIBLE

                binding.cellSwIsSendConfirmSms.setTitle(
                    ResUtils.getStr(com.base.app.core.R.string.WhetherToSendARefundSuccessfulSMS))
                binding.cellSwIsSendConfirmEmail.setTitle(
                    ResUtils.getStr(com.base.app.core.R.string.WhetherToSendARefundSuccessfulMail))
            }
        }
        // Booking and issued states are set whether or not their switches are visible.
        binding.cellSwIsSendBookSms.setChecked(contactInfo.isSendBookSms)
        binding.cellSwIsSendBookEmail.setChecked(contactInfo.isSendBookEmail)
        binding.cellSwIsSendIssuedSms.setChecked(contactInfo.isSendIssuedSms)
        binding.cellSwIsSendIssuedEmail.setChecked(contactInfo.isSendIssuedEmail)
        // For flight and international flight refunds, the confirm switches show the refund flags
        // instead of the confirm flags.
        if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            binding.cellSwIsSendConfirmSms.setChecked(contactInfo.isSendRefundSms)
            binding.cellSwIsSendConfirmEmail.setChecked(contactInfo.isSendRefundEmail)
        } else {
            binding.cellSwIsSendConfirmSms.setChecked(contactInfo.isSendConfirmSms)
            binding.cellSwIsSendConfirmEmail.setChecked(contactInfo.isSendConfirmEmail)
        }
    }
}
