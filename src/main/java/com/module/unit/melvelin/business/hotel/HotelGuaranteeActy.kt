/*
 * Collects the credit-card guarantee for a hotel order, checks it, and passes it on to the submit
 * screen. initData reads the order, the submit bean and the attachments from the intent. It shows
 * the guarantee amount and may prefill a cached card. The two picker cells fill identityType and
 * cardType, and nextAction needs both. nextAction checks the fields in a fixed order and stops at
 * the first failure with a toast. It then stores an encrypted CreditCardEntity on orderParams.
 * skipHotelSubmit caches that card without its cvv and forwards everything as extras to
 * HotelSubmitActivity.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.CreditCardEntity
import com.base.app.core.model.entity.hotel.HotelSubmitBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.user.CardTypeEntity
import com.base.app.core.model.entity.user.IdentityEntity
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AESUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.zenvevan.melvelin.util.IdcardValidator
import com.module.unit.melvelin.databinding.ActyHotelGuaranteeBinding
import java.io.Serializable

/**
 *    desc   : 酒店
 */
class HotelGuaranteeActy : BaseActy<ActyHotelGuaranteeBinding>(com.module.unit.melvelin.R.layout.acty_hotel_guarantee) {

    /**
     * Comes from the "orderParams" JSON extra. It gets its creditCard in nextAction and is
     * serialized again for the next screen.
     */
    private var orderParams: HotelOrderParams? = null
    /**
     * Supplies the picker option lists and the guarantee info, and is forwarded to the submit
     * screen as it was received.
     */
    private var hotelSubmit: HotelSubmitBean? = null

    /**
     * Options for the ID type picker. When this is null or empty, tapping the cell does nothing.
     */
    var identityList: MutableList<IdentityEntity>? = null

    /**
     * The chosen ID type, set by the picker or by the cached card. nextAction rejects null, and
     * type 1 adds an ID-number check.
     */
    @JvmField
    var identityType: IdentityEntity? = null

    /**
     * Options for the card type picker. When this is null or empty, tapping the cell does nothing.
     */
    var cardList: MutableList<CardTypeEntity>? = null

    /**
     * The chosen card type, set by the picker or by the cached card. nextAction rejects null.
     */
    @JvmField
    var cardType: CardTypeEntity? = null

    /**
     * Attachments read from the "uploadAttachFile" extra and passed through to the submit screen
     * unchanged.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    override fun createBinding(): ActyHotelGuaranteeBinding =
            ActyHotelGuaranteeBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()

        // Maps each identity option to a SelectEntity of (type, name). The dialog preselects by
        // the numeric type, or -1 when nothing is chosen yet.
        binding.cellCertificateType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (identityList.isNullOrEmpty()) return@isFastDoubleClick

                val dataList = ArrayList<SelectEntity<*>>().apply {
                    identityList?.forEach {
                        add(SelectEntity<Any>(it.identityType, it.identityName))
                    }
                }

                BottomSelectDialog(context as Activity) { _, item ->
                    identityType = IdentityEntity(item.type, item.title)
                    binding.cellCertificateType.value = item.title
                }
                    .setDefault(identityType?.identityType ?: -1)
                    .setTitle(ResUtils.getStr(R.string.IDType))
                    .build(dataList)
            }
        }

        // Unlike the ID picker, this dialog preselects by card name, or by "" when no card type is
        // chosen.
        binding.cellCardType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (cardList.isNullOrEmpty()) return@isFastDoubleClick

                val dataList = ArrayList<SelectEntity<*>>().apply {
                    cardList?.forEach {
                        add(SelectEntity<Any>(it.cardType, it.cardName))
                    }
                }
                BottomSelectDialog(context as Activity) { _, item ->
                    cardType = CardTypeEntity(item.type, item.title)
                    binding.cellCardType.value = item.title
                }
                    .setDefault(cardType?.cardName ?: "")
                    .setTitle(ResUtils.getStr(R.string.CardType))
                    .build(dataList)
            }
        }

        binding.tvNext.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextAction()
            }
        }
    }

    override fun initData() {
        val intent = intent
        // Each extra has a default object, so a missing orderParams or orderSubmitParams still
        // leaves a non-null value.
        orderParams = IntentHelper.getJsonExtra(
                intent,
                "orderParams",
                HotelOrderParams::class.java,
                HotelOrderParams()
        )
        hotelSubmit = IntentHelper.getJsonExtra(
                intent,
                "orderSubmitParams",
                HotelSubmitBean::class.java,
                HotelSubmitBean(null, null)
        )
        identityList = hotelSubmit?.identityList
        cardList = hotelSubmit?.cardList
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList<FileEntity>())

        // The total price is set only when guaranteeInfo exists. Otherwise only the description is
        // cleared, and the price view keeps its layout text.
        val guaranteeInfo = hotelSubmit?.chargeInfo?.guaranteeInfo
        binding.tvCurrency.text = SPUtil.getCurrencySymbol()
        if (guaranteeInfo != null) {
            binding.tvTotalPrice.text = StrUtil.doubleToStr(guaranteeInfo.guaranteeAmount)
            binding.tvGuaranteeDesc.text = guaranteeInfo.guaranteeDesc
        } else {
            binding.tvGuaranteeDesc.text = ""
        }

        // The cached card is reused only if it has a holder name and its userID equals the stored
        // "UserId". Otherwise the cache entry is overwritten with null, so a card saved under
        // another user is dropped.
        val userId = SPUtil.get("UserId", "")
        val creditCard = SPUtil.get("HotelCreditCardInfo", CreditCardEntity())
        if (creditCard != null && StrUtil.isNotEmpty(creditCard.holderName) && StrUtil.equals(userId, creditCard.userID)) {
            identityType = IdentityEntity(creditCard.credentialTypeOptions, creditCard.credentialType)
            cardType = CardTypeEntity(creditCard.creditCardTypeOptions, creditCard.creditCardType)
            binding.cellName.value = creditCard.holderName
            binding.cellCertificateType.value = creditCard.credentialType
            binding.cellCertificateNumber.value = creditCard.credentialNo
            binding.cellCreditCardNumber.value = creditCard.cardNumberShow
            binding.cellCreditCardEffectiveDate.value = creditCard.expireDate
            binding.cellCardType.value = creditCard.creditCardType
        } else {
            SPUtil.put("HotelCreditCardInfo", null)
        }
    }

    /**
     * Checks run in this order: name, ID type, ID number (with a format check for type 1), card
     * number, expiry, card type, cvv, expiry month. The first failure shows a toast and returns
     * before any state changes.
     */
    fun nextAction() {
        val name = binding.cellName.value ?: ""
        val certificateNumber = binding.cellCertificateNumber.value ?: ""
        val creditCardNumber = binding.cellCreditCardNumber.value ?: ""
        val creditCardEffectiveDate = binding.cellCreditCardEffectiveDate.value ?: ""   // 有效期
        val securityCode = binding.cellSecurityCode.value ?: ""   // cvv核验码

        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(R.string.PleaseFillInName)
            return
        }

