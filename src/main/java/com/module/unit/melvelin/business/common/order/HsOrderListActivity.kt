/*
 * Shows a paged, pull-to-refresh list of orders for one business type, with status tabs, two sort
 * buttons, a filter dialog and an only-me switch that all feed one shared OrderFilterBean. Each
 * change to the filter, tab, sort or business type clears the adapter and calls onRefresh, which
 * asks OrderListPresenter for page 1. Load-more asks for the stored pageIndex. The presenter
 * answers through getOrderListSuccess, getOrderListFailed or cancelOrderResult. Answers tagged
 * with a business type other than the current one are dropped, so a late answer for an earlier
 * type cannot overwrite the list. After each answer the empty view, sort bar, footer and train
 * verification banner are rebuilt to match the rows.
 */
package com.module.unit.melvelin.business.common.order

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.util.ResourceHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.business.common.order.adapter.OrderItemAdapter
import com.module.unit.melvelin.databinding.ActyOrderListBinding
import com.module.unit.melvelin.dialog.home.order.HsOrderFilterDialog
import com.module.unit.melvelin.dialog.home.order.HsOrderTypeDialog
import com.module.unit.melvelin.dialog.home.train.TrainVerifyPsgFullDialog
import com.module.unit.melvelin.mvp.presenter.order.OrderListPresenter
import contract.OrderListView
import router.OrderNavigator
import footer.FooterViews
import event.EventMessage

/**
 * Opened through this router path; the intent extra "orderType" picks the business type at start.
 */
@Route(path = "/unit/order/list")
class HsOrderListActivity : BaseMvpActy<ActyOrderListBinding, OrderListPresenter>(MelvelinR.layout.acty_order_list),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OrderListView {

    /**
     * Set only by setBusinessType, and compared with the busType of each presenter callback so
     * that answers for another type are ignored.
     */
    private var businessType: Int = 0
    /**
     * Shared query state covering status tab, sort, only-me and dialog choices. It is replaced on
     * a business type change, on dialog confirm and on reset, and changed in place by tabs, sort
     * buttons and the switch.
     */
    private var filter: OrderFilterBean? = null

    /**
     * Both views are reassigned each time createOnlyMeHeader inflates a header, so they point to
     * the header currently in the adapter. The height of headerContainer sizes the empty layout,
     * and headView holds the train verification banner.
     */
    private var headerContainer: LinearLayout? = null
    private var headView: LinearLayout? = null

    /**
     * The page requested by the next load-more; onRefresh resets it to 1 and each successful
     * answer overwrites it with the pageIndex it reports.
     */
    private var pageIndex = 0

    /**
     * Kept so an open dialog can be dismissed before a new one opens or when a new list arrives.
     */
    private var verifyDialog: TrainVerifyPsgFullDialog? = null
    /**
     * The latest passenger list from the presenter, or an empty list when it sent null.
     */
    private var verifyPsgList: MutableList<TrainIdentityVerifyPsgInfoEntity> = mutableListOf()

    private val emptyView: NullView by lazy {
        NullView(context).apply {
            setup(1)
        }
    }

