/*
 * Shows a bottom-anchored dialog that breaks an order's charges into priced rows, for either a
 * booking charge or a refund charge. Each build overload turns its charge entity into a price
 * group and any extra items, stores them in fields, then sets the layout and shows the dialog.
 * initData then renders those fields in a fixed order: group header, group items, the unissued
 * item, then the lxd items. The title comes from the constructor and falls back to a resource
 * string.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.price.FlightOrderChargeInfoEntity
import com.base.app.core.model.entity.flight.price.FlightRefundOrderChargeInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class FlightPriceDetailsDialog(activity: Activity, private var title: String? = "") :
    BaseDialog(activity) {
    // 数据
    // 正常显示的费用组
    private var priceGroup: HsPriceGroupEntity? = null

    // 未开票费用
    private var unIssuedPriceInfo: HsPriceItemEntity? = null

    /**
     * Filled only by the booking build; the refund build sets it to an empty list.
     */
    private var lxdItemList: List<HsPriceItemEntity> = arrayListOf()

    // view
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val llPriceShowContainer by bindView<LinearLayout>(R.id.ll_show_container)

    fun build(chargeInfo: FlightOrderChargeInfoEntity?) {
        priceGroup = chargeInfo?.buildPriceGroup()
        lxdItemList = chargeInfo?.buildLxd() ?: arrayListOf()
        // Taken from the charge's unIssuedPriceInfo wrapper, and isRed is then set on that same
        // object before it is shown.
        unIssuedPriceInfo = chargeInfo?.unIssuedPriceInfo?.chargeInfo
        unIssuedPriceInfo?.isRed = true

        setContentView(R.layout.u_dialog_flight_price_details)
        show()
    }

    fun build(chargeInfo: FlightRefundOrderChargeInfoEntity?) {
        priceGroup = chargeInfo?.buildPriceGroup()
        // Refund charges yield no lxd items, so that section is skipped in initData.
        lxdItemList = arrayListOf()

        setContentView(R.layout.u_dialog_flight_price_details)
        show()
    }

    override fun initEvent() {
        // bg
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { v: View? -> dismiss() }

        // title
        topBar.setRightClickListener { v: View? -> dismiss() }
    }

    override fun initData() {
        // title
        topBar.title =
            if (StrJavaUtil.isNotEmpty(title)) title
            else ResJavaUtils.getStr(com.base.app.core.R.string.PriceDetails)

        // price group
        llPriceShowContainer.removeAllViews()
        // Without a group, neither the header nor its item rows are drawn, but the later sections
        // still render on their own.
        if (priceGroup != null) {
            llPriceShowContainer.addView(
                HsViewTools.buildPriceBigTitle(
                    context,
                    priceGroup!!
                )
            )

            if ((priceGroup!!.itemList?.size ?: 0) > 0) {
                priceGroup!!.itemList?.forEach { priceItem ->
                    llPriceShowContainer.addView(
                        HsViewTools.buildPriceItemTitle(
                            getActivity(),
                            priceItem
                        )
                    )
                }
            }
        }

        // un issue
        if (unIssuedPriceInfo != null) {
            // An extra row, built from an item constructed with an empty string, is added just
            // before the unissued item row.
            llPriceShowContainer.addView(
                HsViewTools.buildPriceItemTitle(
                    getActivity(),
                    HsPriceItemEntity("")
                )
            )
            llPriceShowContainer.addView(
                HsViewTools.buildPriceItemTitle(
                    getActivity(),
                    unIssuedPriceInfo
                )
            )
        }

        // lxd
        if (lxdItemList.size > 0) {
            // The lxd rows always come last, after the group and unissued sections.
            lxdItemList.forEach { lxdItem ->
                llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), lxdItem))
            }
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
