/*
 * Shows a bottom dialog that lists a train charge breakdown. build turns the charge info into a
 * price group, a separate item list from buildLxd, and an optional unissued charge item. It stores
 * these, then sets the layout and shows the dialog. initData later turns that stored state into
 * rows in a vertical container. Because the fields are filled before setContentView and show,
 * build has to run before the dialog is displayed.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity
import com.base.app.core.util.HsViewTools
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * title defaults to empty, in which case the PriceDetails string is used as the heading.
 */
class TrainPriceDetailsDialog(activity: Activity, private var title: String = "") : BaseDialog(activity) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val llPriceShowContainer by bindView<LinearLayout>(R.id.ll_show_container)

    private var priceGroup: HsPriceGroupEntity? = null
    private var lxdItemList: List<HsPriceItemEntity> = ArrayList()
    private var unIssuedPriceInfo: HsPriceItemEntity? = null

    fun build(chargeInfo: ZalraLioChargeInfoEntity?) {
        priceGroup = chargeInfo?.buildPriceGroup()
        // A null charge info leaves an empty list, so the loop in initData adds no rows.
        lxdItemList = chargeInfo?.buildLxd() ?: ArrayList()
        unIssuedPriceInfo = chargeInfo?.unIssuedPriceInfo?.chargeInfo
        // The flag is set on the same object that is rendered later, and is skipped when there is
        // no unissued charge.
        unIssuedPriceInfo?.isRed = true

        setContentView(R.layout.u_dialog_train_price_details)
        show()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        topBar.title = if (StrJavaUtil.isNotEmpty(title)) title else ResJavaUtils.getStr(com.base.app.core.R.string.PriceDetails)

        // Clearing first keeps rows from doubling if initData runs more than once.
        llPriceShowContainer.removeAllViews()


        priceGroup?.let { groupPrice ->
            llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, groupPrice))
            groupPrice.itemList?.let {
                if (it.size > 0) {
                    for (item in it) {
                        llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
                    }
                }
            }
        }

        unIssuedPriceInfo?.let {
            // An extra row built from an empty string goes ahead of the unissued charge, so that
            // charge sits apart from the group rows.
            llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), HsPriceItemEntity("")))
            llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), it))
        }

        // Rows appear in a fixed order: group heading, group items, the unissued charge, then the
        // buildLxd items.
        if (lxdItemList.size > 0) {
            for (item in lxdItemList) {
                llPriceShowContainer.addView(HsViewTools.buildPriceItemTitle(getActivity(), item))
            }
        }
    }

}
