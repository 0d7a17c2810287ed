/*
 * Shows a price breakdown in a dialog anchored to the bottom of the screen. showPriceDetails fills
 * priceGroup, either with a single refund-amount group or from the order's price info, then sets
 * the layout and shows the dialog. initData renders the title, a header view for the group and one
 * view per item. initEvent makes the background and the title bar's right action dismiss the
 * dialog.
 */
package visa

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR

class PriceDetailDialog(activity: Activity, var title: String? = "") : BaseDialog(activity) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val container by bindView<LinearLayout>(R.id.ll_show_container)

    var priceGroup: HsPriceGroupEntity? = null
    override fun setGravity(): Int = Gravity.BOTTOM
    override fun setHeight(): Int = fullHeight(0.8)
    override fun initData() {
        // A null or empty title falls back to the localized price-details string.
        topBar.setTitle(if (StringUtils.isNotEmpty(title)) title else ResourceHelper.getAppString(CoreR.string.PriceDetails))
        // Clearing first keeps rows from piling up if the data is rendered more than once. A null
        // priceGroup leaves the list empty.
        container.removeAllViews()
        priceGroup?.let {
            container.addView(HsPriceViewFactory.createPriceGroupView(context, it))
            if (it.itemList != null && it.itemList.size > 0) {
                for (item in it.itemList) {
                    container.addView(HsPriceViewFactory.createPriceItemView(getActivity(), item))
                }
            }
        }
    }

    override fun initEvent() {
        findViewById<View>(CoreR.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    fun showPriceDetails(isRefund: Boolean, visaOrderDetails: VisaOrderDetails?) {
        if (isRefund) {
            priceGroup = HsPriceGroupEntity(ResourceHelper.getAppString(CoreR.string.RefundAmount))
            priceGroup?.setLableType(0)
            // A missing order or refund price shows as 0.0.
            priceGroup?.setPrice(visaOrderDetails?.refundPrice ?: 0.0)
        } else {
            val pri = visaOrderDetails?.priceInfo
            // A null order or price info leaves priceGroup null, so the dialog opens with only its
            // title.
            priceGroup = pri?.buildPriceGroup()
        }
        setContentView(R.layout.u_dialog_visa_price_details)
        show()
    }
}
