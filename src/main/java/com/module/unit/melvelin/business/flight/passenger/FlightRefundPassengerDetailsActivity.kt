/*
 * Shows one refund passenger's details and returns that passenger, with any edits, to the screen
 * that opened it. The passenger arrives as JSON under "PassengerInfo", and the masked contact
 * fields and original ticket number are shown read-only. Only the refund SMS and email switches
 * change the entity. On back, the entity is serialised again and sent back with the received
 * position, using businessType as the result code.
 */
package com.module.unit.melvelin.business.flight.passenger

import android.content.Intent

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyFlightRefundPassengerDetailsBinding

/**
 * describe：退改签 - 退票乘机人详情
 */
class FlightRefundPassengerDetailsActivity : BaseActy<ActyFlightRefundPassengerDetailsBinding>(R.layout.acty_flight_refund_passenger_details) {
    /**
     * Parsed lazily from the "PassengerInfo" JSON extra, with a new empty
     * FlightRefundPassengerEntity given as the default; this one instance is both shown and
     * returned.
     */
    private val passengerInfo by lazy {
        IntentHelper.getJsonExtra(intent, "PassengerInfo", FlightRefundPassengerEntity::class.java, FlightRefundPassengerEntity())
    }

    /**
     * Used as the result code in setResult; if the extra is missing, -1 is the same value as
     * Activity.RESULT_OK.
     */
    private var businessType = -1

    /**
     * Sent back unchanged so the caller knows which list entry the returned passenger replaces.
     */
    private var position = -1

    override fun createBinding(): ActyFlightRefundPassengerDetailsBinding {
        return ActyFlightRefundPassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)
        position = IntentHelper.getInt(intent, "position", -1)
        // A null field is shown as "--"; the email and phone lines pass the same placeholder to
        // their mask helpers.
        binding.tvName.text = passengerInfo.name ?: "--"
        binding.tvCredentialName.text = passengerInfo.credentialName ?: "--"

        binding.tvCredentialNo.text = passengerInfo.credentialNo ?: "--"
        binding.tvEmail.text = CodeUtil.emailMask(passengerInfo.email, "--")
        binding.tvPhone.text = CodeUtil.phoneMaskCode(passengerInfo.mobileCountryCode, passengerInfo.mobile, "--")
        binding.tvOriginTicketNo.text = passengerInfo.originTicketNo ?: "--"

        binding.swIsRefundSms.isChecked = passengerInfo.isSendRefundSms
        // Each switch writes straight into passengerInfo, so its state ends up in the JSON built
        // in isFinishOnBackPressed.
        binding.swIsRefundSms.setOnCheckedChangeListener { _, isChecked -> passengerInfo.isSendRefundSms = isChecked }

        binding.swIsRefundEmail.isChecked = passengerInfo.isSendRefundEmail
        binding.swIsRefundEmail.setOnCheckedChangeListener { _, isChecked -> passengerInfo.isSendRefundEmail = isChecked }
    }

    override fun isFinishOnBackPressed(): Boolean {
        // The result must be set before finish(), because a result set after finishing is not
        // delivered to the caller.
        val intent = Intent()
        intent.putExtra("PassengerInfo", JSONTools.objectToJson(passengerInfo))
        intent.putExtra("position", position)
        setResult(businessType, intent)
        finish()
        return super.isFinishOnBackPressed()
    }
}
