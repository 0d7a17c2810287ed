/*
 * Shows a bottom-anchored price breakdown built from an order or a refund charge entity.
 * showOrderPrice and showRefundPrice fill the shared fields priceGroup, extraItems and
 * unissuedItem, then set the layout and show. initData turns those fields into rows in a fixed
 * order: the group header and its items, then a blank row and the unissued item, then the extra
 * items. The backdrop and close action both dismiss.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.price.FlightOrderChargeInfoEntity
import com.base.app.core.model.entity.flight.price.FlightRefundOrderChargeInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

// 价格详情
class PriceDetailsDialog(activity: Activity, private var title: String?, ): BaseDialog(activity) {

    // 顶部bar
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    // 内容容器
    private val showContainer by bindView<LinearLayout>(R.id.ll_show_container)

    // 未开票价格信息
    var unissuedItem: HsPriceItemEntity? = null
    // 其余的items
    var extraItems: List<HsPriceItemEntity> = ArrayList()
    // 价格分组
    var priceGroup: HsPriceGroupEntity? = null

    override fun initData() {
        // Falls back to the PriceDetails string when no title was given.
        topBar.setTitle(if (StringUtils.isNotEmpty(title)) title else ResourceHelper.getStr(CoreR.string.PriceDetails))

        // Cleared so that a second run of initData does not repeat rows.
        showContainer.removeAllViews()

        // 添加分组布局
        val group = priceGroup
        if (group != null) {
            showContainer.addView(HsPriceViewFactory.createPriceGroupView(context, group))
            // A null or empty item list shows only the group header.
            if (group.itemList != null && group.itemList.size > 0) {
                group.itemList.forEach {
                    showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), it))
                }
            }
        }

        unissuedItem?.let {
            // 添加空隙
            showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), HsPriceItemEntity("")))
            showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), it))
        }

        if (extraItems.isNotEmpty()) {
            extraItems.forEach {
                showContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), it))
            }
        }
    }

    override fun initEvent() {
        findViewById<View>(CoreR.id.v_bg).setOnClickListener(this::onBackgroundClick)
        topBar.setRightClickListener(this::onCloseClick)
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * A null data leaves no group, no extras and no unissued item. Any unissued charge is flagged
     * red before it is shown.
     */
    fun showOrderPrice(data: FlightOrderChargeInfoEntity?) {
        priceGroup = data?.buildPriceGroup()
        extraItems = data?.buildLxd() ?: arrayListOf()
        unissuedItem = data?.unIssuedPriceInfo?.chargeInfo
        unissuedItem?.let {
            unissuedItem?.isRed = true
        }

        setContentView(R.layout.u_dialog_flight_price_details)
        show()
    }

    fun showRefundPrice(data: FlightRefundOrderChargeInfoEntity?) {
        priceGroup = data?.buildPriceGroup()
        // unissuedItem is not reset here, so an unissued row appears only if one was set earlier
        // on this same instance.
        extraItems = arrayListOf()

        setContentView(R.layout.u_dialog_flight_price_details)
        show()
    }
}
