/*
 * Shows a bottom dialog for picking a mobile country calling code from a sectioned grid, with a
 * search pane that queries the server by keyword. initData loads the full code list and tags each
 * entity with a hot flag and a sort key. It then passes the entities to CityDataParser to build
 * the multi-type rows for the grid adapter. Search text goes through a debounced listener to
 * searchRemote, whose results fill a second adapter, and picking a row in either list hands the
 * entity to callback and dismisses. dialogView acts as a busy overlay, shown when a request starts
 * and hidden on its success or failure, while letterAPosition, recomputed whenever grid rows are
 * replaced, decides when the back-to-top button appears.
 */
package com.module.person.melvelin.widget.mobile

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import app.richtext.TextSpanFactory
import app.util.StringUtils
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.base.app.core.model.entity.mobile.MobileCodeResult
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ToastUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.PinyinUtil
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R

/**
 * callback may be null, in which case a selection only closes the dialog.
 */
class MobileCodePDialog constructor(
    context: Activity,
    private val callback: ((MobileCodeEntity) -> Unit)?
) : BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme) {
    private val titleBar by bindView<TitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_list)
    private val toTopView by bindView<LinearLayout>(R.id.ll_to_top)

    private val dialogView by bindView<LinearLayout>(R.id.ll_dialog)

    private val searchMoreContainer by bindView<LinearLayout>(R.id.ll_search_more_container)
    private val searchStart by bindView<LinearLayout>(R.id.ll_search_start)
    private val searchText by bindView<TextView>(R.id.tv_search)
    private val noResult by bindView<LinearLayout>(R.id.ll_search_more_no_result)

    private val searchEdit by bindView<MyEditView>(R.id.et_search_more)

    private val searchCancel by bindView<TextView>(R.id.tv_search_more_cancel)

    private val searchMoreList by bindView<RecyclerView>(R.id.rv_search_more)

    /**
     * Lazy, so the first access builds the adapter and attaches it, with its layout manager, to
     * its RecyclerView; the first setMultiItems or setSearchItems call therefore also wires up
     * that list.
     */
    private val multiAdapter by lazy { createMultiAdapter() }
    private val itemSearchAdapter by lazy { createSearchAdapter() }

    // Adapter position of the "A" section title; the back-to-top button shows from there on
    var letterAPosition = 0

    /**
     * Supplies the layout that holds every id the bound view fields refer to.
     */
    fun build() {
        setContentView(R.layout.p_dialog_mobile_code)
    }

    override fun initEvent() {
        searchStart.setOnClickListener(this)
        searchCancel.setOnClickListener(this)
        // Empty text hides the overlay and clears results, which also hides the no-result view
        // because the query is empty; any other text triggers a server search.
        searchEdit.bindDebounceListener(this) {
            if (StringUtils.isEmpty(it)) {
                dialogView.visibility = View.GONE
                setSearchItems(ArrayList())
            } else {
                searchRemote(it)
            }
        }
    }

    override fun initView() {
        toTopView.visibility = View.GONE
        searchMoreContainer.visibility = View.GONE
        noResult.visibility = View.GONE
        dialogView.visibility = View.GONE
        searchText.setHint(com.base.app.core.R.string.PleaseEnterTheCountry)
        searchEdit.setHint(com.base.app.core.R.string.PleaseEnterTheCountry)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stays -1 when the layout manager is not a GridLayoutManager, which is below any
                // letterAPosition, so the button hides.
                var firstVisibleItemPosition = -1
                if (recyclerView.layoutManager is GridLayoutManager) {
                    firstVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
                }
                updateToTopVisibility(firstVisibleItemPosition)
            }
        })

        titleBar.setRightClickListener {
            dismiss()
        }
        toTopView.setOnClickListener {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun initData() {
        // Starts with an empty list so the grid adapter is attached before the network reply
        // arrives.
        setMultiItems(ArrayList())
        loadMobileCodes()
    }

    override fun onClick(v: View) {
        // Shared handler for both the open-search and the cancel clicks.
        val inputMethodManager: InputMethodManager = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (v.id == R.id.ll_search_start) {
            // Opening search clears old results, shows the pane, focuses the field and raises the
            // keyboard.
            setSearchItems(ArrayList())
            searchMoreContainer.visibility = View.VISIBLE
            searchEdit.requestFocus()
            inputMethodManager.showSoftInput(searchEdit, InputMethodManager.HIDE_NOT_ALWAYS)
        } else if (v.id == R.id.tv_search_more_cancel) {
            // Cancel hides the overlay and the pane, clears results, hides the keyboard and
            // empties the field.
            dialogView.visibility = View.GONE
            searchMoreContainer.visibility = View.GONE
            setSearchItems(ArrayList())
            inputMethodManager.hideSoftInputFromWindow(searchEdit.windowToken, 0)
            searchEdit.setText("")
        }
    }

    override fun setHeight(): Int {
        // The dialog takes 95% of the full height, anchored to the bottom by setGravity.
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * With letterAPosition 5, a first visible position of 4 hides the button and 5 shows it.
     */
    private fun updateToTopVisibility(position: Int) {
        toTopView.visibility = if (position >= letterAPosition) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sends a JSON body with a single Keyword entry; on success the returned list replaces the
     * search rows, and on failure the message is toasted and the previous rows stay.
     */
    fun searchRemote(filterStr: String) {
        dialogView.visibility = View.VISIBLE

        retrofit {
            api {
                val maps = LinkedHashMap<String, String>().apply {
                    put("Keyword", filterStr)
                }
                ApiServices.instance.cityService.getMobileCountryCodesByKeyword(TravelUtils.mapToJsonRequestBody(maps))
            }

            onSuccess {
                dialogView.visibility = View.GONE
                hideLoading()
                setSearchItems(it.resultData)
            }

            onFailed { e, isNetwork ->
                dialogView.visibility = View.GONE
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun loadMobileCodes() {
        dialogView.visibility = View.VISIBLE

        retrofit {
            api {
                // Left empty, so the request carries no filter and asks for every code.
                val maps = LinkedHashMap<String, String>().apply {
                }
                ApiServices.instance.cityService.getMobileCountryCodes(TravelUtils.mapToJsonRequestBody(maps))
            }

            onSuccess {
                dialogView.visibility = View.GONE
                hideLoading()

                val results = it.resultData

                val items = ArrayList<MobileCodeEntity>()
                // A null or empty result leaves items empty, so the parser receives no entities.
                if (results != null && results.size > 0) {
                    for (result in results) {
                        val label = result.label
                        // Membership in the hot group is detected by an exact match on the group
                        // label.
                        val isHot = StringUtils.equalsNullSafe(label, "热门")
                        if (result.mobileCountryCodeList != null) {
                            for (entity in result.mobileCountryCodeList) {
                                entity.isHot = isHot
                                // A non-hot group labelled "B" gives each of its entities sortType
                                // "B"; hot entities instead take the index letter PinyinUtil
                                // derives from countryName_PinYin.
                                entity.sortType = if (isHot) {
                                    PinyinUtil.getInstance().getIndexLetter(entity.countryName_PinYin)
                                } else {
                                    label
                                }
                                items.add(entity)
                            }
                        }
                    }
                }

                setMultiItems(CityDataParser.buildMobileCodeList(items, 0))
            }

            onFailed { e, isNetwork ->
                dialogView.visibility = View.GONE
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun setMultiItems(items: List<MobileCodeMultiEntity>?) {
        // Null is treated as an empty list; the copy is needed because setNewData takes a
        // MutableList.
        val data = items ?: ArrayList()
        multiAdapter.setNewData(data.toMutableList())

        if (data.size > 0) {
            // The scan stops at the first type 1 row titled "A"; if none exists, letterAPosition
            // keeps its previous value, initially 0, which shows the button at every position from
            // 0 on.
            for ((index, entity) in data.withIndex()) {
                if (entity.itemType == 1 && StringUtils.equalsNullSafe(entity.titleName, "A")) {
                    letterAPosition = index
                    break
                }
            }
        }
    }

    private fun setSearchItems(items: List<MobileCodeEntity>?) {
        val data = items ?: ArrayList()
        itemSearchAdapter.setNewData(data.toMutableList())

        // The no-result view shows only when the list is empty and the trimmed query is non-empty;
        // an empty list with the query "  " keeps it hidden, while "xy" shows it.
        var no = false
        no = if (data.size == 0) {
            val value: String = searchEdit.text.toString()
            StringUtils.isNotEmpty(value.trim())
        } else {
            false
        }

        noResult.visibility = if (no) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun createMultiAdapter(): MobileCodeMultiAdapter {
        var adapter = MobileCodeMultiAdapter(ArrayList())
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            val entity: MobileCodeMultiEntity? = adapter.getItem(position)

            if (entity != null) {
                // A type 4 row jumps to the section: a linear scan looks for the type 1 title row
                // carrying the same titleName.
                if (entity.itemType == 4) {
                    var index = 0
                    val size = quickAdapter.data.size
                    while (index < size) {
                        val item = quickAdapter.data[index] as MobileCodeMultiEntity
                        if (item.itemType == 1 && StringUtils.equalsNullSafe(item.titleName, entity.titleName)) {
                            recyclerView.scrollToPosition(index)
                            updateToTopVisibility(index)

                            // scrollToPosition only brings the row into view, whereas offset 0
                            // pins the title to the top edge.
                            val layoutManager: GridLayoutManager? = recyclerView.layoutManager as GridLayoutManager?
                            layoutManager?.scrollToPositionWithOffset(index, 0)

                            break
                        }
                        index++
                    }
                }

                // This check is independent of the type check, so any row that carries a code
                // entity returns it and closes the dialog.
                if (entity.getMobileCodeItem() != null) {
                    callback?.invoke(entity.getMobileCodeItem()!!)
                    dismiss()
                }
            }
        }

        // Eight-column grid: types 1 and 8 fill a whole row, type 7 takes two columns (four per
        // row) when SettingsStore.isChinese() is true and a whole row otherwise, and every other
        // type takes one column (eight per row).
        var layoutManager = GridLayoutManager(getActivity(), 8)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    1, 8 -> {
                        8
                    }

                    7 -> {
                        if (SettingsStore.isChinese()) {
                            2
                        } else {
                            8
                        }
                    }

                    else -> 1
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        return adapter
    }

    private fun createSearchAdapter(): ItemSearchAdapter {
        var adapter = ItemSearchAdapter(ArrayList())

        searchMoreList.layoutManager = LinearLayoutManager(getActivity())
        searchMoreList.adapter = adapter

        // dismiss runs on every click, so an out-of-range position or a null item closes the
        // dialog without invoking callback.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            if (quickAdapter.data.size > position) {
                val item: MobileCodeEntity? = quickAdapter.getItem(position) as MobileCodeEntity?

                if (item != null) {
                    callback?.invoke(item)
                }
            }

            dismiss()
        }

        return adapter
    }

    /**
     * Each row renders as countryName followed by the code in parentheses in tv_chile_name.
     */
    class ItemSearchAdapter(data: MutableList<MobileCodeEntity>?) : BaseQuickAdapter<MobileCodeEntity, BaseViewHolder>(R.layout.p_adapter_code_child_item, data) {
        override fun convert(holder: BaseViewHolder, item: MobileCodeEntity) {
            TextSpanFactory
                .newBuilder(item.countryName)
                .appendText("(")
                .appendText(item.code)
                .appendText(")")
                .applyTo(holder.getView<TextView>(R.id.tv_chile_name))
        }
    }
}
