/*
 * Shows a flight price breakdown as a bottom sheet sized with fullHeight(0.8). Each build overload
 * stores a price group, plus supplementary "lxd" rows for orders and none for refunds, then sets
 * the layout and shows the dialog. initData reads those fields, so build assigns them before
 * showing. Rows go in this order: the group's big title, the group's items, then the lxd items.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.price.FlightOrderChargeInfoEntity
import com.base.app.core.model.entity.flight.price.FlightRefundOrderChargeInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR

class FlightPriceDetailsDialog(activity: Activity, private var title: String? = "") : BaseDialog(activity) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llPriceShowContainer: LinearLayout by bindView(R.id.ll_show_container)

    private var lxdItemList: List<HsPriceItemEntity> = ArrayList()

    fun build(chargeInfo: FlightOrderChargeInfoEntity?) {
        // A null chargeInfo leaves priceGroup null, so initData adds no header or group rows.
        priceGroup = chargeInfo?.buildPriceGroup()
        // Falls back to an empty list so initData's size check always has a list to test.
        lxdItemList = chargeInfo?.buildLxd() ?: ArrayList()
        super.setContentView(R.layout.dialog_flight_price_details)
        super.show()
    }

    fun build(chargeInfo: FlightRefundOrderChargeInfoEntity?) {
        priceGroup = chargeInfo?.buildPriceGroup()
        // Cleared explicitly so lxd rows from an earlier order build on the same instance are not
        // shown for a refund.
        lxdItemList = ArrayList()
        super.setContentView(R.layout.dialog_flight_price_details)
        super.show()
    }

    /**
     * Declared after the build methods but shared with them; null means the group title and its
     * items are skipped.
     */
    private var priceGroup: HsPriceGroupEntity? = null

    override fun initEvent() {
        // Tapping the background view outside the content closes the dialog.
        findViewById<View>(CoreR.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // A null or empty constructor title falls back to the shared PriceDetails string.
        topBar.title = if (StrUtil.isNotEmpty(title)) title else ResUtils.getStr(CoreR.string.PriceDetails)

        // Clearing first keeps rows from being duplicated if initData runs again on this instance.
        llPriceShowContainer.removeAllViews()

        priceGroup?.let {
            llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, it))

            if (it.itemList != null && it.itemList.size > 0) {
                for (item in it.itemList) {
                    llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
                }
            }
        }

        if (lxdItemList.size > 0) {
            for (item in lxdItemList) {
                llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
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
