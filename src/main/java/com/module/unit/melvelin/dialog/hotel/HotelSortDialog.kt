/*
 * Shows a popup list of sort options anchored to a parent view, marks the option whose type equals
 * curType, and reports the tapped option together with its position. setDefault and
 * setDismissListener return the dialog so they can be chained. build stores the list, sets the
 * layout and shows the popup as a drop-down. initData makes the adapter from the stored list.
 * Every dismiss, whether from an item tap, the background view or an outside call, then runs the
 * dismiss callback.
 */
package com.module.unit.melvelin.dialog.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R

class HotelSortDialog(
        context: FragmentActivity, private val selectListener: ((Int, SelectEntity<*>) -> Unit)? // 当前选择
) : BasePopupWindow(context) {

    private val rvMenu by bindPopupView<RecyclerView>(R.id.rv_menu)

    /**
     * The value -1 marks no option unless an item's type is also -1, so nothing is ticked until
     * setDefault supplies a type.
     */
    private var curType = -1
    private var selectList: MutableList<SelectEntity<*>>? = null
    private var dismissListener: (() -> Unit)? = null

    fun build(parent: View, selectList: MutableList<SelectEntity<*>>?) {
        this.selectList = selectList
        setContentLayout(R.layout.dialog_hotel_sort)
        showAsDropDownOn(parent)
    }

    fun setDismissListener(listener: (() -> Unit)?): HotelSortDialog {
        this.dismissListener = listener
        return this
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getAnimationStyle(): Int = 0

    override fun isDimmed(): Boolean = false

    fun setDefault(type: Int):HotelSortDialog {
        curType = type
        return this
    }

    override fun initView(view: View) {
        view.findViewById<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
    }

    /**
     * A null list is swapped for an empty one, so the adapter always gets a non-null list and the
     * popup simply shows no rows.
     */
    override fun initData() {
        if (selectList == null) selectList = arrayListOf()
        val adapter = SelectAdapter(selectList!!)
        rvMenu.layoutManager = LinearLayoutManager(fragmentActivity)
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
        // The safe cast skips selectListener when the item is not a SelectEntity. The popup closes
        // on every tap either way.
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? SelectEntity<*>)?.let {
                selectListener?.invoke(position, it)
            }
            dismiss()
        }
    }

    /**
     * The base dismissal runs first and then the callback, so the callback fires on every close
     * that goes through this method.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }

    override fun onClick(v: View) = Unit

    private inner class SelectAdapter(data: MutableList<SelectEntity<*>>) : BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(R.layout.hs_adapter_sort_item, data) {
        /**
         * curType is read at bind time, so a change made after the rows are bound only shows once
         * they rebind.
         */
        override fun convert(holder: BaseViewHolder, item: SelectEntity<*>) {
            holder.setText(R.id.tv_item, item.title)
                    .setTextColor(R.id.tv_item, ContextCompat.getColor(context, if (curType == item.type) R.color.color_theme_300 else R.color.color_hs_600))
                    .setVisible(R.id.iv_select, curType == item.type)
        }
    }
}
