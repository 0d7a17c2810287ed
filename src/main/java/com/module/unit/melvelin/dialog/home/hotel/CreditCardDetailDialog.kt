/*
 * Shows the details of a credit card used to guarantee a hotel booking, sliding in with the
 * right-popup animation. showDetail formats the total, stores the card, applies the layout and
 * shows the dialog. initData then copies the stored values into the views, hiding the bank name
 * and icon when their strings are empty. The title bar's back button dismisses the dialog through
 * a debounced companion handler.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R
import app.image.GlideImageLoader
import app.util.StringUtils

/**
 * 信用卡详细信息Dialog
 */
class CreditCardDetailDialog(activity: Activity) : BaseDialog(activity, true) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val nameView by bindView<MyTextView>(R.id.tv_name)
    val cardNumberView by bindView<MyTextView>(R.id.tv_card_number)
    private val bankNameView by bindView<TextView>(R.id.tv_bank_name)
    private val bankIcon by bindView<ImageView>(R.id.iv_bank_icon)
    val expirationView by bindView<MyTextView>(R.id.tv_card_expiration)
    val currencyView by bindView<MyTextView>(R.id.tv_currency)
    val tvTotalPrice by bindView<MyTextView>(R.id.tv_total_price)
    /**
     * Already-formatted display text for the total; only showDetail sets it.
     */
    var price: String = ""
    var creditCardEntity: CreditCardEntity? = null

    companion object {
        fun onBackClick(dialog: CreditCardDetailDialog, v: View) {
            // The dismiss runs inside ClickDebouncer's rapid-click check, so quick repeated taps
            // on back are filtered.
            ClickDebouncer.checkRapidClick {
                dialog.dismiss()
            }
        }
    }

    override fun initData() {
        nameView.text = creditCardEntity?.holderName
        cardNumberView.text = creditCardEntity?.cardNumber
        // The bank name and the bank icon are each hidden when their source string is empty or the
        // card is null.
        bankNameView.visibility = if (StringUtils.isNotEmpty(
                creditCardEntity?.creditCardName
            )
        ) View.VISIBLE else View.GONE
        bankNameView.text = creditCardEntity?.creditCardName
        bankIcon.visibility = if (StringUtils.isNotEmpty(
                creditCardEntity?.creditCardOrgainsImage
            )
        ) View.VISIBLE else View.GONE
        GlideImageLoader.getInstance().withContext(context)
            .loadUrl(bankIcon, creditCardEntity?.creditCardOrgainsImage)
        expirationView.text = creditCardEntity?.expireDateOrderShow
        // The currency symbol comes from app preferences, not from the card entity.
        currencyView.text = AppPreferences.getCurrencySymbol()
        tvTotalPrice.text = price
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            onBackClick(this, it)
        }
    }

    fun showDetail(
        totalPrice: Double,
        creditCardEntity: CreditCardEntity?
    ) {
        // A total of 0.0 or -5.0 shows "--", while any total above zero is passed to formatMoney.
        price = if (totalPrice > 0.0) StringUtils.formatMoney(totalPrice) else "--"
        this.creditCardEntity = creditCardEntity
        setContentView(R.layout.u_dialog_hotel_guarntee_info_details)
        show()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }
}
