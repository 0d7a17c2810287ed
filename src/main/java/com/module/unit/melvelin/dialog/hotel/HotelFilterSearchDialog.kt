/*
 * A bottom-anchored, full-height dialog for choosing a hotel filter in one of three ways: from a
 * grid of preset filter groups, from this city's saved history, or from keyword results returned
 * by the hotel search engine. The constructor flattens the filter groups into header and value
 * rows. The setters store values that initData and doSearchQuery read later, and build then sets
 * the layout and shows the dialog. Typed text is debounced into doSearchQuery, and the response
 * fills searchAdapter through refreshSearchData. Every pick goes through sureSelect, which saves
 * it to SPUtil history under the intl or domestic key, calls the listener and dismisses.
 */
package com.module.unit.melvelin.dialog.hotel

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
import com.base.app.core.api.NetHelper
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * 搜索筛选
 */
class HotelFilterSearchDialog(
    context: Activity,
    hotelFilters: List<HotelFilterEntity>?,
    listener: ((isIntl: Boolean, entity: HotelFilterSearchEntity) -> Unit)?
) : BaseDialog(context, true) {

    /**
     * 搜索key
     */
    private var searchKey: String? = null
    /**
     * Called once per selection from sureSelect with the current isIntl flag and the chosen
     * entity. It may be null, in which case a pick only records history and closes the dialog.
     */
    private val listener: ((isIntl: Boolean, entity: HotelFilterSearchEntity) -> Unit)?

    /**
     * 选择城市
     */
    var checkInCity: CheckInCityBean? = null

    /**
     * 酒店筛选列表
     */
    private val hotelFilterList: MutableList<HotelFilterShowEntity> = ArrayList()

    /**
     * 历史搜索筛选列表
     */
    private val historyFilterList: MutableList<HotelFilterShowEntity> = ArrayList()

    /**
     * 是否是国际
     */
    @JvmField
    var isIntl = false

    /**
     * 可入住城市范围
     */
    var ctrlCityList: List<String> = ArrayList()

    /**
     * Each group adds one header row followed by one row per child. A group is added only when
     * buildChildChildItemList(0) is empty, so groups with a deeper nested level are left out
     * entirely. The 8 passed to both constructors is forwarded unchanged.
     */
    init {
        hotelFilterList.clear()
        if (hotelFilters != null && hotelFilters.size > 0) {
            for (entity: HotelFilterEntity in hotelFilters) {
                // The index restarts at 0 for every group, so a group with three children gets
                // rows 0, 1 and 2.
                var index = 0
                if (entity.buildChildChildItemList(0).size == 0) {
                    hotelFilterList.add(HotelFilterShowEntity(8, entity))
                    for (childEntity: HotelFilterItemEntity in entity.buildChildItemList()) {
                        hotelFilterList.add(
                            HotelFilterShowEntity(index, entity, childEntity, 8)
                        )
                        index++
                    }
                }
            }
        }

        // The property is a val with no initializer, so it has to be assigned here in init.
        this.listener = listener
    }

    /**
     * The city is stored before the layout is set and the dialog shown, because history filtering
     * and searching both read checkInCity.
     */
    fun build(checkInCity: CheckInCityBean?) {
        this.checkInCity = checkInCity
        setContentView(R.layout.dialog_hotel_search)
        show()
    }

    fun setIntl(isIntl: Boolean): HotelFilterSearchDialog {
        this.isIntl = isIntl
        return this
    }

    fun setCtrlLevelCity(ctrlCityIds: List<String>?): HotelFilterSearchDialog {
        // A null list becomes an empty one, which makes isOaSearch false in doSearchQuery.
        ctrlCityList = ctrlCityIds ?: ArrayList()
        return this
    }

    fun setSearchKey(searchKey: HotelFilterSearchEntity?): HotelFilterSearchDialog {
        // Only the name is kept. A null entity or a null name gives "", which initData treats as
        // nothing to preload.
        this.searchKey = searchKey?.name ?: ""
        return this
    }

    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val rvSearchResult by bindView<RecyclerView>(R.id.rv_search_result)
    private val etSearch by bindView<EditText>(R.id.et_search)
    private val flSearchKeyDelete by bindView<FrameLayout>(R.id.fl_search_key_delete)
    private val tvCancel by bindView<TextView>(R.id.tv_cancel)
    private val llSearchNoResult by bindView<LinearLayout>(R.id.ll_search_no_result)
    private val llSearchContainer by bindView<LinearLayout>(R.id.ll_search_container)
    /**
     * Loading overlay. It is shown while a search request runs and hidden on both success and
     * failure.
     */
    internal val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    /**
     * Everything starts hidden. The result area, the delete button and the overlay appear only
     * once text or a query exists.
     */
    override fun initView() {
        llSearchNoResult.visibility = View.GONE
        llSearchContainer.visibility = View.GONE
        flSearchKeyDelete.visibility = View.GONE
        llDialog.visibility = View.GONE

        // The Next and Done keys submit the trimmed text directly as an entity built with -1 and
        // the current city. This skips the debounced search. Whether the entry is saved to history
        // depends on its name in sureSelect.
        etSearch.setOnEditorActionListener { view, actionId, event ->
            if (
                actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                var key = etSearch.text.toString().trim()
                this.sureSelect(
                    HotelFilterSearchEntity(
                        -1,
                        key, checkInCity
                    )
                )
                // Returning true consumes the action, so the IME does not also run its default
                // behaviour.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initEvent() {

        tvCancel.setOnClickListener { dismiss() }
        // Clearing the text triggers textChanges. After the debounce, the empty value hides the
        // delete button and the result container.
        flSearchKeyDelete.setOnClickListener { etSearch.setText("") }

        // textChanges emits the current text on subscribe. skip(1) drops the first value that
        // would reach the 500 ms debounce, so that value does not start a query. Empty text hides the
        // result area and delete button without querying.
        addSubscribe(
            etSearch.textChanges()
                .skip(1)                         //过滤掉一些数据，这里跳过前面的1条数据
                .debounce(500, TimeUnit.MILLISECONDS)  //防抖
                .observeOn(AndroidSchedulers.mainThread())
                .map { obj: CharSequence -> obj.toString() }
                .map { obj: String -> obj.trim() }
                .subscribe(Consumer { str: String ->
                    //根据关键词查询数据
                    if (StrUtil.isNotEmpty(str)) {
                        // Only non-empty text starts a request. The visibility updates below run
                        // for every debounced value.
                        doSearchQuery(str)
                    }
                    flSearchKeyDelete.visibility =
                        if (StrUtil.isNotEmpty(str)) View.VISIBLE else View.GONE
                    llSearchContainer.visibility =
                        if (StrUtil.isNotEmpty(str)) View.VISIBLE else View.GONE
                })
        )
    }

    /**
     * 历史记录key
     */
    private val historyKey: String
        get() = if (isIntl) "IntlHotelHistorySearchFilter" else "hotelHistorySearchFilter"

    /**
     * Reads the whole stored list for historyKey. With isCurCity true it keeps only entries whose
     * cityId matches checkInCity, and with false it keeps the rest. When checkInCity is null both
     * modes return an empty list, so a selection then replaces the stored list with that single
     * entry.
     */
    private fun getHistoryList(isCurCity: Boolean = true): MutableList<HotelFilterSearchEntity> {

        val historyList = SPUtil.get(historyKey, ArrayList<HotelFilterSearchEntity>())
        val list: MutableList<HotelFilterSearchEntity> = ArrayList()
        checkInCity?.let {
            if (!historyList.isNullOrEmpty()) {
                //获取当前城市历史数据[true]，其他城市[false]
                for (entity: HotelFilterSearchEntity in historyList) {
                    if (isCurCity && StrUtil.equals(entity.cityId, checkInCity?.cityId)) {
                        list.add(entity)
                    }
                    if (!isCurCity && !StrUtil.equals(entity.cityId, checkInCity?.cityId)) {
                        list.add(entity)
                    }
                }
            }
        }
        return list;
    }

    /**
     * History rows go in as one header row built with a null entity, followed by one row per saved
     * entry, all under the same History title. They are prepended so they appear above the filter
     * groups.
     */
    override fun initData() {
        historyFilterList.clear()
        var list = getHistoryList()
        if (list.size > 0) {
            historyFilterList.add(
                HotelFilterShowEntity(
                    ResUtils.getStr(com.base.app.core.R.string.History),
                    null
                )
            )
            for (entity: HotelFilterSearchEntity in list) {
                historyFilterList.add(
                    HotelFilterShowEntity(
                        ResUtils.getStr(com.base.app.core.R.string.History),
                        entity
                    )
                )
            }
        }

        // The rows are inserted at index 0. historyFilterList keeps the same row objects, so the
        // Clear action can later remove exactly these rows with removeAll.
        hotelFilterList.addAll(0, historyFilterList)
        initItemAdapter()

        // A preset key is queried immediately below instead of waiting for the 500 ms debounce,
        // and the cursor is moved to the end of the text.
        etSearch.setText(searchKey) //默认的key

        if (StrUtil.isNotEmpty(searchKey)) { //打开时预加载关键词
            etSearch.setSelection(etSearch.text.length)
            doSearchQuery(searchKey) // 查询关键词
            llSearchContainer.visibility = View.VISIBLE
            flSearchKeyDelete.visibility = View.VISIBLE
        }


        // The keyboard is requested after a 500 ms delay rather than at once.
        addSubscribe(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                    {
                        showSoftKeyboard(etSearch)
                    }
                )
        )
    }

    /**
     * Builds the four-column grid from filterList. A tap on a value row selects it. A tap on a
     * header's ll_expend either clears history or expands and collapses that group, and the
     * adapter is then given a freshly computed filterList.
     */
    private fun initItemAdapter() {
        val adapter = ItemAdapter(filterList)
        adapter.addFooterView(ViewBuild.buildFootEmpltyView(getActivity(), ""))
        adapter.setOnItemClickListener { adp: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = (adp as ItemAdapter)
                .data
            // Header rows carry no item, so taps on them are ignored here.
            if (data.size > position && data[position].item != null) {
                val entity = data[position]
                sureSelect(HotelFilterSearchEntity(entity))
            }
        }
        adapter.setOnItemChildClickListener { adp: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data =
                (adp as ItemAdapter).data
            if (data.size > position) {
                val entity = data[position]
                if (entity.isHistory) {
                    // Removes the history rows from the grid and stores an empty list under
                    // historyKey. This wipes the history of every city for that key, not only the
                    // current one.
                    hotelFilterList.removeAll(historyFilterList)
                    SPUtil.put(
                        historyKey,
                        ArrayList<HotelFilterSearchEntity>()
                    ) //清空缓存
                } else {
                    // The clicked row's isExtend is read once before the loop, so every row
                    // sharing its typeName gets the same flipped value. For example, a collapsed
                    // group becomes expanded on all of its rows.
                    val isBeyond = entity.isExtend
                    for (viewEntity: HotelFilterShowEntity in hotelFilterList) {
                        if (StrUtil.equals(viewEntity.typeName, entity.getTypeName())) {
                            viewEntity.isExtend = !isBeyond
                        }
                    }
                }
                // Rows hidden or revealed by the toggle only change on screen because filterList
                // is recomputed here.
                adapter.setNewData(filterList)
            }
        }
        rvMenu.layoutManager = GridLayoutManager(getActivity(), 4)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
    }

    /**
     * Recomputed on every read. Headers are always kept, and a value row is dropped only when
     * isBeyond is true and isExtend is false. So overflow rows stay hidden until their group is
     * expanded.
     */
    private val filterList: MutableList<HotelFilterShowEntity>
        get() {
            val list: MutableList<HotelFilterShowEntity> = ArrayList()
            for (entity: HotelFilterShowEntity in hotelFilterList) {
                if (!entity.isHeader && entity.isBeyond && !entity.isExtend) {
                    continue
                }
                list.add(entity)
            }
            return list
        }

    /**
     * A null argument does nothing and leaves the dialog open. Otherwise the input is hidden, the
     * entry is saved if it has a name, the listener runs and the dialog closes.
     */
    private fun sureSelect(filterSearch: HotelFilterSearchEntity?) {
        if (filterSearch != null) {
            hideInput()
            if (StrUtil.isNotEmpty(filterSearch.name)) { //记录历史
                var list = getHistoryList()
                //更新历史数据
                list.add(0, filterSearch)

                // The new entry is put first and duplicates are removed by name, with null names
                // counted as "". The first occurrence wins, and only six are kept. For example,
                // stored A..F plus a new pick of C gives C,A,B,C,D,E,F, which becomes C,A,B,D,E,F.
                // The chain has no scheduler, so it runs on the calling thread before the listener
                // is invoked.
                addSubscribe(
                    Observable.fromIterable(list)
                        .distinct(Function<HotelFilterSearchEntity, String> { entity ->
                            return@Function entity.name.orEmpty();
                        }).take(6)
                        .toList()
                        .subscribe { list ->
                            //更新其他城市的历史数据
                            val list: MutableList<HotelFilterSearchEntity> =
                                getHistoryList(false).apply {
                                    // This city's trimmed entries are placed ahead of all other
                                    // cities' entries, so the current city's history leads the
                                    // stored list.
                                    addAll(0, list ?: ArrayList())
                                }

                            // The combined list is capped at 50. For example, 6 current plus 48
                            // other entries makes 54, and the last 4 other-city entries are
                            // dropped.
                            val sub = list.subList(0, Math.min(list.size, 50))
                            SPUtil.put(historyKey, sub)
                        }
                )
            }
            // The listener is called even when the name is empty and nothing was saved.
            listener?.invoke(isIntl, filterSearch)

            dismiss()
        }
    }

    /**
     * 根据关键词查询筛选项
     */
    private fun doSearchQuery(keyWord: String?) {
        // With no city, no request is made. An empty result is shown instead, which reveals the
        // no-result view.
        if (checkInCity == null) {
            refreshSearchData(ArrayList<HotelFilterSearchEntity>())
        } else {
            llDialog.visibility = View.VISIBLE
            retrofit<HotelFilterSearchResult> {
                api {
                    val params = HotelSearchEngineParams().apply {
                        searchType = 1
                        cityId = checkInCity?.cityId
                        keyword = keyWord
                        latitude = checkInCity?.latitudeStr
                        longitude = checkInCity?.longitudeStr
                        // The call is marked as an OA search only when a controlled city list was
                        // supplied, and that list is sent as cityIds.
                        isOaSearch = ctrlCityList.size > 0
                        cityIds = ctrlCityList
                    }
                    // isIntl picks between the international and domestic endpoints. Both take the
                    // same JSON body.
                    if (isIntl) {
                        NetHelper.instance.apiHotel()
                            .getIntlHotelSearchEngine(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
                    } else {
                        NetHelper.instance.apiHotel()
                            .getHotelSearchEngine(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
                    }
                }
                // A missing resultData or list is passed on as null, which refreshSearchData turns
                // into an empty list and the no-result view.
                onSuccess { data ->
                    llDialog.visibility = View.GONE
                    refreshSearchData(data.resultData?.hotelSearchList)
                }
                // On failure the previous results stay on screen and only a toast is shown.
                onFailed { e, _ ->
                    llDialog.visibility = View.GONE
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    /**
     * Item Adapter
     */
    private class ItemAdapter(data: MutableList<HotelFilterShowEntity>) :
        BaseSectionQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(
            R.layout.adapter_hotel_filter_search_title_item,
            R.layout.adapter_hotel_filter_search_value_item, data
        ) {
        /**
         * Registering ll_expend routes taps on it to the child-click listener set up in
         * initItemAdapter.
         */
        init {
            addChildClickViewIds(R.id.ll_expend)
        }

        /**
         * The history header shows Clear. Other headers show PackUp or Unfold according to
         * isExtend, and the arrow is rotated 270 degrees when expanded and 90 degrees otherwise.
         * setGone hides a view when its flag is true.
         */
        override fun convertHeader(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            helper.setText(R.id.tv_title, item.header)
                .setText(
                    R.id.tv_expend,
                    if (item.isHistory) ResUtils.getStr(com.base.app.core.R.string.Clear) else if (item.isExtend) ResUtils.getStr(
                        com.base.app.core.R.string.PackUp
                    ) else ResUtils.getStr(
                        com.base.app.core.R.string.Unfold
                    )
                )
                .setImageResource(
                    R.id.iv_icon,
                    HsUtil.getFilterTypeIcon(item.type)
                )
                .setGone(R.id.iv_right, !item.isHistory)
                .setGone(R.id.ll_expend, item.isHistory || item.isBeyond)
            (helper.getView<View>(R.id.iv_right) as ImageView).rotation =
                if (item.isExtend) 270f else 90f
        }

        /**
         * Only value rows reach this method, so getItem() is read for the label. Header rows are
         * drawn by convertHeader.
         */
        override fun convert(holder: BaseViewHolder, item: HotelFilterShowEntity) {
            val entity = item.getItem()
            holder.setText(R.id.tv_name, entity.name)
        }
    }

    /**
     * 刷新结果列表
     */
    internal fun refreshSearchData(searchs: List<HotelFilterSearchEntity>?) {
        // A null list is treated as empty. It is copied into a mutable list because setNewData
        // takes a MutableList.
        val items = searchs ?: ArrayList<HotelFilterSearchEntity>()
        searchAdapter.setNewData(items.toMutableList())

        // Exactly one of the result list and the no-result view is visible after each refresh.
        rvSearchResult.visibility = if (items.size > 0) View.VISIBLE else View.GONE
        llSearchNoResult.visibility = if (items.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Search Adapter
     */
    private val searchAdapter by lazy {
        // Created lazily, so the adapter is attached to rvSearchResult on the first
        // refreshSearchData call. A tap forwards the tapped entity to sureSelect.
        val adapter = SearchAdapter(ArrayList<HotelFilterSearchEntity>())
        adapter.addFooterView(ViewBuild.buildFootEmpltyView(getActivity(), ""))
        adapter.setOnItemClickListener { adp: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            this.sureSelect(
                (adp as SearchAdapter)
                    .getItem(position)
            )
        }
        rvSearchResult.setLayoutManager(LinearLayoutManager(getActivity()))
        rvSearchResult.setNestedScrollingEnabled(false)
        rvSearchResult.setAdapter(adapter)
        adapter
    }

    /**
     * An inner class so that it can read the current etSearch text for highlighting. Each entity's
     * item type selects either the title layout (1) or the result layout (2).
     */
    private inner class SearchAdapter(data: MutableList<HotelFilterSearchEntity>) :
        BaseMultiItemQuickAdapter<HotelFilterSearchEntity, BaseViewHolder>(data) {
        init {
            addItemType(
                1,
                R.layout.adapter_hotel_filter_search_title
            )
            addItemType(2, R.layout.adapter_hotel_filter_search_item)
        }

        override fun convert(holder: BaseViewHolder, item: HotelFilterSearchEntity) {
            if (holder.itemViewType == 1) {
                holder.setText(R.id.tv_title, item.title)
            } else {
                // The trimmed search text is highlighted in blue_5 inside both the name and the
                // subtitle.
                val key = etSearch.text.toString().trim()
                holder.setText(
                    R.id.tv_title,
                    TextUtil.builder(
                        item.name,
                        key,
                        com.custom.widget.R.color.blue_5,
                        null
                    )
                )
                    .setText(
                        R.id.tv_description,
                        TextUtil.builder(
                            item.subTitle,
                            key,
                            com.custom.widget.R.color.blue_5,
                            null
                        )
                    )
                    .setGone(
                        R.id.tv_description,
                        StrUtil.isNotEmpty(item.subTitle)
                    )
                    .setText(R.id.tv_type_desc, item.typeName)
                    .setImageResource(
                        R.id.iv_icon,
                        HsUtil.getFilterTypeIcon(item.type)
                    )
                    .setGone(R.id.v_line, holder.layoutPosition > 0)
            }
        }
    }

    /**
     * The dialog is anchored to the bottom of the screen and, through setHeight, takes the full
     * height.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }
}
