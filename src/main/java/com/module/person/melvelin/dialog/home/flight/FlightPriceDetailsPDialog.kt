/*
 * Shows a bottom sheet with a price breakdown for either a flight order or a flight refund, chosen
 * by which build overload is called. Each build stores the pieces to show in fields and then shows
 * the dialog. initData later rebuilds the container in a fixed order: the group's big title, its
 * item rows, an optional pending-issue block, then any surcharge rows.
 */
package com.module.person.melvelin.dialog.home.flight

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
import com.module.person.melvelin.R

class FlightPriceDetailsPDialog(activity: Activity, private var title: String? = "") : BaseDialog(activity) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llPriceShowContainer by bindView<LinearLayout>(R.id.ll_show_container)

    /**
     * ---------------------------------  数据 ---------------------------------
     */

    /**
     * 总的价格信息
     */
    private var priceGroup: HsPriceGroupEntity? = null

    /**
     * 待开
     */
    private var unIssuedPriceInfo: HsPriceItemEntity? = null

    /**
     * 乐选点附加费信息
     */
    private var lxdItemList: List<HsPriceItemEntity> = ArrayList()


    fun build(chargeInfo: FlightOrderChargeInfoEntity?) {
        priceGroup = chargeInfo?.buildPriceGroup()
        // A null chargeInfo leaves no group, no surcharge rows and no pending-issue item, so the
        // sheet shows only its title.
        lxdItemList = chargeInfo?.buildLxd() ?: ArrayList()
        unIssuedPriceInfo = chargeInfo?.unIssuedPriceInfo?.chargeInfo
        // Flags the pending-issue item to be drawn red; a missing item skips this step.
        unIssuedPriceInfo?.isRed = true
        setContentView(R.layout.p_dialog_flight_price_details)
        show()
    }

    /**
     * The refund variant has no surcharge rows or pending-issue item, so both are reset.
     */
    fun build(chargeInfo: FlightRefundOrderChargeInfoEntity?) {
        priceGroup = chargeInfo?.buildPriceGroup()
        lxdItemList = ArrayList()
        unIssuedPriceInfo = null
        setContentView(R.layout.p_dialog_flight_price_details)
        show()
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }


    override fun initData() {
        // A null or empty title shows the shared PriceDetails string instead.
        topBar.title = if (StrJavaUtil.isNotEmpty(title)) title else ResJavaUtils.getStr(com.base.app.core.R.string.PriceDetails)
        // Cleared first so each run of initData starts from an empty container.
        llPriceShowContainer.removeAllViews()

        priceGroup?.let { group ->

            llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, group))
            // A null or empty item list leaves only the big title for the group.
            if (group.itemList != null && group.itemList.size > 0) {
                group.itemList.onEach { item ->
                    llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
                }

            }
        }

        /**待开*/
        unIssuedPriceInfo?.let { item ->
            llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), HsPriceItemEntity("")))
            // An extra row built from an item with an empty name is added just before this one,
            // after the price group rows.
            llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
        }

        /**乐选点附加费*/
        if (lxdItemList.size > 0) {
            // Surcharge rows always come last and exist only for order charges, since the refund
            // build resets the list.
            lxdItemList.onEach { item ->
                llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
            }

        }
    }

    /**
     * ---------------------------------  系统方法 ---------------------------------
     */

    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}
