/*
 * Shows a bottom dialog with either a visa order's refund amount or its full price breakdown.
 * build uses isRefund to pick one, stores the resulting price group, then sets the layout and
 * shows the dialog. initData renders that group as a heading row followed by one row per item.
 */
package com.module.unit.melvelin.dialog.home.visa

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.util.HsViewTools
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class VisaPriceDetailsDialog(activity: Activity, private var title: String = "") : BaseDialog(activity) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val llPriceShowContainer by bindView<LinearLayout>(R.id.ll_show_container)

    private var priceGroup: HsPriceGroupEntity? = null

    fun build(isRefund: Boolean, details: VisaOrderDetails?) {
        // Refund mode builds the group by hand. It gets the RefundAmount title, lableType 0, and
        // the refund price, or 0.0 when details or refundPrice is null. No item list is assigned
        // here.
        if (isRefund) {
            priceGroup = HsPriceGroupEntity(ResJavaUtils.getStr(com.base.app.core.R.string.RefundAmount))
            priceGroup?.lableType = 0
            priceGroup?.price = details?.refundPrice ?: 0.0
        } else {
            // Null details or priceInfo leave priceGroup null, and initData then adds no rows.
            priceGroup = details?.priceInfo?.buildPriceGroup()
        }

        setContentView(R.layout.u_dialog_visa_price_details)
        show()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // An empty title falls back to the PriceDetails string.
        topBar.setTitle(if (StrJavaUtil.isNotEmpty(title)) title else ResJavaUtils.getStr(com.base.app.core.R.string.PriceDetails))

        // Clearing first keeps rows from doubling if initData runs again.
        llPriceShowContainer.removeAllViews()
        priceGroup?.let { groupPrice ->
            llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, groupPrice))
            groupPrice.itemList?.let {
                if (it.size > 0) {
                    for (item in it) {
                        llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
                    }
                }
            }
        }
    }

}
