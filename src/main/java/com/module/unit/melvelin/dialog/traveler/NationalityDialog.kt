/*
 * Shows a nationality picker with a letter-indexed grouped list and a search field, and reports
 * the chosen country through onSelect before dismissing. The constructor splits the input:
 * countries keeps only non-hot entries as the search pool, while nations holds
 * MultiEntityGrouper's grouping of the whole list for the main list. showWithSelection has to
 * store the current selection before nationAdapter is first touched, because the adapter copies
 * selectedNation only when it is created. Typing runs through onSearchChanged and filterNations
 * into showSearchResults, which sets the search overlay and the empty view from the current query
 * text.
 */
package com.module.unit.melvelin.dialog.traveler

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.traveler.adapter.NationMultiAdapter
import footer.FooterViews
import app.util.StringUtils
import java.util.Locale
import com.base.app.core.R as CoreR

/**
 * 国籍选择弹窗
 * 支持按字母分组显示国籍列表，并提供搜索功能
 */
class NationalityDialog(
    activity: Activity,
    private val onSelect: ((NationEntity) -> Unit)?,
    list: List<CountryEntity>?
) : BaseDialog(activity, true) {

    // UI 组件（延迟绑定）
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val listView: RecyclerView by bindView(R.id.rv_list)
    private val sideView: LetterIndexView by bindView(R.id.side_view)
    private val dialogLayout: LinearLayout by bindView(R.id.ll_dialog)
    private val searchEdit: MyEditView by bindView(R.id.et_search)
    private val clearLayout: LinearLayout by bindView(R.id.ll_clear)
    private val searchLayout: FrameLayout by bindView(R.id.fl_search_view)
    private val searchList: RecyclerView by bindView(R.id.rv_search)
    private val nullView: NullView by bindView(R.id.null_view)

    // 数据
    private var selectedNation: NationEntity? = null
    /**
     * Search pool only: filterNations reads this list and never the grouped nations.
     */
    private val countries = mutableListOf<CountryEntity>()
    /**
     * Grouped rows for the main list, built from the unfiltered input; rows with itemType 1 supply
     * the side index letters.
     */
    private val nations = mutableListOf<NationMultiEntity>()

    // 适配器
    val nationAdapter by lazy { createNationAdapter() }
    val searchAdapter by lazy { createSearchAdapter() }

    init {
        // 过滤掉热门国家，只保留非热门国家
        countries.clear()
        // A null input leaves countries empty, so every non-blank search then shows the empty
        // view.
        list?.filter { !it.isHot }?.let { countries.addAll(it) }
        
        // 构建分组国籍数据
        nations.clear()
        nations.addAll(MultiEntityGrouper.groupNations(list))
    }

    override fun initData() {
        // 提取所有字母用于侧边索引
        val letters = nations.filter { it.itemType == 1 }.map { it.title }.toMutableList()
        sideView.setLetters(letters)
        
        // 显示初始数据
        showNations(nations)
    }

    override fun initEvent() {
        // 绑定事件
        topBar.setBackClickListener(::onBackClick)
        
        // 初始隐藏搜索相关视图
        dialogLayout.visibility = View.GONE
        nullView.visibility = View.GONE
        searchLayout.visibility = View.GONE
        clearLayout.visibility = View.GONE
        
        // 字母索引点击事件
        sideView.setOnLetterChangeListener { letter ->
            scrollToLetter(letter)
        }
        
        // 搜索框绑定清除按钮
        searchEdit.bindClearButton({ key ->
            onSearchChanged(key)
        }, false, clearLayout)
    }

    /**
     * 滚动到指定字母对应的位置
     */
    private fun scrollToLetter(letter: String) {
        // Takes the first row of any type whose title starts with the letter, ignoring case, so
        // letter "b" matches a title "B". A result of -1 leaves the list where it is.
        val position = nationAdapter.data.indexOfFirst { 
            it.title.startsWith(letter, ignoreCase = true) 
        }
        if (position != -1) {
            (listView.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * 搜索内容变化回调
     */
    private fun onSearchChanged(key: String) {
        // An empty key clears the results, and showSearchResults then also hides searchLayout and
        // nullView because the query text is empty.
        if (StringUtils.isEmpty(key)) {
            dialogLayout.visibility = View.GONE
            showSearchResults(mutableListOf())
        } else {
            filterNations(key)
        }
    }

    /**
     * 创建国籍主列表适配器
     */
    private fun createNationAdapter(): NationMultiAdapter {
        val adapter = NationMultiAdapter(mutableListOf())
        // Read once here, so later changes to selectedNation do not reach this adapter.
        adapter.setSelectItem(selectedNation)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Rows whose nationItem is null ignore the click.
            item?.nationItem?.let { nationItem ->
                selectItem(nationItem)
            }
        }
        listView.layoutManager = LinearLayoutManager(getActivity())
        listView.adapter = adapter
        return adapter
    }

    /**
     * 显示国籍列表
     */
    private fun showNations(list: MutableList<NationMultiEntity>?) {
        nationAdapter.setNewData(list ?: mutableListOf())
    }

    /**
     * 创建搜索结果适配器
     */
    private fun createSearchAdapter(): ItemSearchAdapter {
        val adapter = ItemSearchAdapter(mutableListOf())
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.size > position) {
                val item = adapter.getItem(position)
                item?.let { country ->
                    onSelect?.invoke(NationEntity(country))
                }
            }
            dismiss()
        }
        searchList.layoutManager = LinearLayoutManager(getActivity())
        searchList.adapter = adapter
        return adapter
    }

    /**
     * 显示搜索结果
     */
    private fun showSearchResults(list: MutableList<CountryEntity>?) {
        searchAdapter.setNewData(list ?: mutableListOf())
        // Cleared first so that repeated searches do not stack footers.
        searchAdapter.removeAllFooterView()
        
        // 有结果时添加底部视图
        if (list?.isNotEmpty() == true) {
            searchAdapter.addFooterView(FooterViews.createFooterView(context))
        }
        
        // 显示空视图
        nullView.visibility = if (list.isNullOrEmpty() && StringUtils.isNotEmpty(searchEdit.text.toString().trim())) 
            View.VISIBLE else View.GONE
        nullView.showRetry()
        
        // 显示/隐藏搜索区域
        searchLayout.visibility = if (StringUtils.isNotEmpty(searchEdit.text.toString().trim())) 
            View.VISIBLE else View.GONE
    }

    /**
     * 搜索结果适配器
     */
    class ItemSearchAdapter(list: MutableList<CountryEntity>?) :
        BaseQuickAdapter<CountryEntity, BaseViewHolder>(CoreR.layout.hs_adapter_multi_value_type_1, list) {
        
        override fun convert(holder: BaseViewHolder, item: CountryEntity) {
            // Search rows reuse the value layout with only the display name; the sub-name is
            // blanked.
            holder.setText(CoreR.id.tv_name_ch, item.nationName)
                .setText(CoreR.id.tv_sub_name_ch, "")
                .setGone(CoreR.id.ll_name_en, false)
                .setGone(CoreR.id.iv_select, false)
        }
    }

    /**
     * 过滤国籍（按名称或代码搜索）
     */
    fun filterNations(filterStr: String) {
        // This local shadows the nations field. Chinese names match case-sensitively; English
        // names and codes are upper-cased in the default locale on both sides, so "chi" matches an
        // English name "China".
        val nations = countries.filter { 
            (StringUtils.isNotEmpty(it.nationName_CN) && it.nationName_CN?.contains(filterStr) == true) ||
            (StringUtils.isNotEmpty(it.nationName_EN) && it.nationName_EN?.uppercase(Locale.getDefault())?.contains(filterStr.uppercase(Locale.getDefault())) == true) ||
            (StringUtils.isNotEmpty(it.nationDistCode) && it.nationDistCode?.uppercase(Locale.getDefault())?.contains(filterStr.uppercase(Locale.getDefault())) == true)
        }
        showSearchResults(nations.toMutableList())
    }

    /**
     * 选择国籍
     */
    private fun selectItem(item: CountryEntity) {
        // Wraps the row's country in a new NationEntity for the caller, then closes the dialog.
        onSelect?.invoke(NationEntity(item))
        dismiss()
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClick(v: View) {
        dismiss()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * 设置已选中项并加载布局
     */
    fun showWithSelection(selectedNation: NationEntity?) {
        // Must run before any access to nationAdapter, which copies this value only once.
        this.selectedNation = selectedNation
        setContentView(R.layout.u_dialog_nationality)
    }

}
