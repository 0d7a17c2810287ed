/*
 * Shows a guarantee card holder's details and the total price in a dialog that slides in from the
 * right. Callers can chain setNeedIdentity and then call build. build stores the price text and
 * the card entity, inflates the layout and shows the dialog. initData copies each card field into
 * its cell, hides the two certificate cells unless needIdentity is set, and pairs the stored price
 * with the currency symbol from SPUtil. initEvent wires the title bar's back action to dismiss,
 * and a null card entity leaves every cell value null.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.R

/**
 * 酒店担保信息弹窗
 */
class HotelGuarnteeInfoDetailsPDialog(activity: Activity) : BaseDialog(activity, true) {

    private var creditCardInfo: CreditCardEntity? = null
    /**
     * Controls whether the certificate type and number cells are shown; initData reads it, so it
     * has to be set before the view data is filled.
     */
    private var needIdentity = false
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
    /**
     * Price text already formatted by build; it stays empty until build runs.
     */
    private var totalPrice: String = ""

    /**
     * 刷新设置数据
     */
    fun build(totalPrice: Double, creditCardInfo: CreditCardEntity?) {
        // Only a positive total is formatted, so 350.5 goes through doubleToStr while 0.0 or a
        // negative value shows "--".
        this.totalPrice = if (totalPrice > 0.0) {
            StrJavaUtil.doubleToStr(totalPrice)
        } else {
            "--"
        }
        this.creditCardInfo = creditCardInfo
        setContentView(R.layout.p_dialog_hotel_guarntee_info_details)
        show()
    }

    /**
     * @param needIdentity 需要显示证件类型
     */
    fun setNeedIdentity(needIdentity: Boolean): HotelGuarnteeInfoDetailsPDialog {
        // Returns this so the call can be chained, e.g. setNeedIdentity(true).build(price, card).
        this.needIdentity = needIdentity
        return this
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            // The dismiss is wrapped in ClickDelayUtils.isFastDoubleClick, which gates repeated
            // taps on the back button.
            ClickDelayUtils.isFastDoubleClick {
                dismiss()
            }
        }
    }

    override fun initData() {
        // Both certificate cells follow the same flag, so the holder's document type and number
        // appear or disappear together.
        cellCertificateType.visibility = if (needIdentity) View.VISIBLE else View.GONE
        cellCertificateNumber.visibility = if (needIdentity) View.VISIBLE else View.GONE


        //姓名
        cellName.value = creditCardInfo?.holderName
        //证件类型
        cellCertificateType.value = creditCardInfo?.credentialType
        //证件号
        cellCertificateNumber.value = creditCardInfo?.credentialNo
        //信用卡号
        cellCardNumber.value = creditCardInfo?.cardNumber
        //有效期
        cellCardEffectiveDate.value = creditCardInfo?.expireDate
        //信用卡类型
        cellCardType.value = creditCardInfo?.creditCardType
        //信用卡校验码
        cellSecurityCode.value = creditCardInfo?.cvv

        tvCurrency.text = SPUtil.getCurrencySymbol()
        tvTotalPrice.text = totalPrice
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }
}
