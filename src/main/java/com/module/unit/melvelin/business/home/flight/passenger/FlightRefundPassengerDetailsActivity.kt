/*
 * Shows one refund passenger's details, received as a JSON extra, and lets the user turn refund
 * SMS and email notices on or off. The switch listeners write straight into the lazily parsed
 * entity. Going back serializes that same entity and returns it with the position it was opened
 * with. The result code is the businessType extra, so the caller has to supply it.
 */
package com.module.unit.melvelin.business.home.flight.passenger

import android.content.Intent
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyFlightRefundPassengerDetailsBinding

class FlightRefundPassengerDetailsActivity : BaseActy<ActyFlightRefundPassengerDetailsBinding>(R.layout.acty_flight_refund_passenger_details) {

    /**
     * Both fields default to -1 when their extras are missing. They are echoed back unchanged in
     * the result.
     */
    private var businessType = -1
    private var position = -1

    /**
     * Parsed once on first access, so the switch listeners and the back handler all work on the
     * same instance.
     */
    private val passengerInfo: FlightRefundPassengerEntity by lazy {
        IntentHelper.getJsonExtra(intent, "PassengerInfo", FlightRefundPassengerEntity::class.java, FlightRefundPassengerEntity())
    }

    override fun createBinding(): ActyFlightRefundPassengerDetailsBinding {
        return ActyFlightRefundPassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)
        position = IntentHelper.getInt(intent, "position", -1)

        binding.tvName.text = passengerInfo.name ?: "--"
        binding.tvCredentialName.text = passengerInfo.credentialName ?: "--"
        binding.tvCredentialNo.text = passengerInfo.credentialNo ?: "--"
        // Email and phone are masked for display. "--" is the fallback text handed to the masking
        // helpers.
        binding.tvEmail.text = CodeUtil.emailMask(passengerInfo.email, "--")
        binding.tvPhone.text = CodeUtil.phoneMaskCode(passengerInfo.mobileCountryCode, passengerInfo.mobile, "--")
        binding.tvOriginTicketNo.text = passengerInfo.originTicketNo ?: "--"
        // Initial states are set before the listeners are attached, so these assignments do not
        // write back into the entity.
        binding.swIsRefundSms.isChecked = passengerInfo.isSendRefundSms
        binding.swIsRefundEmail.isChecked = passengerInfo.isSendRefundEmail

        binding.swIsRefundSms.setOnCheckedChangeListener { _, isChecked ->
            passengerInfo.isSendRefundSms = isChecked
        }
        binding.swIsRefundEmail.setOnCheckedChangeListener { _, isChecked ->
            passengerInfo.isSendRefundEmail = isChecked
        }
    }

    override fun isFinishOnBackPressed(): Boolean {
        val intent = Intent()
        // The possibly edited entity is serialized back to JSON under the same key it arrived
        // with.
        intent.putExtra("PassengerInfo", JSONTools.objectToJson(passengerInfo))
        intent.putExtra("position", position)
        // businessType is passed as the result code, so the caller gets back exactly the code it
        // sent, or -1 if it sent none.
        setResult(businessType, intent)
        finish()
        return super.isFinishOnBackPressed()
    }
}
