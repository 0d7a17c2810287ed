/*
 * Shows reminder cards in a horizontal list. Each card is 80% of the screen width, with a blank
 * spacer 10% wide before the first card and after the last. Tapping confirm on a card removes that
 * card and every card before it, and the dialog closes once none remain. build copies the list
 * before show. The lazy adapter is created and attached to the RecyclerView the first time
 * initData uses it.
 */
package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.XUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.widget.BaseDialog

class RemindNewDialog : BaseDialog {
    private var remindList: MutableList<RemindEntity>? = ArrayList()

    private val rvRemind: RecyclerView by bindView(R.id.rv_remind)
    /**
     * The RecyclerView setup is inside this lazy block, so it runs once, when initData first reads
     * the adapter after the layout has bound rvRemind.
     */
    private val remindAdapter: RemindAdapter by lazy {
        RemindAdapter(ArrayList()).apply {
            addHeaderView(this@RemindNewDialog.placeHolderView(), -1, 0)
            addFooterView(this@RemindNewDialog.placeHolderView(), -1, 0)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_confirm -> {
                        adapter?.also {
                            // Positions outside the current data are ignored.
                            if (it.data.size > position && position >= 0) {
                                // Removes position+1 items from the head. For example, confirming
                                // position 2 of 5 removes three cards and leaves two.
                                for (x in 0..position) {
                                    if (it.data.size > 0) it.remove(0)
                                }
                            }
                        }
                        if (adapter?.data?.size == 0) {
                            dismiss()
                        }
                    }
                    else -> {}
                }
            }

            val layoutManager = LinearLayoutManager(this@RemindNewDialog.getActivity())
            layoutManager.orientation = RecyclerView.HORIZONTAL
            rvRemind.layoutManager = layoutManager
            val defaultItemAnimator = DefaultItemAnimator()
            // New cards appear at once, and removed cards fade out over 300 ms.
            defaultItemAnimator.addDuration = 0
            defaultItemAnimator.removeDuration = 300
            rvRemind.itemAnimator = defaultItemAnimator
            rvRemind.setHasFixedSize(true)
            rvRemind.isNestedScrollingEnabled = false
            rvRemind.adapter = this
        }
    }

    private fun placeHolderView(): View {
        return View(getActivity()).apply {
            // Each spacer is 10% of the screen width and fills the full height.
            layoutParams = ViewGroup.LayoutParams(XUtils.getScreenWidth(0.1), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    constructor(context: Activity) : super(context)

    fun build(remindList: List<RemindEntity>?) {
        this.remindList = StrJavaUtil.buildList(remindList)
        setContentView(R.layout.hs_dialog_remid_new)
        show()
    }

    override fun initEvent() {}

    override fun initData() {
        remindAdapter.setNewData(remindList)
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    private class RemindAdapter(data: MutableList<RemindEntity>?) : BaseQuickAdapter<RemindEntity, BaseViewHolder>(R.layout.hs_adapter_remid_new, data) {

        /**
         * Computed once per adapter as 80% of the screen width, then applied to each card's
         * container in convert.
         */
        private val width: Int = XUtils.getScreenWidth(0.8)

        init {
            addChildClickViewIds(R.id.tv_confirm)
        }

        override fun convert(holder: BaseViewHolder, item: RemindEntity) {
            holder.getView<LinearLayout>(R.id.ll_container).layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            holder.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_content, item.content)
        }
    }
}
