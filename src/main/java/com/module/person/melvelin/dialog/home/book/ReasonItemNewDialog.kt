/*
 * Declares an abstract dialog base whose inner adapter draws reason rows. On each bind the adapter
 * reads the selected index, the item list and two flags from the enclosing dialog.
 */
package com.module.person.melvelin.dialog.home.book

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

abstract class ReasonItemNewDialog protected constructor() : BaseDialog(null) {

    protected fun getSelectedIndex(): Int {
        TODO()
    }

    protected val items: MutableList<String>
        get() {
            TODO()
        }

    protected fun isDividerHidden(): Boolean {
        TODO()
    }

    protected val isAllowOther: Boolean
        get() {
            TODO()
        }

    //region 列表 Adapter
    inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.p_adapter_reason_item, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // i is the last item index, so an empty list gives -1 and no row matches it.
            val i = items.size - 1

            // The tick shows only when other input is not allowed and the row's layout position
            // equals the selected index. The divider stays visible only on the last row, and only
            // while isDividerHidden returns false.
            holder.setText(R.id.tv_title, item)
                .setVisible(
                    R.id.iv_select,
                    (!isAllowOther && this@ReasonItemNewDialog.getSelectedIndex() == holder.getLayoutPosition())
                )
                .setGone(
                    R.id.v_line,
                    (this@ReasonItemNewDialog.isDividerHidden() || holder.getLayoutPosition() != i)
                )
        }
    }

    //endregion
}
