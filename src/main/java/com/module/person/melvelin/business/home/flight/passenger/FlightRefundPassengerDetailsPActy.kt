/*
 * Shows one refund passenger's details and lets the user switch refund SMS and email notices on or
 * off, then hands the edited passenger back to the page that opened it. The passenger is parsed
 * lazily from the "PassengerInfo" extra. initData reads businessType and position, fills each text
 * field with "--" when a value is missing, and binds the two switches so they write straight into
 * that same passenger object. On back, the object is serialized and returned together with its
 * position, using businessType as the result code.
 */
package com.module.person.melvelin.business.home.flight.passenger

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyFlightRefundPassengerDetailsBinding

/**
 * 乘机人信息-页面
 *
 *
 */
@Route(
    path = "/person/flight/refund/passenger/details"
)
class FlightRefundPassengerDetailsPActy : BaseActy<PActyFlightRefundPassengerDetailsBinding>(
    R.layout.p_acty_flight_refund_passenger_details,
) {

    /**
     * Read from the "businessType" extra in initData and used as the result code on back, so the
     * caller can match the result against its own value; stays -1 when the extra is absent.
     */
    private var businessType = -1
    /**
     * Echoed back unchanged so the caller knows which list entry to replace; -1 when the extra is
     * missing.
     */
    private var position = -1

    /**
     * Parsed once on first access and kept, so the switch listeners and the back handler share one
     * instance and the result carries the toggled flags; falls back to a new empty entity when the
     * extra is absent.
     */
    val passengerInfo: FlightRefundPassengerEntity by lazy { loadPassengerInfo() }

    private fun loadPassengerInfo(): FlightRefundPassengerEntity {
        val passengerInfo = IntentExtras.getObject(
            intent,
            "PassengerInfo",
            FlightRefundPassengerEntity::class.java,
            FlightRefundPassengerEntity(),
        )
        return passengerInfo
    }

    override fun createBinding(): PActyFlightRefundPassengerDetailsBinding {
        return PActyFlightRefundPassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)
        position = IntentExtras.getInt(intent, "position", -1)

        // 姓名
        binding!!.tvName.text = passengerInfo.name ?: "--"
        // 证件类型
        binding!!.tvCredentialName.text =
            passengerInfo.credentialName ?: "--"
        // 证件号
        binding!!.tvCredentialNo.text = passengerInfo.credentialNo ?: "--"
        // 邮箱
        binding!!.tvEmail.text = MaskUtils.maskEmailWithFallback(passengerInfo.email, "--")
        // 手机号
        binding!!.tvPhone.text = MaskUtils.joinMaskedWithDefault(
                passengerInfo.mobileCountryCode,
                passengerInfo.mobile,
                "--",
            )
        // 原票号
        binding!!.tvOriginTicketNo.text =
            passengerInfo.originTicketNo ?: "--"

        // 发短信
        binding!!.swRefundSms.isChecked = passengerInfo.isSendRefundSms
        // Each toggle only updates the in-memory passenger; nothing leaves this page until back is
        // pressed.
        binding!!.swRefundSms.setOnCheckedChangeListener { _, isChecked ->
            passengerInfo.isSendRefundSms = isChecked
        }
        // 发邮件
        binding!!.swRefundEmail.isChecked = passengerInfo.isSendRefundEmail
        binding!!.swRefundEmail.setOnCheckedChangeListener { _, isChecked ->
            passengerInfo.isSendRefundEmail = isChecked
        }
    }

    override fun isFinishOnBackPressed(): Boolean {
        val intent = Intent()
        // Written under the same "PassengerInfo" key the page reads, as JSON, so the caller can
        // parse it back with IntentExtras.getObject.
        intent.putExtra("PassengerInfo", JsonUtil.toJson3(passengerInfo))
        intent.putExtra("position", position)
        // The result code is businessType rather than a standard OK code;
        // FlightRefundBookPActy.onActivityResult applies the result only when this equals its own
        // getRefundBusinessType().
        setResult(businessType, intent)
        finish()
        return super.isFinishOnBackPressed()
    }
}
