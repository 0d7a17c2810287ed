/*
 * Shows a bottom-anchored dialog that explains a travel-rank violation: a reason line, one tab per
 * rank entity and a list of that entity's columns. build stores the reason before setting the
 * layout and showing, so initData can read it. initData fills the tabs and loads the first
 * entity's columns. Each tab selection replaces the adapter data with that entity's columns.
 * RankAdapter renders each column as a title plus a vertical stack of key/value views, with the
 * value drawn in red when checked and gray otherwise.
 */
package com.module.unit.common.widget.dialog.order

import androidx.core.content.ContextCompat
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.map.MapEntity
import com.base.app.core.model.entity.rank.OrderTravelRankEntity
import com.base.app.core.model.entity.rank.OrderTravelRankItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

class OrderTravelRankDialog(activity: Activity, violateRankList: List<OrderTravelRankEntity>?) :
    BaseDialog(activity, true) {
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    private val topBar: TitleBar by bindView(this, R.id.top_bar_container)
    private val tvReason: TextView by bindView(this, R.id.tv_reason)
    private val tlTabs: MyTabLayout by bindView(this, R.id.tl_tabs)
    private val rvRank: RecyclerView by bindView(this, R.id.rv_rank)

    /**
     * Lazy, so the RecyclerView gets its layout manager and adapter once, on the first setNewData
     * call, after the bound views exist.
     */
    private val rankAdapter: RankAdapter by lazy {
        val adapter = RankAdapter(arrayListOf())
        rvRank.layoutManager = LinearLayoutManager(activity)
        rvRank.setHasFixedSize(true)
        rvRank.isNestedScrollingEnabled = false
        rvRank.adapter = adapter
        return@lazy adapter
    }

    private var reason: String? = null

    /**
     * A null list becomes empty, so the size checks and forEach in initData need no null handling.
     */
    private val travelRanks: List<OrderTravelRankEntity> = violateRankList ?: arrayListOf()

    fun build(reason: String?) {
        this.reason = reason
        setContentView(R.layout.u_dialog_travel_rank_order)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
    }

    override fun initData() {
        tvReason.text = ResUtils.getStrX(com.base.app.core.R.string.ViolationOfRankReason_x, reason)
        // Clearing first keeps a repeated initData call from duplicating tabs.
        tlTabs.removeAllTabs()
        travelRanks.forEach { value ->
            val tab = tlTabs.newTab().setText(value.label)
            tlTabs.addTab(tab)
        }

        // With a single entity the tab strip is hidden and only its columns show; with none the
        // list stays empty.
        tlTabs.visibility = if (travelRanks.size > 1) View.VISIBLE else View.GONE
        tlTabs.setTabSelected {
            // Skips a tab position that has no matching entity instead of indexing out of range.
            if (travelRanks.size > it.position) {
                rankAdapter.setNewData(travelRanks[it.position].columns)
            }
        }
        // Loads the first entity directly so the list is filled before any tab selection fires.
        if (travelRanks.size > 0) {
            rankAdapter.setNewData(travelRanks[0].columns)
        }
    }

    override fun onClick(view: View) {

    }

    private class RankAdapter(data: MutableList<OrderTravelRankItemEntity>) :
        BaseQuickAdapter<OrderTravelRankItemEntity, BaseViewHolder>(R.layout.u_adapter_travel_rank_order_item, data) {
        override fun convert(helper: BaseViewHolder, item: OrderTravelRankItemEntity) {
            helper.setText(R.id.tv_rank_name, item.travelRankItemType)
            val llContainer = helper.getView<LinearLayout>(R.id.ll_rank_container)
            // Holders are recycled, so cells left from a previous row must be removed before
            // adding this row's cells.
            llContainer.removeAllViews()
            if (item.columnCells != null && item.columnCells.size > 0) {
                for (i in 0 until item.columnCells.size) {
                    // Each cell must be a MapEntity; any other type throws ClassCastException
                    // here.
                    llContainer.addView(buildRankView(i, (item.columnCells[i] as MapEntity)))
                }
            }
        }

        private fun buildRankView(postion: Int, map: MapEntity): View {
            val view: View = LayoutInflater.from(context).inflate(R.layout.u_view_travel_rank_order_item, null)
            val vLine = view.findViewById<View>(R.id.v_line)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
            // Only cells after the first get a divider: with three cells, the second and third
            // show a line.
            vLine.visibility = if (postion > 0) View.VISIBLE else View.GONE
            tvName.text = map.key
            tvDesc.text = map.value
            tvDesc.setTextColor(
                if (map.isChecked) ContextCompat.getColor(context, com.custom.widget.R.color.red_0)
                else ContextCompat.getColor(context, com.custom.widget.R.color.gray_2)
            )
            return view
        }
    }
}
