/*
 * Collects a credit card for a hotel booking guarantee in a full-height dialog. It validates the
 * card, encrypts the number and CVV, caches a copy and passes the card to the listener. The
 * chained setters store the option lists, the identity flag and the description text, which
 * initEvent and initData later read. initData pre-fills the form from the passed card or the
 * cached card. The two pickers replace identityType and cardType, and the confirm tap runs
 * nextAction, which checks those selections together with the typed fields.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.base.app.core.model.entity.hotel.other.GuaranteeCreditCardInfoEntity
import com.base.app.core.model.entity.user.CardTypeEntity
import com.base.app.core.model.entity.user.IdentityEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AESUtil
import com.lib.app.core.tool.SPUtil
import com.zenvevan.melvelin.util.IdcardValidator
import com.module.person.melvelin.R

/**
 * The listener may be null; when set, it receives the card whose number and CVV are already
 * encrypted, just before the dialog dismisses.
 */
class HotelGuaranteeDialog(context: Activity, private val listener: ((entity: CreditCardEntity) -> Unit)?) : BaseDialog(context, true) {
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
     * Holds the current selection. initData seeds it from the card's credential fields, and the
     * certificate picker replaces it.
     */
    private var identityType: IdentityEntity? = null
    /**
     * Stays null until setBookInfo runs; after that it is never null, though it may be empty.
     */
    private var identityList: MutableList<IdentityEntity>? = null
    /**
     * Seeded in initData from the card's card-type fields and replaced by the card-type picker.
     * nextAction requires a non-empty cardName.
     */
    private var cardType: CardTypeEntity? = null
    private var cardList: MutableList<CardTypeEntity>? = null
    private var guaranteeDesc: String? = null
    private var needIdentity: Boolean = false
    private var creditCard: CreditCardEntity? = null

    /**
     * Stores the card before the layout is set and the dialog shown, so initData can read it;
     * passing null makes initData fall back to the cache.
     */
    fun build(creditCard: CreditCardEntity?) {
        this.creditCard = creditCard
        setContentView(R.layout.p_dialog_hotel_guarantee)
        show()
    }

    fun setBookInfo(info: GuaranteeCreditCardInfoEntity?): HotelGuaranteeDialog {
        // A null info gives empty lists, which makes both picker taps do nothing.
        this.identityList = info?.identityTypes ?: ArrayList()
        this.cardList = info?.creditCards ?: ArrayList()
        return this
    }

    fun setNeedIdentity(needIdentity: Boolean): HotelGuaranteeDialog {
        this.needIdentity = needIdentity
        return this
    }

