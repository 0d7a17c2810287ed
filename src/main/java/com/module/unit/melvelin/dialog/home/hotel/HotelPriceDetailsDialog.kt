/*
 * Bottom sheet listing a hotel price breakdown. build stores the total, the grouped price items
 * and the ungrouped items, then sets the layout and shows the dialog. initData rebuilds the
 * container from that stored state, and tapping the background or the title bar's right action
 * closes it.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelPriceDetailsDialog(activity: Activity) : BaseDialog(activity) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llPriceShowContainer: LinearLayout by bindView(R.id.ll_show_container)
    private var totalPrice = 0.00 //总房价
    private val priceGroup: MutableList<HsPriceGroupEntity> = ArrayList()//列表价格组
    private val lxdItemList: MutableList<HsPriceItemEntity> = ArrayList()//联行等（组外价格项）

    /**
     * Both lists are cleared before copying, so a repeated build replaces earlier data instead of
     * appending to it. The fields are filled before the layout is set and the dialog shown.
     */
    fun build(totalPrice: Double, priceGroup: List<HsPriceGroupEntity>?, lxdItemList: List<HsPriceItemEntity>?) {
        this.totalPrice = totalPrice
        this.priceGroup.clear()
        this.priceGroup.addAll(StrJavaUtil.buildList(priceGroup))
        this.lxdItemList.clear()
        this.lxdItemList.addAll(StrJavaUtil.buildList(lxdItemList))
        setContentView(R.layout.u_dialog_hotel_price_details)
        show()
    }

    /**
     * Takes 80 percent of the full height, anchored at the bottom.
     */
    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }


    override fun initData() {
        // Cleared first so rows are never duplicated. Two groups with 3 and 2 items plus one
        // ungrouped item end as 2 + 5 + 1 total + 1 = 9 views.
        llPriceShowContainer.removeAllViews()
        if (priceGroup.size > 0) {
            for (priceGroupEntity in priceGroup) {
                llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, priceGroupEntity))
                // itemList is checked for null because a group may arrive without items, in which
                // case only its title is shown.
                if (priceGroupEntity.itemList != null && priceGroupEntity.itemList.size > 0) {
                    for (priceItemEntity in priceGroupEntity.itemList) {
                        llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), priceItemEntity))
                    }
                }

            }

            // The total row appears only when at least one group exists. Ungrouped items are then
            // appended after it.
            llPriceShowContainer.addView(HsViewTools.buildPriceTotal(getActivity(), totalPrice))
        }
        if (lxdItemList.size > 0) {
            for (priceItemEntity in lxdItemList) {
                llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), priceItemEntity))
            }
        }

    }
}
