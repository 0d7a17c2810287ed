/*
 * Shows a full-height bottom dialog where the user enters credit card details for a hotel
 * guarantee, optionally with an identity document, and returns them through the listener. The
 * caller chains setBookInfo, setNeedIdentity and setGuaranteeDesc, then calls build with a card to
 * prefill or null. initData fills the fields from that card, or else from a card cached in SPUtil
 * for the same user id, while initEvent wires the type pickers and the confirm button. On confirm,
 * nextAction checks every field in order and stops at the first failure with a toast. On success
 * it encrypts the card number and CVV, caches a copy with the CVV cleared, and hands the card to
 * the listener before dismissing.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.base.app.core.model.entity.hotel.other.GuaranteeCreditCardInfoEntity
import com.base.app.core.model.entity.user.CardTypeEntity
import com.base.app.core.model.entity.user.IdentityEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AESUtil
import com.lib.app.core.tool.SPUtil
import com.zenvevan.melvelin.util.IdcardValidator
import com.module.person.melvelin.R

/**
 * @description 信用卡保障dialog
 */

class HotelGuaranteePDialog(context: Activity, private val listener: ((CreditCardEntity) -> Unit)?): BaseDialog(context, true) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val cellName by bindView<CellInputView>(R.id.cell_name)
    private val cellCertificateType by bindView<CellTextView>(R.id.cell_certificate_type)
    private val cellCertificateNumber by bindView<CellInputView>(R.id.cell_certificate_number)
    private val cellCardNumber by bindView<CellInputView>(R.id.cell_card_number)
    private val cellCardEffectiveDate by bindView<CellInputView>(R.id.cell_card_effectiveDate)
    private val cellCardType by bindView<CellTextView>(R.id.cell_card_type)
    private val cellSecurityCode by bindView<CellInputView>(R.id.cell_security_code)
    private val tvGuaranteeDesc by bindView<TextView>(R.id.tv_guarantee_desc)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Card to prefill from, as passed to build; when null, initData falls back to the cached card.
     */
    private var creditCard: CreditCardEntity? = null
    private var identityList: List<IdentityEntity>? = null
    private var cardList: List<CardTypeEntity>? = null
    private var needIdentity = false
    private var guaranteeDesc : String? = null
    /**
     * Current picker selections, seeded from the prefill card in initData and replaced whenever
     * the user picks from a BottomSelectDialog; nextAction reads these, not the text cells.
     */
    private var identityType: IdentityEntity? = null
    private var cardType: CardTypeEntity? = null

    /**
     * The card is stored before the layout is set and the dialog shown, so it is already in place
     * when initData reads it.
     */
    fun build(creditCard: CreditCardEntity?){
        this.creditCard = creditCard
        setContentView(R.layout.p_dialog_hotel_guarantee)
        show()
    }

    fun setBookInfo(info: GuaranteeCreditCardInfoEntity?): HotelGuaranteePDialog{
        // Null info gives empty lists, so the pickers in initEvent open nothing rather than an
        // empty sheet.
        identityList = info?.identityTypes ?: arrayListOf()
        cardList = info?.creditCards ?: arrayListOf()
        return this
    }

    fun setNeedIdentity(needIdentity: Boolean): HotelGuaranteePDialog{
        this.needIdentity = needIdentity
        return this
    }

    fun setGuaranteeDesc(guaranteeDesc: String?): HotelGuaranteePDialog{
        this.guaranteeDesc = guaranteeDesc
        return this
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            ClickDelayUtils.isFastDoubleClick {
                dismiss()
            }
        }

        //保障说明
        tvGuaranteeDesc.text = guaranteeDesc ?: ""

        //证件类型
        cellCertificateType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val list = identityList ?: arrayListOf()
                // With no identity types the tap does nothing; each entry becomes a SelectEntity
                // keyed by its identityType id and shown by its name.
                if(list.size > 0) {
                    val selectList = arrayListOf<SelectEntity<*>>()
                    list.forEach { item ->
                        selectList.add(SelectEntity<Any>(item.identityType, item.identityName))
                    }
                    BottomSelectDialog(getActivity()) { type, item ->
                        identityType = IdentityEntity(item.type, item.title)
                        cellCertificateType.value = item.title
                    }.setDefault(identityType?.identityType ?: -1)
                        .setTitle(ResJavaUtils.getStr(com.base.app.core.R.string.IDType)).build(selectList)
                }
            }
        }

        //信用卡类型
        cellCardType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val list = cardList ?: arrayListOf()
                if(list.size > 0) {
                    val selectList = arrayListOf<SelectEntity<*>>()
                    list.forEach { item ->
                        selectList.add(SelectEntity<Any>(item.cardType, item.cardName))
                    }

                    BottomSelectDialog(getActivity()) { type, item ->
                        cardType = CardTypeEntity(item.type, item.title)
                        cellCardType.value = item.title
                    }.setDefault(cardType?.cardName ?: "")
                        .setTitle(ResJavaUtils.getStr(com.base.app.core.R.string.CardType)).build(selectList)
                }

            }
        }

        //下一步
        tvConfirm.setOnClickListener{
            ClickDelayUtils.isFastDoubleClick{
                nextAction()
            }
        }

    }

    override fun initData() {
        // Prefill source is the card passed to build, else a cached card for the current user,
        // else an empty entity.
        val creditCard = this.creditCard ?: getCacheCreditCardInfo()
        identityType = IdentityEntity(creditCard.credentialTypeOptions, creditCard.credentialType)
        cardType = CardTypeEntity(creditCard.creditCardTypeOptions, creditCard.creditCardType)

        //持卡人
        val name = creditCard.holderName ?: ""
        cellName.setValue(name)

        // Identity values are written into the cells only when identity is required; otherwise
        // both cells are hidden.
        if(needIdentity) {
            val identityName = creditCard.credentialType ?: ""
            cellCertificateType.value = identityName

            val identityNumber = creditCard.credentialNo ?: ""
            cellCertificateNumber.setValue(identityNumber)
        }

        //证件类型
        cellCertificateType.visibility = if(needIdentity) View.VISIBLE else View.GONE

        //证件号码
        cellCertificateNumber.visibility = if(needIdentity) View.VISIBLE else View.GONE

        //信用卡卡号
        val cartNumber = creditCard.cardNumberShow ?: ""
        cellCardNumber.setValue(cartNumber)

        //有效期
        val expireDate = creditCard.expireDate ?: ""
        cellCardEffectiveDate.setValue(expireDate)

        //信用卡类型
        val cardName = creditCard.creditCardType ?: ""
        cellCardType.value = cardName

        //证件号码
        val credentialNo = creditCard.credentialNo ?: ""
        // The certificate number is written again here whether or not identity is needed; the cell
        // stays hidden when it is not.
        cellCertificateNumber.setValue(credentialNo)

        //安全码
        val cvv = creditCard.cvvShow ?: ""
        cellSecurityCode.setValue(cvv)
    }

    /**
     * Returns the cached card only if it has a holder name and its userID matches the stored
     * UserId, with the CVV blanked. Any other cached entry is removed by writing null, and a fresh
     * empty entity is returned, so a different user's card is never prefilled.
     */
    private fun getCacheCreditCardInfo(): CreditCardEntity{
        val uid: String = SPUtil.get("UserId", "")
        val cardInfo = SPUtil.get("PersonHotelCreditCardInfo", CreditCardEntity())
        if (cardInfo != null && StrJavaUtil.isNotEmpty(cardInfo.holderName) && StrJavaUtil.equals(uid, cardInfo.userID)) {
            cardInfo.cvv = ""
            return cardInfo
        } else {
            SPUtil.put("PersonHotelCreditCardInfo", null as Any?)
        }
        return CreditCardEntity()
    }

    private fun nextAction(){
        val name = cellName.getValue() ?: ""
        val certificateNumber = cellCertificateNumber.getValue() ?: ""
        val cardNumber = cellCardNumber.getValue() ?: ""
        val expireDate = cellCardEffectiveDate.getValue() ?: ""
        val cvv = cellSecurityCode.getValue() ?: ""
        // Checks run in a fixed order and each returns at the first failure, so only one toast is
        // shown per tap.
        if(StrJavaUtil.isEmpty(name)){
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInName)
            return
        }
        if(needIdentity && (identityType == null || StrJavaUtil.isEmpty(identityType?.identityName))){
            ToastUtils.showShort(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.IDType))
            return
        }
        if(needIdentity && StrJavaUtil.isEmpty(certificateNumber)){
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInIDNumber)
            return
        }
        // Only identity type id 1 is run through IdcardValidator; other document types just need a
        // non-empty number.
        if(needIdentity &&
            identityType != null &&
            identityType!!.identityType == 1 &&
            StrJavaUtil.isNotEmpty(certificateNumber) &&
            !IdcardValidator.isValidatedAllIdcard(certificateNumber)) {
            ToastUtils.showShort(com.base.app.core.R.string.IDCardFormatIsIncorrect)
            return
        }
        if (StrJavaUtil.isEmpty(cardNumber)){
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInputCreditCardNumber)
            return
        }
        // A card number must have at least 14 characters, so 13 is rejected and 14 passes.
        if(cardNumber.length < 14) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheCorrectCreditCardNumber)
            return
        }
        if(StrJavaUtil.isEmpty(expireDate)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheValidityPeriodOfTheCreditCard)
            return
        }
        // Expiry must be exactly four characters, with the first two as the month; for example
        // 0826 passes here and is checked below.
        if(expireDate.length != 4) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }
        if(StrJavaUtil.isEmpty(cardType?.cardName)) {
            ToastUtils.showShort(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.CardType))
            return
        }
        // The CVV may be left empty, but a non-empty value must have exactly three characters, so
        // 12 or 1234 is rejected.
        if(StrJavaUtil.isNotEmpty(cvv) && cvv.length != 3) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheLastThreeDigitsOfTheCVVSecurityCode)
            return
        }

        // Month check on the first two characters: 08 gives 8 and passes, 13 and 00 are rejected,
        // and text that does not parse is handled by strToInt with 0 as the fallback argument.
        val month: String = expireDate.substring(0, 2)
        val intMonth: Int = StrJavaUtil.strToInt(month, 0)
        if (intMonth == 0 || intMonth > 12) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }

        val creditCardInfo = CreditCardEntity()
        creditCardInfo.holderName = name
        // Card number and CVV are passed to the listener AES-encrypted, while name, expiry and
        // credential number stay plain.
        creditCardInfo.cardNumber = AESUtil.encrypt(cardNumber)
        creditCardInfo.expireDate = expireDate
        creditCardInfo.setCardType(cardType)
        creditCardInfo.cvv = AESUtil.encrypt(cvv)
        // Identity type and number are attached only when identity is required, so a hidden
        // certificate cell never reaches the result.
        if(needIdentity){
            creditCardInfo.setIdentityType(identityType)
            creditCardInfo.credentialNo = certificateNumber
        }

        // The cache holds a copy with the CVV blanked, so the encrypted CVV in creditCardInfo is
        // not stored, and getCacheCreditCardInfo blanks it again when reading.
        val cacheCard = CreditCardEntity(creditCardInfo)
        cacheCard.cvv = ""
        SPUtil.put("PersonHotelCreditCardInfo", cacheCard)
        // The listener is optional; the dialog closes after saving either way.
        listener?.invoke(creditCardInfo)
        dismiss()
    }

}
