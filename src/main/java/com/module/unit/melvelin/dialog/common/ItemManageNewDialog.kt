/*
 * Shows a searchable, paged pick-list of business items fetched from the server and passes the
 * tapped item to the callback before dismissing. The setters and build store the configuration.
 * initView, initEvent and initData read those fields to set the title, search box and add header,
 * then load page 1. onRefresh, onLoadMore, the failure handlers and getBusinessItemSuccess all
 * share pageIndex: refresh resets it, load-more advances it, and a failed later page rolls it
 * back. Results are merged into itemAdapter with duplicates removed by id.
 */
package com.module.unit.melvelin.dialog.common

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.ExtendFieldsReslult
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * The listener may be null. A tap then only dismisses the dialog.
 */
class ItemManageNewDialog(activity: Activity, private val listener: ((BusinessItemEntity<*>) -> Unit)?) : BaseDialog(activity, true), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val etSearch by bindView<EditText>(com.base.app.core.R.id.et_search)
    private val swipeRefreshView by bindView<SwipeRefreshLayout>(R.id.refreshLayout)
    private val rvContainer by bindView<RecyclerView>(R.id.rv_container)
    /**
     * Acts as the loading overlay. It is shown only when page 1 is requested and hidden when any
     * response arrives.
     */
    internal val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    private var titleName: String? = null
    private var itemType: Int = 0
    private var businessType = 0
    private var upID: String? = null
    /**
     * This is the 1-based page counter. getBusinessItemSuccess reads this field, not the request's
     * argument, to decide whether to append or replace.
     */
    private var pageIndex: Int = 0
    private var canAdd = false
    private var canSearch = true
    private var extendType = 0

    /**
     * The RecyclerView gets its layout manager, adapter and load-more listener only when
     * itemAdapter is first accessed.
     */
    internal val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(arrayListOf()).apply {
            rvContainer.layoutManager = LinearLayoutManager(activity)
            loadMoreModule.setOnLoadMoreListener(this@ItemManageNewDialog)
            setOnItemClickListener { adapter, _, position ->
                listener?.invoke(adapter.getItem(position) as BusinessItemEntity<*>)
                dismiss()
            }
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = this
        }
    }

    /**
     * itemType is stored before setContentView and show, so the init overrides see the type passed
     * here.
     */
    fun build(itemType: Int) {
        this.itemType = itemType
        setContentView(R.layout.u_dialog_enter_item_manage_new)
        show()
    }

    fun setBusinessType(businessType: Int): ItemManageNewDialog {
        this.businessType = businessType
        return this
    }

    /**
     * Null becomes an empty string. For itemType 1 and 2, initView replaces this title anyway.
     */
    fun setTitle(titleName: String? = ""): ItemManageNewDialog {
        this.titleName = titleName ?: ""
        return this
    }

    /**
     * Both null and false turn adding off.
     */
    fun setAdd(add: Boolean? = false): ItemManageNewDialog {
        canAdd = add == true
        return this
    }

    fun setCanSearch(canSearch: Boolean): ItemManageNewDialog {
        this.canSearch = canSearch
        return this
    }

    fun setUpID(upID: String?): ItemManageNewDialog {
        this.upID = upID
        return this
    }

    fun setExtendType(extendType: Int): ItemManageNewDialog {
        this.extendType = extendType
        return this
    }

    override fun initView() {
        llDialog.visibility = View.GONE
        swipeRefreshView.setOnRefreshListener(this)
        swipeRefreshView.setColorSchemeResources(com.custom.widget.R.color.red_0)
        swipeRefreshView.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT)

        etSearch.visibility = if (canSearch) View.VISIBLE else View.GONE

        // Types 2 and 1 take a fixed resource title and ignore setTitle. For example,
        // setTitle("X") with itemType 2 still shows the cost-center string. Other types keep the
        // value given to setTitle.
        titleName = when (itemType) {
            2 -> ResUtils.getStr(com.base.app.core.R.string.CostCenter)
            1 -> ResUtils.getStr(com.base.app.core.R.string.Department)
            else -> titleName
        }
        titleName = if (StrUtil.isNotEmpty(titleName)) titleName else ""
        topBar.setTitle(titleName)
        // The search hint is built from the final title, so it always matches the bar title.
        etSearch.hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseEnterThe_x, titleName)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }

        // skip(1) drops the emission RxBinding makes on subscribe with the current text. Without
        // it, an extra refresh would run on open. Typing "abc" quickly gives one refresh 500 ms
        // after the last key. The mapped string is unused because loadDate reads etSearch itself.
        addSubscribe(etSearch.textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { t -> t.toString() }
                .subscribe { onRefresh() })

    }

    /**
     * The add header is attached only when adding is allowed and itemType is 4 or 2.
     */
    override fun initData() {
        if (canAdd) {
            //自定义项、成本中心可新增
            if (itemType == 4 || itemType == 2) {
                itemAdapter.addHeaderView(buildViewAdd())
            }
        }

        onRefresh()
    }


    override fun onRefresh() {
        // The swipe spinner is cleared at once. llDialog shows progress for page 1 instead.
        swipeRefreshView.isRefreshing = false
        pageIndex = 1
        loadDate(pageIndex)
    }

    override fun onLoadMore() {
        // Pre-increment: after page 1, this requests page 2 and stores 2 before the call.
        loadDate(++pageIndex)
    }

    private fun loadDate(pageIndex: Int) {
        val keyWord = etSearch.text.toString().trim()
        // An itemType outside 1–6 makes no request, so the list stays empty.
        when (itemType) {
            //部门、成本中心、业务单元、自定义项
            1, 2, 3, 4 -> getItems(keyWord, pageIndex)
            //扩展字段
            5, 6 ->
                getItemsExtendFields(keyWord, pageIndex)
        }
    }

    //获取扩展字段
    private fun getItemsExtendFields(keyWord: String, pageIndex: Int) {
        if (pageIndex == 1) llDialog.visibility = View.VISIBLE
        retrofit<ExtendFieldsReslult> {
            api {
                // PageSize 20 must match the size check in getBusinessItemSuccess that ends
                // paging.
                val map = linkedMapOf<String, Any>(
                        "ExtendType" to extendType,
                        "IsNeedPage" to true,
                        "KeyWord" to keyWord,
                        "PageIndex" to pageIndex,
                        "PageSize" to 20
                )
                val getSProductRSResponseApi =
                        if (itemType == 5) {
                            // BusinessType is sent only for type 5, mapped through HsUtil from
                            // businessType. Type 6 omits it.
                            map["BusinessType"] = HsUtil.getExtendBusinessType(businessType)
                            NetHelper.getInstance().apiKt().getOrderExtendFields(HsUtil.getRequestBody(map))
                        } else {
                            NetHelper.getInstance().apiKt().getEmployeeExtendFields(HsUtil.getRequestBody(map))
                        }
                getSProductRSResponseApi
            }
            onSuccess { data ->
                //隐藏进度条
                hideLoading()
                llDialog.visibility = View.GONE
                // A null resultData leaves the list and the load-more state unchanged.
                data.resultData?.let { getBusinessItemSuccess(it.getExtendFields()) }
            }
            onFailed { ex, _ ->
                //隐藏进度条
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(ex.message)
                // A later page that fails decrements the counter, so the next load-more retries
                // the same page. For example, if page 3 fails, pageIndex returns to 2 and the next
                // onLoadMore asks for 3 again. A page-1 failure keeps the old list.
                if (pageIndex > 1) {
                    this@ItemManageNewDialog.pageIndex--
                    itemAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    //获取部门、成本中心
    private fun getItems(keyWord: String, pageIndex: Int) {
        if (pageIndex == 1) llDialog.visibility = View.VISIBLE
        retrofit<List<BusinessItemEntity<*>>> {
            api {
                // The map allows null values because upID may be null.
                val map = LinkedHashMap<String, Any?>()
                map["KeyWord"] = keyWord
                map["PageIndex"] = pageIndex
                map["PageSize"] = 20
                map["UpID"] = upID
                val body = HsUtil.getRequestBody(map)
                val service = NetHelper.getInstance().apiKt()
                // Only types 1–4 reach here. Type 4 falls to getCustomItems.
                if (itemType == 1) {
                    service.getDepartments(body)
                } else if (itemType == 2) {
                    service.getCostCenters(body)
                } else if (itemType == 3) {
                    service.getBusinessUnits(body)
                } else {
                    service.getCustomItems(body)
                }
            }
            onSuccess { data ->
                //隐藏进度条
                hideLoading()
                llDialog.visibility = View.GONE

                getBusinessItemSuccess(data.resultData)
            }
            onFailed { ex, _ ->
                //隐藏进度条
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(ex.message)
                if (pageIndex > 1) {
                    this@ItemManageNewDialog.pageIndex--
                    itemAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }


    /**
     * On a later page, the adapter's current items are kept and the new page is added after them.
     * Page 1 replaces the list.
     */
    internal fun getBusinessItemSuccess(businessItemList: List<BusinessItemEntity<*>>?) {
        businessItemList?.let { dataTemp ->
            val itemList = arrayListOf<BusinessItemEntity<*>>()
            if (pageIndex > 1) {
                itemList.addAll(itemAdapter.data)
                itemAdapter.loadMoreModule.loadMoreComplete()
            }
            itemList.addAll(dataTemp)

            // distinct keeps the first item per id, so existing rows win over repeats in the new
            // page. For example, [a,b] plus [b,c] gives [a,b,c]. No scheduler is given, so the new
            // data is set before the size check below runs.
            addSubscribe(Observable.fromIterable(itemList)
                    .distinct { t -> t.id }
                    .toList()
                    .subscribe { list -> itemAdapter.setNewData(list) })

            // A page of any size other than 20 ends paging, for example 7 items. An empty first
            // page leaves data empty, so loadMoreEnd is not called.
            if (dataTemp.size != 20 && itemAdapter.data.size > 0)
                itemAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Builds the add header. The import button and top divider are hidden, and the bottom divider
     * is shown.
     */
    private fun buildViewAdd(): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_add, null)
        val tvAdd = view.findViewById<TextView>(R.id.tv_add)
        view.findViewById<TextView>(R.id.tv_import).visibility = View.GONE
        view.findViewById<View>(R.id.v_top_line).visibility = View.GONE
        view.findViewById<View>(R.id.v_bottom_line).visibility = View.VISIBLE
        tvAdd.setOnClickListener {
            AlertEditAddDialog(getActivity()) {
                // Blank or whitespace-only input shows a prompt named after the current title.
                // Non-blank text is sent untrimmed.
                if (StrUtil.isNotEmpty(it.trim())) {
                    // Both branches make the same call. addItem picks the endpoint from itemType.
                    when (itemType) {
                        4 -> {
                            addItem(it)
                        }
                        2 -> {
                            addItem(it)
                        }
                    }
                } else {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, topBar.getTitle()))
                }
            }
                    .setTitle(ResUtils.getStrX(com.base.app.core.R.string.New_x, topBar.getTitle()))
                    .build()
        }

        return view
    }

    /**
     * Creates one item by name. On success, the item is placed at the top of the list without
     * reloading.
     */
    private fun addItem(etText: String) {
        showLoading()
        retrofit<BusinessItemEntity<*>> {
            api {
                val map = HashMap<String, String>()
                map["Name"] = etText ?: ""
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(map))
                if (itemType == 2) {
                    NetHelper.getInstance().apiKt().addCostCenter(body)
                } else {
                    NetHelper.getInstance().apiKt().addCustomItem(body)
                }
            }
            onSuccess { data ->
                hideLoading()
                data.resultData?.let {
                    val list = itemAdapter.data
                    // The adapter's own data list is changed in place and then passed back to
                    // setNewData, so the new item appears first.
                    list.add(0, it)
                    itemAdapter.setNewData(list)
                }
            }
            onFailed { ex, _ ->
                hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right

    /**
     * Each row shows only the item's name.
     */
    internal class ItemAdapter(data: MutableList<BusinessItemEntity<*>>) : LoadMoreAdapter<BusinessItemEntity<*>, BaseViewHolder>(com.base.app.core.R.layout.hs_adapter_bottom_choose_item, data) {

        override fun convert(holder: BaseViewHolder, item: BusinessItemEntity<*>) {
            holder.setText(R.id.tv_title, item.name)
        }
    }
}
