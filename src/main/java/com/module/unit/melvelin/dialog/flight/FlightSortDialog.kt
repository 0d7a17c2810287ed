/*
 * Presents sort options as a two-column grid in a bottom sheet and reports the tapped option. An
 * optional setDefault stores the current type. build stores the options and shows the dialog.
 * initData then binds the options to an adapter, which highlights the row whose type equals that
 * stored type. Any tap closes the sheet after notifying the listener.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class FlightSortDialog(
    context: Activity, private val selectListener: ((position: Int, item: SelectEntity<*>) -> Unit)?
) : BaseDialog(context) {

    private val titleBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)

    private var selectList: MutableList<SelectEntity<*>>? = null
    /**
     * Type of the highlighted option; the default of -1 highlights nothing unless an option's type
     * is -1.
     */
    private var curType = -1

    /**
     * The options are turned into the mutable list the adapter requires; a null input leaves
     * selectList null until initData replaces it.
     */
    fun build(selectList: List<SelectEntity<*>>?) {
        this.selectList = StrUtil.buildList(selectList)
        super.setContentView(R.layout.dialog_flight_sort)
        super.show()
    }

    /**
     * Returns this so it can be chained before build; calling it after rows are bound does not
     * re-highlight them, since nothing notifies the adapter.
     */
    fun setDefault(type: Int): FlightSortDialog {
        curType = type
        return this
    }

    override fun initView() {
        findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        titleBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // Guards against a null list so the adapter always receives a non-null list.
        if (selectList == null) selectList = ArrayList()

        val adapter = SelectAdapter(selectList!!)
        rvMenu.layoutManager = GridLayoutManager(getActivity(), 2)
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter

        // The listener receives the adapter position together with the item; if no item is found,
        // the listener is skipped but the sheet still closes.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SelectEntity<*>?
            if (item != null) {
                selectListener?.invoke(position, item)
            }
            dismiss()
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * An inner class so convert can read the dialog's curType.
     */
    private inner class SelectAdapter(items: MutableList<SelectEntity<*>>)
        : BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(R.layout.adapter_flight_sort_item, items) {

        /**
         * A match on type picks red text, a red-bordered background and imgSelectId; otherwise the
         * default text color, a gray background and imgDefaultId are used. For example, with
         * curType 2, only options of type 2 render as selected.
         */
        override fun convert(holder: BaseViewHolder, item: SelectEntity<*>) {
            holder.setText(R.id.tv_item, item.title)
                    .setTextColor(R.id.tv_item, getColor(if (curType == item.type) WidgetR.color.red_0 else WidgetR.color.text_default))
                    .setBackgroundResource(R.id.ll_item_container, if (curType == item.type) CoreR.drawable.bg_border_red_r_3 else CoreR.drawable.bg_gray_default_r_3)
                    .setImageResource(R.id.iv_item, if (curType == item.type) item.imgSelectId else item.imgDefaultId)
        }
    }
}
