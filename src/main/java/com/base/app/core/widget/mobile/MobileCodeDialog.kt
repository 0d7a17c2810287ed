/*
 * Shows a picker of mobile country codes and passes the chosen entry to onItemSelected.
 * loadMobileCodes fetches the grouped code list, flattens it into entries with a sortType,
 * regroups them through MultiEntityGrouper and fills the main list, where a letter index scrolls
 * to matching titles. Text typed in the search field goes to filter, whose results fill a separate
 * search list shown only while the query is non-blank. Both adapters are built lazily, and
 * building each one also attaches it, with a LinearLayoutManager, to its RecyclerView.
 */
package com.base.app.core.widget.mobile

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.base.app.core.util.MultiEntityGrouper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.custom.widget.view.LetterIndexView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.PinyinUtil
import footer.FooterViews

/**
 * onItemSelected may be null; taps then still close the dialog but report nothing.
 */
class MobileCodeDialog(
    activity: Activity,
    private val onItemSelected: ((MobileCodeEntity) -> Unit)?
) : BaseDialog(activity, true) {
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    val listView: RecyclerView by bindView(R.id.rv_list)
    val sideView: LetterIndexView by bindView(R.id.side_view)
    private val dialogLayout: LinearLayout by bindView(R.id.ll_dialog)
    private val searchEdit: MyEditView by bindView(R.id.et_search)
    val deleteIcon: ImageView by bindView(R.id.iv_delete)
    val searchContainer: FrameLayout by bindView(R.id.fl_search_view)
    val searchList: RecyclerView by bindView(R.id.rv_search)
    private val nullView: NullView by bindView(R.id.null_view)

    /**
     * Code to mark as selected; it is read only once, when multiAdapter is first built.
     */
    private var mobileCode: String? = null
    /**
     * The first access creates the adapter and installs it on listView, so the first code that
     * touches multiAdapter also wires up the main list.
     */
    val multiAdapter by lazy { createMultiAdapter() }
    val searchAdapter by lazy { createSearchAdapter() }
    /**
     * mobileCode is stored before setContentView so the lazily built list adapter sees it whenever
     * that adapter is first created; setting it after the adapter exists does not change the
     * marked row.
     */
    fun setupDialog(mobileCode: String?) {
        this.mobileCode = mobileCode
        setContentView(R.layout.hs_dialog_mobile_code)
    }

    /** The same dialog with no code marked, as callers of the older form open it. */
    fun build() = setupDialog(null)

    //过滤
    fun filter(filterStr: String) {
        // dialogLayout is made visible while the request runs and hidden again in both onSuccess
        // and onFailed.
        dialogLayout.visibility = View.VISIBLE
        retrofit {
            api {
                // The request body is built from a single-entry map, Keyword to filterStr.
                mutableMapOf<String, String>().apply {
                    put("Keyword", filterStr)
                }.let { data ->
                    NetHelper.getInstance().apiKt()
                        .getMobileCountryCodesByKeyword(TravelUtils.mapToJsonRequestBody(data))
                }
            }
            onSuccess {
                dialogLayout.visibility = View.GONE
                hideLoading()
                //展示结果列表
                showSearchResults(it.resultData)
            }
            onFailed { e, _ ->
                dialogLayout.visibility = View.GONE
                hideLoading()
                // A failure keeps the previous search results and only shows the error message.
                ToastUtils.showText(e.message)
            }

        }
    }

    fun loadMobileCodes() {
        dialogLayout.visibility = View.VISIBLE
        retrofit {
            api {
                mutableMapOf<String, String>().let { data ->
                    NetHelper.getInstance().apiKt()
                        .getMobileCountryCodes(TravelUtils.mapToJsonRequestBody(data))
                }
            }
            onSuccess {result ->
                dialogLayout.visibility = View.GONE
                hideLoading()
                val list = result.resultData
                val newList: MutableList<MobileCodeEntity> = ArrayList()
                if (list != null && list.size > 0) {
                    for (codeResult in list) {
                        val isHot = StringUtils.equalsNullSafe(
                            codeResult.label, "热门"
                        )
                        // A group whose code list is null is skipped; a null or empty result
                        // leaves newList empty, and the main list then gets whatever the grouper
                        // returns for no entries.
                        if (codeResult.mobileCountryCodeList != null) {
                            for (code in codeResult.mobileCountryCodeList) {
                                code.isHot = isHot
                                // Entries in the group labelled 热门 take their sortType from the
                                // pinyin index letter of countryName_PinYin; every other entry
                                // takes its group's label, so an entry in a group labelled "B"
                                // gets sortType "B".
                                code.sortType = if (isHot) PinyinUtil.getInstance()
                                    .getIndexLetter(code.countryName_PinYin) else codeResult.label
                                newList.add(code)
                            }
                        }
                    }
                }
                setMultiData(MultiEntityGrouper.INSTANCE.groupMobileCodes(newList))
            }
            onFailed { e, _ ->
                dialogLayout.visibility = View.GONE
                hideLoading()
                ToastUtils.showText(e.message)
            }

        }
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
        dialogLayout.visibility = View.GONE
        nullView.visibility = View.GONE
        //搜索内容区域
        searchContainer.visibility = View.GONE
        deleteIcon.visibility = View.GONE
        // Picks the first row, top to bottom, whose titleName starts with the tapped letter (case
        // ignored) and scrolls it to the top with offset 0; if no row matches, the list stays
        // where it is.
        sideView.setOnLetterChangeListener {
            //根据 letter，获取当前索引位置
            var position = -1
            val list = multiAdapter.data
            for (j in list.indices) {
                val data = list[j]
                if (data.titleName
                        .startsWith(it, ignoreCase = true)
                ) {
                    position = j
                    break
                }
            }
            if (position != -1) {
                val top = 0
                (listView.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                    position,
                    top
                )
            }
        }
        // Receives the current field text: empty text hides dialogLayout and clears the search
        // list, which also hides the search area, because showSearchResults checks the field; any
        // other text starts a keyword request.
        searchEdit.bindClearButton({
            if (StringUtils.isEmpty(it)) {
                //隐藏结果区
                dialogLayout.visibility = View.GONE
                showSearchResults(ArrayList())
                return@bindClearButton
            }
            filter(it)
        }, false, deleteIcon)
    }

    override fun initData() {
        // Setting an empty list first also creates multiAdapter and attaches it to listView before
        // the network load fills it.
        setMultiData(ArrayList())
        loadMobileCodes()
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }


    private fun createMultiAdapter(): MobileCodeMultiAdapter {
        val adapter =
            MobileCodeMultiAdapter(ArrayList())
        adapter.setSelectItem(mobileCode)
        // Taps on rows without a mobileCodeItem are ignored and leave the dialog open.
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, _: View?, i: Int ->
            val selectItem = adapter.getItem(i)
            if (selectItem != null && selectItem.mobileCodeItem != null) {
                //选中返回
                onItemSelected?.invoke(selectItem.mobileCodeItem!!)
                dismiss()
            }
        }
        listView.layoutManager = LinearLayoutManager(getActivity())
        listView.adapter = adapter
        return adapter
    }

    /**
     * 设置多类型列表数据
     *
     * @param list 列表数据
     */
    fun setMultiData(list: MutableList<MobileCodeMultiEntity>?) {
        multiAdapter.setNewData(if (list != null) list else ArrayList<MobileCodeMultiEntity>())
    }

    //展示结果列表
    private fun showSearchResults(list: MutableList<MobileCodeEntity>?) {
        val data = list ?: ArrayList()

        //列表
        searchAdapter.setNewData(data)
        // Footers are cleared on every call, so there is at most one, and it is added only when
        // there are results.
        searchAdapter.removeAllFooterView()
        if (data.size > 0) {
            searchAdapter.addFooterView(FooterViews.createFooterView(context))
        }
        // The empty view shows only when there are no results and the trimmed query is non-blank;
        // for example, a query of two spaces with no results keeps it hidden.
        val empty =
            (data.size == 0 && StringUtils.isNotEmpty(searchEdit.text.toString().trim()))
        nullView.visibility = if (empty) View.VISIBLE else View.GONE
        nullView.showRetryDefaults()

        // Visibility follows the trimmed query text, not the result count, so a non-blank query
        // with zero results still shows the search area.
        searchContainer.visibility =
            if (StringUtils.isNotEmpty(searchEdit.text.toString().trim())) View.VISIBLE else View.GONE
    }

    //搜索列表
    private fun createSearchAdapter(): ItemSearchAdapter {
        val adapter = ItemSearchAdapter(ArrayList())
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
            if (baseQuickAdapter.data.size > i) {
                val item = baseQuickAdapter.getItem(i) as MobileCodeEntity?
                if (item != null) {
                    onItemSelected?.invoke(item)
                }
            }
            dismiss()
        }
        searchList.layoutManager = LinearLayoutManager(getActivity())
        searchList.adapter = adapter
        return adapter
    }

    class ItemSearchAdapter(data: MutableList<MobileCodeEntity>?) :
        BaseQuickAdapter<MobileCodeEntity, BaseViewHolder>(
            R.layout.hs_adapter_multi_value_type_1, data
        ) {

        override fun convert(baseViewHolder: BaseViewHolder, item: MobileCodeEntity) {
            // Shows the code and country name separated by a space, so code 86 with name X reads
            // "86 X"; unlike the main list, no row gets the selected colour here.
            baseViewHolder
                .setText(R.id.tv_name_ch, "" + item.code + " " + item.countryName)
                .setText(R.id.tv_sub_name_ch, "")
                .setGone(R.id.ll_name_en, false)
                .setGone(R.id.iv_select, false)
        }
    }
}
