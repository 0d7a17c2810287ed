/*
 * Shows a picker dialog that lists business items (departments, cost centers, business units,
 * custom items, or order and employee extend fields) fetched from the server page by page. When
 * the user taps a row, the item goes to the listener and the dialog closes. Callers chain the
 * setters and finish with build(itemType), which stores the type, sets the layout and shows the
 * dialog. Refresh, debounced search and scrolling all go through loadDate, which picks an endpoint
 * by itemType. Results are merged into the adapter by getBusinessItemSuccess, with pageIndex as
 * the shared paging state. An optional header creates a cost center or custom item and puts it at
 * the top of the list.
 */
package com.module.unit.melvelin.dialog.traveler

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.common.AlertEditAddDialog
import java.util.ArrayList
import java.util.HashSet
import com.base.app.core.R.string as BaseRString

/**
 * 选择业务项目（部门、成本中心、业务单元、自定义项、扩展字段）弹窗
 */
class ItemManageOldDialog(activity: Activity, private val listener: ((businessItem: BusinessItemEntity<*>) -> Unit)?) : BaseDialog(activity, true), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val etSearch: MyEditView by bindView(R.id.et_search)
    private val swipeRefreshView: SwipeRefreshLayout by bindView(R.id.refreshLayout)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    private val nullView by lazy { NullView(context) }
    /**
     * Created lazily, so the first access also sets up the RecyclerView: its layout manager, the
     * load-more listener, row clicks and the adapter itself. The empty view is attached but kept
     * off until a response arrives and sets isUseEmpty to true.
     */
    private val itemAdapter by lazy { ItemAdapter(arrayListOf()).apply {
        headerWithEmptyEnable = true
        setEmptyView(nullView)
        isUseEmpty = false
        rvContainer.layoutManager = LinearLayoutManager(activity)
        loadMoreModule.setOnLoadMoreListener(this@ItemManageOldDialog)
        // The tapped row's entity is cast from the adapter, passed to the optional listener, and
        // the dialog is then dismissed.
        setOnItemClickListener { adapter, view, position ->
            listener?.invoke(adapter.getItem(position) as BusinessItemEntity<*>)
            dismiss()
        }
        rvContainer.setHasFixedSize(true)//具有固定的大小
        rvContainer.isNestedScrollingEnabled = false//禁止嵌套滑动
        rvContainer.adapter = this
    } }

    /**
     * 数据
     */
    private var businessType = 0//业务类型
    private var titleName: String? = null//标题
    /**
     * Set to 1 on refresh and incremented by load-more. It is decremented when a later page fails,
     * so the next load-more asks for the same page again.
     */
    private var pageIndex: Int = 0
    /**
     * Both heights are measured in post callbacks after layout and give the empty view a height of
     * nullHeight - headerHeight. For example, a 600 px list under an 80 px add header leaves 520
     * px. Without a header, headerHeight stays 0.
     */
    private var headerHeight = 0
    private var nullHeight = 0

    /**
     * 权限
     */
    private var canSearch: Boolean = true//是否允许搜索
    private var canAdd: Boolean = false//是否允许新建

    /**
     * 参数
     */
    private var itemType = 0//项目类型
    /**
     * Sent as UpID only by getItems, which serves types 1 to 4.
     */
    internal var upID: String? = null//上级ID
    /**
     * Sent as ExtendType only for the extend-field types 5 and 6.
     */
    internal var extendType = 0//扩展类型

    fun build(itemType: Int) {//传入类型
        this.itemType = itemType
        setContentView(R.layout.u_dialog_enter_item_manage_old)
        show()
    }

    fun setBusinessType(businessType: Int): ItemManageOldDialog {
        this.businessType = businessType
        return this
    }

    fun setTitle(titleName: String? = ""): ItemManageOldDialog {
        this.titleName = titleName.orEmpty()
        return this
    }

    fun setAdd(add: Boolean? = false): ItemManageOldDialog {//是否允许新建
        this.canAdd = add ?: false
        return this
    }

    fun setCanSearch(canSearch: Boolean): ItemManageOldDialog {//是否允许搜索
        this.canSearch = canSearch
        return this
    }

    //****************************************公开方法****************************************
    fun setUpID(upID: String?): ItemManageOldDialog {//设置上级ID
        this.upID = upID
        return this
    }

    fun setExtendType(extendType: Int): ItemManageOldDialog {//设置扩展类型
        this.extendType = extendType
        return this
    }

    override fun initView() {
        llDialog.visibility = View.GONE
        swipeRefreshView.setOnRefreshListener(this)
        swipeRefreshView.setColorSchemeResources(com.custom.widget.R.color.red_0)
        swipeRefreshView.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT)//大小
        etSearch.visibility = if (canSearch) View.VISIBLE else View.GONE
        // Types 2 and 1 replace any title from setTitle with a localized name. Other types keep
        // the caller's title, and a null title becomes an empty string on the next line. The same
        // title is used in the search hint and in the add dialog's texts.
        titleName = when (itemType) {
            2 -> ResJavaUtils.getStr(BaseRString.CostCenter)
            1 -> ResJavaUtils.getStr(BaseRString.Department)
            else -> titleName
        }
        titleName = if (StrJavaUtil.isNotEmpty(titleName)) titleName else ""
        topBar.setTitle(titleName)
        etSearch.hint = ResJavaUtils.getStrX(BaseRString.PleaseEnterThe_x, titleName)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
        // Each settled change of the search text restarts loading from page 1 with the new
        // keyword.
        etSearch.bindDebounceListener(this) { onRefresh() }
    }

    override fun initData() {
        if (this.canAdd) {
            // The add header appears only when adding is allowed and the type is 4 or 2, the two
            // types addItem can create.
            if (itemType == 4 || itemType == 2) {
                val headView = buildViewAdd()
                itemAdapter.addHeaderView(headView)
                headView.post { headerHeight = headView.height }
            }
        }
        rvContainer.post { nullHeight = rvContainer.height }
        onRefresh()
    }

    override fun onRefresh() {
        // The pull spinner stops at once. Progress on the first page is shown by llDialog instead.
        swipeRefreshView.isRefreshing = false
        pageIndex = 1
        loadDate(pageIndex)
    }

    override fun onLoadMore() {
        pageIndex++
        loadDate(pageIndex)
    }

    /**
     * Types outside 1 to 6 match no branch, so nothing is requested.
     */
    private fun loadDate(pageIndex: Int) {
        val keyWord = etSearch.text.toString().trim()
        when (itemType) {
            1, 2, 3, 4 -> getItems(keyWord, pageIndex)
            5, 6 -> getItemsExtendFields(keyWord, pageIndex)//5订单扩展字段 6员工扩展字段
        }
    }

    /**
     * 获取业务信息 扩展
     */
    private fun getItemsExtendFields(keyWord: String, pageIndex: Int) {
        // The loading overlay is shown only for the first page. Later pages rely on the adapter's
        // load-more footer.
        if (pageIndex == 1) llDialog.visibility = View.VISIBLE
        retrofit {
            api {
                val parameJson = linkedMapOf<String, Any?>(
                    "ExtendType" to extendType,
                    "IsNeedPage" to true,
                    "KeyWord" to keyWord,
                    "PageIndex" to pageIndex,
                    "PageSize" to 20,
                )
                // Only order extend fields (type 5) carry a BusinessType, which is mapped from
                // businessType by HsUtil. Employee fields are requested without it.
                if (itemType == 5) {//订单 根据业务类型查找
                    parameJson["BusinessType"] = HsUtil.getExtendBusinessType(businessType)
                    NetHelper.instance.apiKt().getOrderExtendFields(HsUtil.getRequestBody(parameJson))
                } else {//员工 不需要业务类型
                    NetHelper.instance.apiKt().getEmployeeExtendFields(HsUtil.getRequestBody(parameJson))
                }
            }

            onSuccess { data ->
                hideLoading()
                llDialog.visibility = View.GONE
                // A null resultData skips getBusinessItemSuccess, so the list, the empty view and
                // the load-more state stay as they were.
                if (data.resultData != null) {
                    val businessItems = data.resultData?.extendFields
                    getBusinessItemSuccess(businessItems)
                }
            }

            onFailed { msg, code ->
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(msg.message)
                // Rolls back the failed page. For example, if page 3 fails, pageIndex returns to
                // 2, and loadMoreFail lets the footer trigger page 3 again.
                if (pageIndex > 1) {
                    this@ItemManageOldDialog.pageIndex--
                    itemAdapter.loadMoreModule.loadMoreFail()
                }
                // This failure path also turns on the empty view. The getItems failure path below
                // does not.
                itemAdapter.isUseEmpty = true
                nullView.updateState()
            }
        }
    }

    /**
     * 获取业务信息
     */
    private fun getItems(keyWord: String, pageIndex: Int) {
        if (pageIndex == 1) llDialog.visibility = View.VISIBLE
        retrofit {
            api {
                val parameJson = linkedMapOf<String, Any?>(
                    "KeyWord" to keyWord,
                    "PageIndex" to pageIndex,
                    "PageSize" to 20,
                    "UpID" to upID
                )
                when (itemType) {
                    1 -> NetHelper.instance.apiKt().getDepartments(HsUtil.getRequestBody(parameJson))//部门
                    2 -> NetHelper.instance.apiKt().getCostCenters(HsUtil.getRequestBody(parameJson))//成本中心
                    3 -> NetHelper.instance.apiKt().getBusinessUnits(HsUtil.getRequestBody(parameJson))//业务单元
                    else -> NetHelper.instance.apiKt().getCustomItems(HsUtil.getRequestBody(parameJson))//自定义项
                }
            }

            onSuccess { data ->
                hideLoading()
                llDialog.visibility = View.GONE
                // The response data is cast unchecked to a list of entities. A null list makes
                // getBusinessItemSuccess skip the merge.
                val businessItems = data.resultData as List<BusinessItemEntity<*>>?
                getBusinessItemSuccess(businessItems)
            }

            onFailed { msg, code ->
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(msg.message)
                if (pageIndex > 1) {
                    this@ItemManageOldDialog.pageIndex--
                    itemAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * For pages after the first, the items already shown come first and the new page follows. The
     * merged list is then filtered by id, keeping the first entity with each id. An item returned
     * on both page 1 and page 2 therefore appears once, in its page-1 position.
     */
    private fun getBusinessItemSuccess(businessItemList: List<BusinessItemEntity<*>>?) {
        businessItemList?.run {
            val nemList: MutableList<BusinessItemEntity<*>> = arrayListOf()
            if (pageIndex > 1) {
                nemList.addAll(itemAdapter.data)//上次数据
                itemAdapter.loadMoreModule.loadMoreComplete()
            }
            nemList.addAll(this)//本次加载的数据
            // 按ID去重
            val set = HashSet<Any?>()
            val newList: MutableList<BusinessItemEntity<*>> = ArrayList()
            for (item in nemList) {
                if (set.add(item.id)) {
                    newList.add(item)
                }
            }
            itemAdapter.setNewData(newList)
            // Only the size of the newly loaded page is checked. A full page of 20 leaves
            // load-more open, and an empty adapter returns early. A shorter non-empty result, such
            // as 7 items on page 3, calls loadMoreEnd.
            if (this.size == 20 || itemAdapter.data.size <= 0) return@run
            itemAdapter.loadMoreModule.loadMoreEnd()
        }
        // This also runs when the list is null, turning on the empty view and resizing it below
        // the header.
        itemAdapter.isUseEmpty = true
        nullView.updateState()
        itemAdapter.emptyLayout?.layoutParams?.height = nullHeight - headerHeight
    }

    private fun buildViewAdd(): View {
        val viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_add, null)
        val tvAdd = viewHeader.findViewById<TextView>(R.id.tv_add)
        val tvImport = viewHeader.findViewById<TextView>(R.id.tv_import)
        val vTopLine = viewHeader.findViewById<View>(R.id.v_top_line)
        val vBottomLine = viewHeader.findViewById<View>(R.id.v_bottom_line)
        tvImport.visibility = View.GONE
        vTopLine.visibility = View.GONE
        vBottomLine.visibility = View.VISIBLE
        // Blank input shows a toast naming the current title. Otherwise the text is sent untrimmed
        // to addItem.
        tvAdd.setOnClickListener { v: View? ->
            AlertEditAddDialog(getActivity()) { etText: String ->
                if (StrJavaUtil.isNotEmpty(etText.trim())) {
                    when (itemType) {
                        4 -> addItem(etText)
                        2 -> addItem(etText)
                    }
                } else {
                    ToastUtils.showShort(ResJavaUtils.getStrX(BaseRString.PleaseFill_x, topBar.getTitle()))
                }
            }.setTitle(ResJavaUtils.getStrX(BaseRString.New_x, topBar.getTitle())).build()
        }
        return viewHeader
    }

    /**
     * Posts the name as JSON: type 2 goes to addCostCenter, and any other type to addCustomItem.
     * On success the returned entity is inserted at index 0 of the adapter's current list, which
     * is then passed back through setNewData. No id check happens here; duplicates are dropped
     * only by the next merge in getBusinessItemSuccess.
     */
    private fun addItem(etText: String) {
        showLoading()
        retrofit {
            api {
                val parameJson = hashMapOf("Name" to etText)
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(parameJson))
                if (itemType == 2) {
                    NetHelper.instance.apiKt().addCostCenter(body)
                } else {
                    NetHelper.instance.apiKt().addCustomItem(body)
                }
            }
            onSuccess { data ->
                hideLoading()
                data.resultData?.run {
                    val list = itemAdapter.data
                    list.add(0, data.resultData!!)
                    itemAdapter.setNewData(list)
                }
            }
            onFailed { msg, code ->
                hideLoading()
                ToastUtils.showShort(msg.message)
            }
        }
    }

    /**
     * The dialog uses the animation_popup_right style from the core library.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * Starts with an empty list that is replaced through setNewData. Each row shows only the
     * entity's name.
     */
    private class ItemAdapter(data: MutableList<BusinessItemEntity<*>>?) : LoadMoreAdapter<BusinessItemEntity<*>, BaseViewHolder>(com.base.app.core.R.layout.hs_adapter_bottom_choose_item,data) {

        override fun convert(holder: BaseViewHolder, item: BusinessItemEntity<*>) {
            holder.setText(R.id.tv_title, item.name)
        }
    }
}
