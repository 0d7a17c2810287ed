/*
 * Shows a bottom-anchored price breakdown for a visa order. build picks the price group, sets the
 * layout and shows the dialog. initData fills the title bar and adds one big-title row plus one
 * row per price item, and the background and the title bar's right control both dismiss it.
 */
package com.module.person.melvelin.dialog.home.visa

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.util.HsViewTools
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class VisaPriceDetailsPDialog(
    activity: Activity,
    private var title: String? = ""
) : BaseDialog(activity) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llPriceShowContainer: LinearLayout by bindView(R.id.ll_show_container)

    /**
     * Set only by build; when it is null, initData adds no price rows below the title.
     */
    private var priceGroup: HsPriceGroupEntity? = null

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    fun build(isRefund: Boolean, details: VisaOrderDetails?) {
        // Refund mode ignores priceInfo and builds a single entry, priced 0.0 when details or its
        // refundPrice is null.
        if (isRefund) {
            priceGroup = HsPriceGroupEntity(ResJavaUtils.getStr(com.base.app.core.R.string.RefundAmount)).apply {
                setLableType(0)
                setPrice(details?.refundPrice ?: 0.0)
            }
        } else {
            // Null when details or its priceInfo is null, so no price rows are rendered.
            priceGroup = details?.priceInfo?.buildPriceGroup()
        }

        // priceGroup is assigned before the layout is set and the dialog is shown, so the rows are
        // built from the group just chosen.
        setContentView(R.layout.p_dialog_visa_price_details)
        show()
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener {
            dismiss()
        }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // A null or empty title falls back to the generic price-details string.
        topBar.title =
            if (StrJavaUtil.isNotEmpty(title)) title
            else ResJavaUtils.getStr(com.base.app.core.R.string.PriceDetails)

        // Clearing first keeps rows from piling up if initData runs again on the same views.
        llPriceShowContainer.removeAllViews()

        priceGroup?.let {
            //价格大标题
            llPriceShowContainer.addView(
                HsViewTools.buildPriceBigTitle(context, it)
            )
            //价格项
            it.itemList?.let { items ->
                if (items.size > 0) {
                    for (item in items) {
                        llPriceShowContainer.addView(
                            HsViewTools.buildPriceItemTitle(getActivity(), item)
                        )
                    }
                }
            }
        }
    }
}
