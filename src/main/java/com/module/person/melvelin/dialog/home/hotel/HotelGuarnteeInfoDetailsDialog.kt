/*
 * Shows a dialog with the card holder, identity, card details and total price of a credit-card
 * guarantee. A caller can chain setNeedIdentity, then calls build, which stores the price text and
 * the card, sets the layout and shows the dialog. initEvent wires the back button, and initData
 * copies the stored fields into the views. initData reads the values that setNeedIdentity and
 * build store, so they must be set before the views are filled.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.R

//信用卡担保信息详情页面
class HotelGuarnteeInfoDetailsDialog(activity: Activity) : BaseDialog(activity, true) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val cellName: CellTextView by bindView(R.id.cell_name)
    private val cellCertificateType: CellTextView by bindView(R.id.cell_certificate_type)
    private val cellCertificateNumber: CellTextView by bindView(R.id.cell_certificate_number)
    private val cellCardNumber: CellTextView by bindView(R.id.cell_card_number)
    private val cellCardEffectiveDate: CellTextView by bindView(R.id.cell_card_effectiveDate)
    private val cellCardType: CellTextView by bindView(R.id.cell_card_type)
    private val cellSecurityCode: CellTextView by bindView(R.id.cell_security_code)
    private val tvCurrency: TextView by bindView(R.id.tv_currency)
    private val tvTotalPrice: TextView by bindView(R.id.tv_total_price)

    private var totalPrice = ""
    private var creditCardInfo: CreditCardEntity? = null
    private var needIdentity: Boolean = false

    /**
     * Returns this so the call can be chained before build.
     */
    fun setNeedIdentity(needIdentity: Boolean): HotelGuarnteeInfoDetailsDialog {
        this.needIdentity = needIdentity
        return this
    }

    fun build(totalPrice: Double, creditCardInfo: CreditCardEntity?) {
        // Zero and negative prices show "--" (for example, 0.0 gives "--"), while positive prices
        // are formatted by StrUtil.doubleToStr.
        this.totalPrice = if (totalPrice > 0) {
            StrUtil.doubleToStr(totalPrice)
        } else {
            "--"
        }
        this.creditCardInfo = creditCardInfo
        // The fields are assigned before setContentView and show, so they are in place when the
        // views are filled.
        setContentView(R.layout.p_dialog_hotel_guarntee_info_details)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            ClickDelayUtils.isFastDoubleClick {
                dismiss()
            }
        }
    }

    override fun initData() {
        // The certificate rows are GONE unless identity is needed, but their values are still
        // assigned below.
        cellCertificateType.setVisibility(if (needIdentity) View.VISIBLE else View.GONE)
        cellCertificateNumber.setVisibility(if (needIdentity) View.VISIBLE else View.GONE)

        // 信用卡信息
        cellName.value = creditCardInfo?.holderName
        // With a null creditCardInfo, every cell value here becomes null.
        cellCertificateType.value = creditCardInfo?.credentialType
        cellCertificateNumber.value = creditCardInfo?.credentialNo
        cellCardNumber.value = creditCardInfo?.cardNumber
        cellCardEffectiveDate.value = creditCardInfo?.expireDate
        cellCardType.value = creditCardInfo?.creditCardType
        cellSecurityCode.value = creditCardInfo?.cvv

        // The currency symbol comes from SPUtil, apart from the price string.
        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvTotalPrice.text = totalPrice
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right
}
