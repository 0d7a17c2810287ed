/*
 * Bottom dialog that lists payment information as titled groups of title/value rows.
 * showWithPayInfo stores the given list, turning null into empty, before inflating the layout and
 * showing. initData then hands that list to PayInfoAdapter, and first access to the adapter also
 * sets up the list view. Each PayInfoEntity becomes one adapter row, and its payInfoDetails become
 * inflated cell views added to that row's container. The close button and the background view both
 * dismiss the dialog.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.price.PayInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.StringUtils

/**
 * Description: 支付信息
 *
 */
class PayInfoDetailsDialog(activity: Activity) : BaseDialog(activity) {

    // region 控件

    /**
     * 标题栏
     */
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    /**
     * 支付信息
     */
    private val payInfoRecyclerView by bindView<RecyclerView>(R.id.rv_pay_info)
    /**
     * Created on first use. Creating it also gives the list view a linear layout manager and
     * attaches the adapter.
     */
    private val payInfoAdapter by lazy { createPayInfoAdapter() }

    /**
     * 支付信息
     */
    private var payInfoItems: MutableList<PayInfoEntity> = arrayListOf()

    // endregion

    /**
     * 设置高度
     */
    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    /**
     * 底部显示
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 数据绑定
     */
    override fun initData() {
        // Reads payInfoItems as set by showWithPayInfo. With no items the list is simply empty.
        payInfoAdapter.setNewData(payInfoItems)
    }

    /**
     * 控件事件
     */
    override fun initEvent() {
        //关闭窗口
        topBar.setRightClickListener { dismiss() }
        //点击背景
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    /**
     * 创建支付信息
     */
    private fun createPayInfoAdapter(): PayInfoAdapter {
        val adapter = PayInfoAdapter(arrayListOf())
        payInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        payInfoRecyclerView.setHasFixedSize(true)
        payInfoRecyclerView.isNestedScrollingEnabled = false
        payInfoRecyclerView.adapter = adapter
        return adapter
    }

    /**
     * 支付信息
     */
    fun showWithPayInfo(payInfo: MutableList<PayInfoEntity>?) {
        // Null input becomes an empty list, so initData always has a list to hand over.
        payInfoItems = payInfo ?: arrayListOf()
        setContentView(R.layout.u_dialog_pay_info_details)
        show()
    }

    // region 支付信息显示

    /**
     * Description: 支付信息显示
     */
    class PayInfoAdapter(data: MutableList<PayInfoEntity>) :
        BaseQuickAdapter<PayInfoEntity, BaseViewHolder>(R.layout.u_adapter_pay_info_item, data) {

        /**
         * 转换
         */
        override fun convert(holder: BaseViewHolder, item: PayInfoEntity) {
            //标题
            holder.setText(R.id.tv_pay_title, item.title).setGone(
                R.id.tv_pay_title,
                StringUtils.isNotEmpty(item.title)
            )
            //信息
            val payView = holder.getView<LinearLayout>(R.id.ll_pay_cell_view)
            // Holders are reused, so earlier cell views are removed before this item's cells are
            // added. A null payInfoDetails adds none.
            payView.removeAllViews()
            for (cell in item.payInfoDetails ?: arrayListOf()) {
                payView.addView(buildCellView(cell))
            }
        }

        /**
         * 构建View
         */
        private fun buildCellView(cell: OrderCellInfoEntity): View {
            // Each cell gets its own view, inflated with no parent. convert then adds it to the
            // row container.
            val cellView = LayoutInflater.from(context)
                .inflate(R.layout.u_view_order_pay_cell_info, null)
            //构建控件
            val titleView = cellView.findViewById<TextView>(R.id.tv_title)
            val valueView = cellView.findViewById<TextView>(R.id.tv_value)
            //设置数据
            titleView.text = cell.title
            valueView.text = cell.value
            return cellView
        }
    }

    // endregion
}
