/*
 * Shows a bottom sheet listing contacts by name and phone, and dials the number of a tapped row.
 * The caller creates it with the contact list and calls build, which sets the layout and shows it.
 * initData hands that same list to the lazily built adapter. Tapping the background view or the
 * title bar's right button closes the dialog.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelCallDialog(context: Activity, private val contacts: MutableList<HSContactItemEntity>?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_call)
    /**
     * First access wires a vertical list layout and the adapter into the RecyclerView, with the
     * tap handler attached.
     */
    val adapter by lazy {
        val callItemAdapter = CallItemAdapter(arrayListOf())
        callItemAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as HSContactItemEntity?
            if (StringUtils.isNotEmpty(item?.phone)) {
                TravelUtils.dialPhone(getActivity(), item?.phone)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = callItemAdapter
        callItemAdapter
    }
    override fun setGravity() = Gravity.BOTTOM
    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
    }

    fun build() {
        setContentView(R.layout.u_dialog_hotel_call)
        show()
    }

    override fun initData() {
        // contacts may be null; it is passed to the adapter as given.
        adapter.setNewData(contacts)
    }

    override fun initEvent() {
        findViewById<View>(R.id.v_bg).setOnClickListener { this.dismiss() }
        topBar.setRightClickListener { this.dismiss() }
    }

    inner class CallItemAdapter(data: MutableList<HSContactItemEntity>) :
        BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(
            R.layout.u_adapter_call_item_hs, data
        ) {

        override fun convert(holder: BaseViewHolder, item: HSContactItemEntity) {
            // Subtracting header rows gives the index within the contact data, so the first
            // contact counts as 0 whether or not headers exist. The divider's visibility depends
            // on that index.
            val pos = holder.layoutPosition - headerLayoutCount

            holder.setGone(R.id.v_line, pos > 0)
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_phone, item.phone)
        }
    }

}
