/*
 * A bottom-anchored, full-height dialog for picking a hotel filter, either from a grid of filter
 * groups headed by stored history or from a live keyword search. The dialog is configured through
 * chained setters and then opened with build. Typed text is debounced and sent to the hotel search
 * engine, and the replies fill a result list. Every pick, whether a grid item, a search result or
 * the typed keyword, passes through sureSelect. sureSelect records the pick in history stored
 * under a key that depends on isIntl, hands it to listener, and dismisses.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterShowEntity
import com.base.app.core.model.params.hotel.HotelSearchEngineParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextUtil
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

/**
 * hotelFilters is flattened once, in init, into the rows of hotelFilterList; a null or empty list
 * gives a grid that holds only history.
 */
class HotelFilterSearchDialog(
    context: Activity,
    hotelFilters: MutableList<HotelFilterEntity>?,
    private val listener: ((intl: Boolean, filter: HotelFilterSearchEntity) -> Unit)?
) : BaseDialog(context, true) {
    /**
     * While this is null, history reads come back empty and doSearchQuery shows the no-result view
     * without making a request.
     */
    internal var checkInCity: CheckInCityBean? = null
    /**
     * Sent as cityIds on every search request.
     */
    internal var ctrlCityList: MutableList<String> = mutableListOf()
    /**
     * A null entity passed to setSearchKey stores an empty string, so initData runs no query for
     * it.
     */
    private var searchKey: String? = null

    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)
    private val rvSearchResult: RecyclerView by bindView(R.id.rv_search_result)
    private val etSearch: EditText by bindView(R.id.et_search)
    private val flSearchKeyDelete: FrameLayout by bindView(R.id.fl_search_key_delete)
    private val tvCancel: TextView by bindView(R.id.tv_cancel)
    private val llSearchNoResult: LinearLayout by bindView(R.id.ll_search_no_result)
    private val llSearchContainer: LinearLayout by bindView(R.id.ll_search_container)
    internal val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    /**
     * Built on first access, which is the first refreshSearchData call. Building it also attaches
     * it to rvSearchResult with a vertical layout.
     */
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(arrayListOf()).apply {
            addFooterView(ViewBuild.buildFootEmpltyView(getActivity(), ""))
            setOnItemClickListener { adapter, view, position -> sureSelect((adapter.getItem(position) as HotelFilterSearchEntity)) }

            rvSearchResult.run {
                layoutManager = LinearLayoutManager(getActivity())
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    private var hotelFilterList: MutableList<HotelFilterShowEntity> = mutableListOf()
    /**
     * History rows are held apart so the clear action can drop them from hotelFilterList as one
     * group.
     */
    private var historyFilterList: MutableList<HotelFilterShowEntity> = mutableListOf()//历史的

    /**
     * Only groups whose buildChildChildItemList(0) is empty are shown. Each contributes a header
     * row built with 8, then one row per child item carrying its index, e and 8.
     */
    init {
        hotelFilterList.clear()
        if (hotelFilters != null && hotelFilters.size > 0) {
            hotelFilters.forEach { e ->
                if (e.buildChildChildItemList(0).size == 0) {
                    hotelFilterList.add(HotelFilterShowEntity(8, e))
                    e.buildChildItemList().withIndex().forEach { ee ->
                        hotelFilterList.add(HotelFilterShowEntity(ee.index, e, ee.value, 8))
                    }
                }
            }
        }
    }

    /**
     * The setters return this for chaining. build is the last call: it stores the city, inflates
     * the layout and shows the dialog.
     */
    fun build(city: CheckInCityBean?) {
        this.checkInCity = city
        setContentView(R.layout.p_ialog_hotel_search)
        show()
    }

    /**
     * Chooses the history key and the search endpoint, and is passed back to listener.
     */
    private var isIntl = false
    fun setIntl(intl: Boolean) = apply {
        isIntl = intl
    }

    fun setCtrlLevelCity(ctrlCityList: MutableList<String>?) = apply {
        this.ctrlCityList = ctrlCityList ?: mutableListOf()
    }

    fun setSearchKey(searchKey: HotelFilterSearchEntity?) = apply {
        this.searchKey = searchKey?.name ?: ""
    }

    /**
     * llDialog is made visible only while a search request is in flight.
     */
    override fun initView() {
        llSearchNoResult.visibility = View.GONE
        llSearchContainer.visibility = View.GONE
        flSearchKeyDelete.visibility = View.GONE
        llDialog.visibility = View.GONE

        etSearch.setOnEditorActionListener { _, actionId, _ ->
            //注册搜索点击事件
            when (actionId) {
                // NEXT or DONE selects the trimmed text as a new entity with -1. Empty text still
                // reaches sureSelect, which skips history for it but still notifies and dismisses.
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    sureSelect(HotelFilterSearchEntity(-1, etSearch.text.toString().trim(), checkInCity))
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    override fun initEvent() {
        tvCancel.setOnClickListener { dismiss() }
        flSearchKeyDelete.setOnClickListener { etSearch.setText("") }

        // textChanges emits the current text on subscribe. skip(1) drops that value before it gets
        // through the debounce. A preset key is queried directly in initData instead.
        addSubscribe(etSearch.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(CharSequence::toString)
            .map { it.trim() }
            .subscribe { s ->
                if (StrUtil.isNotEmpty(s))
                    // A non-empty trimmed value triggers a query. An empty one only hides the
                    // delete button and the results container, and leaves the old results in the
                    // adapter.
                    doSearchQuery(s)
                flSearchKeyDelete.visibility = if (StrUtil.isNotEmpty(s)) View.VISIBLE else View.GONE
                llSearchContainer.visibility = if (StrUtil.isNotEmpty(s)) View.VISIBLE else View.GONE
            })
    }

    /**
     * Separate keys keep international and domestic histories apart.
     */
    private fun getHistoryKey(): String = if (isIntl) "PersonIntlHotelHistorySearchFilter" else "PersonHotelHistorySearchFilter"
    /**
     * Reads the whole stored list. With isCurCity true it keeps the entries whose cityId matches
     * checkInCity, and with false it keeps the rest. With no checkInCity both calls return empty.
     */
    private fun getHistoryList(isCurCity: Boolean = true): MutableList<HotelFilterSearchEntity> {
        val list = SPUtil.get(getHistoryKey(), arrayListOf<HotelFilterSearchEntity>())
        return mutableListOf<HotelFilterSearchEntity>().apply {
            if (checkInCity != null && list != null && list.isNotEmpty()) {
                list.forEach { l ->
                    if (isCurCity && StrUtil.equals(l.cityId, checkInCity?.cityId))
                        add(l)
                    if (!isCurCity && !StrUtil.equals(l.cityId, checkInCity?.cityId))
                        add(l)
                }
            }
        }
    }

    /**
     * History goes first: one header row with no entity, then one row per stored entry for this
     * city, all titled History. It is inserted at index 0 so it sits above the filter groups.
     */
    override fun initData() {
        historyFilterList.clear()
        getHistoryList().run {
            if (this.size > 0) {
                historyFilterList.add(HotelFilterShowEntity(ResUtils.getStr(CoreR.string.History), null))
                this.forEach { e ->
                    historyFilterList.add(HotelFilterShowEntity(ResUtils.getStr(CoreR.string.History), e))
                }
            }
        }
        hotelFilterList.addAll(0, historyFilterList)
        initItemAdapter()

        // A preset key is queried at once, with the caret moved to the end of the text.
        etSearch.setText(searchKey)
        if (StrUtil.isNotEmpty(searchKey)) {
            etSearch.setSelection(etSearch.text.length)
            doSearchQuery(searchKey)
            llSearchContainer.visibility = View.VISIBLE
            flSearchKeyDelete.visibility = View.VISIBLE
        }

        // The keyboard opens after a 500 ms timer, which is tracked through addSubscribe.
        addSubscribe(Observable.timer(500, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe { showSoftKeyboard(etSearch) })
    }

    /**
     * Header rows, rows of expanded groups, and rows not marked isBeyond are kept. Collapsing a
     * group therefore hides only its isBeyond rows.
     */
    private fun getFilterList(): MutableList<HotelFilterShowEntity> =
        mutableListOf<HotelFilterShowEntity>().apply {
            hotelFilterList.forEach { e ->
                if (e.isHeader || e.isExtend || (!e.isBeyond)) {
                    add(e)
                }
            }
        }

    /**
     * Each call builds a fresh adapter on a 4-column grid.
     */
    private fun initItemAdapter() {
        ItemAdapter(getFilterList()).apply {
            addFooterView(ViewBuild.buildFootEmpltyView(getActivity(), ""))
            // Rows with no item, such as headers, ignore taps.
            setOnItemClickListener { adapter, view, position ->
                (adapter as ItemAdapter).data.takeIf { s -> s.size > position && s[position].item != null }?.let { list ->
                    sureSelect(HotelFilterSearchEntity(list[position]))
                }
            }
            // Fired only by ll_expend, which ItemAdapter registers in its init block.
            setOnItemChildClickListener { adapter, view, position ->
                val list = (adapter as ItemAdapter).data
                if (list.size > position) {
                    val entity: HotelFilterShowEntity = list[position]
                    if (entity.isHistory) {//点击的 是历史
                        // Clearing empties the stored list for this key, including entries for
                        // other cities, as well as the shown history rows.
                        hotelFilterList.removeAll(historyFilterList)
                        SPUtil.put(getHistoryKey(), arrayListOf<HotelFilterSearchEntity>())
                    } else {
                        val isExtend = entity.isExtend
                        // Every row sharing the header's typeName is flipped, so the header and
                        // its items stay in step.
                        hotelFilterList.forEach { f ->
                            if (StrUtil.equals(f.typeName, entity.typeName)) {
                                f.isExtend = !isExtend
                            }
                        }
                    }
                    this.setNewData(getFilterList())
                }
            }
            rvMenu.run {
                layoutManager = GridLayoutManager(getActivity(), 4)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     * A null entity does nothing. For a non-empty name, the pick is put first in this city's
     * history and the list is deduplicated by name, keeping the first occurrence. Six entries are
     * kept. Example: A..F plus a new pick G gives G,A,B,C,D,E, and F drops out. Picking C instead
     * gives C,A,B,D,E,F. Those six are placed ahead of the other cities' entries and the total is
     * capped at 50.
     */
    private fun sureSelect(filterSearch: HotelFilterSearchEntity?) {//选中
        filterSearch?.run {
            hideInput()
            if (StrUtil.isNotEmpty(name)) {
                getHistoryList().run {
                    this.add(0, filterSearch)
                    // fromIterable with toList runs synchronously here, so history is saved before
                    // listener runs.
                    addSubscribe(Observable.fromIterable(this).distinct { f -> f.name.orEmpty() }.take(6).toList().subscribe { list ->
                        if (list != null) {
                            getHistoryList(false).run {
                                this.addAll(0, list)
                                SPUtil.put(getHistoryKey(), this.subList(0, Math.min(this.size, 50)))
                            }
                        }
                    })
                }
            }
            listener?.invoke(isIntl, this)
            dismiss()
        }
    }

    override fun setAnimation() = LibR.style.animation_popup_right
    override fun setHeight(): Int = fullHeight()
    override fun setGravity() = Gravity.BOTTOM

    /**
     * Type 1 rows show a title. Every other row shows the name, subtitle, type text and type icon.
     * Inner so it can read etSearch.
     */
    private inner class SearchAdapter(data: MutableList<HotelFilterSearchEntity>) : BaseMultiItemQuickAdapter<HotelFilterSearchEntity, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.p_adapter_hotel_filter_search_title)
            addItemType(2, R.layout.p_adapter_hotel_filter_search_item)
        }

        override fun convert(helper: BaseViewHolder, item: HotelFilterSearchEntity) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tv_title, item.title)
                }
                else -> {
                    val search = etSearch.text.toString().trim()
                    // The current trimmed search text and blue_5 are passed to TextUtil.builder
                    // for both the name and the subtitle.
                    helper.setText(R.id.tv_title, TextUtil.builder(item.name, search, WidgetR.color.blue_5, null))
                            .setText(R.id.tv_description, TextUtil.builder(item.subTitle, search, WidgetR.color.blue_5, null))
                            .setGone(R.id.tv_description, StrUtil.isNotEmpty(item.subTitle))
                            .setText(R.id.tv_type_desc, item.typeName)
                            .setImageResource(R.id.iv_icon, HsUtil.getFilterTypeIcon(item.type))
                            .setGone(R.id.v_line, helper.layoutPosition > 0)
                }
            }
        }
    }

    /**
     * A section adapter that uses one layout for group headers and one for value cells.
     */
    private class ItemAdapter(data: MutableList<HotelFilterShowEntity>) : BaseSectionQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(R.layout.p_adapter_hotel_filter_search_title_item, R.layout.p_adapter_hotel_filter_search_value_item, data) {
        init {
            addChildClickViewIds(R.id.ll_expend)
        }

        override fun convertHeader(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            // The history header reads Clear. Other headers read PackUp when expanded and Unfold
            // when collapsed.
            helper.setText(R.id.tv_title, item.header)
                    .setText(R.id.tv_expend, ResUtils.getStr(if (item.isHistory) CoreR.string.Clear else if (item.isExtend) CoreR.string.PackUp else CoreR.string.Unfold))
                    .setImageResource(R.id.iv_icon, HsUtil.getFilterTypeIcon(item.type))
                    .setGone(R.id.iv_right, !item.isHistory)
                    .setGone(R.id.ll_expend, item.isHistory || item.isBeyond)
            // The arrow is rotated 270 degrees when expanded and 90 degrees when collapsed.
            helper.getView<ImageView>(R.id.iv_right).rotation = if (item.isExtend) 270F else 90F
        }

        override fun convert(holder: BaseViewHolder, item: HotelFilterShowEntity) {
            val hotelFilterItemEntity: HotelFilterItemEntity? = item.item
            // Rows without an item get null as their name.
            holder.setText(R.id.tv_name, hotelFilterItemEntity?.name)
        }

    }

    /**
     * A null list counts as empty. Exactly one of the result list and the no-result view is shown.
     */
    internal fun refreshSearchData(searchs: MutableList<HotelFilterSearchEntity>?) {
        val listData = searchs ?: mutableListOf()
        searchAdapter.setNewData(listData)
        rvSearchResult.visibility = if (listData.size > 0) View.VISIBLE else View.GONE
        llSearchNoResult.visibility = if (listData.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Without a city the result is cleared with no request. Otherwise llDialog stays visible until
     * success or failure. The request uses searchType 1, the city id and coordinates, the control
     * cities and the keyword, and is sent as a JSON body.
     */
    private fun doSearchQuery(keyWord: String?) {
        if (checkInCity == null) {
            refreshSearchData(mutableListOf())
        } else {
            llDialog.visibility = View.VISIBLE
            retrofit<HotelFilterSearchResult>(this) {
                api {
                    HotelSearchEngineParams().run {
                        searchType = 1
                        cityId = checkInCity?.cityId
                        keyword = keyWord
                        latitude = checkInCity?.latitudeStr//纬度
                        longitude = checkInCity?.longitudeStr//经度

                        this.cityIds = ctrlCityList//酒店控制城市ids
                        val body = HsUtil.getRequestBody(JSONTools.objectToJson(this))
                        // isIntl selects the international or the domestic endpoint.
                        if (isIntl) NetPersonHelper.getInstance().apiHotel().getIntlHotelSearchEngine(body)
                        else NetPersonHelper.getInstance().apiHotel().getHotelSearchEngine(body)
                    }
                }
                onSuccess { data ->
                    llDialog.visibility = View.GONE
                    refreshSearchData(data.resultData?.hotelSearchList)
                }
                // On failure the message is shown in a toast and the previous results stay in
                // place.
                onFailed { t, isNetWork -> llDialog.visibility = View.GONE; ToastUtils.showShort(t.message) }
            }
        }
    }
}
