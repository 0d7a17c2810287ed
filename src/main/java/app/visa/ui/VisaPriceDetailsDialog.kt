/*
 * Bottom-anchored dialog listing visa price details. showPriceDetails picks a price group, sets
 * the layout and shows the dialog. initData renders the group's header and item rows, and tapping
 * the background or the title bar's right action dismisses it.
 */
package app.visa.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R as PersonR

/**
 * 签证价格明细弹窗。
 */
class VisaPriceDetailsDialog(
    private val activity: Activity,
    private var title: String? = ""
) : BaseDialog(activity) {

    private val topBar: XmlTitleBar by bindView(PersonR.id.top_bar_container)
    private val container: LinearLayout by bindView(PersonR.id.ll_show_container)

    /**
     * When this is null the container stays empty; only a non-null group adds views.
     */
    var priceGroup: HsPriceGroupEntity? = null

    override fun setHeight() = fullHeight(0.8)

    override fun setGravity() = Gravity.BOTTOM

    override fun initData() {
        // When StringUtils.isNotEmpty rejects the title, the localised price details string is
        // used instead.
        topBar.setTitle(if (StringUtils.isNotEmpty(title)) title else ResourceHelper.getAppString(R.string.PriceDetails))

        // The container is cleared first so that repeated initialisation does not duplicate rows.
        container.removeAllViews()
        priceGroup?.let { priceGroup ->
            // 添加价格分组
            container.addView(HsPriceViewFactory.createPriceGroupView(context, priceGroup))
            // 添加各价格明细项
            if (priceGroup.itemList != null && priceGroup.itemList.size > 0) {
                for (itemEntity in priceGroup.itemList) {
                    container.addView(HsPriceViewFactory.createPriceItemView(activity, itemEntity))
                }
            }
        }
    }

    override fun initEvent() {
        findViewById<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        topBar.setRightClickListener {
            dismiss()
        }
    }

    /**
     * For a refund, one group labelled with the refund amount string is built with label type 0
     * and the refund price, using 0.0 when the details or the price are null. Otherwise the group
     * comes from the order's price info and may be null.
     */
    fun showPriceDetails(isRefund: Boolean, visaOrderDetails: VisaOrderDetails?) {
        if (isRefund) {
            priceGroup = HsPriceGroupEntity(ResourceHelper.getAppString(R.string.RefundAmount))
            priceGroup?.setLableType(0)
            priceGroup?.setPrice(visaOrderDetails?.getRefundPrice() ?: 0.0)
        } else {
            priceGroup = visaOrderDetails?.getPriceInfo()?.buildPriceGroup()
        }

        setContentView(PersonR.layout.p_dialog_visa_price_details)
        show()
    }
}