    /**
     * Built on first access, which also wires the RecyclerView. isUseEmpty starts false so a blank
     * list is not shown as empty before the first answer. headerWithEmptyEnable keeps the only-me
     * header visible above the empty view.
     */
    val adapter: OrderItemAdapter by lazy {

        OrderItemAdapter(mutableListOf()).apply {

            setEmptyView(emptyView)
            loadMoreModule.setOnLoadMoreListener(this@HsOrderListActivity)
            headerWithEmptyEnable = true
            isUseEmpty = false
            // Clicks are debounced and then routed by view id. Each branch first checks
            // isOperationType with 1, 2 or 3 and, if it matches, sends the order to the car trip
            // screen with that same code.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemChildClickListener
                }

                // Stops when the position has no item.
                val entity = adapter.getItem(position) as OrderItemEntity? ?: return@setOnItemChildClickListener

                when (view.id) {
                    MelvelinR.id.ll_container -> {
                        // The order of checks matters: an isDiDiSource car item opens a web detail
                        // page before any other check, then operation type 1 is checked, then the
                        // enquiry type, which is opened by orderNo while every other order uses
                        // orderId.
                        if (entity.carOrderItem?.isDiDiSource == true) {
                            AppNavigator.openWebPage(HostUrl.Car.getCarOrderDetailsUrl(entity.orderId, true))
                        } else if (entity.isOperationType(1)) {
                            OrderNavigator.openCarTrip(entity.orderId, 1)
                        } else if (entity.businessType == BusinessOptions.IntlFlightEnquiry) {
                            OrderNavigator.openOrderDetail(entity.orderType, entity.orderNo)
                        } else {
                            OrderNavigator.openOrderDetail(entity.orderType, entity.orderId)
                        }
                    }

                    MelvelinR.id.tv_cancel -> {
                        if (entity.isOperationType(2)) {
                            OrderNavigator.openCarTrip(entity.orderId, 2)
                        } else {
                            // The activity's businessType decides here, not the item's; enquiry
                            // orders go straight to checkEnquiryOrder with no confirm dialog.
                            if (businessType == BusinessOptions.IntlFlightEnquiry) {
                                presenter.checkEnquiryOrder(businessType, entity.orderNo)
                                return@setOnItemChildClickListener
                            }
                            // Other orders ask for confirmation first; cancelOrder runs from the
                            // left button and reports back through cancelOrderResult.
                            AlertDialog2(context2, R.string.AreYouSureToCancelTheOrder)
                                .setLeftCallback {
                                    presenter.cancelOrder(businessType, entity)
                                }.build()
                        }
                    }

                    MelvelinR.id.tv_pay -> {
                        if (entity.isOperationType(3)) {
                            OrderNavigator.openCarTrip(entity.orderId, 3)
                        } else {
                            AppNavigator.toPay(entity.payOrderType, entity.orderId)
                        }
                    }
                }
            }

