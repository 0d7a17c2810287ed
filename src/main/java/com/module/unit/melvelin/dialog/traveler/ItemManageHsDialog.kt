/*
 * A full-screen picker that loads a paged, searchable list of business items from the server and
 * reports the tapped row to the listener. The kind of item is chosen by itemType, and the same
 * value decides which endpoint is called and whether new items can be added. initData calls
 * onRefresh, which sets pageIndex to 1 and goes through loadPage and fetchItems to showItems.
 * onLoadMore raises the shared pageIndex field, and a failed later page lowers it again. addItem
 * posts a new entry and puts it near the top of the list that is already loaded.
 */
package com.module.unit.melvelin.dialog.traveler

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.InputDialog
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as TextHelper
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R

/**
 * The listener gets the chosen entity, or null when the "do not choose" row is tapped; the dialog
 * dismisses itself after any tap.
 */
class ItemManageHsDialog(
    activity: Activity,
    private val listener: ((BusinessItemEntity<*>?) -> Unit)?
) : BaseDialog(activity, true), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

    /**
     * 1 departments, 2 cost centers, 3 business units, 4 custom items, 5 order extend fields, 6
     * employee extend fields; any other value gets a response marked unsuccessful in both
     * fetchItems and addItem.
     */
    private var itemType = 0
    /**
     * Page shown last: 1 after a refresh, raised by onLoadMore, and read by showItems to decide
     * whether to append or replace.
     */
    private var pageIndex = 0
    private var upId: String? = null
    private var extendType = 0
    private var searchVisible = true
    private var title: String? = null
    private var canAdd = false
    /**
     * Used only for type 5 on the first page, where showItems puts this value into the list as an
     * item near the top.
     */
    private var initValue: String? = null
    private var businessType = 0
    /**
     * A row counts as selected in convert if its id equals this item's id, ignoring case, or if
     * its name equals defaultValue exactly.
     */
    private var defaultItem: BusinessItemEntity<*>? = null
    private var defaultValue: String? = null
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val addLayout: LinearLayout by bindView(R.id.ll_add)
    val refreshLayout: SwipeRefreshLayout by bindView(R.id.refreshLayout)
    private val recyclerView: RecyclerView by bindView(R.id.rv_list)
    private val dialogLayout: LinearLayout by bindView(R.id.ll_dialog)
    private val searchEdit: MyEditView by bindView(R.id.et_search)
    private val clearLayout: LinearLayout by bindView(R.id.ll_clear)
    private val emptyView: NullView by lazy {
        NullView(context)
    }
    /**
     * The first access to the adapter also gives recyclerView its layout manager and adapter, so
     * the list is attached lazily.
     */
    val adapter: ItemAdapter by lazy {
        val itemAdapter = ItemAdapter(ArrayList())
        itemAdapter.apply {
            headerWithEmptyEnable = true
            setEmptyView(this@ItemManageHsDialog.emptyView)
            // The empty view stays hidden until a response arrives; showItems and the failure path
            // turn it on.
            isUseEmpty = false
            loadMoreModule
                .setOnLoadMoreListener(this@ItemManageHsDialog)
            setOnItemClickListener { mAdapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
                ClickDebouncer.checkRapidClick {
                    // The tap is ignored if the position is past the data, but the dialog is still
                    // dismissed.
                    if (mAdapter.data.size > position) {
                        val item = mAdapter.getItem(position) as BusinessItemEntity<*>?
                        // The "null" id marks the "do not choose" entry
                        if (StringUtils.equalsNullSafe(item?.id, "null")) {
                            listener?.invoke(null)
                        } else {
                            listener?.invoke(item)
                        }
                    }
                    dismiss()
                }
            }
        }
        recyclerView.layoutManager =
            LinearLayoutManager(activity)
        recyclerView.adapter = itemAdapter
        itemAdapter
    }

    override fun setAnimation() = com.lib.app.core.R.style.animation_popup_right

    /**
     * A null name is sent as an empty string. Only types 2, 4 and 5 call an add endpoint.
     */
    private fun addItem(name: String?) {
        val item = name?.trim() ?: ""
        showLoading()
        retrofit {
            api {
                val body = linkedMapOf<String, Any?>()
                body["BusinessType"] = TravelUtils.mapCodeToType(businessType)
                when (itemType) {
                    2 -> {
                        body["Name"] = item
                        body["UpId"] = upId
                        NetHelper.getInstance().apiKt()
                            .addCostCenter(TravelUtils.toJsonRequestBody(JsonUtil.toJson(body)))
                    }

                    4 -> {
                        body["Name"] = item
                        NetHelper.getInstance().apiKt()
                            .addCustomItem(TravelUtils.toJsonRequestBody(JsonUtil.toJson(body)))
                    }

                    5 -> {
                        body["FieldType"] = extendType
                        body["ExtendFieldValue"] = item
                        body["UpId"] = upId
                        val resp = NetHelper.getInstance().apiKt()
                            .addOrderExtendField(TravelUtils.toJsonRequestBody(JsonUtil.toJson(body)))
                        // For type 5 the server's resultData is cast to String? and used as the
                        // new item's id, and the entered text becomes its name.
                        val result = BaseResp<BusinessItemEntity<*>>(resp)
                        result.resultData = BusinessItemEntity<Any>(resp.resultData as String?, item)
                        result
                    }

                    else -> {
                        // Built as not successful, so nothing is posted for types that cannot add.
                        val resp = BaseResp<BusinessItemEntity<*>>()
                        resp.setSuccess(false)
                        resp
                    }
                }
            }

            onSuccess { data ->
                hideLoading()
                // The new entry goes at index 1 so that a leading "do not choose" row stays first;
                // [null-row, A, B] becomes [null-row, new, A, B]. After a search there is no such
                // row, so the entry lands after the first result.
                if (data.resultData != null) {
                    val localData = adapter.data
                    if (localData.size > 0) {
                        localData.add(1, data.resultData)
                    } else {
                        localData.add(0, data.resultData)
                    }
                    // The adapter already holds localData, so setNewData would return without a redraw.
                    adapter.notifyDataSetChanged()
                    ToastUtils.showResource(com.base.app.core.R.string.AddSucceed)
                }
            }

            onFailed { throwable: HSThrowable, isNetwork: Boolean ->
                hideLoading()
                ToastUtils.showToast(throwable.message)
            }
        }
    }

    /**
     * Stores the type before the layout is set, because initView, initEvent and the fetch calls
     * all branch on itemType.
     */
    fun initWithType(type: Int) {
        itemType = type
        setContentView(R.layout.u_dialog_manage)
    }

    inner class ItemAdapter(data: MutableList<BusinessItemEntity<*>>) :
        BaseQuickAdapter<BusinessItemEntity<*>, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_choose_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: BusinessItemEntity<*>) {
            // For example, defaultItem id "ab1" marks a row whose id is "AB1", and defaultValue
            // "Sales" marks a row named exactly "Sales".
            val isSelectItem = StringUtils.equalsIgnoreCaseNullSafe(
                defaultItem?.id,
                item.id
            ) ||
                    StringUtils.equalsNullSafe(defaultValue, item.name)
            holder.setText(com.base.app.core.R.id.tv_name_ch, item.name)
                .setTextColor(
                    com.base.app.core.R.id.tv_name_ch,
                    this@ItemManageHsDialog.getColor(if (isSelectItem) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0)
                )
                .setText(com.base.app.core.R.id.tv_sub_name_ch, "")
                .setTextColor(
                    com.base.app.core.R.id.tv_sub_name_ch,
                    this@ItemManageHsDialog.getColor(if (isSelectItem) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0)
                )
                .setGone(R.id.iv_select, isSelectItem)
        }
    }

    /**
     * The keyWord, the page and the fixed page size of 20 go in every request; showItems compares
     * each page's length against that same 20.
     */
    fun fetchItems(keyWord: String, pageIndex: Int) {
        // The dialog's loading panel is shown only for a first page; load-more uses the adapter's
        // own footer.
        if (pageIndex == 1) dialogLayout.visibility = View.VISIBLE
        retrofit {
            api {
                val body = linkedMapOf<String, Any?>()
                body["KeyWord"] = keyWord
                body["PageIndex"] = pageIndex
                body["PageSize"] = 20
                body["UpID"] = upId
                body["BusinessType"] = TravelUtils.mapCodeToType(businessType)
                when (itemType) {
                    1 -> {
                        NetHelper.getInstance().apiKt().getDepartments(TravelUtils.mapToJsonRequestBody(body))
                    }

                    2 -> {
                        NetHelper.getInstance().apiKt().getCostCenters(TravelUtils.mapToJsonRequestBody(body))
                    }

                    3 -> {
                        NetHelper.getInstance().apiKt().getBusinessUnits(TravelUtils.mapToJsonRequestBody(body))
                    }

                    4 -> {
                        NetHelper.getInstance().apiKt().getCustomItems(TravelUtils.mapToJsonRequestBody(body))
                    }

                    // Both extend types send ExtendType and ask for paging. Type 5 goes to the
                    // order endpoint with the business type, and type 6 goes to the employee
                    // endpoint.
                    5,
                    6 -> {
                        body["ExtendType"] = extendType
                        body["IsNeedPage"] = true
                        val resp = if (itemType == 5) {
                            body["BusinessType"] = TravelUtils.mapCodeToType(businessType)
                            NetHelper.getInstance().apiKt().getOrderExtendFields(TravelUtils.mapToJsonRequestBody(body))
                        } else {
                            NetHelper.getInstance().apiKt().getEmployeeExtendFields(TravelUtils.mapToJsonRequestBody(body))
                        }
                        // Extend fields come wrapped; unwrap them into a plain item list
                        val result = BaseResp<List<BusinessItemEntity<*>>>(resp)
                        result.resultData = resp.resultData?.extendFields?.toMutableList()
                        result
                    }

                    else -> {
                        val resp = BaseResp<List<BusinessItemEntity<*>>>()
                        resp.setSuccess(false)
                        resp
                    }
                }
            }

            onSuccess { data ->
                hideLoading()
                dialogLayout.visibility = View.GONE
                showItems(data.resultData)
            }

            onFailed { throwable: HSThrowable, isNetwork: Boolean ->
                hideLoading()
                dialogLayout.visibility = View.GONE
                ToastUtils.showToast(throwable.message)
                // The parameter shadows the field, so the field is lowered explicitly; the next
                // load-more then asks for the same page again.
                if (pageIndex > 1) {
                    this@ItemManageHsDialog.pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
                // After a failure the empty view shows its retry state, even when a page had
                // already loaded.
                adapter.isUseEmpty = true
                emptyView.showRetry()
            }
        }
    }

    /**
     * Reads the trimmed search text each time, so load-more pages follow whatever is typed at that
     * moment. Types outside 1 to 6 load nothing.
     */
    fun loadPage(pageIndex: Int) {
        val keyWord = searchEdit.text.toString().trim()

        when (itemType) {
            1,
            2,
            3,
            4,
            5,
            6 -> {
                fetchItems(keyWord, pageIndex)
            }
        }
    }

    override fun initData() {
        onRefresh()
    }

    override fun initEvent() {
        // The add row appears only for types 2, 4 and 5, and only when setCanAdd(true) was called.
        val isAdd = itemType == 4 ||
                itemType == 2 ||
                itemType == 5
        addLayout.visibility =
            if (canAdd && isAdd) View.VISIBLE else View.GONE
        addLayout.setThrottledClick {
            // The entered text goes to addItem, and the dialog title is used in the prompt's title
            // and hint.
            InputDialog(getActivity()).setTitle(ResourceHelper.getStrX(com.base.app.core.R.string.New_x, title))
                .setHint(ResourceHelper.getStrX(com.base.app.core.R.string.PleaseEnter_x, title))
                .setOnConfirm {
                    addItem(it)
                }.showWithInput(true)
        }
        // The callback given here calls onRefresh, which reloads page 1 using the current search
        // text.
        searchEdit.bindClearButton({
            onRefresh()
        }, false, clearLayout)
    }

    override fun initView() {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Types 1 and 2 use fixed resource titles; every other type keeps the value from
        // setTitle4, and a null title becomes an empty string.
        title = when (itemType) {
            1 -> ResourceHelper.getStr(com.base.app.core.R.string.Department)
            2 -> ResourceHelper.getStr(com.base.app.core.R.string.CostCenter)
            else -> if (StringUtils.isNotEmpty(title)) title else ""
        }
        title = if (StringUtils.isNotEmpty(title)) title else ""
        topBar.setTitle(title)
        topBar.setBackClickListener {
            dismiss()
        }
        searchEdit.visibility =
            if (searchVisible) View.VISIBLE else View.GONE
        clearLayout.visibility = View.GONE
        dialogLayout.visibility = View.GONE
    }

    /**
     * A null argument counts as false.
     */
    fun setCanAdd(canAdd: Boolean?): ItemManageHsDialog {
        this.canAdd = canAdd ?: false
        return this
    }

    fun setBusinessType(businessType: Int): ItemManageHsDialog {
        this.businessType = businessType
        return this
    }

    fun setDefaultItem(defaultItem: BusinessItemEntity<*>?): ItemManageHsDialog {
        this.defaultItem = defaultItem
        return this
    }

    fun setDefaultValue(defaultValue: String?): ItemManageHsDialog {
        this.defaultValue = defaultValue
        return this
    }

    override fun onLoadMore() {
        pageIndex++
        loadPage(pageIndex)
    }

    /**
     * The swipe spinner is stopped at once, because loading progress is shown by dialogLayout and
     * the load-more footer instead.
     */
    override fun onRefresh() {
        refreshLayout.isRefreshing = false
        pageIndex = 1
        loadPage(pageIndex)
    }

    fun setExtendType(extendType: Int): ItemManageHsDialog {
        this.extendType = extendType
        return this
    }

    fun setInitValue(initValue: String?): ItemManageHsDialog {
        this.initValue = initValue
        return this
    }

    fun setTitle4(title: String?): ItemManageHsDialog {
        this.title = title ?: ""
        return this
    }

    fun setUpId(upId: String?): ItemManageHsDialog {
        this.upId = upId
        return this
    }

    /**
     * Builds the full list for the adapter: an optional "do not choose" row, then earlier pages,
     * then this page, with duplicate ids removed.
     */
    private fun showItems(itemList: List<BusinessItemEntity<*>>?) {
        val items = itemList ?: ArrayList()
        val firstItems = ArrayList<BusinessItemEntity<*>>()
        // The "do not choose" row, whose id is the literal "null", is added only on page 1 when
        // the search box is empty.
        if (pageIndex == 1 && StringUtils.isEmpty(searchEdit.textTrim)) {
            val firstItem =
                BusinessItemEntity<Any>("null", ResourceHelper.getStr(com.base.app.core.R.string.DoNotChooseForNow))
            firstItems.add(firstItem)
        }

        // On later pages the rows already loaded are copied first, so setNewData gets the whole
        // list and not just this page.
        if (pageIndex > 1) {
            firstItems.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }

        firstItems.addAll(items)
        if (pageIndex == 1) {
            val isWithInit = TextHelper.hasText(initValue)
            // For type 5 the initial value replaces any row with the same trimmed name and goes
            // right after the "null" row. For example, [null, A, X] with initValue "X" becomes
            // [null, A], then [null, X, A].
            if (itemType == 5 && isWithInit) {
                firstItems.removeAll {
                    TextHelper.equalsTrimmed(initValue, it.name)
                }
                val withNull = firstItems.any {
                    TextHelper.equalsTrimmed("null", it.id)
                }
                firstItems.add(
                    (if (withNull) 1 else 0).coerceAtMost(firstItems.size),
                    BusinessItemEntity<Any>(initValue, initValue)
                )
            }
        }
        // distinctBy keeps the first row for each id, so a row that comes back again on a later
        // page is dropped.
        val distinctItems = firstItems.distinctBy { it.id }
        adapter.setNewData(distinctItems.toMutableList())
        // A page with a length other than 20 ends paging; 13 items ends it, but a last page of
        // exactly 20 leaves load-more open for one more empty request.
        if (items.size != 20 && adapter.data.size > 0) {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
        // From the first response on, the empty view can appear whenever the list is empty.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }
}
