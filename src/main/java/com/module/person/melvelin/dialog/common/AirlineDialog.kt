/*
 * Shows a picker of airline travel cards in two forms built from the same input list: a grouped
 * list with a letter index, and a search list filled as the user types. The constructor keeps the
 * non-hot cards for searching and groups the full list into rows for the main list. initData then
 * fills the letter index and the main adapter from those grouped rows. Text from the search field
 * goes through onSearchTextChanged to filterEntities and showSearchResults, which set the search
 * adapter and the visibility of the search and empty views. In either list, tapping a row that
 * carries a card passes it to onSelected and dismisses the dialog.
 */
package com.module.person.melvelin.dialog.common

import android.app.Activity
import android.view.View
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
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.common.adapter.AirLineMultiAdapter
import footer.FooterViews
import java.util.Locale

class AirlineDialog(
    activity: Activity,
    private val onSelected: ((entity: TravelCardEntity) -> Unit)?,
    list: List<TravelCardEntity>?
) : BaseDialog(activity, true) {

    /**
     * Each view is looked up on its first read of value rather than when the dialog is
     * constructed, so each getter below resolves its view the first time it is called.
     */
    private val topBarContainer: Lazy<XmlTitleBar> = bindView(R.id.top_bar_container)
    private val listRecycler: Lazy<RecyclerView> = bindView(R.id.rv_list)
    private val sideView: Lazy<LetterIndexView> = bindView(R.id.side_view)

    private val dialogContainer: Lazy<LinearLayout> = bindView(R.id.ll_dialog)
    private val searchInput: Lazy<MyEditView> = bindView(R.id.et_search)
    private val clearContainer: Lazy<LinearLayout> = bindView(R.id.ll_clear)
    private val searchViewContainer: Lazy<FrameLayout> = bindView(R.id.fl_search_view)
    private val searchRecycler: Lazy<RecyclerView> = bindView(R.id.rv_search)
    private val nullView: Lazy<NullView> = bindView(R.id.null_view)

    /**
     * Only cards whose isHot is false go in here, so hot cards never appear in search results;
     * allEntities, by contrast, is grouped from the full list.
     */
    private val nonHotEntities: MutableList<TravelCardEntity> = mutableListOf()
    private val allEntities: MutableList<AirLineMultiEntity> = mutableListOf()

    init {
        nonHotEntities.clear()
        // A null or empty list leaves nonHotEntities empty, so any later search finds nothing.
        if (list?.size ?: 0 > 0) {
            list?.forEach { entity ->
                if (!entity.isHot) {
                    nonHotEntities.add(entity)
                }
            }
        }
        allEntities.clear()
        allEntities.addAll(MultiEntityGrouper.groupAirLines(list))
    }

    private fun getTopBar(): XmlTitleBar = topBarContainer.value

    private fun getListRecycler(): RecyclerView = listRecycler.value

    private fun getSideView(): LetterIndexView = sideView.value

    private fun getDialogContainer(): LinearLayout = dialogContainer.value

    private fun getSearchInput(): MyEditView = searchInput.value
    private fun getSearchViewContainer(): FrameLayout = searchViewContainer.value
    private fun getSearchRecycler(): RecyclerView = searchRecycler.value
    private fun getNullView(): NullView = nullView.value
    fun getClearContainer(): LinearLayout = clearContainer.value

    /**
     * Created on the first getAdapter() call, which also sets the layout manager and attaches the
     * adapter to the main recycler; initData's call to setAirlines is one such first call.
     */
    private val adapter: Lazy<AirLineMultiAdapter> = lazy {
        createAdapter()
    }
    fun getAdapter(): AirLineMultiAdapter = adapter.value

    private fun onBackClick(view: View?) {
        dismiss()
    }

    private fun scrollToLetter(letter: String) {
        // Takes the first row whose title starts with the tapped letter, ignoring case: with
        // titles "A", "Alpha", "B", tapping "b" gives index 2 and that row is scrolled to the top
        // with offset 0. With no match the index is -1 and the list does not move.
        val position = getAdapter().data.indexOfFirst {
            it.title.startsWith(letter, ignoreCase = true)
        }
        if (position != -1) {
            (getListRecycler().layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                position,
                0
            )
        }
    }

    private fun onSearchTextChanged(s: String) {
        // When the field is cleared, the dialog container is hidden and the search adapter is
        // emptied by passing an empty result list; any other text is filtered.
        if (StringUtils.isEmpty(s)) {
            getDialogContainer().visibility = View.GONE
            showSearchResults(mutableListOf())
        } else {
            filterEntities(s)
        }
    }

    private fun createAdapter(): AirLineMultiAdapter {
        val adapter1 = AirLineMultiAdapter(mutableListOf())
        // The typed adapter1 captured here is used instead of the listener's untyped adapter, so
        // onItemClick gets AirLineMultiEntity rows without a cast.
        adapter1.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter1, adapter, view, position)
        }

        // scrollToLetter casts the layout manager to LinearLayoutManager, and that cast holds
        // because the layout manager is set here.
        getListRecycler().layoutManager = LinearLayoutManager(getActivity())
        getListRecycler().adapter = adapter1

        return adapter1
    }

    private fun onItemClick(
        adapter: AirLineMultiAdapter,
        adapter1: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only a row with a non-null travelCard leads to a selection and a dismiss; a row without
        // one is ignored and the dialog stays open.
        adapter.getItem(position)?.let { entity ->
            entity.travelCard?.let { t ->
                if (onSelected != null) {
                    onSelected.invoke(t)
                }
                dismiss()
            }
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * The title is the Choose_x string formatted with the Airline string.
     */
    override fun initEvent() {
        getTopBar().setTitle(
            ResourceHelper.formatResWithRes(
                com.base.app.core.R.string.Choose_x, com.base.app.core.R.string.Airline
            )
        )
        getTopBar().setBackClickListener { view ->
            onBackClick(view)
        }
        // All four containers start hidden; the search views become visible again only through
        // showSearchResults.
        getDialogContainer().visibility = View.GONE
        getNullView().visibility = View.GONE
        getSearchViewContainer().visibility = View.GONE
        getClearContainer().visibility = View.GONE

        getSideView().setOnLetterChangeListener { letter ->
            scrollToLetter(letter)
        }

        // Routes the field's text into onSearchTextChanged and hands the clear container to the
        // field.
        getSearchInput().bindClearButton(
            { sender: String -> onSearchTextChanged(sender) },
            false,
            getClearContainer()
        )
    }

    fun setAirlines(list: MutableList<AirLineMultiEntity>?) {
        // A null list is replaced with an empty one, so setNewData always receives a list.
        getAdapter().setNewData(list ?: mutableListOf())
    }

    fun build() {
        // Sets the layout that holds the ids the bound views look up.
        setContentView(R.layout.p_dialog_airline)
    }

    override fun initData() {
        // Group header rows (item type 1) provide the letters of the side index
        val sideStr = allEntities
            .filter { it.itemType == 1 }
            .map { it.title }
            .toMutableList()
        getSideView().setLetters(sideStr)

        // The main list gets the same grouped rows, so the header titles also serve as the targets
        // that scrollToLetter finds.
        setAirlines(allEntities)
    }

    fun filterEntities(filterStr: String) {
        val locale = Locale.getDefault()
        // Matches cardNo or airLineName case-insensitively, using the default locale. For example,
        // "ab" matches a cardNo of "XAB12", because the two sides are compared as "AB" and
        // "XAB12".
        val results = nonHotEntities
            .filter { entity ->
                if (entity.isHot) return@filter false
                (StringUtils.isNotEmpty(entity.cardNo) &&
                        entity.cardNo?.uppercase(locale)
                            ?.contains(filterStr.uppercase(locale)) == true)
                        ||
                        (StringUtils.isNotEmpty(entity.airLineName) &&
                                entity.airLineName?.uppercase(locale)
                                    ?.contains(filterStr.uppercase(locale)) == true)
            }.toMutableList()
        showSearchResults(results)
    }

    /**
     * Both visibility decisions below read the trimmed text of the search field rather than the
     * passed list alone.
     */
    private fun showSearchResults(list: MutableList<TravelCardEntity>?) {
        getSearchAdapter().setNewData(list ?: mutableListOf())
        // Existing footers are removed before one is added, so repeated searches never stack more
        // than one footer.
        getSearchAdapter().removeAllFooterView()
        if (list?.size ?: 0 > 0) {
            getSearchAdapter().addFooterView(FooterViews.createFooterView(context))
        }
        // The empty view appears only when there are no results and trimmed text remains, e.g.
        // "zz" with no matches; clearing the field also passes an empty list, but the view stays
        // hidden.
        val shouldShowEmptyView = (list?.size ?: 0) == 0 &&
                StringUtils.isNotEmpty(getSearchInput().text.toString().trim())

        getNullView().visibility = if (shouldShowEmptyView) {
            View.VISIBLE
        } else {
            View.GONE
        }
        getNullView().showRetry()

        // The search container shows whenever trimmed text remains, with or without results, and
        // hides once the field is cleared.
        getSearchViewContainer().visibility = if (
            StringUtils.isNotEmpty(getSearchInput().text.toString().trim())
        ) View.VISIBLE else View.GONE
    }

    /**
     * Like adapter, this is created on first use and wired to the search recycler at that moment.
     */
    private val searchAdapter: Lazy<ItemSearchAdapter> = lazy {
        createSearchAdapter()
    }

    fun getSearchAdapter(): ItemSearchAdapter = searchAdapter.value

    private fun createSearchAdapter(): ItemSearchAdapter {
        val adapter1 = ItemSearchAdapter(mutableListOf())
        adapter1.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }
        getSearchRecycler().layoutManager = LinearLayoutManager(getActivity())
        getSearchRecycler().adapter = adapter1
        return adapter1
    }

    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The size check stops a position beyond the current data from being read.
        if (adapter.data.size > position) {
            val entity = adapter.getItem(position) as TravelCardEntity?
            if (entity != null) {
                onSelected?.invoke(entity)
            }
        }
        // Unlike the main list, a tap here always dismisses the dialog, even when no card was
        // passed on.
        dismiss()
    }

    /**
     * Each search row shows the airline name on the first line and airLineName_EN on the second.
     */
    class ItemSearchAdapter(data: MutableList<TravelCardEntity>) :
        BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_multi_value_type_1, data
        ) {

        override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
            holder.setText(com.base.app.core.R.id.tv_name_ch, item.airLineName)
                .setText(com.base.app.core.R.id.tv_sub_name_ch, item.airLineName_EN)
                .setGone(com.base.app.core.R.id.ll_name_en, false)
                .setGone(R.id.iv_select, false)
        }
    }
}
