/*
 * Collects the guarantee credit card for a hotel booking in a full-height dialog that slides in
 * from the right. A caller chains withGuaranteeInfo and withGuaranteeText, then calls
 * showWithCardInfo, which stores the card and shows the layout. initData prefills the fields from
 * that card, or from the card saved in SettingsStore when none is passed. The ID-type and
 * card-type pickers update the selection fields. Confirm validates the input, encrypts the card
 * number and CVV, saves the card, passes it to onResult and dismisses the dialog.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.IdCardUtil
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.base.app.core.model.entity.hotel.other.GuaranteeCreditCardInfoEntity
import com.base.app.core.model.entity.user.CardTypeEntity
import com.base.app.core.model.entity.user.IdentityEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AesCodec
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R

/**
 *担保信用卡
 */
class HotelGuaranteeCardDialog(context: Activity, private val onResult:((entity: CreditCardEntity)->Unit)?) : BaseDialog(context, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val cellName by bindView<CellInputView>(R.id.cell_name)
    private val cellCertificateType by bindView<CellTextView>(R.id.cell_certificate_type)
    private val cellCertificateNumber by bindView<CellInputView>(R.id.cell_certificate_number)
    private val cellCardNumber by bindView<CellInputView>(R.id.cell_card_number)
    private val cellCardEffectiveDate by bindView<CellInputView>(R.id.cell_card_effectiveDate)
    private val cellCardType by bindView<CellTextView>(R.id.cell_card_type)
    private val cellSecurityCode by bindView<CellInputView>(R.id.cell_security_code)
    private val guaranteeDesc by bindView<TextView>(R.id.tv_guarantee_desc)
    private val confirm by bindView<TextView>(R.id.tv_confirm)


    /**
     * Controls both the visibility of the certificate rows and whether submitCard checks and sends
     * ID fields.
     */
    private var needIdentity: Boolean = false
    private var identityTypes: List<IdentityEntity>? = null
    private var selectedIdentity: IdentityEntity? = null

    private var cardTypes: List<CardTypeEntity>? = null
    private var selectedCardType: CardTypeEntity? = null

    private var guaranteeText:String? = null

    private var creditCardInfo: CreditCardEntity? = null


    override fun setAnimation(): Int = LibR.style.animation_popup_right

    override fun setHeight(): Int = fullHeight()

    override fun initData() {
        // loadSavedCard never returns null, so the prefill below always has a card to read; at
        // worst it is an empty CreditCardEntity.
        val cardInfo = creditCardInfo ?: loadSavedCard()

        // Seeds both selections from the card's stored credential and card-type fields, so
        // confirming without opening a picker still has selections to validate.
        selectedIdentity = IdentityEntity(cardInfo.credentialTypeOptions, cardInfo.credentialType)
        selectedCardType = CardTypeEntity(cardInfo.creditCardTypeOptions, cardInfo.creditCardType)

        cellName.setValue(cardInfo.holderName ?: "")

        // The certificate fields are filled only when an ID is needed; otherwise their rows are
        // hidden.
        if (needIdentity) {
            cellCertificateType.value = cardInfo.credentialType ?: ""
            cellCertificateNumber.setValue(cardInfo.credentialNo ?: "")
        }
        cellCertificateType.visibility = if (needIdentity) View.VISIBLE else View.GONE
        cellCertificateNumber.visibility = if (needIdentity) View.VISIBLE else View.GONE

        cellCardNumber.setValue(cardInfo.cardNumberShow ?: "")
        cellCardEffectiveDate.setValue(cardInfo.expireDate ?: "")
        cellCardType.value = cardInfo.creditCardType ?: ""
        cellCertificateNumber.setValue(cardInfo.credentialNo ?: "")
        cellSecurityCode.setValue(cardInfo.cvvShow ?: "")
    }

    override fun initEvent() {
        topBar.setBackClickListener { onBackClick(it) }

        // The text comes from withGuaranteeText, so that call has to happen before the dialog is
        // shown for the text to appear.
        guaranteeDesc.text = guaranteeText ?: ""

        cellCertificateType.setOnClickListener { onIdentityClick(it) }
        cellCardType.setOnClickListener { onCardTypeClick(it) }

        confirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        ClickDebouncer.checkRapidClick {
            onConfirmSubmit()
        }
    }

    private fun onBackClick(view: View) {
        ClickDebouncer.checkRapidClick {
            dismissDialog()
        }
    }

    private fun onIdentityClick(view: View) {
        ClickDebouncer.checkRapidClick {
            showIdentityPicker()
        }
    }

    /**
     * With null or empty identityTypes, no picker opens. Each option uses identityType as its type
     * and identityName as its title, and the current type (or -1 when there is none) is passed to
     * setType.
     */
    private fun showIdentityPicker() {
        val identityList = identityTypes ?: ArrayList()
        if (identityList.size > 0) {
            val selectList = ArrayList<SelectEntity<*>>()
            for (item in identityList) {
                selectList.add(SelectEntity<Any>(item.identityType, item.identityName))
            }

            BottomSelectDialog(getActivity()) { index, entity ->
                onIdentitySelected(index, entity)
            }.setType(selectedIdentity?.identityType ?: -1)
                .setTitleText(ResourceHelper.getAppString(CoreR.string.IDType))
                .showWithItems(selectList)

        }
    }

    private fun onIdentitySelected(index: Int, item: SelectEntity<*>) {
        // Replaces the selection with the picked option's type and title, and shows the title in
        // the certificate-type cell.
        selectedIdentity = IdentityEntity(item.type, item.title)
        cellCertificateType.value = item.title
    }

    private fun onCardTypeClick(view: View) {
        ClickDebouncer.checkRapidClick {
            showCardTypePicker()
        }
    }

    /**
     * Works like the ID picker, but the current card type is preselected by name through
     * setKeyword rather than by type.
     */
    private fun showCardTypePicker() {
        val cardTypeList = cardTypes ?: ArrayList()
        if (cardTypeList.size > 0) {
            val selectList = ArrayList<SelectEntity<*>>()
            for (item in cardTypeList) {
                selectList.add(SelectEntity<Any>(item.cardType, item.cardName))
            }

            BottomSelectDialog(getActivity()) { index, entity ->
                onCardTypeSelected(index, entity)
            }.setKeyword(selectedCardType?.cardName ?: "")
                .setTitleText(ResourceHelper.getAppString(CoreR.string.CardType))
                .showWithItems(selectList)
        }
    }

    private fun onCardTypeSelected(index: Int, item: SelectEntity<*>) {
        selectedCardType = CardTypeEntity(item.type, item.title)
        cellCardType.value = item.title
    }

    private fun onConfirmSubmit() {
        submitCard()
    }

    /**
     * Reads every field, with "" for null, and checks them in a fixed order. The first failing
     * check shows a toast and returns, so nothing is saved, returned or dismissed.
     */
    private fun submitCard() {
        val cardName = cellName.getValue() ?: ""
        val cardNo = cellCertificateNumber.getValue() ?: ""
        val cardNumber = cellCardNumber.getValue() ?: ""
        val cardExpire = cellCardEffectiveDate.getValue() ?: ""
        val cardCode = cellSecurityCode.getValue() ?: ""


        if (StringUtils.isEmpty(cardName)) {
            ToastUtils.showResource(CoreR.string.PleaseFillInName)
            return
        }
        if (needIdentity && selectedIdentity == null) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(CoreR.string.PleaseSelect_x, CoreR.string.IDType))
            return
        }
        if (needIdentity && StringUtils.isEmpty(cardNo)) {
            ToastUtils.showResource(CoreR.string.PleaseFillInIDNumber)
            return
        }
        // The ID-number format check runs only for identityType 1 and a non-empty number; other
        // types only need the number to be present.
        if (needIdentity && selectedIdentity?.identityType == 1 && StringUtils.isNotEmpty(cardNo)) {
            if (!IdCardUtil.isValidIdNumber(cardNo)){
                ToastUtils.showResource(CoreR.string.IDCardFormatIsIncorrect)
                return
            }
        }

        if (StringUtils.isEmpty(cardNumber)) {
            ToastUtils.showResource(CoreR.string.PleaseInputCreditCardNumber)
            return
        }
        // Any number shorter than 14 characters is rejected; for example, "4111" (4 characters)
        // gets the incorrect-number toast.
        if (cardNumber.length < 14) {
            ToastUtils.showResource(CoreR.string.PleaseEnterTheCorrectCreditCardNumber)
            return
        }
        if (StringUtils.isEmpty(cardExpire)) {
            ToastUtils.showResource(CoreR.string.PleaseEnterTheValidityPeriodOfTheCreditCard)
            return
        }
        // The expiry must be exactly 4 characters; its first two characters are taken as the month
        // further down.
        if (cardExpire.length != 4) {
            ToastUtils.showResource(CoreR.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }
        if (StringUtils.isEmpty(selectedCardType?.cardName)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(CoreR.string.PleaseSelect_x, CoreR.string.CardType))
            return
        }
        // The CVV is optional, but when it is filled in it must be exactly 3 characters.
        if (StringUtils.isNotEmpty(cardCode) && cardCode.length != 3) {
            ToastUtils.showResource(CoreR.string.PleaseEnterTheLastThreeDigitsOfTheCVVSecurityCode)
            return
        }

        // A month that parses to 0 or fails to parse falls back to 0, as does anything above 12.
        // For example, "1325" gives month 13 and "0025" gives month 0, and both are rejected;
        // "0827" passes.
        val month = cardExpire.substring(0, 2)
        if (StringUtils.parseIntOrDefault(month, 0) == 0 || StringUtils.parseIntOrDefault(month, 0) > 12) {
            ToastUtils.showResource(CoreR.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }

        val entity = CreditCardEntity()
        entity.holderName = cardName
        // The card number and the CVV pass through AesCodec.encrypt before they are stored or
        // returned; the holder name and expiry stay as entered. An empty CVV is encrypted as well.
        entity.cardNumber = AesCodec.encrypt(cardNumber)
        entity.expireDate = cardExpire
        entity.setCardType(selectedCardType)
        entity.cvv = AesCodec.encrypt(cardCode)

        // The credential type and number go on the entity only when an ID is needed.
        if (needIdentity) {
            entity.setIdentityType(selectedIdentity)
            entity.credentialNo = cardNo
        }

        // Saving comes before onResult and dismiss, so the next dialog opened without a card
        // prefills from this entry.
        saveCard(entity)

        onResult?.invoke(entity)
        dismiss()
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * The saved card is used only when it has a non-empty holder name and its userID equals the
     * stored UserId. In that case its cvv is cleared. Otherwise the stored entry is removed and a
     * new empty entity is returned.
     */
    private fun loadSavedCard(): CreditCardEntity {
        var cardInfo: CreditCardEntity? = null
        val userId = SettingsStore.get("UserId", "") as String
        val obj = SettingsStore.get("PersonHotelCreditCardInfo", CreditCardEntity())
        cardInfo = obj as CreditCardEntity?
        if (cardInfo != null
            && StringUtils.isNotEmpty(cardInfo.holderName)
            && StringUtils.equalsNullSafe(userId, cardInfo.userID)) {

            cardInfo.cvv = ""
        } else {
            cardInfo = null
            SettingsStore.put("PersonHotelCreditCardInfo", null)
        }

        return if(cardInfo == null) CreditCardEntity() else cardInfo
    }

    /**
     * 保存担保信用卡
     * @param entity CreditCardEntity
     */
    private fun saveCard(entity: CreditCardEntity) {
        // The value stored is a new CreditCardEntity built from entity, kept under the same key
        // that loadSavedCard reads.
        val cardsNew = CreditCardEntity(entity)
        SettingsStore.put("PersonHotelCreditCardInfo", cardsNew)
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    /**
     * A null info object leaves both option lists empty, so neither picker opens.
     */
    fun withGuaranteeInfo(guaranteeCardInfoEntity: GuaranteeCreditCardInfoEntity?): HotelGuaranteeCardDialog {
        this.identityTypes = guaranteeCardInfoEntity?.identityTypes ?: ArrayList()
        this.cardTypes = guaranteeCardInfoEntity?.creditCards ?: ArrayList()

        return this
    }

    fun withGuaranteeText(text:String?):HotelGuaranteeCardDialog {
        this.guaranteeText = text
        return this
    }

    /**
     * The card is stored before setContentView and show, so initData reads it instead of the saved
     * card.
     */
    fun showWithCardInfo(info: CreditCardEntity?) {
        this.creditCardInfo = info
        setContentView(R.layout.p_dialog_hotel_guarantee)
        show()
    }
}
