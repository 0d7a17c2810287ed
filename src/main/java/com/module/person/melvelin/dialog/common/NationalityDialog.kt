/*
 * Shows a nationality picker over a list of countries in two forms: grouped rows with a letter
 * index, and a search list driven by the search field. The constructor keeps the non-hot countries
 * for searching and groups the full list for the main adapter. showWithSelection stores the
 * current nation before setting the layout, and createAdapter marks that nation in the main list.
 * Search text flows from onSearchTextChanged to filterNations and showSearchResults, which fill
 * the search adapter and toggle the search and empty views. Picking a country in either list wraps
 * it in a new NationEntity, passes that to onSelected and dismisses the dialog.
 */
package com.module.person.melvelin.dialog.common

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.nation.NationMultiEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.util.MultiEntityGrouper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.custom.widget.view.LetterIndexView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.common.adapter.NationMultiAdapter
import footer.FooterViews
import java.util.Locale

class NationalityDialog(
    activity: Activity,
    private val onSelected: ((entity: NationEntity) -> Unit)?,
    list: List<CountryEntity>?
) : BaseDialog(activity, true) {

    /**
     * Each view is resolved on its first read of value rather than when the dialog is constructed.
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
     * Countries whose isHot is true are left out of this list, so they never appear in search
     * results, even though the grouped rows are built from the full list.
     */
    private val nonHotEntities: MutableList<CountryEntity> = mutableListOf()
    private val allEntities: MutableList<NationMultiEntity> = mutableListOf()

    /**
     * This value is read once, when the main adapter is first created; changing it after that does
     * not reach the adapter.
     */
    var selectedNation: NationEntity? = null

    init {
        nonHotEntities.clear()
        // A null or empty list gives an empty search source, so every search then finds nothing.
        if (list?.size ?: 0 > 0) {
            list?.forEach { entity ->
                if (!entity.isHot) {
                    nonHotEntities.add(entity)
                }
            }
        }
        allEntities.clear()
        allEntities.addAll(MultiEntityGrouper.groupNations(list))
    }

    private fun getTopBar(): XmlTitleBar = topBarContainer.value

    private fun getListRecycler(): RecyclerView = listRecycler.value

    private fun getSideView(): LetterIndexView = sideView.value

    private fun getDialogContainer(): LinearLayout = dialogContainer.value

    private fun getSearchInput(): MyEditView = searchInput.value
    private fun getClearContainer(): LinearLayout = clearContainer.value
    private fun getSearchViewContainer(): FrameLayout = searchViewContainer.value
    private fun getSearchRecycler(): RecyclerView = searchRecycler.value
    private fun getNullView(): NullView = nullView.value

    /**
     * Created on the first getAdapter() call, which also sets the layout manager and attaches this
     * adapter to the main recycler.
     */
    private val adapter: Lazy<NationMultiAdapter> = lazy {
        createAdapter()
    }
    fun getAdapter(): NationMultiAdapter = adapter.value

    private fun onBackClick(view: View?) {
        dismiss()
    }

    private fun scrollToLetter(letter: String) {
        // Finds the first row whose title starts with the letter, ignoring case: with titles "A",
        // "Alpha", "B", the letter "a" gives index 0. If nothing matches, the index stays at -1
        // and no scroll happens.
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
        // An empty field hides the dialog container and empties the search list; any other text is
        // filtered.
        if (StringUtils.isEmpty(s)) {
            getDialogContainer().visibility = View.GONE
            showSearchResults(mutableListOf())
        } else {
            filterNations(s)
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun initEvent() {
        getTopBar().setBackClickListener { view -> onBackClick(view) }
        // Every container starts hidden; only showSearchResults shows the search views again.
        getDialogContainer().visibility = View.GONE
        getNullView().visibility = View.GONE
        getSearchViewContainer().visibility = View.GONE
        getClearContainer().visibility = View.GONE

        getSideView().setOnLetterChangeListener { letter -> scrollToLetter(letter) }

        // Text changes in the field arrive at onSearchTextChanged, and the clear container is
        // handed to the field.
        getSearchInput().bindClearButton(
            { sender: String -> onSearchTextChanged(sender) },
            false,
            getClearContainer()
        )
    }

    override fun initData() {
        // Group header rows (item type 1) provide the letters of the side index
        val sideStr = allEntities
            .filter { it.itemType == 1 }
            .map { it.title }
            .toMutableList()
        getSideView().setLetters(sideStr)
        // The main list gets the same grouped rows, so header titles are also the rows that
        // scrollToLetter lands on.
        setAdapterData(allEntities)
    }

    // The selection must be set before the list adapter is created
    fun showWithSelection(nation: NationEntity?) {
        selectedNation = nation
        // Sets the layout whose ids all the bound views look up.
        setContentView(R.layout.p_dialog_nationality)
    }

    private fun createAdapter(): NationMultiAdapter {
        val adapter1 = NationMultiAdapter(mutableListOf())
        // Marks the preselected nation in the list; this is the only place selectedNation reaches
        // the adapter.
        adapter1.setSelectItem(selectedNation)
        // The typed adapter1 is passed along, so onItemClick reads NationMultiEntity rows without
        // a cast.
        adapter1.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter1, adapter, view, position)
        }
        // scrollToLetter casts the layout manager to LinearLayoutManager, and the
        // LinearLayoutManager set here is what makes that cast hold.
        getListRecycler().layoutManager = LinearLayoutManager(getActivity())
        getListRecycler().adapter = adapter1
        return adapter1
    }

    private fun setAdapterData(list: MutableList<NationMultiEntity>?) {
        // A null list becomes an empty one, so setNewData always receives data.
        getAdapter().setNewData(list ?: mutableListOf())
    }

    private fun onItemClick(
        adapter: NationMultiAdapter,
        adapter1: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only a row carrying a nationItem leads to a selection; that country is wrapped in a new
        // NationEntity before onSelected receives it. A row without one does nothing, and the
        // dialog stays open.
        adapter.getItem(position)?.let { entity ->
            entity.nationItem?.let { nation ->
                if (onSelected != null) {
                    onSelected.invoke(NationEntity(nation))
                }
                dismiss()
            }
        }
    }

    fun filterNations(filterStr: String) {
        val locale = Locale.getDefault()
        // nationName_CN is matched exactly as typed, so case matters; nationName_EN and
        // nationDistCode are uppercased in the default locale. For example, "fr" matches a
        // nationName_EN of "France", since "FRANCE" contains "FR".
        val results = nonHotEntities.filter { entity ->
            (StringUtils.isNotEmpty(entity.nationName_CN) &&
                    entity.nationName_CN?.contains(filterStr) == true)
                    ||
                    (StringUtils.isNotEmpty(entity.nationName_EN) &&
                            entity.nationName_EN?.uppercase(locale)
                                ?.contains(filterStr.uppercase(locale)) == true)
                    ||
                    (StringUtils.isNotEmpty(entity.nationDistCode) &&
                            entity.nationDistCode?.uppercase(locale)
                                ?.contains(filterStr.uppercase(locale)) == true)
        }.toMutableList()
        showSearchResults(results)
    }

    private fun showSearchResults(list: MutableList<CountryEntity>?) {
        getSearchAdapter().setNewData(list ?: mutableListOf())
        // Old footers are removed first, so a new search never shows more than one footer.
        getSearchAdapter().removeAllFooterView()
        if (list?.size ?: 0 > 0) {
            getSearchAdapter().addFooterView(FooterViews.createFooterView(context))
        }
        // The empty view shows only when nothing matched and the trimmed field text is non-blank;
        // an empty list that comes from clearing the field keeps it hidden.
        val shouldShowEmptyView = (list?.size ?: 0) == 0 &&
                StringUtils.isNotEmpty(getSearchInput().text.toString().trim())

        getNullView().visibility = if (shouldShowEmptyView) {
            View.VISIBLE
        } else {
            View.GONE
        }
        getNullView().showRetry()

        // The search container follows the trimmed text alone: it is visible while text remains,
        // whether or not anything matched.
        getSearchViewContainer().visibility = if (
            StringUtils.isNotEmpty(getSearchInput().text.toString().trim())
        ) View.VISIBLE else View.GONE
    }

    /**
     * Created on first use; creating it sets the layout manager and attaches it to the search
     * recycler.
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
        // The size check keeps a stale position from being read after the data has changed.
        if (adapter.data.size > position) {
            val item = adapter.getItem(position) as CountryEntity?
            if (item != null) {
                // Wraps the country in a NationEntity, as the main list does.
                onSelected?.invoke(NationEntity(item))
            }
        }
        // The dialog closes on every search tap, even when nothing was passed to onSelected.
        dismiss()
    }

    /**
     * Search rows show only nationName; the second line is set to an empty string on each bind, so
     * a recycled row never keeps the old text.
     */
    class ItemSearchAdapter(data: MutableList<CountryEntity>) :
        BaseQuickAdapter<CountryEntity, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_multi_value_type_1,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: CountryEntity) {
            holder.setText(com.base.app.core.R.id.tv_name_ch, item.nationName)
                .setText(com.base.app.core.R.id.tv_sub_name_ch, "")
                .setGone(com.base.app.core.R.id.ll_name_en, false)
                .setGone(com.base.app.core.R.id.iv_select, false)
        }
    }
}
