/*
 * Lets the user pick a hotel group membership card from a searchable list and returns it through
 * onSelect. After build() sets the layout, initData shows every card in groups, and initEvent
 * wires the back button and the search box. Each text change either restores the full groups list
 * or filters it by card number, name or English name. showResults then pushes the outcome into the
 * single lazily built adapter and toggles the empty view.
 */
package com.module.unit.melvelin.dialog.traveler

import android.app.Activity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import java.util.Locale

class HotelGroupDialog(
    activity: Activity,
    private val onSelect: ((HotelGroupCardEntity) -> Unit)?,
    private val groups: MutableList<HotelGroupCardEntity>?
) : BaseDialog(activity, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val rvList by bindView<RecyclerView>(R.id.rv_list)
    private val nullView by bindView<NullView>(R.id.null_view)
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    private val etSearch by bindView<MyEditView>(R.id.et_search)
    private val llClear by bindView<LinearLayout>(R.id.ll_clear)

    // 适配器
    val adapter by lazy { createAdapter() }

    /**
     * Must run before the dialog is shown, since every bindView field and the lazy adapter use
     * this layout.
     */
    fun build() {
        setContentView(R.layout.u_dialog_hotel_group_new) // 使用自定义布局
    }

    override fun initData() {
        // Shows the full list. With a blank search box the empty view stays hidden, even when
        // groups is null or empty.
        showResults(groups)
    }

    override fun initEvent() {
        topBar.setTitle(
            ResourceHelper.formatResWithRes(
                com.base.app.core.R.string.Choose_x,
                com.base.app.core.R.string.HotelGroupMembership
            )
        )
        topBar.setBackClickListener {
            dismiss()
        }

        llDialog.visibility = GONE
        nullView.visibility = GONE
        llClear.visibility = GONE

        etSearch.bindClearButton(
            changeListener = { query ->
                if (StringUtils.isEmpty(query)) {
                    // 空时，展示原始数据
                    llDialog.visibility = GONE
                    // Restores the full groups list, so clearing the text undoes any filter.
                    showResults(groups)
                } else {
                    // 过滤
                    filterGroups(query)
                }
            },
            isInit = false,
            viewDelete = llClear
        )
    }

    /**
     * 创建列表Adapter
     */
    private fun createAdapter(): ItemAdapter {
        val ada = ItemAdapter(mutableListOf())
        // A tap always dismisses the dialog. onSelect runs only when the position is within the
        // data and the item is not null.
        ada.setOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                val item = adapter.getItem(position) as HotelGroupCardEntity?
                item?.let {
                    onSelect?.invoke(it)
                }
            }
            dismiss()
        }
        rvList.layoutManager = LinearLayoutManager(getActivity())
        rvList.adapter = ada
        return ada
    }

    /**
     * 搜索逻辑
     */
    fun filterGroups(filterStr: String) {
        // A card matches when its number, name or English name contains the query, with both sides
        // uppercased in the default locale. Empty fields never match. For example, query "gra"
        // becomes "GRA" and matches the name "Grand Club". A null groups list yields null, which
        // showResults turns into an empty list.
        val result = groups?.filter { card ->
            val cardNo = card.cardNo
            val name = card.name
            val nameEn = card.name_EN

            val matchCardNo = StringUtils.isNotEmpty(cardNo) &&
                    cardNo.uppercase(Locale.getDefault()).contains(filterStr.uppercase(Locale.getDefault()))
            val matchName = StringUtils.isNotEmpty(name) &&
                    name.uppercase(Locale.getDefault()).contains(filterStr.uppercase(Locale.getDefault()))
            val matchNameEn = StringUtils.isNotEmpty(nameEn) &&
                    nameEn.uppercase(Locale.getDefault()).contains(filterStr.uppercase(Locale.getDefault()))

            matchCardNo || matchName || matchNameEn
        }?.toMutableList()
        showResults(result)
    }

    private fun showResults(list: MutableList<HotelGroupCardEntity>?) {
        // Null becomes an empty list, so the adapter always gets a list.
        val safeList = list ?: mutableListOf()
        adapter.setNewData(safeList)
        val hasResult = safeList.isNotEmpty()
        // The empty view appears only when nothing matched a non-blank query, and it is hidden in
        // every other case. showRetry is called on every update, whatever the view's visibility.
        val showEmpty = !hasResult && StringUtils.isNotEmpty(etSearch.text.toString().trim())
        nullView.visibility = if (showEmpty) VISIBLE else GONE
        nullView.showRetry()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * 简单的Adapter，用于显示集团会员卡信息
     */
    class ItemAdapter(data: MutableList<HotelGroupCardEntity>?) :
        BaseQuickAdapter<HotelGroupCardEntity, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_multi_value_type_1,
            data
        ) {

        /**
         * Passing false to setGone hides ll_name_en and iv_select.
         */
        override fun convert(holder: BaseViewHolder, item: HotelGroupCardEntity) {
            // Each row shows the name and the English name. cardNo, which the search also matches,
            // is not displayed.
            holder.setText(com.base.app.core.R.id.tv_name_ch, item.name)
                .setText(com.base.app.core.R.id.tv_sub_name_ch, item.name_EN)
                .setGone(com.base.app.core.R.id.ll_name_en, false)
                .setGone(R.id.iv_select, false)
        }
    }
}
