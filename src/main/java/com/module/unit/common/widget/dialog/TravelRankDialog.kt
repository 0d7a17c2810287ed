/*
 * Shows a bottom-anchored dialog of travel rank rules from a TravelRankResult: a policy text, one
 * block per rank entry, and an optional remark section. Callers chain setSceneId before build.
 * build stores the rank type, sets the layout and shows the dialog. The scene fields decide how
 * each block is titled and whether it starts collapsed. initData fills the rank container from
 * carRankList or ranks through buildRankView, which gives each block a RecyclerView backed by
 * RankAdapter. Both that adapter and the remark section draw their description lines with
 * bulidTextView.
 */
package com.module.unit.common.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.module.unit.common.R

class TravelRankDialog(activity: Activity, private val travelRank: TravelRankResult?) : BaseDialog(activity) {
    /**
     * setSceneId stores null as an empty string. A non-empty value marks the matching scene as
     * selected and makes every rank block start collapsed with a toggle arrow.
     */
    private var sceneId : String? = null
    private var rankType : Int = 0
    /**
     * When true and carRankList exists, blocks come from carRankList, are titled by scene name,
     * and list passenger names on the second line.
     */
    private var isShowSceneAll : Boolean = false
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val llRankContainer: LinearLayout by bindView(R.id.ll_rank_container)
    private val tvRankRemarks: TextView by bindView(R.id.tv_rank_remarks)
    private val llRemarkContainer: LinearLayout by bindView(R.id.ll_remark_container)
    private val llRemarkItemContainer : LinearLayout by bindView(R.id.ll_remark_item_container)
    private val tvRemarkName: TextView by bindView(R.id.tv_remark_name)

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Call setSceneId first so its values are in place when the views are filled.
     */
    fun build(rankType : Int = 0) {
        this.rankType = rankType
        setContentView(R.layout.u_dialog_travel_rank)
        show()
    }

    /**
     * Returns this so it can be chained before build. A null sceneId becomes "", which every
     * isNotEmpty check below treats as no scene selected.
     */
    fun setSceneId(sceneId : String?, isShowSceneAll: Boolean): TravelRankDialog {
        this.sceneId = sceneId ?: ""
        this.isShowSceneAll = isShowSceneAll
        return this
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        tvRankRemarks.text = travelRank?.travelPolicy ?: ""
        // An empty or missing policy hides the view entirely instead of leaving a blank gap.
        tvRankRemarks.visibility = if (StrUtil.isNotEmpty(travelRank?.travelPolicy)) View.VISIBLE else View.GONE

        // Cleared first so that filling again does not stack duplicate blocks.
        llRankContainer.removeAllViews()
        travelRank?.let {
            // Scene mode without a car rank list falls back to the plain rank list
            if (this.isShowSceneAll && it.carRankList != null) {
                for (i in it.carRankList.indices) {
                    val view = buildRankView(it.carRankList[i], i)
                    llRankContainer.addView(view)
                }
            } else {
                if (it.ranks != null) {
                    for (i in it.ranks.indices) {
                        val view = buildRankView(it.ranks[i], i)
                        llRankContainer.addView(view)
                    }
                }
            }
        }

        // The section is hidden when remarkItem is null. Otherwise its description lines are
        // rebuilt from scratch, and an empty itemDescs leaves only the name.
        travelRank?.remarkItem.let {
            llRemarkContainer.visibility = if (it != null) View.VISIBLE else View.GONE
            if (it != null) {
                tvRemarkName.text = it.itemName
                llRemarkItemContainer.removeAllViews()
                if (it.itemDescs != null && it.itemDescs.size > 0) {
                    it.itemDescs?.forEach {str ->
                        val view = bulidTextView(str)
                        llRemarkItemContainer.addView(view)
                    }
                }
            }
        }
    }

