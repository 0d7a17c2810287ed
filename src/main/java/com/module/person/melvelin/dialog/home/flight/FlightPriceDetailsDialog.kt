/*
 * Shows a price breakdown in a bottom sheet set to 80% height. Callers use one of two entry
 * points, and each fills the dialog's state before setting the layout and showing it.
 * showFlightOrderPrices takes a price group, extra items from buildLxd and an unissued-price item
 * flagged red. showRefundPrices keeps only the price group and clears the other two. initData then
 * builds rows in a fixed order: the group view, each group item, a separator row followed by the
 * unissued price, and finally the extra items. The title falls back to the PriceDetails string
 * when none is given.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.flight.price.FlightOrderChargeInfoEntity
import com.base.app.core.model.entity.flight.price.FlightRefundOrderChargeInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

import app.util.ResourceHelper
import app.util.StringUtils

class FlightPriceDetailsDialog(
    activity: Activity,
    private var title: String?
) : BaseDialog(activity) {

    private val topBar: Lazy<XmlTitleBar> = bindView(R.id.top_bar_container)
    private val container: Lazy<LinearLayout> = bindView(R.id.ll_show_container)

    /**
     * When this is null, neither the group view nor its items are added.
     */
    private var priceGroup: HsPriceGroupEntity? = null

    /**
     * 未出票价格
     */
    private var unIssuedPriceItem: HsPriceItemEntity? = null

    /**
     * Rows that initData appends after the group and the unissued price; empty unless
     * showFlightOrderPrices supplies them.
     */
    private var extraItems: List<HsPriceItemEntity> = ArrayList()

    public override fun initData() {
        topBar.value.setTitle(if (StringUtils.isNotEmpty(title)) title else ResourceHelper.getAppString(BaseR.string.PriceDetails))

        container.value.removeAllViews()

        if (priceGroup != null) {
            container.value.addView(HsPriceViewFactory.createPriceGroupView(context, priceGroup!!))

            // Guards against a null item list before iterating; an empty list adds nothing beyond
            // the group view.
            if (priceGroup!!.itemList != null && priceGroup!!.itemList.size > 0) {
                priceGroup!!.itemList.forEach { item ->
                    container.value.addView(HsPriceViewFactory.createPriceItemView(getActivity(), item))
                }
            }
        }
        if (unIssuedPriceItem != null) {
            // This extra row is added only together with the unissued price and always sits
            // directly above it.
            container.value.addView(HsPriceViewFactory.createPriceItemView(getActivity(), HsPriceItemEntity("")))
            container.value.addView(HsPriceViewFactory.createPriceItemView(getActivity(), unIssuedPriceItem!!))
        }

        if (extraItems.size > 0) {
            extraItems.forEach { item ->
                container.value.addView(HsPriceViewFactory.createPriceItemView(getActivity(), item))
            }
        }
    }

    public override fun initEvent() {
        findViewById<View>(BaseR.id.v_bg).setOnClickListener { dismiss() }
        topBar.value.setRightClickListener { dismiss() }
    }

    fun showFlightOrderPrices(entity: FlightOrderChargeInfoEntity?) {
        priceGroup = entity?.buildPriceGroup()
        extraItems = (entity?.buildLxd() ?: ArrayList())
        unIssuedPriceItem = entity?.unIssuedPriceInfo?.chargeInfo
        // The flag is set only when a charge info exists; the safe call skips it otherwise.
        unIssuedPriceItem?.isRed = true
        setContentView(R.layout.p_dialog_flight_price_details)
        show()
    }

    fun showRefundPrices(entity: FlightRefundOrderChargeInfoEntity?) {
        priceGroup = entity?.buildPriceGroup()
        // Resetting both fields stops values from an earlier showFlightOrderPrices on the same
        // instance from showing up in a refund view.
        extraItems = ArrayList()
        unIssuedPriceItem = null
        setContentView(R.layout.p_dialog_flight_price_details)
        show()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)
}
