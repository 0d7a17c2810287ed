/*
 * Shows a bottom sheet that lists reminders, with a title and content text on each row, an
 * optional header title and a right-side bar button that dismisses it. A caller may chain setTitle
 * and then calls build with the list, which stores the list, sets the layout and shows the dialog.
 * initData later hands the stored list to the private adapter and applies the title only if it is
 * non-empty, so both must be set before initData runs.
 */
package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog

class RemindBottomDialog(context: Activity) : BaseDialog(context) {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvRemind: RecyclerView by bindView(R.id.rv_remid_bottom)

    private var remindList: MutableList<RemindEntity> = mutableListOf()
    private var title: String? = null

    /**
     * A null list becomes an empty one, so the sheet opens with no rows instead of failing.
     */
    fun build(reminds: MutableList<RemindEntity>?) {
        remindList = reminds ?: mutableListOf()
        setContentView(R.layout.hs_dialog_remid_bottom)
        show()
    }

    fun setTitle(title: String?): RemindBottomDialog {
        this.title = title
        return this
    }

    override fun initEvent() {
    }

    override fun initView() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        rvRemind.layoutManager = LinearLayoutManager(getActivity())
        rvRemind.adapter = RemindBottomAdapter(remindList)
        // An empty or null title leaves the title bar showing whatever the layout gives it.
        if (StrUtil.isNotEmpty(title)) {
            topBar.setTitle(title)
        }
    }

    override fun onClick(v: View) {
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    private class RemindBottomAdapter(data: MutableList<RemindEntity>) : BaseQuickAdapter<RemindEntity, BaseViewHolder>(
        R.layout.hs_adapter_remid_bottom, data) {

        override fun convert(holder: BaseViewHolder, item: RemindEntity) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
        }
    }
}
