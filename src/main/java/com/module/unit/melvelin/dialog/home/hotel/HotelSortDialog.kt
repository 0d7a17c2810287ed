/*
 * Shows a bottom-anchored, undimmed drop-down popup listing sort options and reports the chosen
 * one. showItems stores the list, sets the layout and shows the popup. initData builds a
 * SelectAdapter over that list, and selectedType decides which row is drawn highlighted with a
 * check icon. Tapping a row passes its position and entity to itemClickListener and then closes
 * the popup; tapping the background only closes it.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R

/**
 * itemClickListener may be null, in which case picking a row just dismisses the popup.
 */
class HotelSortDialog(context: FragmentActivity,private val itemClickListener: ((Int, SelectEntity<*>) -> Unit)?) : BasePopupWindow(context) {

    private var menuItems:MutableList<SelectEntity<*>>? = null
    private var dismissListener : VoidAction? = null
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    /**
     * Starts at -1 so no row is highlighted until setSelectedType is called, unless an item's type
     * is itself -1.
     */
    private var selectedType = -1

    /**
     * Items are stored before the layout is set and the popup shown, so the adapter built in
     * initData sees them.
     */
    fun showItems(items: MutableList<SelectEntity<*>>?, offset: Int){
        this.menuItems = items;
        super.setContentLayout(R.layout.u_dialog_hotel_sort)
        showAsDropDownWithOffset(offset)
    }

    override fun getAnimationStyle() = 0

    override fun getGravity() = Gravity.BOTTOM

    override fun getPopupHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isDimmed() = false

    override fun onClick(v: View) {
    }

    fun setSelectedType(selectedType:Int?): HotelSortDialog {
        // A null argument becomes 0, so setSelectedType(null) highlights an item whose type is 0
        // rather than none.
        this.selectedType = selectedType ?: 0
        return this;
    }

    fun setDismissListener(action:VoidAction?):HotelSortDialog{
        this.dismissListener = action;
        return this;
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss on every close path, including the background tap and a row
        // click.
        dismissListener?.invoke();
    }

    override fun initData() {
        // A null list is replaced by an empty one so the adapter and the later non-null assertion
        // never see null.
        if (menuItems == null) menuItems = ArrayList()
        val adapter = SelectAdapter(menuItems!!)
        rvMenu.layoutManager = LinearLayoutManager(fragmentActivity)
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? SelectEntity<*>
            // The callback fires only when the row casts to SelectEntity; the popup is dismissed
            // either way.
            itemClickListener?.takeIf { item != null }?.invoke(position,item!!)
            dismiss()
        }
    }

    override fun initEvent() {
    }

    override fun initView(rootView: View) {
        rootView.findViewById<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    inner class SelectAdapter(data: MutableList<SelectEntity<*>>?) : BaseQuickAdapter<SelectEntity<*>,BaseViewHolder>(com.base.app.core.R.layout.hs_adapter_sort_item,data){
        override fun convert(helper: BaseViewHolder, item: SelectEntity<*>) {
            // Rows whose type equals selectedType get the theme colour and a visible check; all
            // others get the neutral colour and a hidden check.
            helper.setText(R.id.tv_item,item.title)
                .setTextColor(R.id.tv_item,ContextCompat.getColor(context, if (selectedType == item.type) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                .setVisible(R.id.iv_select,selectedType == item.type)
        }
    }
}
