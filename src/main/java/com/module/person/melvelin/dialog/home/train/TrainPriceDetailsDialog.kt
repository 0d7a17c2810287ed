/*
 * Shows a price breakdown as a bottom sheet 80% of the screen tall. Each build overload turns a
 * train or a flight refund charge object into a price group plus extra item rows and stores them
 * in fields, then sets the layout and shows the dialog. initData reads those fields to add a big
 * title row, one row per group item and then one row per extra item.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.flight.price.FlightRefundOrderChargeInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * title defaults to an empty string, which, like null, makes initData show the PriceDetails string
 * instead.
 */
class TrainPriceDetailsDialog(activity: Activity, private var title: String? = "") : BaseDialog(activity) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llPriceShowContainer: LinearLayout by bindView(R.id.ll_show_container)

    private var priceGroup: HsPriceGroupEntity? = null
    private var lxdItemList: List<HsPriceItemEntity> = mutableListOf()

    fun build(chargeInfo: ZalraLioChargeInfoEntity?) {
        this.priceGroup = chargeInfo?.buildPriceGroup(false)
        this.lxdItemList = chargeInfo?.buildLxd() ?: mutableListOf()

        setContentView(R.layout.p_dialog_train_price_details)
        show()
    }

    /**
     * The extra item list is reset to empty so that rows left from an earlier train build on the
     * same instance are not shown again.
     */
    fun build(chargeInfo: FlightRefundOrderChargeInfoEntity?) {
        this.priceGroup = chargeInfo?.buildPriceGroup()
        this.lxdItemList = mutableListOf()

        setContentView(R.layout.p_dialog_train_price_details)
        show()
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        topBar.title = if (StrUtil.isNotEmpty(title)) title else ResUtils.getStr(com.base.app.core.R.string.PriceDetails)

        llPriceShowContainer.removeAllViews()
        // Copied to a local so the null check can smart-cast the mutable field.
        val priceGroup = this.priceGroup
        if (priceGroup != null) {
            with(context) { llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(this, priceGroup)) }

            val itemList = priceGroup.itemList
            if (itemList != null && itemList.size > 0) {
                itemList.forEach {
                    llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), it))
                }
            }
        }

        // Extra rows come after the group's rows. With a null group only these are shown, and with
        // both empty the container is left blank.
        if (lxdItemList.size > 0) {
            lxdItemList.forEach {
                llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), it))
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
