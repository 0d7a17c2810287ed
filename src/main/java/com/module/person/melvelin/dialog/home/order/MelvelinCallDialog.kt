/*
 * Shows a bottom sheet of contact entries and dials the tapped one. The list is passed to the
 * constructor, build inflates the layout and shows the dialog, and initData hands a copy of the
 * list to the adapter. The adapter is created lazily, and its first use also wires up the
 * RecyclerView. So it must first be touched after the content view is set.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * 常用电话
 */
class MelvelinCallDialog(context: Activity, private val callList: List<HSContactItemEntity>) : BaseDialog(context) {

    private val topBar: HsTitleBar by bindView(this, R.id.top_bar_container)
    private val rvCall: RecyclerView by bindView(this, R.id.rv_call)

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // Height follows the content rather than a fixed share of the screen.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun build() {
        super.setContentView(R.layout.p_dialog_call)
        show()
    }

    override fun initView() {

    }

    override fun initEvent() {
        findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // The first access of hsCallAdapter happens here, which creates the adapter and attaches
        // it to rvCall.
        hsCallAdapter.setNewData(callList.toMutableList())
    }

    private val hsCallAdapter by lazy {
        CallItemAdapter(arrayListOf()).apply {
            // Entries with an empty phone are skipped, so tapping them does nothing.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as HSContactItemEntity?
                if (StrUtil.isNotEmpty(item?.phone)) {
                    HsUtil.callPhone(getActivity(), item?.phone)
                }
            }
            rvCall.layoutManager = LinearLayoutManager(context)
            rvCall.setHasFixedSize(true)
            rvCall.isNestedScrollingEnabled = false
            rvCall.adapter = this
        }
    }

    private class CallItemAdapter(data: MutableList<HSContactItemEntity>)
        : BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(R.layout.p_adapter_call_item, data) {
        override fun convert(holder: BaseViewHolder, item: HSContactItemEntity) {
            // Subtracts the header rows so that index is the position within the data. With no
            // headers, the first row gets 0.
            val index = holder.layoutPosition - headerLayoutCount
            holder.apply {
                // Shows the divider on every row except the first.
                setGone(R.id.v_line, index > 0)
                setText(R.id.tv_title, item.name)
                setText(R.id.tv_phone, item.phone)
            }
        }
    }

}
