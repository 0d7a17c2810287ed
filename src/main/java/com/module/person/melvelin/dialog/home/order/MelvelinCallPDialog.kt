/*
 * Shows a dialog anchored to the bottom at content height, listing contact names and phone
 * numbers, and dials a number when its row is tapped. build sets the layout and shows the dialog.
 * initData passes the contacts to the adapter, and creating the adapter lazily attaches the click
 * handler and connects it to the recycler view. Tapping the background view or the title bar's
 * right button dismisses the dialog.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.StringUtils

/**
 * 联系电话弹窗
 */
class MelvelinCallPDialog(context: Activity, private val contacts: MutableList<HSContactItemEntity>?) : BaseDialog(context) {

    private val topBar by bindView<XmlTitleBar>(this, R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(this, R.id.rv_call)
    /**
     * First access runs createAdapter, which configures and attaches recyclerView, so it must
     * happen after the layout containing rv_call is set; in this class, initData is the only place
     * that reads it.
     */
    val adapter: CallItemAdapter by lazy { createAdapter(context) }

	fun build() {
		setContentView(R.layout.p_dialog_call)
		show()
	}

    override fun initData() {
        adapter.setNewData(contacts)
    }

    override fun initView() {

    }

    private fun createAdapter(context: Activity): CallItemAdapter {
        val adapter = CallItemAdapter(mutableListOf())
        // The lambda's adapter parameter shadows the local adapter. The clicked row is cast to a
        // nullable contact, and only a non-empty phone starts dialing.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = adapter.getItem(position) as HSContactItemEntity?
            if (StringUtils.isNotEmpty(item?.getPhone())){
                TravelUtils.dialPhone(getActivity(),item?.getPhone())
            }
        }
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Fixed size tells the list that item changes don't alter its own size, and disabling
        // nested scrolling keeps it out of a parent's nested scroll handling.
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(adapter)
        return adapter
    }

    override fun initEvent() {
        findViewById<View>(R.id.v_bg).setOnClickListener{dismiss()}
        topBar.setRightClickListener(View.OnClickListener { dismiss() })
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    inner class CallItemAdapter(data: MutableList<HSContactItemEntity>) : BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(R.layout.p_adapter_call_item, data) {

        override fun convert(holder: BaseViewHolder, item: HSContactItemEntity) {
            // The header count is subtracted so the first contact is 0. For example, with one
            // header, layoutPosition 1 gives 0. Only that first row hides v_line; later rows show
            // it.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_line, position > 0)
                    .setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_phone, item.getPhone())
        }
    }
}
