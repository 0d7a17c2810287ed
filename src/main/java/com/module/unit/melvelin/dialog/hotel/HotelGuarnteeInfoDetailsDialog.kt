/*
 * Shows a read-only dialog with a guarantee credit card's holder, card details and the order
 * total. A caller may chain setNeedIdentity first and then calls build, which stores the price
 * text and card, sets the layout and shows the dialog. initData then copies those stored values
 * into the cells, and the back button on the title bar closes the dialog.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.base.app.core.model.entity.hotel.CreditCardEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R

class HotelGuarnteeInfoDetailsDialog(activity: Activity) : BaseDialog(activity, true) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val cellName: CellTextView by bindView(R.id.cell_name)  //名字
    private val cellCertificateType: CellTextView by bindView(R.id.cell_certificate_type) //证件类型
    private val cellCertificateNumber: CellTextView by bindView(R.id.cell_certificate_number) //证件号码
    private val cellCardNumber: CellTextView by bindView(R.id.cell_card_number) //卡号
    private val cellCardEffectiveDate: CellTextView by bindView(R.id.cell_card_effectiveDate) //卡有效期
    private val cellCardType: CellTextView by bindView(R.id.cell_card_type) //卡类型
    private val cellSecurityCode: CellTextView by bindView(R.id.cell_security_code) //CVV码
    private val tvCurrency: TextView by bindView(R.id.tv_currency)
    private val tvTotalPrice: TextView by bindView(R.id.tv_total_price)  //订单总价

    /**
     * Nullable card; when it is null, the safe calls in initData set every cell value to null.
     */
    private var creditCardInfo: CreditCardEntity? = null
    private var totalPrice: String = ""
    /**
     * Read in initData to show or hide the certificate type and number cells, so it must be set
     * before that runs.
     */
    private var needIdentity: Boolean = false
    fun build(totalPrice: Double, creditCardInfo: CreditCardEntity?) {
        // Only positive totals are formatted; zero or a negative total, for example 0.0, shows as
        // "--".
        this.totalPrice = if (totalPrice > 0) {
            StrUtil.doubleToStr(totalPrice)
        } else {
            "--"
        }
        this.creditCardInfo = creditCardInfo
        // The layout is set here rather than in the constructor, so the price and card are already
        // stored when the dialog is shown.
        setContentView(R.layout.dialog_hotel_guarntee_info_details)
        show()
    }

    fun setNeedIdentity(needIdentity: Boolean): HotelGuarnteeInfoDetailsDialog {
        this.needIdentity = needIdentity
        return this

    }

    override fun initEvent() {
        topBar.setBackClickListener {
            // The dismiss is wrapped in ClickDelayUtils.isFastDoubleClick, which gates rapid
            // repeated taps on back.
            ClickDelayUtils.isFastDoubleClick {
                dismiss()
            }
        }
    }

    override fun initData() {
        // GONE rather than INVISIBLE, so hidden certificate rows take no space; their values are
        // still filled below.
        cellCertificateType.visibility = if (needIdentity) View.VISIBLE else View.GONE
        cellCertificateNumber.visibility = if (needIdentity) View.VISIBLE else View.GONE
        cellName.value = creditCardInfo?.holderName
        cellCertificateType.value = creditCardInfo?.credentialType
        cellCertificateNumber.value = creditCardInfo?.credentialNo
        cellCardNumber.value = creditCardInfo?.cardNumber
        cellCardEffectiveDate.value = creditCardInfo?.expireDate
        cellCardType.value = creditCardInfo?.creditCardType
        cellSecurityCode.value = creditCardInfo?.cvv
        // The currency symbol comes from SPUtil, not from the card, so it is set beside the total
        // independently of the entity.
        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvTotalPrice.text = totalPrice
    }

    override fun setAnimation() = com.lib.app.core.R.style.animation_popup_right
}
