/*
 * Bottom sheet, 80% of screen height, listing payment info groups. Each group has an optional
 * heading and a column of title/value rows. showWith stores the list, then inflates and shows the
 * sheet. initData hands the list to the adapter, which is created on first use, after the
 * RecyclerView exists. The close button or a tap on the background dismisses it.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.price.PayInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * 支付信息详情 弹窗
 */
class PayInfoDetailsPDialog constructor(activity: Activity) :
    BaseDialog(activity) {

    /**
     * Groups to display; a null list passed to showWith becomes empty.
     */
    var payInfoList = mutableListOf<PayInfoEntity>()

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val payInfoListView by bindView<RecyclerView>(R.id.rv_pay_info)

    /**
     * Lazy because createAdapter looks up payInfoListView, which only exists after setContentView;
     * its first use is in initData.
     */
    val adapter by lazy { createAdapter() }

    /**
     * Attaches a vertical layout manager and an adapter that starts empty; the real data arrives
     * through setNewData in initData.
     */
    private fun createAdapter(): PayInfoAdapter {
        val adapter = PayInfoAdapter(mutableListOf())
        payInfoListView.layoutManager = LinearLayoutManager(context)
        payInfoListView.setHasFixedSize(true)
        payInfoListView.isNestedScrollingEnabled = false
        payInfoListView.adapter = adapter
        return adapter
    }

    override fun initData() {
        // Replaces the adapter's empty starting list with the stored groups.
        adapter.setNewData(payInfoList)
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    fun showWith(list: MutableList<PayInfoEntity>?) {
        payInfoList = list ?: mutableListOf()

        setContentView(R.layout.p_dialog_pay_info_details)
        show()
    }

    class PayInfoAdapter constructor(data: MutableList<PayInfoEntity>) :
        BaseQuickAdapter<PayInfoEntity, BaseViewHolder>(
            R.layout.p_adapter_pay_info_item,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: PayInfoEntity) {
            holder.setText(R.id.tv_pay_title, item.title).setGone(R.id.tv_pay_title, StringUtils.isNotEmpty(item.title))
            val layout = holder.getView<LinearLayout>(R.id.ll_pay_cell_view)
            // Item views are reused, so rows left from an earlier group are removed before this
            // group's rows are added. Null details add no rows.
            layout.removeAllViews()

            (item.payInfoDetails ?: mutableListOf()).forEach {
                layout.addView(buildCellView(it))
            }
        }

        private fun buildCellView(cell: OrderCellInfoEntity): View {
            // Each row is inflated fresh without a parent; addView then places it in the group's
            // layout.
            val view = LayoutInflater.from(context).inflate(R.layout.p_view_order_pay_cell_info, null)
            val title = view.findViewById<TextView>(R.id.tv_title)
            val value = view.findViewById<TextView>(R.id.tv_value)

            title.text = cell.title
            value.text = cell.value

            return view
        }
    }
}
