/*
 * Lets the user pick one of two route types, marks the current one, and passes the chosen type to
 * the listener before the dialog closes. build stores the current type and sets the layout but
 * does not show the dialog; initData fills the list and wires each tap to the listener.
 */
package com.module.unit.melvelin.dialog.home.apply

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.layout
import com.base.app.core.R.string
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 选择预订方式
 */
class ApplyRouteTypeDialog(activity: android.app.Activity, private val listener: (Int) -> Unit) : BaseDialog(activity) {

    /**
     * Starts at 0, which matches neither option, so no row is marked until build sets 1 or 2.
     */
    private var currentType = 0

    private inner class SelectAdapter(data: MutableList<SelectEntity<*>>?): BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(layout.hs_adapter_route_type, data) {
        override fun convert(holder: BaseViewHolder, item: SelectEntity<*>) {
            // The row whose type equals currentType gets the theme color and the check icon; every
            // other row gets the neutral color and hides the icon.
            val selected = currentType == item.type
            holder.setText(R.id.tv_item, item.title)
                .setTextColor(R.id.tv_item, getColor(if (selected) color.color_theme_300 else color.color_hs_600))
                .setVisible(R.id.iv_select, selected)
        }
    }

    private val recyclerView by bindView<RecyclerView>(R.id.rv_list)

    /** The route types that ApplyRouteItemBean names: 1 one way, 2 round trip. */
    fun build(routeType: Int?) {
        // A null route type becomes 0, so the dialog opens with nothing marked.
        currentType = routeType ?: 0
        setContentView(R.layout.u_dialog_apply_route_type)
    }

    override fun initData() {
        val types = mutableListOf<SelectEntity<*>>(SelectEntity<Any>(1, context.getString(string.OneWay)), SelectEntity<Any>(2, context.getString(string.RoundTrip)))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = SelectAdapter(types).apply {
            // The listener gets the tapped row's type before dismiss runs.
            setOnItemClickListener { _, _, position ->
                listener(types[position].type)
                dismiss()
            }
        }
    }

    override fun initEvent() {}
}
