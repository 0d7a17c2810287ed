/*
 * Shows a full travel standard result in a dialog that slides in from the right. The result comes
 * in through the constructor. showForType stores the order type, sets the layout and shows the
 * dialog. initData splits the result into three lists: ranks, descriptions and city items. Any
 * list that is missing, or a null result, is treated as empty. Descriptions go to the tip strip
 * when there are ranks, and to a separate description block when there are none. Each rank becomes
 * a block whose title background and icon depend on the order type. Each block holds a numbered
 * RecyclerView of rank items. Tapping a city tip opens TravelPolicyCityDialog with those cities.
 */
package com.module.unit.melvelin.dialog.common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.model.entity.standard.MelvelinRankItemEntity
import com.base.app.core.model.entity.standard.TravelStandardEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

/**
 * A null result is allowed; it renders as if every list were empty.
 */
class TravelRankNewDialog(activity: Activity, private val result: TravelStandardResult?) :
    BaseDialog(activity,true) {
        /**
         * Stays 0 unless showForType sets it; 0 falls to the flight background and gets no icon.
         */
        private var orderType: Int = 0
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val tipContainer by bindView<LinearLayout>(R.id.ll_tip_container)
    private val rankContainer by bindView<LinearLayout>(R.id.ll_rank_container)
    private val descContainer by bindView<LinearLayout>(R.id.ll_desc_container)

    private val nullView by bindView<NullView>(R.id.null_view)

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    override fun initData() {
        val rankList = if (null == result) {
            arrayListOf()
        } else {
            result.ranks ?: arrayListOf()
        }

        //标准描述信息
        val descArr = if (null == result) {
            arrayListOf()
        } else {
            result.rankDescs ?: arrayListOf()
        }

        val cityItems = if (null == result) {
            arrayListOf()
        } else {
            result.rankCityItems ?: arrayListOf()
        }


        // The tip, description and rank containers are each cleared before being filled, so
        // running initData again does not add duplicate views.
        tipContainer.removeAllViews()

        if(descArr.isNotEmpty()){
            for (desc in descArr){
                tipContainer.addView(buildTipView(desc))
            }
        }

        // The city tip entry is added only when there are ranks too; e.g. city items with no ranks
        // add nothing here, and the tip strip stays hidden.
        if(cityItems.isNotEmpty() && rankList.isNotEmpty()){
            tipContainer.addView(buildTipView(ResourceHelper.getStr(CoreR.string.UrbanCivision), cityItems))
        }

        //标准描述信息
        tipContainer.visibility =
            if ((rankList.isNotEmpty()) && (descArr.isNotEmpty() || cityItems.isNotEmpty())) View.VISIBLE else View.GONE


        // Descriptions appear in only one place: in the tip strip when ranks exist, otherwise
        // here. E.g. no ranks and two descriptions gives two description views here and a hidden
        // tip strip.
        descContainer.removeAllViews()

        if(descArr.isNotEmpty()){
            for (desc in descArr){
                descContainer.addView(buildDescView(desc))
            }
        }

        //标准描述信息
        descContainer.visibility =
            if(rankList.isEmpty() && descArr.isNotEmpty()) View.VISIBLE else View.GONE


        // The icon and background are worked out once from orderType and shared by every rank
        // block built below.
        val iconResId = getTypeIcon(orderType)

        val bgResId = getTypeBackground(orderType)

        rankContainer.removeAllViews()
        //差标信息
        if(rankList.isNotEmpty()){
            rankList.forEach {
                rankContainer.addView(buildRankItemView(it,iconResId,bgResId))
            }
        }
        rankContainer.visibility =
            if(rankList.isNotEmpty()) View.VISIBLE else View.GONE

    }

    /**
     * Inner class, so each instance holds the dialog instance. It renders one rank item per row,
     * numbered in adapter order.
     */
    private inner class TravelPolicyItemAdapter(data: MutableList<MelvelinRankItemEntity>) :
        LoadMoreAdapter<MelvelinRankItemEntity, BaseViewHolder>(
            R.layout.u_adapter_travel_policy_item_type_1,
            data
        ) {

        /**
         * Same bullet rule as the city dialog: "·" is added only when an item has more than one
         * description.
         */
        @SuppressLint("SetTextI18n")
        private fun buildRankView(rankItem:String = "",count:Int =0):View{
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_travel_policy_item, null)
            val tvRank = view.findViewById<TextView>(R.id.tv_rank_item)
            if (count > 1) { //说明不只一组规则
                tvRank.text = "·${rankItem}"
            }else{
                tvRank.text = rankItem
            }
            return view
        }

        override fun convert(holder: BaseViewHolder, item: MelvelinRankItemEntity) {
            // Position excludes header rows, so numbering starts at 1 and only the first row has no
            // top line; e.g. the third row shows "3." under its line.
            val position = holder.layoutPosition - headerLayoutCount

            holder.setGone(R.id.tv_line_top, position > 0)
                .setText(R.id.tv_rank_name, "${position + 1}." + item.itemName)

            val rankContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)

            rankContainer.removeAllViews()

            val ranks = item.itemDescs ?: arrayListOf()

            if (ranks.size > 0) {
                ranks.forEach {
                    // A null description is shown as an empty line, but it still counts in
                    // ranks.size when deciding whether to add bullets.
                    val tipStr = it ?: ""
                    rankContainer.addView(buildRankView(tipStr,ranks.size))
                }
            }
        }
    }

    /**
     * The info icon and tap action exist only when the city list has entries. Each tap opens a new
     * TravelPolicyCityDialog with that same list. A null list acts like an empty one.
     */
    private fun buildTipView(tip: String, cityTipList: MutableList<MelvelinRankItemEntity>? = arrayListOf()): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_tip_type_1, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val ivTip = view.findViewById<ImageView>(R.id.iv_tip)
        tvTip.text = tip
        val cities = cityTipList ?: arrayListOf()
        ivTip.visibility = if(cities.size > 0) View.VISIBLE else View.GONE
        view.setOnClickListener {
            if(cities.size > 0){
                TravelPolicyCityDialog(getActivity())
                    .showCities(cities)
            }
        }
        return view
    }

    /**
     * Inflates a plain text row for the description block used when there are no ranks.
     */
    private fun buildDescView(desc:String):View{
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_tip_type_2, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        tvTip.text = desc
        return view
    }
    /**
     * Builds one rank block: a title with the type's background and optional icon, a passenger
     * title from the item, and a list of rank items. A null item gives an empty title and no rows.
     */
    private fun buildRankItemView(
        item: TravelStandardEntity?,
        iconResId: Int?,
        bgResId: Int
    ): View {

        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.u_view_travel_rank_item_new, null)

        val llRankTitle = view.findViewById<LinearLayout>(R.id.ll_rank_title)
        val llIcon = view.findViewById<LinearLayout>(R.id.ll_icon)

        val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)

        llRankTitle.setBackgroundResource(bgResId)
        // The image is set only when the type has an icon; otherwise the icon row is hidden by the
        // next step.
        iconResId?.let {
            ivIcon.setImageResource(it)
        }

        llIcon.visibility = if(iconResId != null) View.VISIBLE else View.GONE


        val tvPsg = view.findViewById<TextView>(R.id.tv_psg)
        val emptyLayout = view.findViewById<LinearLayout>(R.id.ll_empty)
        val rvRanks = view.findViewById<RecyclerView>(R.id.rv_rank)


        tvPsg.text = item?.title
        val rankItems = item?.rankItems?: arrayListOf()
        // The empty placeholder is shown only when the entity has no rank items, including when
        // the item or its rankItems is null.
        emptyLayout.visibility = if(rankItems.size == 0) View.VISIBLE else View.GONE
        rvRanks.visibility = if(rankItems.size > 0) View.VISIBLE else View.GONE

        rvRanks.layoutManager = LinearLayoutManager(getActivity())
        rvRanks.setHasFixedSize(true)
        rvRanks.isNestedScrollingEnabled = false
        rvRanks.adapter = TravelPolicyItemAdapter(rankItems)
        rvRanks.visibility =View.VISIBLE
        return view
    }


    // Title background per order type code: flight, train, hotel, car; flight otherwise
    fun getTypeBackground(orderType: Int): Int {
        // E.g. 21 gives the hotel background, 14 the car background, and 0 or any unlisted code
        // the flight background. Codes 6, 16, 19 and 10006 share the flight background, and 11 and
        // 22 share the hotel one, even though getTypeIcon gives them separate icons.
        return when (orderType) {
            1,
            12,
            13,
            6,
            16,
            19,
            10006 -> {
                CoreR.drawable.bg_title_top_flight
            }
            2,
            21,
            11,
            22 -> {
                CoreR.drawable.bg_title_top_hotel
            }
            -17,
            -16,
            10,
            -> {
                CoreR.drawable.bg_title_top_train
            }
            14 -> {

                CoreR.drawable.bg_title_top_car
            }
            else -> {
                CoreR.drawable.bg_title_top_flight
            }
        }
    }

    // Icon per order type code, or null for types without one
    fun getTypeIcon(orderType: Int): Int? {
        // Pairs with getTypeBackground. E.g. 6 gives the international plane icon over a flight
        // background, 11 gives the international hotel icon over a hotel background, and 0 gives
        // null, so the icon row is hidden.
        return when (orderType) {
            14 -> CoreR.mipmap.order_hs_car

            2,
            21 -> CoreR.mipmap.order_hs_hotel

            1,
            12,
            13 -> CoreR.mipmap.order_hs_plane

            -17,
            -16,
            10 -> CoreR.mipmap.order_hs_train
            6,
            16,
            19,
            10006,
            -> CoreR.mipmap.order_hs_intlplane


            11,
            22 -> CoreR.mipmap.order_hs_intlhotel
            else -> null
        }
    }


    /**
     * The title bar's back action closes the dialog.
     */
    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
    }

    override fun initView() {
        // The null view is hidden when the view is set up, and nothing in this dialog shows it
        // again.
        nullView.visibility = View.GONE
    }

    /**
     * orderType is stored before the layout is set and the dialog shown, so the icon and
     * background chosen in initData match the given type.
     */
    fun showForType(orderType: Int) {
        this.orderType = orderType
        setContentView(R.layout.u_dialog_travel_rank_new)
        show()
    }
}