    /**
     * Inflates one rank block. postion is the block's index and only decides whether the top
     * divider shows.
     */
    private fun buildRankView(item : TravelRankToTravelerEntity, postion: Int): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_travel_rank_item, null)
        val llRankTitle = view.findViewById<LinearLayout>(R.id.ll_rank_title)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvPsg = view.findViewById<TextView>(R.id.tv_psg)
        val ivRight = view.findViewById<ImageView>(R.id.iv_right)
        val rvRank = view.findViewById<RecyclerView>(R.id.rv_rank)
        if (isShowSceneAll) {
            // For example, with sceneId "S1" and item.id "S1", the title becomes the scene name
            // plus "(" + Select text + ")" in blue_12. Any other id gets no suffix and uses
            // text_1.
            val string = if (StrUtil.isNotEmpty(sceneId) && StrUtil.equals(item.id, sceneId)) "(" + getString(com.base.app.core.R.string.Select) + ")" else ""
            tvName.text = StrUtil.appendTo(item.sceneName, string)
            tvName.setTextColor(getColor(if (StrUtil.isNotEmpty(string)) com.custom.widget.R.color.blue_12 else com.custom.widget.R.color.text_1))
            tvPsg.text = StrUtil.joinStrNotEmpty(",", item.psgNames)
        } else {
            // Outside scene mode the title is the comma-joined passenger names, and the second
            // line stays blank.
            tvName.text = StrUtil.joinStrNotEmpty(",", item.psgNames)
            tvPsg.text = ""
        }

        rvRank.layoutManager = LinearLayoutManager(getActivity())
        rvRank.setHasFixedSize(true)
        // Nested scrolling is off so the inner list does not take scroll gestures from its
        // container.
        rvRank.isNestedScrollingEnabled = false
        // A missing travelRank gives an empty list rather than null adapter data.
        rvRank.adapter = RankAdapter(item.travelRank?.getRankItems(true) ?: arrayListOf())
        val vLine = view.findViewById<View>(R.id.v_line)
        // The divider separates blocks: position 0 hides it, and positions 1, 2 and so on show it.
        vLine.visibility = if (postion > 0) View.VISIBLE else View.GONE
        // With a scene id, lists start collapsed and the arrow shows. Without one they stay
        // expanded and a title click changes nothing.
        rvRank.visibility = if (StrUtil.isNotEmpty(sceneId)) View.GONE else View.VISIBLE
        ivRight.visibility = if (StrUtil.isNotEmpty(sceneId)) View.VISIBLE else View.GONE
        llRankTitle.setOnClickListener {
            if (StrUtil.isNotEmpty(sceneId)) {
                rvRank.visibility = if (rvRank.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The arrow turns to 90 degrees while the list is open and back to 0 when it
                // closes.
                ivRight.rotation = if (rvRank.visibility == View.VISIBLE) 90f else 0f
            }
        }
        return view
    }

    /**
     * Binds one rank rule row: its name, then one TextView per description line.
     */
    private inner class RankAdapter(data: MutableList<TravelRankItemEntity>) : BaseQuickAdapter<TravelRankItemEntity, BaseViewHolder>(R.layout.u_adapter_travel_rank_item, data) {
        override fun convert(holder: BaseViewHolder, item: TravelRankItemEntity) {
            holder.setText(R.id.tv_rank_name, item.itemName)
            val llRankContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)
            // RecyclerView reuses holders, so old description views are removed before adding, or
            // rows would pile up lines from earlier items.
            llRankContainer.removeAllViews()
            item.itemDescs?.let {
                if (item.itemDescs != null && item.itemDescs.size > 0) {
                    item.itemDescs?.forEach {str ->
                        val view = bulidTextView(str)
                        llRankContainer.addView(view)
                    }
                }
            }
        }
    }

    /**
     * setPadding takes pixels, so the 10 top gap is 10px. The textSize setter takes sp, so text is
     * 14.4sp.
     */
    private fun bulidTextView(str: String) : TextView {
        val txtView = TextView(getActivity())
        val layoutParams1 = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        txtView.setPadding(0, 10, 0, 0)
        txtView.textSize = 14.4f
        txtView.setTextColor(ContextCompat.getColor(getActivity(), com.custom.widget.R.color.gray_0))
        txtView.layoutParams = layoutParams1
        txtView.text = str
        return txtView
    }

    override fun initView() {

    }

    override fun setHeight(): Int {
        return fullHeight(0.95)
    }
}