    fun setGuaranteeDesc(guaranteeDesc: String?): HotelGuaranteeDialog {
        this.guaranteeDesc = guaranteeDesc
        return this
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            ClickDelayUtils.isFastDoubleClick { dismiss() }
        }
        tvGuaranteeDesc.text = guaranteeDesc ?: ""
        cellCertificateType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val itemList = identityList ?: ArrayList()
                // The picker opens only when there are options.
                if (itemList.size > 0) {
                    val identityList = ArrayList<SelectEntity<*>>()
                    itemList.forEach {
                        identityList.add(SelectEntity<Any>(it.identityType, it.identityName))
                    }
                    // The picked type and title become a new IdentityEntity. setType preselects
                    // the current type, or -1 when none is chosen.
                    BottomSelectDialog(getActivity()) { position, entity ->
                        identityType = IdentityEntity(entity.type, entity.title)
                        cellCertificateType.value = entity.title
                    }.setType(identityType?.identityType ?: -1)
                            .setTitleText(ResUtils.getStr(com.base.app.core.R.string.IDType))
                            .showWithItems(identityList)
                }
            }
        }
        cellCardType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val itemList = cardList ?: ArrayList()
                if (itemList.size > 0) {
                    val cardList = ArrayList<SelectEntity<*>>()
                    itemList.forEach {
                        cardList.add(SelectEntity<Any>(it.cardType, it.cardName))
                    }
                    // Unlike the identity picker, this one preselects by card name through
                    // setKeyword, not by type code.
                    BottomSelectDialog(getActivity()) { position, entity ->
                        cardType = CardTypeEntity(entity.type, entity.title)
                        cellCardType.value = entity.title
                    }.setKeyword(cardType?.cardName ?: "")
                            .setTitleText(ResUtils.getStr(com.base.app.core.R.string.CardType))
                            .showWithItems(cardList)
                }
            }
        }

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextAction()
            }
        }
    }

    override fun initData() {
        // A card passed to build wins; otherwise the cached card for the current user is used, or
        // a blank entity.
        val creditCard: CreditCardEntity = creditCard ?: getCacheCreditCardInfo()
        this.identityType = IdentityEntity(creditCard.credentialTypeOptions, creditCard.credentialType)
        this.cardType = CardTypeEntity(creditCard.creditCardTypeOptions, creditCard.creditCardType)

        cellName.setValue(creditCard.holderName ?: "")
        // Identity values are filled and the two identity cells shown only when needed; otherwise
        // both cells are GONE.
        if (needIdentity) {
            cellCertificateType.value = creditCard.credentialType ?: ""
            cellCertificateNumber.setValue(creditCard.credentialNo ?: "")
        }
        cellCertificateType.setVisibility(if (needIdentity) View.VISIBLE else View.GONE)
        cellCertificateNumber.setVisibility(if (needIdentity) View.VISIBLE else View.GONE)
        // The display variants cardNumberShow and cvvShow are shown here, not the stored
        // cardNumber and cvv.
        cellCardNumber.setValue(creditCard.cardNumberShow ?: "")
        cellCardEffectiveDate.setValue(creditCard.expireDate ?: "")
        cellCardType.value = creditCard.creditCardType ?: ""
        cellCertificateNumber.setValue(creditCard.credentialNo ?: "")
        cellSecurityCode.setValue(creditCard.cvvShow ?: "")
    }

    /**
     * The cache is reused only when it has a holder name and its userID equals the stored
     * "UserId". Any other entry is cleared and a blank card returned.
     */
    private fun getCacheCreditCardInfo(): CreditCardEntity {
        val userID = SPUtil.get("UserId", "")
        val cacheCreditCard = SPUtil.get("PersonHotelCreditCardInfo", CreditCardEntity())
        if (cacheCreditCard != null && StrUtil.isNotEmpty(cacheCreditCard.holderName)
            && StrUtil.equals(userID, cacheCreditCard.userID)) {
            // The CVV is blanked so the cached card never pre-fills the security code.
            cacheCreditCard.cvv = ""
            return cacheCreditCard
        } else {
            SPUtil.put("PersonHotelCreditCardInfo", null)
        }
        return CreditCardEntity()
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns without dismissing.
     * Only a fully valid form is cached, passed on and closed.
     */
    private fun nextAction() {
        val name = cellName.getValue() ?: ""
        val certificateNumber = cellCertificateNumber.getValue() ?: ""
        val cardNo = cellCardNumber.getValue() ?: ""
        val cardEffectiveDate = cellCardEffectiveDate.getValue() ?: ""
        val securityCode = cellSecurityCode.getValue() ?: ""

        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInName)
            return
        }
        if (needIdentity) {
            if (identityType == null) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x,
                    com.base.app.core.R.string.IDType))
                return
            }
            if (StrUtil.isEmpty(certificateNumber)) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseFillInIDNumber)
                return
            }
            // Only identity type 1 gets the ID-card format check; other types just need a
            // non-empty number.
            if (identityType?.identityType == 1 && StrUtil.isNotEmpty(certificateNumber) && !IdcardValidator.isValidatedAllIdcard(certificateNumber)) {
                ToastUtils.showShort(com.base.app.core.R.string.IDCardFormatIsIncorrect)
                return
            }
        }

        if (StrUtil.isEmpty(cardNo)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInputCreditCardNumber)
            return
        }

        // Fewer than 14 characters is rejected, so a 13-digit entry fails and a 14-digit one
        // passes.
        if (cardNo.length < 14) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheCorrectCreditCardNumber)
            return
        }

        if (StrUtil.isEmpty(cardEffectiveDate)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheValidityPeriodOfTheCreditCard)
            return
        }

        // The expiry must be exactly four characters, and its first two are read as the month
        // below.
        if (cardEffectiveDate.length != 4) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }

        if (StrUtil.isEmpty(cardType?.cardName)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x,
                com.base.app.core.R.string.CardType))
            return
        }

        // The CVV is optional, but when entered it must be exactly three characters.
        if (StrUtil.isNotEmpty(securityCode)
            && securityCode.length != 3) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterTheLastThreeDigitsOfTheCVVSecurityCode)
            return
        }

        // Parsing uses 0 as the fallback, so "1325" fails as month 13, "0025" fails as month 0,
        // and a non-numeric month also gives 0 and fails.
        val month = cardEffectiveDate.substring(0, 2)
        val m = StrUtil.strToInt(month, 0)
        if (m == 0 || m > 12) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterEheCorrectFormatOfValidityPeriod)
            return
        }

        // Only the card number and CVV go through AESUtil.encrypt. The name, expiry and credential
        // number are stored as typed, and an empty CVV is still passed to encrypt.
        val card = CreditCardEntity()
        card.holderName = name
        card.cardNumber = AESUtil.encrypt(cardNo)
        card.expireDate = cardEffectiveDate
        card.setCardType(cardType)
        card.cvv = AESUtil.encrypt(securityCode)
        // Identity data is attached only when needed, matching the validation above.
        if (needIdentity) {
            card.setIdentityType(identityType)
            card.credentialNo = certificateNumber
        }
        // The cached entity is built from the card under a single key, and getCacheCreditCardInfo
        // reads it back the next time the dialog opens without a card.
        SPUtil.put("PersonHotelCreditCardInfo", CreditCardEntity(card))

        listener?.invoke(card)
        dismiss()
    }

    /**
     * The dialog slides in with the popup-right animation, fills the full height and is pinned to
     * the bottom.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    override fun setGravity(): Int {
        return android.view.Gravity.BOTTOM
    }
}
