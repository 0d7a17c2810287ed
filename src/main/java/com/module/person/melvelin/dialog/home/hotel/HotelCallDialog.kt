/*
 * Shows a bottom sheet listing hotel contacts, each with a name and phone number; tapping a row
 * that has a phone number dials it. build inflates the layout and shows the dialog, then initData
 * passes the constructor's contact list to a lazily created adapter. Creating that adapter also
 * sets up the RecyclerView's layout manager and attaches the adapter. The background view and the
 * title bar's right button both close the sheet.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class HotelCallDialog(context: Activity, private val contacts: MutableList<HSContactItemEntity>?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val callList by bindView<RecyclerView>(R.id.rv_call)
    /**
     * Created on first access in initData, using the activity passed to the constructor for the
     * layout manager.
     */
    private val adapter by lazy { createAdapter(context) }

    fun build() {
        setContentView(R.layout.p_dialog_hotel_call)
        show()
    }

    override fun initData() {
        adapter.setNewData(contacts)
    }

    override fun initView() {
    }

    override fun initEvent() {
        findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
    }

    private fun createAdapter(context: Activity): CallItemAdapter = CallItemAdapter(mutableListOf()).apply {
        setOnItemClickListener { _, _, i ->
            val contactItemEntity = getItem(i)
            if (StringUtils.isNotEmpty(contactItemEntity?.phone)) {
                TravelUtils.dialPhone(getActivity(), contactItemEntity?.phone)
            }
        }
        callList.layoutManager = LinearLayoutManager(context)
        callList.setHasFixedSize(true)
        callList.isNestedScrollingEnabled = false
        callList.adapter = this
    }

    inner class CallItemAdapter(data: MutableList<HSContactItemEntity>) : BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(R.layout.p_adapter_call_item, data) {
        override fun convert(holder: BaseViewHolder, item: HSContactItemEntity) {
            // Subtracting the header count gives the position within the contacts alone; with one
            // header, the first contact has layoutPosition 1 and index 0.
            val index = holder.layoutPosition - headerLayoutCount
            holder
                .setGone(R.id.v_line, index > 0)
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_phone, item.phone)
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
