/*
 * Shows a bottom dialog that lists countries in an 8-span grid grouped under headers, with a
 * separate search panel on top. The constructor keeps the non-hot countries for text search and
 * builds the grouped grid rows through CityHandleUtil. initData hands those rows to the lazily
 * created grid adapter, and creating that adapter also attaches the layout manager. Text typed in
 * the search field is debounced and filtered down to at most ten matches. Picking a country in
 * either list passes a NationEntity to the listener and dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.common

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.nation.NationMultiEntity
import com.base.app.core.model.entity.user.NationEntity
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.dialog.common.adapter.NationMultiAdapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class NationalityDialog(
    context: Activity,
    private val listener: ((nation: NationEntity) -> Unit)?,
    originList: List<CountryEntity>?,
) :
    BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme) {

    /**
     * All views come from bindView lookups against the layout that build sets.
     */
    private val topBar: TitleBar by bindView(this, com.base.app.core.R.id.top_bar_container)
    private val rvList: RecyclerView by bindView(this, com.base.app.core.R.id.rv_list)
    private val llDialog: LinearLayout by bindView(this, com.base.app.core.R.id.ll_dialog)
    private val llToTop: LinearLayout by bindView(this, com.base.app.core.R.id.ll_to_top)
    private val llSearchMoreContainer: LinearLayout by bindView(this, com.base.app.core.R.id.ll_search_more_container)
    private val llSearchStart: LinearLayout by bindView(this, com.base.app.core.R.id.ll_search_start)
    private val tvSearch: TextView by bindView(this, com.base.app.core.R.id.tv_search)
    private val llSearchMoreNoResult: LinearLayout by bindView(this, com.base.app.core.R.id.ll_search_more_no_result)
    private val etSearchMore: EditText by bindView(this, com.base.app.core.R.id.et_search_more)
    private val tvSearchMoreCancel: TextView by bindView(this, com.base.app.core.R.id.tv_search_more_cancel)
    private val rvSearchMore: RecyclerView by bindView(this, com.base.app.core.R.id.rv_search_more)

    /**
     * Holds only the non-hot countries from originList and is the only source that filter
     * searches.
     */
    private val nationlityList = ArrayList<CountryEntity>()

    /**
     * Holds the grouped grid rows, built from the whole originList with hot entries included.
     */
    private val nationList = ArrayList<NationMultiEntity>()

    /**
     * Created on first access from refreshNationAdapte, and creating it installs the grid layout
     * manager and this adapter on rvList.
     */
    private val nationMultiAdapter by lazy {
        val mAdapter = NationMultiAdapter(ArrayList())
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val itemBean: NationMultiEntity = mAdapter.getItem(position) ?: return@setOnItemClickListener
                // 头部
                if (itemBean.itemType == 4) {
                    // A type 4 row is an index entry: the loop finds the type 1 header with the
                    // same titleName and scrolls the grid to it, so tapping an entry titled B
                    // jumps to the B header.
                    val data = adapter.data
                    var i = 0
                    val size = data.size
                    while (i < size) {
                        val item = data[i] as NationMultiEntity
                        if (item.itemType == 1 && StrUtil.equals(
                                item.titleName,
                                itemBean.titleName
                            )
                        ) {
                            rvList.scrollToPosition(i)
                            // The jump changes the visible position without a user scroll, so the
                            // to-top button is updated here.
                            handleToTopView(i)
                            // scrollToPosition only brings the row into view, while
                            // scrollToPositionWithOffset with 0 puts the header at the top edge.
                            val layoutManager =
                                rvList.layoutManager as GridLayoutManager?
                            layoutManager?.scrollToPositionWithOffset(i, 0)
                            break
                        }
                        i++
                    }
                }

                // Only a row carrying a nationItem reports a selection and closes the dialog; any
                // other row just scrolls or does nothing.
                itemBean.nationItem?.let {
                    listener?.invoke(NationEntity(itemBean.nationItem))
                    dismiss()
                }
        }
        val layoutManager =
            GridLayoutManager(getActivity(), 8)
        // Spans out of 8: types 1 and 8 take a full row. Type 7 takes 2 spans (four per row) in
        // Chinese and a full row otherwise. Every other type takes 1 span, so eight fit on a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type: Int = mAdapter.getItemViewType(position)
                return when (type) {
                    1,
                    8 -> {
                        layoutManager.spanCount
                    }
                    7 -> {
                        if (SPUtil.isLanguageCH()) 2
                        else layoutManager.spanCount
                    }
                    else -> 1
                }
            }
        }
        rvList.layoutManager = layoutManager
        rvList.adapter = mAdapter
        mAdapter
    }

    private var showTopPosition = 0

    /**
     * Created on first access from refreshSearchAdapter and shows its results in a plain vertical
     * list.
     */
    private val sesarchAdapter by lazy {
        val mAdapter = ItemSearchAdapter(ArrayList())
        // The dialog dismisses on any tap, even when the position is out of range and nothing is
        // reported.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (adapter.data.size > position) {
                (adapter.getItem(position) as CountryEntity?)?.let { item ->
                    listener?.invoke(NationEntity(item))
                }
            }
            dismiss()
        }
        rvSearchMore.layoutManager = LinearLayoutManager(getActivity())
        rvSearchMore.adapter = mAdapter
        mAdapter
    }

    /**
     * nationlityList leaves out hot entries, and a null or empty originList leaves it empty.
     */
    init {
        nationlityList.clear()
        originList?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    if (!item.isHot) {
                        nationlityList.add(item)
                    }
                }
            }
        }

        nationList.clear()
        // handleNationList receives the unfiltered originList, which may be null, to produce the
        // grid rows.
        nationList.addAll(CityHandleUtil.handleNationList(originList,0))
    }

    /**
     * Sets the layout that every bindView property reads from.
     */
    fun build() {
        setContentView(com.module.unit.melvelin.R.layout.u_dialog_nationality)
    }

    /**
     * The to-top button, search panel, no-result view and llDialog all start hidden.
     */
    override fun initView() {
        llToTop.visibility = View.GONE
        llSearchMoreContainer.visibility = View.GONE
        llSearchMoreNoResult.visibility = View.GONE
        llDialog.visibility = View.GONE

        tvSearch.setHint(com.base.app.core.R.string.PleaseEnterTheCountry)
        etSearchMore.setHint(com.base.app.core.R.string.PleaseEnterTheCountry)
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the first visible row. A non-grid layout manager gives -1, and since
                // showTopPosition is never negative, that always hides the button.
                val position: Int = if (recyclerView.layoutManager is GridLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                    layoutManager?.findFirstVisibleItemPosition() ?: 0
                } else {
                    -1
                }
                this@NationalityDialog.handleToTopView(position)
            }
        })
        topBar.setRightClickListener { dismiss() }
        // Only scrolls; the button's visibility then follows from the scroll listener.
        llToTop.setOnClickListener { rvList.scrollToPosition(0) }
    }

    /**
     * Shows the button once the first visible row reaches the A header. With the A header at index
     * 12, position 11 hides it and 12 shows it. With no A header, showTopPosition stays 0 and the
     * button shows at every position.
     */
    private fun handleToTopView(position: Int) {
        llToTop.visibility = if (position >= showTopPosition) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        llSearchStart.setOnClickListener(this)
        tvSearchMoreCancel.setOnClickListener(this)
        // skip(1) drops the emission of the initial text. debounce then waits for 100 ms without
        // typing before acting on the latest value.
        addSubscribe(
            etSearchMore.textChanges()
                .skip(1)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { charSequence: CharSequence -> charSequence.toString() }
                .subscribe { value ->
                    if (StrUtil.isEmpty(value)) {
                        // Empty text hides llDialog and clears the results, and the empty query
                        // keeps the no-result view hidden.
                        llDialog.visibility = View.GONE
                        refreshSearchAdapter(ArrayList())
                    } else {
                        filter(value)
                    }
                }
        )
    }

    override fun initData() {
        refreshNationAdapte(nationList)
    }

    private fun refreshNationAdapte(list: List<NationMultiEntity>?) {
        val nationList1 = list ?: ArrayList()
        nationMultiAdapter.setNewData(nationList1)
        // Stores the index of the first type 1 header titled A as the threshold for the to-top
        // button; an empty list leaves the old value.
        if (nationList1.isNotEmpty()) {
            var i = 0
            for (nationMultiBean in nationList1) {
                if (nationMultiBean.itemType == 1
                    && StrUtil.equals(
                        nationMultiBean.titleName,
                        "A"
                    )
                ) {
                    showTopPosition = i
                    break
                }
                i++
            }
        }
    }

    /**
     * Opening search clears stale results before showing the panel and forcing the keyboard.
     * Cancel hides the panels, clears results and keyboard, then empties the field.
     */
    override fun onClick(v: View) {
        val inputManager = getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (v.id == com.base.app.core.R.id.ll_search_start) {
            refreshSearchAdapter(ArrayList())
            llSearchMoreContainer.visibility = View.VISIBLE
            etSearchMore.requestFocus()
            inputManager.showSoftInput(etSearchMore, InputMethodManager.SHOW_FORCED)
        } else if (v.id == com.base.app.core.R.id.tv_search_more_cancel) {
            llDialog.visibility = View.GONE
            llSearchMoreContainer.visibility = View.GONE
            refreshSearchAdapter(ArrayList())
            inputManager.hideSoftInputFromWindow(
                etSearchMore.windowToken,
                0
            )
            // Emptying the field also reaches the text subscription, which takes its empty branch
            // after the debounce.
            etSearchMore.setText("")
        }
    }

    private fun refreshSearchAdapter(list: List<CountryEntity>?) {
        val nationList = list ?: ArrayList()
        sesarchAdapter.setNewData(nationList)
        // The no-result view shows only when the list is empty and the trimmed query is not blank,
        // so an empty field never shows it.
        val isShowNoResult = nationList.size == 0 && StrUtil.isNotEmpty(
            etSearchMore.text.toString().trim()
        )
        llSearchMoreNoResult.visibility =
            if (isShowNoResult) View.VISIBLE else View.GONE
    }

    fun filter(filterStr: String) {
        // The Chinese name matches by plain, case-sensitive contains. The English name and
        // district code match case-insensitively by upper-casing both sides in the default locale,
        // so "ch" matches an English name "China".
        val locale = Locale.getDefault()
        Observable.fromIterable(nationlityList)
            .filter { it: CountryEntity ->
                if (StrUtil.isNotEmpty(it.nationName_CN)) {
                    if (it.nationName_CN.contains(filterStr)) {
                        return@filter true
                    }
                }
                // Each field is checked only when it is non-empty, and the first field that
                // matches accepts the country.
                if (StrUtil.isNotEmpty(it.nationName_EN)) {
                    val tempCode = it.nationName_EN.uppercase(locale)
                    if (tempCode.contains(filterStr.uppercase(locale))) {
                        return@filter true
                    }
                }
                if (StrUtil.isNotEmpty(it.nationDistCode)) {
                    val tempCode = it.nationDistCode.uppercase(locale)
                    if (tempCode.contains(filterStr.uppercase(locale))) {
                        return@filter true
                    }
                }
                false
            }
            .compose(RxUtils.rxSchedulerHelper())
            .take(10)
            .toList()
            .subscribe { value ->
                refreshSearchAdapter(value)
            }
    }
    /**
     * 95% of the full height, anchored to the bottom by setGravity.
     */
    override fun setHeight(): Int {
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * A search result row shows the nation name, two spaces, then nationDistCode in the gray_2
     * colour.
     */
    private class ItemSearchAdapter(data: List<CountryEntity>) :
        BaseQuickAdapter<CountryEntity, BaseViewHolder>(com.module.unit.melvelin.R.layout.u_adapter_nation_child_item,data) {
        override fun convert(holder: BaseViewHolder, item: CountryEntity) {
            TextSpanTools
                .create(item.nationName)
                .addTextColorSection("  " + item.nationDistCode, ContextCompat.getColor(context, com.custom.widget.R.color.gray_2))
                .showIn(holder.getView<TextView>(com.base.app.core.R.id.tv_chile_name))
        }
    }
}
