/*
 * Shows a bottom-anchored dialog that lists travel rank standards from a TravelRankResult, with an
 * optional policy text and a shared remark block. Callers may chain setSceneId and then call
 * build, which sets the layout and shows the dialog. initData fills the rank container with one
 * inflated view per entry, taking either the per-scene list or the current-trip list depending on
 * isShowSceneAll. Each entry view holds a RecyclerView driven by RankAdapter, and both its rows
 * and the remark block build their description lines with bulidTextView. sceneId decides whether
 * entries start collapsed behind a tappable title and whether an entry is marked as selected.
 */
package com.module.unit.melvelin.dialog.common

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.rank.TravelRankItemEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.rank.TravelRankToTravelerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.LPUtil
import com.module.unit.melvelin.R

/**
 * 出差标准
 */
class TravelRankDialog(activity: Activity, travelRank: TravelRankResult?) : BaseDialog(activity) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val llRankContainer: LinearLayout by bindView(R.id.ll_rank_container)
    private val tvRankRemarks: TextView by bindView(R.id.tv_rank_remarks)
    private val llRemarkContainer: LinearLayout by bindView(R.id.ll_remark_container)
    private val llRemarkItemContainer: LinearLayout by bindView(R.id.ll_remark_item_container)
    private val tvRemarkName: TextView by bindView(R.id.tv_remark_name)

    private val travelRank: TravelRankResult? = travelRank

    /**
     * Kept non-null: setSceneId turns a null id into an empty string, which the checks in
     * buildRankView treat as no scene selected.
     */
    private var sceneId = "";
    private var isShowSceneAll = false;

    private var rankType = 0;

    /**
     * Stores the type, inflates the dialog layout and shows it, in that order.
     */
    fun build(rankType: Int = 0) {
        this.rankType = rankType;

        setContentView(R.layout.u_dialog_travel_rank)
        show()
    }

    /**
     * Returns this so the call can be chained in front of build.
     */
    fun setSceneId(sceneId: String?, isShowSceneAll: Boolean): TravelRankDialog {
        this.sceneId = sceneId ?: ""
        this.isShowSceneAll = isShowSceneAll
        return this
    }

    override fun initView() {
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // The policy text is hidden when it is null or empty, so a missing policy leaves no blank
        // gap.
        tvRankRemarks.text = travelRank?.travelPolicy ?: ""
        tvRankRemarks.visibility =
            if (StrUtil.isNotEmpty(travelRank?.travelPolicy)) View.VISIBLE else View.GONE

        //舱位标准
        llRankContainer.removeAllViews()

        val carRankList = travelRank?.carRankList;
        // The per-scene list is used only when isShowSceneAll is set and the list exists;
        // otherwise the code falls back to ranks, and if both are null the container stays empty.
        if (isShowSceneAll && carRankList != null) {
            for ((i, info) in carRankList.withIndex()) {
                // The index is passed so that only the first view hides its divider line.
                llRankContainer.addView(buildRankView(info, i))
            }
        } else {
            //当前行程标准
            travelRank?.ranks?.let {
                for ((i, ranks) in it.withIndex()) {
                    llRankContainer.addView(buildRankView(ranks, i))
                }
            }
        }

        //公共备注
        val remarkItem = travelRank?.remarkItem
        // The remark block is shown whenever remarkItem exists, even when itemDescs is null and no
        // lines are added.
        llRemarkContainer.visibility = if (remarkItem != null) View.VISIBLE else View.GONE

        remarkItem?.let {
            tvRemarkName.text = remarkItem.itemName
            // Cleared first so that running initData again does not duplicate the description
            // lines.
            llRemarkItemContainer.removeAllViews()
            remarkItem.itemDescs?.let { itemDescs ->
                for (desc in itemDescs) {
                    llRemarkItemContainer.addView(bulidTextView(desc))
                }
            }
        }
    }

    private fun buildRankView(item: TravelRankToTravelerEntity, postion: Int): View {
        val inflater = LayoutInflater.from(getActivity())
        val view = inflater.inflate(R.layout.u_view_travel_rank_item, null)
        val llRankTitle = view.findViewById<LinearLayout>(R.id.ll_rank_title)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvPsgName = view.findViewById<TextView>(R.id.tv_psg)
        val ivRight = view.findViewById<ImageView>(R.id.iv_right)
        val rvPlane = view.findViewById<RecyclerView>(R.id.rv_rank)

        if (isShowSceneAll) {
            // Example: with sceneId "A" and an item whose id is "A", the name gets the localized
            // Select label in parentheses and turns blue; any other item, or an empty sceneId,
            // keeps the plain name in the default text color.
            val sceneSelect =
                if (StrUtil.isNotEmpty(sceneId)
                    && StrUtil.equals(item.id, sceneId)
                ) ("(${getString(com.base.app.core.R.string.Select)})") else ("")

            tvName.text = StrUtil.appendTo(item.sceneName, sceneSelect)
            tvName.setTextColor(getColor(if (StrUtil.isNotEmpty(sceneSelect)) com.custom.widget.R.color.blue_12 else com.custom.widget.R.color.text_1))
            tvPsgName.text = StrUtil.joinStrNotEmpty(",", item.psgNames)
        } else {
            // Outside the scene view, the passenger names take the title slot and the second line
            // is blanked.
            tvName.text = StrUtil.joinStrNotEmpty(",", item.psgNames)
            tvPsgName.text = ""
        }
        rvPlane.layoutManager = LinearLayoutManager(getActivity())
        rvPlane.setHasFixedSize(true)
        rvPlane.isNestedScrollingEnabled = false
        val itemList = item.travelRank?.getRankItems(true)
        rvPlane.adapter = RankAdapter(itemList ?: ArrayList())

        view.findViewById<View>(R.id.v_line).visibility =
            if (postion > 0) View.VISIBLE else View.GONE

        // With a sceneId the rate list starts collapsed and an arrow is shown; without one the
        // list is always open and tapping the title does nothing.
        rvPlane.visibility = if (StrUtil.isNotEmpty(sceneId)) View.GONE else View.VISIBLE
        ivRight.visibility = if (StrUtil.isNotEmpty(sceneId)) View.VISIBLE else View.GONE

        llRankTitle.setOnClickListener {
            if (StrUtil.isNotEmpty(sceneId)) {
                rvPlane.visibility =
                    if (rvPlane.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The arrow rotates to 90 degrees when the list is expanded and back to 0 when it
                // is collapsed, following the visibility that was just set.
                ivRight.rotation = if (rvPlane.visibility == View.VISIBLE) 90f else 0f
            }
        }
        return view
    }


    /**
     * Binds one row per rank item: the item name, then one text line per description, added to the
     * row's own container.
     */
    private inner class RankAdapter(data: MutableList<TravelRankItemEntity>) :
        BaseQuickAdapter<TravelRankItemEntity, BaseViewHolder>(
            R.layout.u_adapter_travel_rank_item, data
        ) {

        override fun convert(holder: BaseViewHolder, item: TravelRankItemEntity) {
            holder.setText(R.id.tv_rank_name, item.itemName)
            val llRankContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)
            // Rows are recycled, so the old description lines must be removed before the new ones
            // are added.
            llRankContainer.removeAllViews()
            item.itemDescs?.let { itemDescs ->
                for (desc in itemDescs) {
                    llRankContainer.addView(bulidTextView(desc))
                }
            }
        }
    }

    private fun bulidTextView(str: String): TextView {
        val tv = TextView(getActivity())
        // -2 matches the platform WRAP_CONTENT value for both width and height.
        val lp = LPUtil.getLP(-2, -2)
        // Top padding is in pixels and spaces consecutive lines apart; the textSize set below is
        // in scaled pixels.
        tv.setPadding(0, 10, 0, 0)
        tv.textSize = 14.4f
        tv.setTextColor(
            ContextCompat.getColor(
                getActivity(), com.custom.widget.R.color.gray_0
            )
        )
        tv.layoutParams = lp
        tv.text = str
        return tv
    }

    override fun setHeight(): Int {
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
