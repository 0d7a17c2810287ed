/*
 * Shows a bottom-anchored price breakdown dialog. setDetails stores the total and fresh copies of
 * the group and item lists, then sets the layout and shows the dialog. initData turns those stored
 * fields into rows in one vertical container. Either the background view or the title bar's right
 * button closes it.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil
import com.base.app.core.R as CoreR

class HotelPriceDetailDialog(activity: Activity) : BaseDialog(activity) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val showContainer by bindView<LinearLayout>(R.id.ll_show_container)

    private var totalPrice = 0.0
    private val groupEntities = mutableListOf<HsPriceGroupEntity>()
    private val itemEntities = mutableListOf<HsPriceItemEntity>()

    /**
     * Both lists are cleared before refilling, so calling this again replaces the earlier rows
     * rather than adding to them. The fields are filled before setContentView and show are called.
     */
    fun setDetails(price: Double, groupList: List<HsPriceGroupEntity>?, itemList: List<HsPriceItemEntity>?) {
        this.totalPrice = price
        this.groupEntities.clear()
        this.groupEntities.addAll(StrJavaUtil.buildList(groupList))

        this.itemEntities.clear()
        this.itemEntities.addAll(StrJavaUtil.buildList(itemList))
        setContentView(R.layout.p_dialog_hotel_price_details)
        show()
    }

    override fun initData() {
        // Clearing first means a rebuild never stacks a second copy of the rows.
        showContainer.removeAllViews()
        // The rows come out in this order: two groups with 3 and 1 items give G1, its 3 items, G2,
        // its item, the total, then any standalone items.
        if (groupEntities.size > 0) {
            groupEntities.forEach { group ->
                showContainer.addView(HsPriceViewFactory.createPriceGroupView(context, group))
                if (group.itemList != null && group.itemList.size > 0) {
                    group.itemList.forEach { item ->
                        showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), item))
                    }
                }
            }
            // The total is added once, after all groups, and only when there is at least one
            // group, so totalPrice is never shown for an item-only breakdown.
            showContainer.addView(HsPriceViewFactory.createTotalPriceView(getActivity(), totalPrice))
        }
        // Standalone items are listed after the total and appear even when there are no groups.
        if (itemEntities.size > 0) {
            itemEntities.forEach { item ->
                showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), item))
            }
        }
    }

    override fun initEvent() {
        findViewById<View>(CoreR.id.v_bg).setOnClickListener { view -> dismiss() }
        topBar.setRightClickListener { view -> dismiss() }
    }

    override fun setHeight(): Int {
        // Passes 0.8 to fullHeight, which sets the dialog's height.
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