        if (identityType == null) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, R.string.IDType))
            return
        }

        if (StrUtil.isEmpty(certificateNumber)) {
            ToastUtils.showShort(R.string.PleaseFillInIDNumber)
            return
        }

        // Only ID type 1 goes through IdcardValidator. Every other type needs just a non-empty
        // number.
        if (identityType?.identityType == 1 && StrUtil.isNotEmpty(certificateNumber)) {
            if (!IdcardValidator.isValidatedAllIdcard(certificateNumber)) {
                ToastUtils.showShort(R.string.IDCardFormatIsIncorrect)
                return
            }
        }

        if (StrUtil.isEmpty(creditCardNumber)) {
            ToastUtils.showShort(R.string.PleaseInputCreditCardNumber)
            return
        }

        // The only length rule is a minimum of 14 characters. There is no upper bound, and the
        // characters are not checked.
        if (creditCardNumber.length < 14) {
            ToastUtils.showShort(R.string.PleaseEnterTheCorrectCreditCardNumber)
            return
        }

        if (StrUtil.isEmpty(creditCardEffectiveDate)) {
            ToastUtils.showShort(R.string.PleaseEnterTheValidityPeriodOfTheCreditCard)
            return
        }

        // The expiry must be exactly 4 characters. Its month is checked after the cvv.
        if (creditCardEffectiveDate.length != 4) {
            ToastUtils.showShort(R.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }

        if (cardType == null) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, R.string.CardType))
            return
        }

        if (StrUtil.isEmpty(securityCode) || securityCode.length != 3) {
            ToastUtils.showShort(R.string.PleaseEnterTheLastThreeDigitsOfTheCVVSecurityCode)
            return
        }
        // The first two characters are read as the month, with 0 as the fallback. For example,
        // "0726" gives 7 and passes, "1326" gives 13 and fails, and "ab26" gives 0 and fails.
        val month = creditCardEffectiveDate.substring(0, 2)
        val monthStr = StrUtil.strToInt(month, 0)
        if (monthStr == 0 || monthStr > 12) {
            ToastUtils.showShort(R.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }
        // Only the card number and the cvv go through AESUtil. The holder name, expiry and
        // credential number are stored as typed.
        val mParams = CreditCardEntity().apply {
            holderName = name
            cardNumber = AESUtil.encrypt(creditCardNumber)
            expireDate = creditCardEffectiveDate
            cardType = this@HotelGuaranteeActy.cardType
            cvv = AESUtil.encrypt(securityCode)
            identityType = this@HotelGuaranteeActy.identityType
            credentialNo = certificateNumber
        }

        orderParams?.creditCard = mParams

        skipHotelSubmit(orderParams)
    }

    /**
     * Caches the card before starting the next screen, so a later visit here can prefill it.
     */
    private fun skipHotelSubmit(orderParams: HotelOrderParams?) {

        // 保存信用卡信息
        SPUtil.put("HotelCreditCardInfo", CreditCardEntity(orderParams?.creditCard).apply {
            // The cvv is blanked in the cached copy. initData never fills the security-code cell,
            // so the cvv must be typed again each time.
            cvv = ""
        })

        // These extra keys match the ones initData reads, so the submit screen gets the same JSON
        // layout.
        val intent = Intent(context, HotelSubmitActivity::class.java).apply {
            putExtra("orderParams", JSONTools.objectToJson(orderParams))
            putExtra("orderSubmitParams", JSONTools.objectToJson(hotelSubmit))
            putExtra("uploadAttachFile", uploadImgList as Serializable?)
        }
        startActivity(intent)
    }
}
