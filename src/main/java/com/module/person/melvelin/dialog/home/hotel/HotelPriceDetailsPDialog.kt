/*
 * Lists a hotel order's price breakdown in a dialog anchored to the bottom of the screen. build
 * records the total and copies the two lists into fields, clearing their earlier contents first,
 * then inflates the layout and shows the dialog. initData rebuilds the container from those
 * fields. Each group adds a big title followed by its item rows, a total row follows all the
 * groups, and the standalone item list is added after that. Tapping the background view or the
 * title bar's right action dismisses the dialog.
 */
package com.module.person.melvelin.dialog.home.hotel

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
import com.module.person.melvelin.R

/**
 * 酒店价格明细弹窗
 */
class HotelPriceDetailsPDialog(activity: Activity) : BaseDialog(activity) {

    private var totalPrice: Double = 0.0

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llPriceShowContainer: LinearLayout by bindView(R.id.ll_show_container)

    //价格分组
    private val priceGroup = ArrayList<HsPriceGroupEntity>()

    //价格明细列表
    private val lxdItemList = ArrayList<HsPriceItemEntity>()

    fun build(
        totalPrice: Double,
        priceGroup: MutableList<HsPriceGroupEntity>?,
        lxdItemList: MutableList<HsPriceItemEntity>?
    ) {
        this.totalPrice = totalPrice
        // Clearing before addAll keeps a reused dialog from mixing in rows from an earlier build.
        this.priceGroup.clear()
        this.priceGroup.addAll(StrJavaUtil.buildList(priceGroup))

        this.lxdItemList.clear()
        this.lxdItemList.addAll(StrJavaUtil.buildList(lxdItemList))

        setContentView(R.layout.p_dialog_hotel_price_details)
        show()
    }

    override fun initEvent() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener {
            dismiss()
        }
        topBar.setRightClickListener {
            dismiss()
        }

    }

    override fun initData() {
        // Emptying the container first means that running initData again does not duplicate rows.
        llPriceShowContainer.removeAllViews()
        // The total row is added only inside this branch, so with no groups only the lxdItemList
        // rows appear; e.g. two groups of two items give 2 titles, 4 item rows and 1 total.
        if (priceGroup.size > 0) {
            priceGroup.forEach {

                //大标题
                llPriceShowContainer.addView(HsViewTools.buildPriceBigTitle(context, it))

                //小标题展开
                val itemList = it.itemList
                if (itemList != null && itemList.size > 0) {
                    itemList.forEach { item ->
                        llPriceShowContainer.addView(
                            HsViewTools.buildPriceItemTitle(
                                getActivity(), item
                            )
                        )
                    }
                }

            }
            //总价
            llPriceShowContainer.addView(
                HsViewTools.buildPriceTotal(
                    getActivity(), totalPrice
                )
            )
        }

        //价格明细显示
        if (lxdItemList.size > 0) {
            lxdItemList.forEach {
                llPriceShowContainer.addView(
                    HsViewTools.buildPriceItemTitle(
                        getActivity(), it
                    )
                )
            }
        }
    }


    /**
     * Height comes from fullHeight with a factor of 0.8, and setGravity pins the dialog to the
     * bottom.
     */
    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

}
