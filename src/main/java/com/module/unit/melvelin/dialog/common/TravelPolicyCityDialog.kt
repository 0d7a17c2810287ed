/*
 * Shows a bottom-anchored dialog, sized by fullHeight(0.8), that lists cities with their rank
 * descriptions. The caller passes the list to showCities, which stores it, sets the layout and
 * shows the dialog. initData builds the list adapter from that stored list. Each row shows the
 * item name followed by one inflated line per description. Tapping the title bar's right action or
 * the background view dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.standard.MelvelinRankItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class TravelPolicyCityDialog(context: Activity) :BaseDialog(context) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val rankRecyclerView by bindView<RecyclerView>(R.id.rv_city_rank)
    private val bgView by bindView<View>(R.id.v_bg)

    /**
     * Null until showCities runs; showCities stores an empty list in place of null, so the adapter
     * gets a list even when the caller passes null.
     */
    private var cityList: MutableList<MelvelinRankItemEntity>? = null

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        rankRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        rankRecyclerView.adapter = CityBottomAdapter(cityList)
    }

    override fun initEvent() {

    }

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }

        // Tapping the background view dismisses the dialog, just like the title bar's right
        // action.
        bgView.setOnClickListener {
            dismiss()
        }

    }

    override fun onClick(v: View) {

    }

    /**
     * The list is stored before the layout is set and the dialog shown, because initData reads
     * cityList when it builds the adapter.
     */
    fun showCities(cityList: MutableList<MelvelinRankItemEntity>?){
        this.cityList = cityList?:ArrayList()
        setContentView(R.layout.u_dialog_travel_policy_city)
        show()
    }

    private class CityBottomAdapter(data: MutableList<MelvelinRankItemEntity>?) : BaseQuickAdapter<MelvelinRankItemEntity, BaseViewHolder>(R.layout.u_adapter_travel_policy_city_item, data) {


        /**
         * Adds a leading "·" only when the row has more than one description; e.g. one description
         * "A" shows as "A", while two show as "·A" and "·B".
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
            holder.setText(R.id.tv_rank_name, item.itemName)
            val rankContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)
            // Row views are recycled, so lines from an earlier item are removed first; without
            // this, descriptions from other rows would pile up in the container.
            rankContainer.removeAllViews()
            val ranks = item.itemDescs ?: arrayListOf()
            if (ranks.size > 0) {
                ranks.forEach {
                    rankContainer.addView(buildRankView(it,ranks.size))
                }
            }
        }
    }
}
