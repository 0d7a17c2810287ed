/*
 * Bottom dialog that explains why an order breaks the travel standard and lists the standard's
 * tiers. The rank list comes from the constructor and stays fixed for the dialog's life, while
 * showWithReason sets the reason text before inflating and showing. initData builds one tab per
 * OrderTravelRankEntity, and selecting a tab swaps that entry's columns into RankAdapter; the
 * first entry's columns are loaded up front. RankAdapter renders each column item as a named row,
 * then fills the row with one inflated key/value view per MapEntity cell, with checked cells in
 * red.
 */
package com.module.unit.melvelin.dialog.home.order

import androidx.core.content.ContextCompat
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.map.MapEntity
import com.base.app.core.model.entity.rank.OrderTravelRankEntity
import com.base.app.core.model.entity.rank.OrderTravelRankItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibCoreR
import app.util.ResourceHelper

/**
 * Description: 因差标超标展示的差标信息
 *
 */
class OrderTravelRankDialog(activity: Activity, data: List<OrderTravelRankEntity>?) :
    BaseDialog(activity, true) {

    // region 控件

    /**
     * 标题栏
     */
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)

    /**
     * 原因
     */
    private val reasonView by bindView<TextView>(R.id.tv_reason)

    /**
     * 标签
     */
    private val tabLayout by bindView<MyTabLayout>(R.id.tl_tabs)

    /**
     * 阶梯
     */
    private val rankRecyclerView by bindView<RecyclerView>(R.id.rv_rank)
    /**
     * Created on first use. Creating it also attaches a linear layout manager and the adapter to
     * the list view.
     */
    private val rankAdapter by lazy { createRankAdapter() }

    /**
     * 企业差标信息
     */
    private var reason: String? = null
    /**
     * A null list becomes empty, so the loops and size checks below need no null checks.
     */
    private val rankList = data ?: arrayListOf()

    // endregion

    /**
     * 设置动画
     */
    override fun setAnimation(): Int {
        return LibCoreR.style.animation_popup_right
    }

    /**
     * 位置
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 控件事件
     */
    override fun initEvent() {
        //返回监听
        topBar.setBackClickListener { dismiss() }
    }

    /**
     * 数据绑定
     */
    override fun initData() {
        //设置原因
        reasonView.text = ResourceHelper.formatResWithString(CoreR.string.ViolationOfRankReason_x, reason)
        //设置标签
        tabLayout.removeAllTabs()
        // The tabs are cleared first, so running initData again does not add duplicate labels.
        for (rank in rankList) {
            tabLayout.addTab(tabLayout.newTab().setText(rank.label))
        }
        // With one rank or none the tab bar is hidden; a single entry shows its columns without
        // tabs.
        tabLayout.isVisible = rankList.size > 1
        //设置监听
        tabLayout.setTabSelected { tab ->
            if (rankList.size > tab.position) {
                // The size check guards against a tab position past the end of rankList.
                rankAdapter.setNewData(rankList[tab.position].columns)
            }
        }
        //设置列表
        if (rankList.size > 0) {
            // Loads the first rank's columns directly rather than waiting for a tab selection
            // event.
            rankAdapter.setNewData(rankList[0].columns)
        }
    }

    override fun onClick(view: View) {
    }

    /**
     * 设置原因
     */
    fun showWithReason(reason: String?) {
        // The reason is stored before setContentView and show, so initData can format it into
        // ViolationOfRankReason_x. A null reason is passed to the formatter as it is.
        this.reason = reason
        setContentView(R.layout.u_dialog_travel_rank_order)
        show()
    }

    /**
     * 创建阶梯显示
     */
    private fun createRankAdapter(): RankAdapter {
        val adapter = RankAdapter(arrayListOf())
        rankRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        rankRecyclerView.setHasFixedSize(true)
        rankRecyclerView.isNestedScrollingEnabled = false
        rankRecyclerView.adapter = adapter
        return adapter
    }

    /**
     * Description: 阶梯展示
     */
    class RankAdapter(data: MutableList<OrderTravelRankItemEntity>) :
        BaseQuickAdapter<OrderTravelRankItemEntity, BaseViewHolder>(
            R.layout.u_adapter_travel_rank_order_item,
            data
        ) {

        /**
         * 转换
         */
        override fun convert(holder: BaseViewHolder, item: OrderTravelRankItemEntity) {
            //阶梯名称
            holder.setText(R.id.tv_rank_name, item.travelRankItemType)
            //阶梯信息
            val rankContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)
            // Rows are recycled, so the old cell views are removed before this item's cells are
            // added.
            rankContainer.removeAllViews()
            // A null or empty columnCells leaves the container empty, and only the tier name
            // shows.
            if (item.columnCells != null && item.columnCells.size > 0) {
                for (postion in item.columnCells.indices) {
                    rankContainer.addView(buildRankView(postion, item.columnCells[postion]))
                }
            }
        }

        /**
         * 构建阶梯View
         */
        private fun buildRankView(postion: Int, map: MapEntity): View {
            // Inflated without a parent, then added by convert. The divider shows only for
            // positions above 0, so in a three-cell item cells 1 and 2 get it and cell 0 does not.
            val rankView = LayoutInflater.from(context)
                .inflate(R.layout.u_view_travel_rank_order_item, null)
            //构建控件
            val lineView = rankView.findViewById<View>(R.id.v_line)
            val nameView = rankView.findViewById<TextView>(R.id.tv_name)
            val descView = rankView.findViewById<TextView>(R.id.tv_desc)
            //显示状态
            lineView.isVisible = postion > 0
            //设置数据
            nameView.text = map.key
            descView.text = map.value
            //设置颜色
            descView.setTextColor(
                ContextCompat.getColor(context, 
                    if (map.isChecked) {
                        // Checked cells use red_0; all others use gray_2.
                        WidgetR.color.red_0
                    } else {
                        WidgetR.color.gray_2
                    }
                )
            )
            return rankView
        }
    }
}
