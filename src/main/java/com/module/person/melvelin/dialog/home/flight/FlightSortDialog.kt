/*
 * Base for flight sort dialogs. Its SelectAdapter renders each sort option and highlights the one
 * whose type equals the subclass's selectedType. Because the adapter is an inner class, convert
 * reads selectedType from its dialog each time a row is bound.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.base.app.core.widget.picker.entity.SelectEntity
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

/**
 * Built on the given activity. Subclasses must supply selectedType, which decides
 * which sort option is highlighted.
 */
abstract class FlightSortDialog protected constructor(activity: Activity) : BaseDialog(activity) {

    /**
     * 选择项的Adapter
     */
    inner class SelectAdapter(data: MutableList<SelectEntity<*>>?) :
        BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(R.layout.p_adapter_flight_sort_item, data) {
        /**
         * Text color, background and icon are each chosen by the same type comparison. For
         * example, with selectedType 2 and options of type 1, 2 and 3, only the second gets red
         * text, the red border and imgSelectId. The others get the default color, the gray
         * background and imgDefaultId.
         */
        override fun convert(helper: BaseViewHolder, item: SelectEntity<*>) {
            helper.setText(R.id.tv_item, item.title)
                .setTextColor(
                    R.id.tv_item,
                    getColor(if (selectedType == item.type) WidgetR.color.red_0 else WidgetR.color.text_default)
                )
                .setBackgroundResource(
                    R.id.ll_item_container,
                    if (selectedType == item.type) BaseR.drawable.bg_border_red_r_3 else BaseR.drawable.bg_gray_default_r_3
                )
                .setImageResource(
                    R.id.iv_item,
                    if (selectedType == item.type) item.imgSelectId else item.imgDefaultId
                )
        }
    }

    /**
     * 选中项类型
     */
    abstract val selectedType: Int
}
