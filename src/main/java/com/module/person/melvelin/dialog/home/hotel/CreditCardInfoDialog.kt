/*
 * Shows a read-only dialog that slides in from the right, with a credit card's holder, optional
 * certificate, card number, expiry, type and security code, plus the total price after the app's
 * currency symbol. Callers set showCertificate, then call show2, which stores the price text and
 * card, sets the layout and shows the dialog. initData copies those fields into the bound views.
 * The title bar's back button is the only event, and it dismisses through a rapid-click guard.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import com.custom.util.StrUtil
import com.lib.app.core.R as CoreR

class CreditCardInfoDialog(activity: Activity) : BaseDialog(activity, true) {

    private val topBar by bindView<XmlTitleBar>(this, R.id.top_bar_container)
    val nameCell by bindView<CellTextView>(this, R.id.cell_name)
    private val certificateTypeCell by bindView<CellTextView>(this, R.id.cell_certificate_type)

    val certificateNumberCell by bindView<CellTextView>(this, R.id.cell_certificate_number)
    val cardNumberCell by bindView<CellTextView>(this, R.id.cell_card_number)
    val effectiveDateCell by bindView<CellTextView>(this, R.id.cell_card_effectiveDate)
    private val cardTypeCell by bindView<CellTextView>(this, R.id.cell_card_type)
    val securityCodeCell by bindView<CellTextView>(this, R.id.cell_security_code)
    val currencyView by bindView<TextView>(this, R.id.tv_currency)
    val totalPriceView by bindView<TextView>(this, R.id.tv_total_price)

    /**
     * Formatted price, written by show2 and read by initData; it stays empty if show2 is never
     * called.
     */
    private var priceText: String = ""
    var creditCard: CreditCardEntity? = null
    /**
     * Must be set before show2 to have any effect, since initData reads it to show or hide both
     * certificate cells together.
     */
    var showCertificate = false

    override fun setAnimation(): Int {
        return CoreR.style.animation_popup_right
    }

    override fun initData() {
        certificateTypeCell.setVisibility(if (showCertificate) View.VISIBLE else View.GONE)
        certificateNumberCell.setVisibility(if (showCertificate) View.VISIBLE else View.GONE)
        // Each value uses a safe call, so a null card passes null to every cell instead of
        // throwing.
        nameCell.value = creditCard?.getHolderName()
        certificateTypeCell.value = creditCard?.getCredentialType()
        certificateNumberCell.value = creditCard?.getCredentialNo()
        cardNumberCell.value = creditCard?.getCardNumber()
        effectiveDateCell.value = creditCard?.getExpireDate()
        cardTypeCell.value = creditCard?.getCreditCardType()
        securityCodeCell.value = creditCard?.getCVV()
        currencyView.setText(AppPreferences.getCurrencySymbol())
        totalPriceView.setText(priceText)
    }

    override fun initEvent() {
        topBar.setBackClickListener(View.OnClickListener {
            ClickDebouncer.checkRapidClick { dismiss() }
        })
    }

    fun show2(totalPrice: Double, payInfo: CreditCardEntity?) {
        // Non-positive totals show as "--". For example, 0.0 or -5.0 gives "--", while any
        // positive value is formatted by StrUtil.doubleToStr.
        priceText = if (totalPrice > 0) StrUtil.doubleToStr(totalPrice) else "--"
        this.creditCard = payInfo
        setContentView(R.layout.p_dialog_hotel_guarntee_info_details)
        show()
    }
}
