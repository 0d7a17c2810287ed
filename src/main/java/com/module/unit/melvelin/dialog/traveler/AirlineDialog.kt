/*
 * Presents an airline picker built from travel cards, with a letter index and a text search, and
 * returns the chosen card through onSelect. The constructor prepares the data once: non-hot cards
 * feed the search, and MultiEntityGrouper builds the entries shown in the main list. After build()
 * sets the layout, initData fills the index and the main list, and initEvent wires the back
 * button, letter jumps and search box. Typing filters the non-hot cards into a second adapter
 * shown in flSearchView; clearing the text empties that adapter and hides flSearchView.
 */
package com.module.unit.melvelin.dialog.traveler

import android.app.Activity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.airline.AirLineMultiEntity
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.util.MultiEntityGrouper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.custom.widget.view.LetterIndexView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.traveler.adapter.AirLineMultiAdapter
import footer.FooterViews
import java.util.Locale

class AirlineDialog(
    activity: Activity, // 构造参数注入
    private val onSelect: ((TravelCardEntity) -> Unit)?, // 构造参数注入
    list: List<TravelCardEntity>?
) : BaseDialog(activity, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val rvList by bindView<RecyclerView>(R.id.rv_list)
    private val sideView by bindView<LetterIndexView>(R.id.side_view)
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    private val etSearch by bindView<MyEditView>(R.id.et_search)
    private val llClear by bindView<LinearLayout>(R.id.ll_clear)
    private val flSearchView by bindView<FrameLayout>(R.id.fl_search_view)
    private val rvSearch by bindView<RecyclerView>(R.id.rv_search)
    private val nullView by bindView<NullView>(R.id.null_view)

    // 原始数据（用于过滤）
    private val nonHotCards = mutableListOf<TravelCardEntity>()
    /**
     * Holds the entries from MultiEntityGrouper.groupAirLines. Both this list and nonHotCards are
     * filled only in init, so later changes to the caller's list are not seen.
     */
    private val allCards = mutableListOf<AirLineMultiEntity>()  // AirLineMultiAdapter的内容

    val adapter by lazy { createAdapter() }

    // 搜索结果的Adapter
    val searchAdapter by lazy { createSearchAdapter() }

    /**
     * Runs at construction, before build(), so it touches only data and no views. A null list adds
     * no non-hot cards.
     */
    init {
        // 构造时就准备原始数据
        nonHotCards.clear()
        list?.forEach {
            if (!it.isHot) {
                nonHotCards.add(it)
            }
        }
        allCards.clear()
        allCards.addAll(MultiEntityGrouper.groupAirLines(list))
    }

    /**
     * Only rows that carry a travelCard report a selection and dismiss the dialog. Taps on other
     * rows are ignored, and the dialog stays open.
     */
    private fun createAdapter(): AirLineMultiAdapter {
        val ada = AirLineMultiAdapter(mutableListOf())
        ada.setOnItemClickListener { adapter, _, position ->
            ada.getItem(position)?.let { item ->
                // 选中回调
                item.travelCard?.let { selected ->
                    onSelect?.invoke(selected)
                    dismiss()
                }
            }
        }
        // Because this setup sits inside the lazy factory, the RecyclerView is wired on the first
        // read of adapter, which is bindAdapterData in initData.
        rvList.layoutManager = LinearLayoutManager(getActivity())
        rvList.adapter = ada
        return ada
    }

    private fun createSearchAdapter(): ItemSearchAdapter {
        val ada = ItemSearchAdapter(mutableListOf())
        // Unlike the main list, a tap here always dismisses the dialog. onSelect is skipped when
        // the position is out of range or the item is null.
        ada.setOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                val item = adapter.getItem(position) as TravelCardEntity?
                item?.let {
                    onSelect?.invoke(it)
                }
            }
            dismiss()
        }
        rvSearch.layoutManager = LinearLayoutManager(getActivity())
        rvSearch.adapter = ada
        return ada
    }

    override fun initData() {
        // 渲染侧边字母索引
        val hotCards = allCards.filter { it.itemType == 1 }
        val letters = hotCards.map { it.title }.toMutableList()
        sideView.setLetters(letters)

        // 一进来，把原数据展示在 adapter 上
        bindAdapterData(allCards)
    }

    /**
     * Must be called before the dialog is shown, because every bindView field and both lazy
     * adapters resolve against this layout.
     */
    fun build() {
        setContentView(R.layout.u_dialog_airline)
    }

    override fun initEvent() {
        topBar.setTitle(
            ResourceHelper.formatResWithRes(
                com.base.app.core.R.string.Choose_x,
                com.base.app.core.R.string.Airline
            )
        )
        topBar.setBackClickListener {
            dismiss()
        }

        // These views start hidden, and the search callback below changes their state.
        llDialog.visibility = GONE
        nullView.visibility = GONE
        flSearchView.visibility = GONE
        llClear.visibility = GONE

        sideView.setOnLetterChangeListener { letter ->
            scrollToLetter(letter)
        }

        // 绑定搜索
        etSearch.bindClearButton(
            changeListener = { queryText ->
                if (StringUtils.isEmpty(queryText)) {
                    // 清空时，恢复到最初数据
                    llDialog.visibility = GONE
                    // An empty list combined with blank text hides both nullView and flSearchView.
                    showSearchResults(mutableListOf()) // 先清空
                } else {
                    // 过滤
                    filterCards(queryText)
                }
            },
            isInit = false,
            viewDelete = llClear
        )
    }

    private fun scrollToLetter(letter: String) {
        // Finds the first main-list entry whose title starts with the letter, ignoring case. For
        // example, letter "c" matches a title "China" at index 7, which is scrolled to the top
        // with offset 0. A letter with no match leaves the list where it is.
        val index =
            adapter.data.indexOfFirst { it.title.startsWith(letter, ignoreCase = true) }
        if (index == -1) return


        val layoutManager = rvList.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(index, 0)
    }

    // region [自定义过滤 & Search]

    /**
     * 执行过滤
     */
    fun filterCards(filterStr: String) {
        // 转大写
        val upperFilter = filterStr.uppercase(Locale.getDefault())

        // 过滤原 nonHotCards
        val result = nonHotCards.filter { card ->
            !card.isHot && (
                    (StringUtils.isNotEmpty(card.cardNo) && card.cardNo.uppercase(Locale.getDefault()).contains(upperFilter)) ||
                            (StringUtils.isNotEmpty(card.airLineName) && card.airLineName.uppercase(Locale.getDefault()).contains(upperFilter))
                    )
        }.toMutableList()

        // 显示搜索结果
        showSearchResults(result)
    }

    /**
     * Runs on every change to the query. The old footer is removed before a new one is added, so
     * repeated searches never stack footers, and an empty result gets no footer. nullView appears
     * only when nothing matched a non-blank query. flSearchView shows whenever the trimmed text is
     * non-blank, even with no results. For example, text "zz" with no match shows both views, and
     * blank text hides both.
     */
    private fun showSearchResults(list: MutableList<TravelCardEntity>?) {
        val safeList = list ?: mutableListOf()
        searchAdapter.setNewData(safeList)
        searchAdapter.removeAllFooterView()
        if (safeList.size > 0) {
            val footerView = FooterViews.createFooterView(context)
            searchAdapter.addFooterView(footerView)
        }

        val hasResult = safeList.isNotEmpty()
        val showEmpty = !hasResult && StringUtils.isNotEmpty(etSearch.text.toString().trim())
        nullView.visibility = if (showEmpty) VISIBLE else GONE
        nullView.showRetry()

        flSearchView.visibility = if (StringUtils.isNotEmpty(etSearch.text.toString().trim()))
            VISIBLE else GONE
    }

    private fun bindAdapterData(list: MutableList<AirLineMultiEntity>?) {
        // Null becomes an empty list, so the adapter never receives null.
        val safe = list ?: mutableListOf()
        adapter.setNewData(safe)
    }

    // endregion

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    // 搜索结果Adapter
    class ItemSearchAdapter(data: MutableList<TravelCardEntity>?) :
        BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_multi_value_type_1,
            data
        ) {

        /**
         * Passing false to setGone hides ll_name_en and iv_select.
         */
        override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
            // Only the two airline name fields are filled. The card number, which the search also
            // matches, is not displayed.
            holder.setText(com.base.app.core.R.id.tv_name_ch, item.airLineName)
                .setText(com.base.app.core.R.id.tv_sub_name_ch, item.airLineName_EN)
                .setGone(com.base.app.core.R.id.ll_name_en, false)
                .setGone(R.id.iv_select, false)
        }
    }
}
