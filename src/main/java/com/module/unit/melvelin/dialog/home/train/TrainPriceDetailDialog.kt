/*
 * Shows a train price breakdown in a bottom sheet as a vertical list of price rows. bindPriceInfo
 * derives three pieces of state from a charge entity: a price group, an unissued charge item and
 * extra items. It then sets the layout and shows the dialog. initData renders them in a fixed
 * order: the group header and its items, then a blank row and the unissued item, and last the
 * extra items. Tapping the background or the title bar's right button dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity
import com.base.app.core.util.HsPriceViewFactory
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import java.util.ArrayList

class TrainPriceDetailDialog(activity: Activity, private var title: String?) : BaseDialog(activity) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val itemsContainer by bindView<LinearLayout>(R.id.ll_show_container)
    var priceGroup: HsPriceGroupEntity? = null
    var priceItem: HsPriceItemEntity? = null
    var extraItems: List<HsPriceItemEntity> = ArrayList()

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun initData() {
        // The title falls back to the PriceDetails string when the constructor title is null or
        // empty.
        topBar.setTitle(if (StringUtils.isNotEmpty(title)) title else ResourceHelper.getAppString(CoreR.string.PriceDetails))

        itemsContainer.removeAllViews()
        if (priceGroup != null) {
            itemsContainer.addView(HsPriceViewFactory.createPriceGroupView(context, priceGroup!!))
            // Group item rows are added only when itemList is non-null and non-empty, directly
            // under the group header.
            if (priceGroup!!.itemList != null && priceGroup!!.itemList.size > 0) {
                for (priceItem in priceGroup!!.itemList) {
                    itemsContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), priceItem))
                }
            }
        }

        if (priceItem != null) {
            // The row built from HsPriceItemEntity("") is added just before priceItem, so it
            // separates priceItem from the group rows above.
            itemsContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), HsPriceItemEntity("")))
            itemsContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), priceItem!!))
        }

        if (extraItems.size > 0) {
            for (extraItem in extraItems) {
                itemsContainer.addView(HsPriceViewFactory.createPriceItemView(getActivity(), extraItem))
            }
        }
    }

    override fun initEvent() {
        findViewById<View>(CoreR.id.v_bg).setOnClickListener { v: View? -> onBackgroundClick(v) }

        topBar.setRightClickListener { v: View? -> onTitleRightClick(v) }
    }

    fun bindPriceInfo(chargeInfo: ZalraLioChargeInfoEntity?, showSubCharge: Boolean = false) {
        // With a null chargeInfo, priceGroup and priceItem become null and extraItems becomes
        // empty, so only the title shows.
        priceGroup = chargeInfo?.buildPriceGroup(showSubCharge)
        extraItems = chargeInfo?.buildLxd() ?: ArrayList()
        priceItem = chargeInfo?.unIssuedPriceInfo?.chargeInfo
        // This sets isRed on the unissued item before it is rendered. When the item is null,
        // nothing happens.
        priceItem?.isRed = true

        setContentView(R.layout.u_dialog_train_price_details)
        show()
    }

    private fun onBackgroundClick(view: View?) {
        dismiss()
    }

    private fun onTitleRightClick(view: View?) {
        dismiss()
    }
}
