/*
 * Shows sort options as a drop-down popup, marks the option whose type equals the chosen type, and
 * reports the tapped option before closing. Callers chain withSelectedType and
 * withDismissCallback, then call showWithItems, which stores the list and sets the layout before
 * showing; initData builds the adapter from that list. Each dismiss() call on the popup, whether
 * from a row tap or the background, also runs the dismiss callback.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.person.melvelin.R
import app.callback.VoidAction
import java.util.ArrayList

@Suppress("DEPRECATION")
class HotelSortDialog(context: FragmentActivity,
                      private val onSortSelected: ((type:Int,entity: SelectEntity<*>) -> Unit)?) : BasePopupWindow(context) {
    private val menuRecycler = bindPopupView<RecyclerView>(R.id.rv_menu)
    private var sortItems: MutableList<SelectEntity<*>>? = null
    /**
     * -1 marks nothing unless some option also has type -1.
     */
    private var selectedType = -1
    private var onDismissCallback: VoidAction? = null

    private fun getMenuRecycler(): RecyclerView {
        return menuRecycler.value
    }

    /**
     * A null list is allowed here; initData swaps it for an empty one.
     */
    fun showWithItems(view: View?, items: MutableList<SelectEntity<*>>?){
        sortItems = items
        setContentLayout(R.layout.p_dialog_hotel_sort)
        showAsDropDownOn(view)
    }

    fun withSelectedType(type: Int): HotelSortDialog{
        selectedType = type
        return this
    }

    fun withDismissCallback(callback: VoidAction?): HotelSortDialog{
        onDismissCallback = callback
        return this
    }

    /**
     * The callback runs only after super.dismiss has closed the popup.
     */
    override fun dismiss() {
        super.dismiss()

        onDismissCallback?.invoke()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getPopupHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    inner class SelectAdapter(data: MutableList<SelectEntity<*>>):BaseQuickAdapter<SelectEntity<*>,BaseViewHolder>(com.base.app.core.R.layout.hs_adapter_sort_item, data) {
        override fun convert(holder: BaseViewHolder, item: SelectEntity<*>) {
            // Matching uses the entity's type, not its row position.
            val isSelected = selectedType == item.type

            holder.setText(R.id.tv_item, item.title)
                .setTextColor(R.id.tv_item, context.getColor(
                    if (isSelected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                .setVisible(R.id.iv_select, isSelected)
        }
    }

    override fun initData() {
        // Null items become an empty list, so the adapter always receives a non-null list.
        if(sortItems == null) sortItems = ArrayList()
        val adapter = SelectAdapter(sortItems!!)
        getMenuRecycler().layoutManager = LinearLayoutManager(fragmentActivity)
        getMenuRecycler().setHasFixedSize(true)
        getMenuRecycler().isNestedScrollingEnabled = false
        getMenuRecycler().adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // The first argument is the row position, not item.type; nothing is reported when the
            // callback or item is null, but the popup still closes.
            if(onSortSelected != null && item != null) onSortSelected.invoke(position, item as SelectEntity<*>)
            dismiss()
        }
    }

    override fun initEvent() {

    }

    override fun initView(view: View) {
        // Tapping the v_bg view around the list closes the popup.
        view.findViewById<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun onClick(v: View) {

    }
}
