/*
 * Shows the guarantee credit card of a hotel booking. initData reads the card from a JSON intent
 * extra, copies each of its fields into a labelled cell, and shows the total price passed as a
 * separate string extra.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.CreditCardEntity
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelGuaranteeInfoBinding

/**
 * 描述：担保信息
 */
class HotelGuaranteeInfoActy : BaseActy<ActyHotelGuaranteeInfoBinding> {
    /**
     * Holds the decoded card. It is nullable, but initData replaces it with either the parsed
     * extra or an empty entity before any cell reads it.
     */
    private var creditCardInfo: CreditCardEntity? = null
    constructor() : super(R.layout.acty_hotel_guarantee_info)

    override fun createBinding(): ActyHotelGuaranteeInfoBinding {
        return ActyHotelGuaranteeInfoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initData() {
        // The empty CreditCardEntity is passed as the fallback, so when the extra is missing or
        // cannot be parsed the cells get that entity's default field values.
        creditCardInfo = IntentHelper.getJsonExtra(
            intent,
            "creditCardInfo",
            CreditCardEntity::class.java,
            CreditCardEntity()
        )
        binding.apply {
            cellName.value = creditCardInfo?.holderName
            cellCertificateType.value = creditCardInfo?.credentialType
            cellCertificateNumber.value = creditCardInfo?.credentialNo
            cellCreditCardNumber.value = creditCardInfo?.cardNumber
            cellCreditCardEffectiveDate.value = creditCardInfo?.expireDate
            cellCardType.value = creditCardInfo?.creditCardType
            cellSecurityCode.value = creditCardInfo?.cvv
            // The price is shown exactly as the caller sent it, with no formatting. It is blank
            // when the extra is absent.
            tvTotalPrice.text = IntentHelper.getString(intent, "totalPrice", "")
        }
    }
}
