/*
 * Shows a hotel price breakdown in a bottom sheet covering 80% of the height. build copies the
 * price groups, total and extra items into fields and shows the dialog. initData then rebuilds the
 * container rows from those fields using HsViewTools.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout

import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

import android.view.View

class HotelPriceDetailsDialog(activity: Activity) : BaseDialog(activity) {

    /*标题*/
    private val topBar: HsTitleBar by bindView(this, R.id.top_bar_container)
    private val llPriceShowContainer: LinearLayout by bindView(this, R.id.ll_show_container)

    /*参数*/
    private var totalPrice: Double = 0.0
    private val priceGroup: MutableList<HsPriceGroupEntity> = ArrayList()
    private val lxdItemList: MutableList<HsPriceItemEntity> = ArrayList()

    /**
     * The lists are cleared before they are refilled, so calling build again replaces the earlier
     * data instead of adding to it.
     */
    fun build(totalPrice: Double, priceGroup: List<HsPriceGroupEntity>?, lxdItemList: List<HsPriceItemEntity>?) {
        this.totalPrice = totalPrice
        this.priceGroup.clear()
        this.priceGroup.addAll(StrUtil.buildList(priceGroup))
        this.lxdItemList.clear()
        this.lxdItemList.addAll(StrUtil.buildList(lxdItemList))

        setContentView(R.layout.dialog_hotel_price_details)
        show()
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // Cleared first so the rows are never added twice.
        llPriceShowContainer.removeAllViews()

        // Each group adds a heading row followed by its item rows. The total row is added only
        // when at least one group exists, and it comes after all of the groups.
        if (priceGroup.size > 0) {
            priceGroup.forEach {
                llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, it))
                if (it.itemList != null && it.itemList.size > 0) {
                    it.itemList.forEach { item ->
                        llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
                    }
                }
            }
            llPriceShowContainer.addView(HsViewTools.buildPriceTotal(getActivity(), totalPrice))
        }

        // These items are appended last, as plain item rows, whether or not any groups were shown.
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
