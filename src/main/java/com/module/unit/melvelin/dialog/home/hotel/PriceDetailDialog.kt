/*
 * Lists a hotel's price breakdown in a bottom dialog sized to 0.8 of the full height. showPrices
 * copies the total and both lists into the dialog's fields, then applies the layout and shows the
 * dialog. initData rebuilds the container from those fields: each group header followed by its
 * items, one total row when any group exists, and then any loose items. The background view and
 * the title bar's close button both dismiss the dialog.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.StringUtils

/**
 * 酒店价格详情
 */
class PriceDetailDialog(activity: Activity) : BaseDialog(activity) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val showContainer by bindView<LinearLayout>(R.id.ll_show_container)
    var totalPrice: Double = 0.0
    val groupList = ArrayList<HsPriceGroupEntity>()
    val itemList = ArrayList<HsPriceItemEntity>()

    companion object {
        fun onBackgroundClick(dialog: PriceDetailDialog, v: View) {
            dialog.dismiss()
        }

        fun onCloseClick(dialog: PriceDetailDialog, v: View) {
            dialog.dismiss()
        }
    }

    override fun initData() {
        // The container is cleared first, so a second initData does not append duplicate rows.
        showContainer.removeAllViews()
        if (groupList.size > 0) {
            for (group in groupList) {
                showContainer.addView(
                    HsPriceViewFactory.createPriceGroupView(context, group)
                )
                if (group.itemList != null && group.itemList.size > 0) {
                    for (item in group.itemList) {
                        showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(),item))
                    }
                }
            }
            // The total row is added only when at least one group exists, so a dialog with only
            // loose items has no total line. For example, one group with two items plus one loose
            // item gives header, item, item, total, loose item.
            showContainer.addView(HsPriceViewFactory.createTotalPriceView(getActivity(),totalPrice))
        }
        if(itemList.size>0){
            for(item in itemList){
                showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(),item))
            }
        }
    }

    override fun initEvent() {
        // The background view id comes from the base module's resources, not from this module's R.
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener {
            onBackgroundClick(this, it)
        }
        topBar.setRightClickListener {
            onCloseClick(this, it)
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    fun showPrices(
        total: Double,
        priceList: List<HsPriceGroupEntity>?,
        list: List<HsPriceItemEntity>?
    ) {
        totalPrice = total
        // Both lists are cleared before being refilled, so nothing from an earlier showPrices call
        // remains.
        groupList.clear()
        groupList.addAll(StringUtils.copyList(priceList))
        itemList.clear()
        itemList.addAll(StringUtils.copyList(list))
        setContentView(R.layout.u_dialog_hotel_price_details)
        show()
    }
}
