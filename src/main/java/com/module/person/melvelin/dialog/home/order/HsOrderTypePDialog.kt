/*
 * A drop-down grid of six order categories; picking a different, enabled one reports its type code
 * and closes the popup. showDialog stores the current type before setting the layout, and convert
 * uses it to highlight the matching cell. The overridden dismiss also runs a listener registered
 * through setOnDismissListener2, whether the popup closes by selection or by a background tap.
 */
package com.module.person.melvelin.dialog.home.order

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.person.melvelin.R
import app.util.ResourceHelper

/**
 * onTypeSelected may be null, in which case a selection only closes the popup.
 */
class HsOrderTypePDialog(activity: FragmentActivity, private val onTypeSelected: ((Int) -> Unit)?):
    BasePopupWindow(activity) {

    /**
     * Runs after every dismiss, including a background tap.
     */
    private var onDismissListener: VoidAction? = null
    private var orderType = 0
    private val orderMenuList by bindPopupView<RecyclerView>(R.id.rv_order_menu)
    private val orderMenuAdapter by lazy { createOrderMenuAdapter() }

    /**
     * orderType is set before setContentLayout, so the highlight in convert reads the new value.
     */
    fun showDialog(orderMenuView: View, orderType: Int) {
        this.orderType = orderType
        setContentLayout(R.layout.p_dialog_order_type)
        showAsDropDownOn(orderMenuView)
    }

    override fun initView(contentView: View) {
        contentView.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initData() {
        loadMenuItems()
    }

    override fun initEvent() {
        setFocusable(false)
    }

    override fun onClick(view: View?) {

    }

    override fun isDimmed(): Boolean = false
    override fun getAnimationStyle(): Int = 0
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    fun setOnDismissListener2(listener: VoidAction?): HsOrderTypePDialog {
        onDismissListener = listener
        return this
    }

    /**
     * super.dismiss runs first, so the listener runs once the popup has been told to close.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissListener?.invoke()
    }

    fun createOrderMenuAdapter(): OrderMenuAdapter {
        // Four columns, so the six menu items fill one row of 4 and one row of 2.
        orderMenuList.layoutManager = GridLayoutManager(activity, 4)
        orderMenuList.setHasFixedSize(true)

        val adapter = OrderMenuAdapter(java.util.ArrayList())
        orderMenuList.adapter = adapter

        // A tap is ignored if it comes too quickly, if it is on the type already shown, or if the
        // item's isClick is not true.
        adapter.setOnItemClickListener { _, _, position ->
            if (ClickDebouncer.isRapidClick()) return@setOnItemClickListener

            // The lazy property is read only when a tap occurs, and by then it holds this same
            // adapter.
            val item = orderMenuAdapter.getItem(position)
            if (item?.type == orderType) return@setOnItemClickListener
            if (item?.isClick != true) return@setOnItemClickListener

            onTypeSelected?.invoke(item?.type ?: 0)
            dismiss()
        }

        return adapter
    }

    inner class OrderMenuAdapter(data: MutableList<OrderMenuItemEntity>)
        : BaseQuickAdapter<OrderMenuItemEntity, BaseViewHolder>(R.layout.p_adapter_order_filter_menu_item, data){

        override fun convert(helper: BaseViewHolder, item: OrderMenuItemEntity) {
            // A cell is highlighted only when its type equals the type passed to showDialog.
            val checked = item.type == orderType
            val color = ContextCompat.getColor(context, if (checked) color.color_theme_300 else color.color_text_0)
            // The icon tint uses the same colour as the label.
            helper.getView<ImageView>(R.id.iv_menu).imageTintList = ColorStateList.valueOf(color)

            helper
                .setImageResource(R.id.iv_menu, item.drawable)
                .setText(R.id.tv_menu, item.name)
                .setTextColor(R.id.tv_menu, color)
                .setBackgroundResource(R.id.ll_item, if (checked) drawable.bg_checked_red else com.custom.widget.R.drawable.bg_transparent)
        }
    }


    /**
     * Type codes 1, 6, 2, 11, 10 and 20 match the cases handled by HsOrderFilterPDialog. Every
     * item has isClick set to true.
     */
    private fun loadMenuItems() {
        val items = mutableListOf<OrderMenuItemEntity>()
        items.add(OrderMenuItemEntity(1, ResourceHelper.getAppString(string.DomesticFlights), mipmap.mine_order_plane_type_1, true))
        items.add(OrderMenuItemEntity(6, ResourceHelper.getAppString(string.IntlFlights), mipmap.mine_order_intlplane_type_1, true))
        items.add(OrderMenuItemEntity(2, ResourceHelper.getAppString(string.DomesticHotel), mipmap.mine_order_hotel_type_1, true))
        items.add(OrderMenuItemEntity(11, ResourceHelper.getAppString(string.IntlHotel), mipmap.mine_order_intlhotel_type_1, true))
        items.add(OrderMenuItemEntity(10, ResourceHelper.getAppString(string.TrainTicket), mipmap.mine_order_train_type_1, true))
        items.add(OrderMenuItemEntity(20, ResourceHelper.getAppString(string.Visa), mipmap.mine_order_visa_type_1, true))
        orderMenuAdapter.setNewData(items)
    }
}
