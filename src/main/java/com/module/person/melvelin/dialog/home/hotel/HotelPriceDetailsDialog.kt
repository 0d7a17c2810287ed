/*
 * Shows a bottom sheet listing hotel price lines. build stores the total, the price groups and the
 * extra item list in the dialog's own lists, inflates the layout and shows the dialog. initData
 * then turns those lists into rows inside one LinearLayout. Tapping the background view or the
 * title bar's right button dismisses the dialog.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * 酒店价格明细对话框
 */
class HotelPriceDetailsDialog(activity: Activity) : BaseDialog(activity) {

    private val topBar:HsTitleBar by bindView(this,R.id.top_bar_container)
    private val llPriceShowContainer:LinearLayout by bindView(this,R.id.ll_show_container)

    /**
     * Drawn as a total row only when at least one price group exists.
     */
    private var totalPrice = 0.0
    private val priceGroup = ArrayList<HsPriceGroupEntity>()
    private val lxdItemList = ArrayList<HsPriceItemEntity>()

    /**
     * Each call clears and refills the held lists, so rows from an earlier call do not carry over.
     * The elements are copied into this dialog's own lists, so later changes to the caller's lists
     * do not alter them.
     */
    fun build(totalPrice: Double, priceGroup: MutableList<HsPriceGroupEntity>, lxdItemList: MutableList<HsPriceItemEntity>) {
        this.totalPrice = totalPrice
        this.priceGroup.clear()
        this.priceGroup.addAll(StrUtil.buildList(priceGroup))
        this.lxdItemList.clear()
        this.lxdItemList.addAll(StrUtil.buildList(lxdItemList))
        super.setContentView(R.layout.p_dialog_hotel_price_details)
        show()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // Clearing first means a repeated run rebuilds the rows instead of appending duplicates.
        llPriceShowContainer.removeAllViews()
        // Rows are ordered as a heading and then its items for each group, followed by one total
        // row. For example, groups with 3 and 0 items give 2 headings, 3 item rows and 1 total, 6
        // rows in all.
        if (priceGroup.size > 0) {
            priceGroup.forEach { item ->
                llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, item))
                if (item.itemList != null && item.itemList.size > 0) {
                    item.itemList.forEach { s -> llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), s)) }
                }
            }
            llPriceShowContainer.addView(HsViewTools.buildPriceTotal(getActivity(), totalPrice))
        }
        // These rows follow the total, and they are still added when there are no groups and so no
        // total row.
        if (lxdItemList.size > 0) {
            lxdItemList.forEach { s -> llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), s)) }
        }
    }

    override fun setHeight(): Int = fullHeight(0.8)

}
