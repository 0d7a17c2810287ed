/*
 * Shows a dialog, animated in from the right, with the credit card that guarantees a hotel booking
 * and the total price. build formats the price, stores the card, sets the layout and shows the
 * dialog. initData copies the card fields into the views. Only the title bar's back button closes
 * the dialog, and it is guarded against quick repeated taps.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R

/**
 * describe: 担保信息(详情)
 */
class HotelGuarnteeInfoDetailsDialog(activity: Activity) : BaseDialog(activity, true) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val tvHolderName by bindView<MyTextView>(R.id.tv_name)
    private val tvCardNumber by bindView<MyTextView>(R.id.tv_card_number)
    private val tvBankName by bindView<TextView>(R.id.tv_bank_name)
    private val ivBankIcon by bindView<ImageView>(R.id.iv_bank_icon)
    private val tvCardExpiration by bindView<MyTextView>(R.id.tv_card_expiration)
    private val tvCurrency by bindView<MyTextView>(R.id.tv_currency)
    private val tvTotalPrice by bindView<MyTextView>(R.id.tv_total_price)

    private var creditCardInfo: CreditCardEntity? = null
    /**
     * Holds the formatted price string made in build, not the raw number.
     */
    private var totalPrice = ""

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right

    override fun initEvent() {
        topBar.setBackClickListener { ClickDelayUtils.isFastDoubleClick { dismiss() } }
    }

    override fun initData() {
        // A null card leaves the name, number and expiry fields with null text.
        tvHolderName.text = creditCardInfo?.holderName
        tvCardNumber.text = creditCardInfo?.cardNumber
        // The bank name and icon are hidden when their values are null or empty, so their space
        // does not remain.
        tvBankName.visibility = if (StrJavaUtil.isNotEmpty(creditCardInfo?.creditCardName)) View.VISIBLE else View.GONE
        tvBankName.text = creditCardInfo?.creditCardName
        ivBankIcon.visibility = if (StrJavaUtil.isNotEmpty(creditCardInfo?.creditCardOrgainsImage)) View.VISIBLE else View.GONE
        // The image load is requested even when the icon is hidden.
        XGlide.getDefault().with(context).show(ivBankIcon, creditCardInfo?.creditCardOrgainsImage)
        tvCardExpiration.text = creditCardInfo?.expireDateOrderShow
        // The currency symbol comes from stored preferences, not from the card.
        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvTotalPrice.text = totalPrice
    }

    fun build(totalPrice: Double, creditCardInfo: CreditCardEntity?) {
        // Only a positive total is formatted; 0.0 or any negative amount shows "--".
        this.totalPrice = if (totalPrice > 0.0) StrJavaUtil.doubleToStr(totalPrice) else "--"
        this.creditCardInfo = creditCardInfo
        setContentView(R.layout.u_dialog_hotel_guarntee_info_details)
        show()
    }
}
