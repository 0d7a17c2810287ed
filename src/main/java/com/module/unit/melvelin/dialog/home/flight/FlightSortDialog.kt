/*
 * Serves as an abstract dialog base whose inner SelectAdapter renders sort options, each with a
 * title, a text color, a background and an icon.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

abstract class FlightSortDialog protected constructor(activity: Activity) : BaseDialog(activity) {
    companion object {
        @JvmStatic
        fun getSelectedType(dialog: FlightSortDialog?): Int {
            throw NullPointerException()
        }
    }

    inner class SelectAdapter(data: MutableList<SelectEntity<*>>?) : BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(R.layout.u_adapter_flight_sort_item, data) {

        /**
         * An option counts as selected when its type equals the value from getSelectedType. A
         * selected option gets red text, a red rounded border and its imgSelectId icon; any other
         * option gets the default text color, a gray background and imgDefaultId.
         */
        override fun convert(holder: BaseViewHolder, item: SelectEntity<*>) {
            holder.setText(R.id.tv_item, item.title)
                    .setTextColor(R.id.tv_item, getColor(if (getSelectedType(null) == item.type) WidgetR.color.red_0 else WidgetR.color.text_default))
                    .setBackgroundResource(R.id.ll_item_container, if (getSelectedType(null) == item.type) BaseR.drawable.bg_border_red_r_3 else BaseR.drawable.bg_gray_default_r_3)
                    .setImageResource(R.id.iv_item, if (getSelectedType(null) == item.type) item.imgSelectId else item.imgDefaultId)
        }
    }
}