            // This runs inside the lazy block, so the RecyclerView has no adapter until something
            // first reads adapter.
            mBinding.rvOrder.layoutManager = LinearLayoutManager(context2)
            mBinding.rvOrder.setHasFixedSize(true)
            mBinding.rvOrder.isNestedScrollingEnabled = false
            mBinding.rvOrder.adapter = this@apply
        }
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun createBinding(): ActyOrderListBinding {
        return ActyOrderListBinding.inflate(layoutInflater)
    }

    /**
     * Defaults to 0; a type not listed in setBusinessType keeps the layout's title texts but still
     * gets the general tabs and a first load.
     */
    override fun initData() {
        setBusinessType(IntentExtras.getInt(intent, "orderType", 0))
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // The arrow turns while the type dialog is open and turns back on dismiss; picking a type
        // resets everything through setBusinessType.
        mBinding.llTitle.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                mBinding.ivTitleExpend.rotation = 180F
                HsOrderTypeDialog(context) {
                    setBusinessType(it)
                }.setDismissCallback {
                    mBinding.ivTitleExpend.rotation = 0F
                }.showWithType(mBinding.topBar, businessType)
            }
        }

        mBinding.llFilter.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showFilterDialog()
            }
        }

        // Tab ids are the status type values. Reselecting the active tab does nothing, and with a
        // null filter no tab reloads. Rows and footer are cleared and the empty view is hidden, so
        // old rows and a false empty state do not show while loading.
        mBinding.tlTabs.setTabSelected {
            val tabID = it.id
            if (filter != null && filter!!.getStatusType() != tabID) {
                filter?.setStatusType(tabID)

                adapter.isUseEmpty = false
                adapter.setNewData(ArrayList())
                adapter.removeAllFooterView()
                onRefresh()
            }
        }

        mBinding.tvSortBookDate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Sort 0 belongs to the book date label and 1 to the order date label; a click on
                // the active sort is ignored unless there is no filter.
                if (filter == null || filter?.getSort() != 0) {
                    applySort(0)
                }
            }
        }

        mBinding.tvSortOrderDate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (filter == null || filter?.getSort() != 1) {
                    applySort(1)
                }
            }
        }
    }

    /**
     * Any event message, whatever it holds, reloads page 1.
     */
    override fun isEventBusEnable() = true

    override fun onEventMessage(it: EventMessage?) {
        super.onEventMessage(it)
        onRefresh()
    }

    /**
     * Ignored if the business type changed after the cancel was sent; on success the list reloads
     * so the cancelled order shows its new state.
     */
    override fun cancelOrderResult(busType: Int, result: Boolean) {
        if (businessType != busType) return

        if (result) {
            onRefresh()
            ToastUtils.showResource(R.string.OrderCancelled)
        } else {
            ToastUtils.showResource(R.string.OrderCancelFailed)
        }
    }

    override fun getOrderListSuccess(
        busType: Int,
        orderList: MutableList<OrderItemEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean,
        psgList: MutableList<TrainIdentityVerifyPsgInfoEntity>?
    ) {
        this.verifyPsgList = psgList ?: mutableListOf()
        if (busType != businessType) return

        val dataList: List<OrderItemEntity?> = orderList ?: mutableListOf()
        // Stored as reported; onLoadMore requests this value next.
        this.pageIndex = pageIndex

        val tempDataList = mutableListOf<OrderItemEntity>()
        // Load-more appends the new page to the rows already shown; a refresh discards the old
        // rows.
        if (isLoadMore) {
            tempDataList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }

        for (item in dataList) {
            tempDataList.add(item as OrderItemEntity)
        }

        // keep only the first entry of each order id
        val idSet = HashSet<Any?>()
        val finalList = mutableListOf<OrderItemEntity>()
        // Earlier rows come first, so a row already shown beats a duplicate in the new page: shown
        // ids [5, 6] plus a page of [6, 7] gives [5, 6, 7].
        for (item in tempDataList) {
            if (idSet.add(item.orderId)) {
                finalList.add(item)
            }
        }

        adapter.setNewData(finalList.toMutableList())
        // A full page of 20 means more may exist, so load-more stays on; a page of 13 turns it off
        // and gets the no-more footer.
        adapter.loadMoreModule.isEnableLoadMore = dataList.size == 20

        adapter.removeAllFooterView()
        // The footer appears only for a partial, non-empty page; an empty page gets neither footer
        // nor load-more.
        if (dataList.size < 20 && dataList.size > 0)
            adapter.addFooterView(FooterViews.createFooterView(context, filter?.buildNoMoreStr(false)))

        // From here on the empty view may show, since an answer has arrived.
        adapter.isUseEmpty = true
        verifyDialog?.dismiss()
        headView?.removeAllViews()
        // The banner is rebuilt on each answer and shows only for business type 10, the train
        // orders title, when at least one passenger is listed. Its link opens the dialog with the
        // list held at tap time.
        if (verifyPsgList.size > 0 && busType == 10) {
            headView?.addView(
                LayoutInflater.from(this).inflate(
                    MelvelinR.layout.u_order_train_id_verify_hearder,
                    null
                ).also {
                    it.findViewById<TextView>(MelvelinR.id.tv_to_view).setOnClickListener {
                        ClickDebouncer.checkRapidClick {
                            verifyDialog?.dismiss()
                            if (verifyPsgList.size > 0) {
                                verifyDialog = TrainVerifyPsgFullDialog(context).also { dialog ->
                                    dialog.showPsgList(verifyPsgList)
                                }
                            }
                        }
                    }
                }
            )
        }
        updateEmptyState()
    }

    /**
     * Existing rows are kept; the empty view is enabled and the load-more footer is marked failed.
     */
    override fun getOrderListFailed(busType: Int, isLoadMore: Boolean) {
        if (busType != businessType) return

        adapter.isUseEmpty = true
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        updateEmptyState()
    }

    /**
     * The spinner is hidden at once rather than when the answer arrives. isLoadMore is false, so
     * the success callback replaces rows instead of appending.
     */
    override fun onRefresh() {
        mBinding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.getOrderList(businessType, pageIndex, filter, false)
    }

    override fun onLoadMore() {
        presenter.getOrderList(businessType, pageIndex, filter, true)
    }

    /**
     * The dialog hands back a new filter that replaces the old one. Its selectCount drives the
     * badge, and applying its sort reloads the list.
     */
    private fun showFilterDialog() {
        HsOrderFilterDialog(context) {
            filter = it
            val totalCount = filter!!.selectCount()
            mBinding.tvFilterCount.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
            mBinding.tvFilterCount.text = totalCount.toString()
            applySort(filter?.getSort())
        }.show(mBinding.topBar, businessType, filter)
    }

    /**
     * A fresh OrderFilterBean per type means status, sort and only-me choices do not carry over
     * between types.
     */
    private fun setBusinessType(bustType: Int) {
        this.businessType = bustType
        filter = OrderFilterBean(bustType, null)

        // Types not listed here leave the title and sort label as they were.
        when (bustType) {
            1 -> {
                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.DomesticTicketOrder)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.DepartureTime_2)
            }

            6 -> {
                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.IntlFlightOrder)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.DepartureTime_2)
            }
            2 -> {

                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.DomesticHotelOrders)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.CheckInTime)
            }
            10006 -> {
                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.IntlFlightEnquiry)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.DepartTime)
            }

            11 -> {

                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.InternationalHotelOrders)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.CheckInTime)
            }
            10 -> {

                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.TrainOrders)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.DepartTime)
            }

            14 -> {
                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.CarOrder)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.DepartTime)
            }

            20 -> {
                mBinding.tvTitle.text = ResourceHelper.getAppString(R.string.VisaOrder)
                mBinding.tvSortOrderDate.text = ResourceHelper.getAppString(R.string.TravelTime)
            }
        }

        mBinding.tlTabs.removeAllTabs()

        // Car orders (14) get six status tabs and all other types get five. Ids follow position,
        // so one id means different statuses in the two sets: 3 is InTravel for car orders and
        // Finished elsewhere.
        when (businessType) {
            14 -> {
                mBinding.tlTabs.addTabWithId(0, ResourceHelper.getAppString(R.string.All))
                mBinding.tlTabs.addTabWithId(1, ResourceHelper.getAppString(R.string.ToBeConfirmed))
                mBinding.tlTabs.addTabWithId(2, ResourceHelper.getAppString(R.string.ToTravel))
                mBinding.tlTabs.addTabWithId(3, ResourceHelper.getAppString(R.string.InTravel))
                mBinding.tlTabs.addTabWithId(4, ResourceHelper.getAppString(R.string.Finished))
                mBinding.tlTabs.addTabWithId(5, ResourceHelper.getAppString(R.string.Canceled))
            }

            else -> {
                mBinding.tlTabs.addTabWithId(0, ResourceHelper.getAppString(R.string.All))
                mBinding.tlTabs.addTabWithId(1, ResourceHelper.getAppString(R.string.PendForOperating))
                mBinding.tlTabs.addTabWithId(2, ResourceHelper.getAppString(R.string.Operating))
                mBinding.tlTabs.addTabWithId(3, ResourceHelper.getAppString(R.string.Finished))
                mBinding.tlTabs.addTabWithId(4, ResourceHelper.getAppString(R.string.Canceled))
            }
        }

        // The badge and sort bar start hidden; the sort bar comes back once a non-empty list
        // loads.
        mBinding.ivTitleExpend.rotation = 0F
        mBinding.tvFilterCount.visibility = View.GONE
        mBinding.llSortContainer.visibility = View.GONE

        // The default sort 0 highlights book date and makes the first load for the new type.
        applySort()
    }

    /**
     * The shared reload path for sort, filter and type changes. It writes the sort to the filter
     * (null becomes 0), highlights the chosen label, replaces the header with a fresh only-me
     * header, and empties rows and footer before onRefresh. Any sort other than 0 highlights the
     * order date label.
     */
    private fun applySort(sortType: Int? = 0) {
        filter?.setSort(sortType ?: 0)
        val color1 =
            if (sortType == 0) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600
        mBinding.tvSortBookDate.setTextColor(ContextCompat.getColor(context, color1))

        val color2 =
            if (sortType == 0) WidgetR.color.color_hs_600 else WidgetR.color.color_theme_300
        mBinding.tvSortOrderDate.setTextColor(ContextCompat.getColor(context, color2))

        adapter.also {
            it.isUseEmpty = false
            it.removeAllHeaderView()
            it.addHeaderView(createOnlyMeHeader())
            it.setNewData(ArrayList())
            it.removeAllFooterView()
        }
        onRefresh()
    }

    /**
     * The switch takes its state from the filter's only-me flag before the listener is attached,
     * so setting it does not start a reload.
     */
    private fun createOnlyMeHeader(): View {
        return LayoutInflater.from(this).inflate(MelvelinR.layout.u_order_list_hearder, null).also {
            val swOnlyMeView = it.findViewById<Switch>(MelvelinR.id.sw_only_me)
            swOnlyMeView.isChecked = filter != null && filter!!.isOnlyMel()

            headerContainer = it.findViewById(MelvelinR.id.ll_head_container)
            headView = it.findViewById(MelvelinR.id.ll_head_view)
            swOnlyMeView.setOnCheckedChangeListener { _, isChecked ->
                filter?.setOnlyMel(isChecked)
                onRefresh()
            }
        }
    }

    /**
     * Sizing is posted so header height is measured after layout. If isNotUniFtilter is true, the
     * empty view offers to clear filters; otherwise it shows the query date range and opens the
     * filter dialog. The sort bar and background then follow whether any rows exist.
     */
    private fun updateEmptyState() {
        headerContainer?.post {
            adjustEmptyLayoutHeight()
        }

        if (filter?.isNotUniFtilter() == true) {
            emptyView.showWithRetry(
                2,
                ResourceHelper.getAppString(R.string.NoAvailableOrder),
                ResourceHelper.getAppString(R.string.SuggestUpdateOrClearFilter),
                {
                    resetFilter()
                },
                ResourceHelper.getAppString(R.string.ClearFilters)
            )
        } else {
            emptyView.showWithRetry(
                1,
                "",
                filter?.buildOrderQueryDateRangeStr(),
                {
                    showFilterDialog()
                },
                ResourceHelper.getAppString(R.string.ViewHistoricalOrders)
            )
        }
        onEmptyStateChanged(adapter.data.isEmpty())
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        mBinding.llSortContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mBinding.rvOrder.setBackgroundColor(getColorCompat(if (isEmpty) WidgetR.color.white else WidgetR.color.color_bg_gray))
    }

    /**
     * buildReset supplies the reset filter and applySort reloads with its sort; a null filter
     * stays null.
     */
    private fun resetFilter() {
        mBinding.tvFilterCount.visibility = View.GONE
        filter = filter?.let { it.buildReset(businessType, it) }
        applySort(filter?.getSort())
    }

    // the empty layout fills the list height left below the header
    private fun adjustEmptyLayoutHeight() {
        val headerHeight = headerContainer?.height ?: 0
        val targetHeight = mBinding.rvOrder.height - headerHeight
        adapter.emptyLayout?.layoutParams?.height = targetHeight
    }
}
