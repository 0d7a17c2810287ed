/*
 * Collects the card used to guarantee a hotel booking in a full-height bottom dialog: holder name,
 * card number, and expiry month and year, with the bank looked up from the server by card number.
 * The caller sets the icons and guarantee text through the chained setters, then calls
 * showWithCard, which sets the layout and shows the dialog so that initData fills the fields and
 * initEvent wires the listeners. Edits and picker choices update expireMonth, expireYear, bankInfo
 * and showErrors, and refreshViews redraws the error, line and bank views from that state. On
 * confirm, submitCard checks the inputs, validates the number with the server, stores the card and
 * passes it to onResult before dismissing.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.book.BankInfoEntity
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.base.app.core.model.entity.other.SelectTimeEntity
import com.base.app.core.model.entity.user.CreditCardImageEntity
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.util.Debouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyEditView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AesCodec
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import app.checkin.DateHelper
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * onResult may be null, in which case a successful confirm still saves the card and closes the
 * dialog.
 */
class HotelGuaranteeDialog(context: Activity, private val onResult: ((CreditCardEntity) -> Unit)?) : BaseDialog(context, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val bankTypeLayout by bindView<LinearLayout>(R.id.ll_bank_type)
    val bankTypeList by bindView<RecyclerView>(R.id.rv_bank_type)
    val nameInput by bindView<MyEditView>(R.id.et_name)
    val nameErrorView by bindView<TextView>(R.id.tv_error_name)
    val clearNameLayout by bindView<LinearLayout>(R.id.ll_clear_name)
    val nameBottomLine by bindView<View>(R.id.v_name_bottom_line)
    val cardNoInput by bindView<MyEditView>(R.id.et_card_no)
    val cardNoErrorView by bindView<TextView>(R.id.tv_error_card_no)
    val clearCardNoLayout by bindView<LinearLayout>(R.id.ll_clear_card_no)
    val cardNoBottomLine by bindView<View>(R.id.v_card_no_bottom_line)
    val bankNameView by bindView<TextView>(R.id.tv_bank_name)
    val bankIconView by bindView<ImageView>(R.id.iv_bank_icon)
    val expirationMonthLayout by bindView<LinearLayout>(R.id.ll_card_expiration_month)
    val expirationMonthView by bindView<TextView>(R.id.tv_card_expiration_month)
    val expirationMonthErrorView by bindView<TextView>(R.id.tv_error_card_expiration_month)
    val expirationTitleLine by bindView<View>(R.id.v_card_expiration_title)
    val expirationMonthLine by bindView<View>(R.id.v_card_expiration_month)
    val expirationYearLayout by bindView<LinearLayout>(R.id.ll_card_expiration_year)
    val expirationYearView by bindView<TextView>(R.id.tv_card_expiration_year)
    val expirationYearErrorView by bindView<TextView>(R.id.tv_error_card_expiration_year)
    val expirationYearLine by bindView<View>(R.id.v_card_expiration_year)
    private val guaranteeDescView by bindView<TextView>(R.id.tv_guarantee_desc)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    /**
     * Each entry's value (1 to 12) is what a pick writes into expireMonth, so the picker can
     * preselect the current month by that number.
     */
    val monthList by lazy {
        mutableListOf(
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthJan), 1),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthDeb), 2),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthMar), 3),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthApr), 4),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthMay), 5),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthJun), 6),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthJul), 7),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthAug), 8),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthSep), 9),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthOct), 10),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthNov), 11),
            SelectTimeEntity(ResourceHelper.getAppString(string.MonthDec), 12)
        )
    }

    // The current year and the eleven years after it
    val yearList by lazy {
        val currentYear = DateHelper.currentYear()
        val years = mutableListOf<SelectTimeEntity>()
        // The range 0..11 is inclusive, giving twelve entries whose values are full years, such as
        // currentYear through currentYear + 11.
        for (index in 0..11) {
            val year = currentYear + index
            years.add(SelectTimeEntity(ResourceHelper.formatResWithNumber(string.Year_x, year), year))
        }
        years
    }

    /**
     * Lazy, so the RecyclerView gets its flex layout, fixed size and adapter on first access,
     * which is in initData.
     */
    val bankIconAdapter by lazy {
        BankIconAdapter(mutableListOf()).also { adapter ->
            bankTypeList.layoutManager = FlexboxLayoutManager(getActivity())
            bankTypeList.setHasFixedSize(true)
            bankTypeList.isNestedScrollingEnabled = false
            bankTypeList.adapter = adapter
        }
    }

    /**
     * Set by setCardIcons before showing and read in initData, where an empty list hides the whole
     * bank type row.
     */
    private var cardIcons: MutableList<CreditCardImageEntity> = mutableListOf()

    private var guaranteeText: String? = null

    /**
     * Card handed to showWithCard; when it is null, initData falls back to loadSavedCard.
     */
    private var savedCard: CreditCardEntity? = null

    /**
     * Bank name and image for the current number; each card number edit clears it, and a
     * successful server check sets it again.
     */
    private var bankInfo: BankInfoEntity? = null
    /**
     * Zero means no month picked; submitCard refuses to go on and refreshViews shows the month
     * error while this stays zero.
     */
    private var expireMonth = 0

    /**
     * Same zero rule as expireMonth, for the year.
     */
    private var expireYear = 0

    /**
     * Stays false until the first confirm; after that refreshViews keeps it as its default, so
     * error views go on updating as the user edits.
     */
    private var showErrors = false

    // Validates the card number once typing has paused for 500 ms
    private val onCardNoChecked = Debouncer.debounce<String>(500L) { cardNo ->
        LogUtils.logInfo("\u9650\u6d411=${cardNo.takeLast(4)}")
        // Runs without a callback or loading indicator, so a background check only updates
        // bankInfo or the card number error text.
        checkCoarNo(cardNo)
    }

    override fun setAnimation(): Int {
        return style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // The row is hidden when no icons were supplied.
        bankTypeLayout.visibility = if (cardIcons.size > 0) View.VISIBLE else View.GONE
        bankIconAdapter.setNewData(cardIcons)
        // A card passed by the caller takes precedence over the stored one.
        val creditCardEntity = savedCard ?: loadSavedCard()
        nameInput.setText(creditCardEntity.holderName ?: "")
        cardNoInput.setText(creditCardEntity.cardNumberShow ?: "")
        // Built from the stored card's name and image so the bank shows at once without a new
        // server check.
        bankInfo = BankInfoEntity(null).also {
            it.bankName = creditCardEntity.creditCardName
            it.image = creditCardEntity.creditCardOrgainsImage
        }

        // Cards with no expiry leave these at zero, so both pickers start unselected.
        expireMonth = creditCardEntity.expireMonth
        expireYear = creditCardEntity.expireYear
        refreshViews()
    }

    override fun initEvent() {
        // Going back dismisses without calling onResult.
        topBar.setBackClickListener { ClickDebouncer.checkRapidClick { dismiss() } }
        guaranteeDescView.text = guaranteeText ?: ""
        guaranteeDescView.visibility = if (StringUtils.isNotEmpty(guaranteeText)) View.VISIBLE else View.GONE

        nameInput.createInputValidator(clearNameLayout) {
            refreshViews()
        }
        // Clearing bankInfo keeps a previous bank from showing against a new number, and the error
        // text is reset to the generic prompt because a failed check replaces it with the server
        // message; a non-empty number is then queued for the debounced check.
        cardNoInput.createInputValidator(clearCardNoLayout) { cardNo ->
            bankInfo = null
            cardNoErrorView.text = ResourceHelper.getResString(string.PleaseFillInCardNumber)
            refreshViews()
            if (StringUtils.isNotEmpty(cardNo)) onCardNoChecked(cardNo)
        }
        expirationMonthLayout.setThrottledClickListener {
            HotelSelectDateDialog(getActivity()) {
                // A null selection keeps the month already chosen.
                expireMonth = it?.value ?: expireMonth
                refreshViews()
            }.withTitle(ResourceHelper.getAppString(string.SelectTheCardExpirationMonth))
                .withSelectedValue(expireMonth)
                .displayTimes(monthList)
        }
        expirationYearLayout.setThrottledClickListener {
            HotelSelectDateDialog(getActivity()) {
                // A null selection keeps the year already chosen.
                expireYear = it?.value ?: expireYear
                refreshViews()
            }.withTitle(ResourceHelper.getAppString(string.SelectTheCardExpirationYear))
                .withSelectedValue(expireYear)
                .displayTimes(yearList)
        }
        // The rapid-click check keeps repeated taps from submitting the card twice.
        confirmView.setOnClickListener { ClickDebouncer.checkRapidClick { submitCard() } }
    }

    private fun submitCard() {
        hideInput()
        // Turning error display on before the checks marks every missing field at once, while the
        // toast below names only the first missing item, in the order name, number, month, year.
        refreshViews(true)

        val name = nameInput.textTrim
        val cardNo = cardNoInput.textTrim
        when {
            StringUtils.isEmpty(name) -> ToastUtils.showResource(string.PleaseFillInName)
            StringUtils.isEmpty(cardNo) -> ToastUtils.showResource(string.PleaseFillInCardNumber)
            expireMonth == 0 -> ToastUtils.showResource(string.PleaseSelectTheCardExpirationMonth)
            expireYear == 0 -> ToastUtils.showResource(string.PleaseSelectTheCardExpirationYear)
            else -> {
                val creditCardEntity = CreditCardEntity().also {
                    it.holderName = name
                    // The stored number is encrypted with AesCodec, while checkCoarNo below sends
                    // the plain trimmed number to the server.
                    it.cardNumber = AesCodec.encrypt(cardNo)
                    it.expireMonth = expireMonth
                    it.expireYear = expireYear
                }

                // With showLoading true, this callback runs only when the server accepts the
                // number; a rejected number shows its error and a toast and leaves the dialog
                // open.
                checkCoarNo(cardNo, {
                    creditCardEntity.creditCardName = it.bankName ?: ""
                    creditCardEntity.creditCardOrgainsImage = it.image ?: ""
                    // Saved under HotelCreditCardInfo, the key loadSavedCard reads on the next
                    // opening.
                    SettingsStore.put("HotelCreditCardInfo", CreditCardEntity(creditCardEntity))
                    onResult?.invoke(creditCardEntity)
                    dismiss()
                }, true)
            }
        }
    }

    /**
     * The default argument keeps the current error mode, so plain calls never switch errors on or
     * off; only submitCard passes true.
     */
    fun refreshViews(isShowErrors: Boolean = showErrors) {
        showErrors = isShowErrors
        // The trimmed text is tested, so a name of only spaces counts as empty.
        val showNameError = isShowErrors && StringUtils.isEmpty(nameInput.textTrim)
        nameErrorView.visibility = if (showNameError) View.VISIBLE else View.GONE
        nameBottomLine.visibility = if (showNameError) View.VISIBLE else View.GONE

        val showCardNoError = isShowErrors && StringUtils.isEmpty(cardNoInput.textTrim)
        cardNoErrorView.visibility = if (showCardNoError) View.VISIBLE else View.GONE
        cardNoBottomLine.visibility = if (showCardNoError) View.VISIBLE else View.GONE
        // The bank name and icon are each hidden when bankInfo is null or lacks that value.
        bankNameView.visibility = if (StringUtils.isNotEmpty(bankInfo?.bankName)) View.VISIBLE else View.GONE
        bankNameView.text = bankInfo?.bankName ?: ""
        bankIconView.visibility = if (StringUtils.isNotEmpty(bankInfo?.image)) View.VISIBLE else View.GONE
        GlideImageLoader.getInstance().withContext(context).loadUrl(bankIconView, bankInfo?.image)

        val showMonthError = isShowErrors && expireMonth == 0
        // Zero shows an empty label instead of a number.
        expirationMonthView.text = if (expireMonth > 0) StringUtils.formatTwoDigits(expireMonth) else ""
        expirationMonthErrorView.visibility = if (showMonthError) View.VISIBLE else View.GONE
        expirationTitleLine.visibility = if (showMonthError) View.VISIBLE else View.GONE
        expirationMonthLine.visibility = if (showMonthError) View.VISIBLE else View.GONE

        val showYearError = isShowErrors && expireYear == 0
        expirationYearView.text = if (expireYear > 0) StringUtils.formatTwoDigits(expireYear) else ""
        expirationYearErrorView.visibility = if (showYearError) View.VISIBLE else View.GONE
        expirationYearLine.visibility = if (showYearError) View.VISIBLE else View.GONE
    }

    /**
     * Posts the number as a JSON body with the single key CardNo. A passing check stores the
     * result in bankInfo, redraws and calls onResult; a failing one shows the server's message
     * under the field. hideLoading runs on both success and failure, even when no loading was
     * shown.
     */
    fun checkCoarNo(cardNo: String, onResult: ((BankInfoEntity) -> Unit)? = null, showLoading: Boolean = false) {
        if (showLoading) showLoading()
        retrofit {
            api {
                val json = mutableMapOf<String, String>().apply {
                    put("CardNo", cardNo)
                }
                NetHelper.getInstance().apiHotel().validateCreditCardInfo(JsonUtil.toJson(json).toJsonRequestBody())
            }
            onSuccess { data ->
                hideLoading()
                if (data.resultData.isCheckStatus) {
                    bankInfo = BankInfoEntity(data.resultData)
                    refreshViews()
                    onResult?.invoke(BankInfoEntity(data.resultData))
                } else {
                    // refreshViews runs first because it hides the card number error whenever the
                    // field is non-empty; setting text and visibility afterwards keeps the server
                    // message on screen.
                    refreshViews()
                    cardNoErrorView.text = data.resultData.errMsg
                    cardNoErrorView.visibility = View.VISIBLE
                    // The toast appears only on the submit path, which is the only caller passing
                    // showLoading as true.
                    if (showLoading) ToastUtils.showText(data.resultData.errMsg)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                // A network or request failure only shows the exception message; bankInfo and the
                // error views stay as they were.
                ToastUtils.showText(e.message)
            }
        }
    }

    // Restores the last saved card only for the same user, without its CVV
    private fun loadSavedCard(): CreditCardEntity {
        // A missing user id reads as an empty string and is compared against the stored card's
        // userID.
        val userId = SettingsStore.get("UserId", "") as String
        val creditCardInfo = SettingsStore.get("HotelCreditCardInfo", CreditCardEntity()) as CreditCardEntity?
        return if (creditCardInfo != null && StringUtils.isNotEmpty(creditCardInfo.holderName) && StringUtils.equalsNullSafe(userId, creditCardInfo.userID)) {
            creditCardInfo.cvv = ""
            creditCardInfo
        } else {
            // Any other stored card is removed, so it is not offered again on a later opening, and
            // an empty card is returned.
            SettingsStore.put("HotelCreditCardInfo", null)
            CreditCardEntity()
        }
    }

    /**
     * Binds each icon's image URL into the row's logo view; the rows have no click handling.
     */
    inner class BankIconAdapter(data: MutableList<CreditCardImageEntity>) : BaseQuickAdapter<CreditCardImageEntity, BaseViewHolder>(R.layout.u_adapter_hotel_credit_card_icon, data) {
        override fun convert(holder: BaseViewHolder, item: CreditCardImageEntity) {
            GlideImageLoader.getInstance().withContext(context).loadUrl(holder.getView<ImageView>(R.id.iv_logo), item.image)
        }
    }

    fun setCardIcons(icons: MutableList<CreditCardImageEntity>?): HotelGuaranteeDialog {
        // A null list becomes an empty one, which hides the bank type row in initData.
        cardIcons = icons ?: mutableListOf()
        return this
    }

    fun setGuaranteeText(text: String?): HotelGuaranteeDialog {
        guaranteeText = text
        return this
    }

    /**
     * Call this last, after the setters; it sets the layout before show so the views exist when
     * the dialog fills and wires them.
     */
    fun showWithCard(card: CreditCardEntity?) {
        savedCard = card
        setContentView(R.layout.u_dialog_hotel_guarantee)
        show()
    }

    // Shows the clear button only while the field is focused and not empty
    private fun MyEditView.createInputValidator(
        clearButton: View,
        onTextChanged: ((String) -> Unit)?
    ) {
        // Each field gets its own focus flag, shared by the text and focus listeners below.
        var focused = false
        clearButton.visibility = View.GONE
        setTextListener {
            // The clear button shows only while the field has focus and is non-empty, and the new
            // text is then forwarded to onTextChanged.
            clearButton.visibility = if (focused && StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
            onTextChanged?.invoke(it)
        }
        setOnFocusChangeListener { _, hasFocus ->
            focused = hasFocus
            // The focus listener uses the trimmed text, while the text listener tests the raw text
            // it receives.
            clearButton.visibility = if (hasFocus && StringUtils.isNotEmpty(textTrim)) View.VISIBLE else View.GONE
        }
        // Tapping the clear button empties the field.
        clearButton.setOnClickListener { setText("") }
    }
}
