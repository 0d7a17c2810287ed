/*
 * Shows a paged list of orders for one business type, with status tabs, two sort buttons, a filter
 * dialog and a type dialog. Every user change updates businessType or filterBean, clears the
 * adapter and calls onRefresh, which asks OrderListPresenter for page 1. The presenter answers
 * through getOrderListSuccess or getOrderListFailed, which drop answers for a type no longer
 * shown, merge pages and rebuild the header and empty view. The first load runs because initData
 * calls setOrderType, which calls applySort, which builds the header and then refreshes.
 */
package com.module.person.melvelin.business.common.order

import app.dialog.AlertDialog2
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.empty.NullView
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.business.common.order.adapter.OrderItemAdapter
import com.module.person.melvelin.databinding.PActyOrderListBinding
import com.module.person.melvelin.dialog.home.order.HsOrderFilterPDialog
import com.module.person.melvelin.dialog.home.order.HsOrderTypePDialog
import com.module.person.melvelin.dialog.home.train.TrainVerifyPsgFullPDialog
import com.module.person.melvelin.mvp.presenter.order.OrderListPresenter
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.third.router.HsOrderCenter
import com.module.person.melvelin.mvp.contract.order.OrderListContract
import event.EventMessage
import footer.FooterViews
import app.navigation.AppNavigator
import app.util.ResourceHelper

@Route(path = "/person/order/list")
class HsOrderListPActy : BaseMvpActy<PActyOrderListBinding, OrderListPresenter>(R.layout.p_acty_order_list),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OrderListContract.View {

    /**
     * The JVM name keeps this property's getter from clashing with the private getEmptyView()
     * function, which would otherwise compile to the same signature.
     */
    @get:JvmName("lazyEmptyView")
    private val emptyView: NullView by lazy { createEmptyView() }
    /**
     * The first access also installs the layout manager and this adapter on rvOrder and registers
     * this activity for load-more, so the list stays unattached until something reads `adapter`.
     */
    private val adapter: OrderItemAdapter by lazy { createAdapter() }
    private var businessType = 0
    /**
     * Set to 1 on refresh, then overwritten by the page index each successful response returns;
     * onLoadMore sends the stored value unchanged, so the presenter's returned index decides the
     * next request.
     */
    private var pageIndex = 0
    private var filterBean: OrderFilterBean? = null
    /**
     * Both header references are reassigned by createHeaderView on every applySort, so they always
     * point at the header currently attached to the adapter.
     */
    private var headContainer: LinearLayout? = null
    private var headView: LinearLayout? = null
    private var verifyDialog: TrainVerifyPsgFullPDialog? = null
    /**
     * Passengers still needing identity verification; replaced on every success callback and read
     * by the header banner and the verify dialog.
     */
    private var verifyPsgList: List<TrainIdentityVerifyPsgInfoEntity> = ArrayList()

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun createBinding(): PActyOrderListBinding {
        return PActyOrderListBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun initData() {
        // A missing extra gives 0, which matches no branch in setOrderType, so the title text is
        // left as the layout defines it.
        setOrderType(IntentExtras.getInt(intent, "orderType", 0))
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.llTitle.setOnClickListener { onTypeClick(it) }
        binding.llFilter.setOnClickListener { onFilterClick(it) }
        binding.tlTabs.setTabSelected { onTabSelected(it) }
        binding.tvSortBookDate.setOnClickListener { onSortDefaultClick(it) }
        binding.tvSortOrderDate.setOnClickListener { onSortClick(it) }
    }

    override fun onEventMessage(msg: EventMessage?) {
        super.onEventMessage(msg)
        // Any event message reloads page 1, whatever it carries.
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is hidden at once instead of waiting for the response.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.getOrderList(businessType, pageIndex, filterBean, false)
    }

    override fun onLoadMore() {
        presenter.getOrderList(businessType, pageIndex, filterBean, true)
    }

    override fun getOrderListSuccess(
        businessType: Int,
        orderItems: List<OrderItemEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean,
        verifyPsgList: List<TrainIdentityVerifyPsgInfoEntity>?
    ) {
        // This runs before the business type check below, so even a discarded response replaces
        // the passenger list.
        this.verifyPsgList = verifyPsgList ?: ArrayList()
        // Drops late answers, e.g. a type 1 request that finishes after the user switched to type
        // 10.
        if (this.businessType != businessType) {
            return
        }
        var orderItems = orderItems
        if (orderItems == null) {
            orderItems = ArrayList()
        }
        this.pageIndex = pageIndex
        val data: MutableList<OrderItemEntity> = ArrayList()
        // Load-more keeps the rows already shown and appends the new page; a refresh replaces
        // them.
        if (isLoadMore) {
            data.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        data.addAll(orderItems)
        // Drop duplicate orders by id, keeping the first one
        adapter.setNewData(data.distinctBy { it.orderId }.toMutableList())
        // A full page holds 20 orders; a shorter one means there is nothing more to load
        adapter.loadMoreModule.isEnableLoadMore = orderItems.size == 20
        adapter.removeAllFooterView()
        // Example: 7 items disable load-more and add the "no more" footer; 0 items disable
        // load-more but add no footer, leaving the empty view; 20 items keep load-more on without
        // a footer.
        if (orderItems.size < 20 && orderItems.size > 0) {
            adapter.addFooterView(
                FooterViews.createFooterView(context2, filterBean?.buildNoMoreStr(true))
            )
        }
        // applySort and onTabSelected turn the empty view off while the list is cleared, so it
        // appears only once a response has arrived.
        adapter.isUseEmpty = true
        // Any open verify dialog is closed because the passenger list behind it was just replaced.
        verifyDialog?.dismiss()
        headView?.removeAllViews()
        // The verification banner appears only for train orders that have passengers to verify.
        if (this.verifyPsgList.size > 0 && businessType == BusinessOptions.Train) {
            headView?.addView(createVerifyHeaderView())
        }
        refreshEmptyState()
    }

    /**
     * On failure the rows already loaded are kept; only the empty view and the load-more state
     * change.
     */
    override fun getOrderListFailed(businessType: Int, isLoadMore: Boolean) {
        if (this.businessType != businessType) {
            return
        }
        adapter.isUseEmpty = true
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        refreshEmptyState()
    }

    /**
     * A successful cancel reloads page 1 so the cancelled order shows its new status.
     */
    override fun cancelOrderSuccess(businessType: Int, isSuccess: Boolean) {
        if (this.businessType != businessType) {
            return
        }
        if (isSuccess) {
            onRefresh()
            ToastUtils.showResource(string.OrderCancelled)
        } else {
            ToastUtils.showResource(string.OrderCancelFailed)
        }
    }

    private fun getEmptyView(): NullView {
        return emptyView
    }

    /**
     * Inflated without a parent; both inner containers are stored for the banner and the
     * empty-height calculation.
     */
    private fun createHeaderView(): View {
        val view = LayoutInflater.from(this@HsOrderListPActy).inflate(R.layout.p_order_list_hearder, null)
        headContainer = view.findViewById(R.id.ll_head_container)
        headView = view.findViewById(R.id.ll_head_view)
        return view
    }

    /**
     * The banner's link opens the dialog listing the passengers to verify.
     */
    private fun createVerifyHeaderView(): View {
        val view =
            LayoutInflater.from(this@HsOrderListPActy).inflate(R.layout.p_order_train_id_verify_hearder, null)
        view.findViewById<TextView>(R.id.tv_to_view).setOnClickListener { onVerifyClick(it) }
        return view
    }

    private fun onVerifyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ClickDebouncer.checkRapidClick {
            showVerifyDialog()
        }
    }
        /**
         * Each call closes the previous dialog and builds a new one; with an empty list it only
         * closes.
         */
        private fun showVerifyDialog() {
            verifyDialog?.dismiss()
            if (verifyPsgList.size > 0) {
                verifyDialog = TrainVerifyPsgFullPDialog(context2).apply {
                    showPsgList(verifyPsgList)
                }
            }
        }

    private fun createEmptyView(): NullView {
        val nullView = NullView(context2)
        nullView.setup(1)
        return nullView
    }

    /**
     * Besides building the adapter, this attaches it to rvOrder. headerWithEmptyEnable keeps the
     * header visible above the empty view.
     */
    private fun createAdapter(): OrderItemAdapter {
        val orderItemAdapter = OrderItemAdapter(ArrayList(0))
        orderItemAdapter.setEmptyView(getEmptyView())
        orderItemAdapter.loadMoreModule.setOnLoadMoreListener(this)
        orderItemAdapter.headerWithEmptyEnable = true
        orderItemAdapter.isUseEmpty = false
        // Child clicks are debounced and dispatched by view id: the row opens details, cancel asks
        // for confirmation, pay opens the pay center.
        orderItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickDebouncer.isRapidClick()) {
                val orderItemEntity = adapter.getItem(position) as OrderItemEntity?
                    orderItemEntity?.let { item ->
                        when (view.id) {
                            R.id.ll_container -> HsOrderCenter.HSP.toOrderDetails(
                                item.orderType,
                                item.orderId
                            )
                            // Only the left button of the confirmation dialog starts the cancel
                            // request.
                            R.id.tv_cancel -> AlertDialog2(
                                context2,
                                string.AreYouSureToCancelTheOrder
                            ).setLeftCallback { cancelOrder(item) }.build()
                            R.id.tv_pay -> AppNavigator.openPayCenterWithOrder(
                                item.payOrderType,
                                item.orderId
                            )
                            else -> Unit
                        }
                    }
                }
        }
        binding.rvOrder.layoutManager = LinearLayoutManager(context2)
        binding.rvOrder.adapter=orderItemAdapter
        return orderItemAdapter
    }

    private fun cancelOrder(itemEntity: OrderItemEntity) {
        presenter.cancelOrder(businessType, itemEntity)
    }

    /**
     * Sizes the empty view to fill the list below the header, e.g. a 1600 px list with a 300 px
     * header gives 1300 px. It needs measured heights, which is why refreshEmptyState posts it.
     */
    private fun adjustEmptyHeight() {
       val headerHeight = headContainer?.height ?: 0
        adapter.emptyLayout?.layoutParams?.height = binding.rvOrder.height - headerHeight
    }

    /**
     * buildReset receives the current bean; if filterBean is null it stays null. applySort then
     * rebuilds the header and reloads.
     */
    private fun resetFilters() {
        binding.tvFilterCount.visibility = View.GONE
        filterBean = filterBean?.let { it.buildReset(businessType, it) }
        applySort(filterBean?.getSort())
    }

    /**
     * Opens the same filter dialog, where the query date range can be changed.
     */
    private fun viewHistoricalOrders() {
        showFilterDialog()
    }

    /**
     * Switching type creates a fresh filter, rebuilds the five status tabs with ids 0 to 4, hides
     * the sort bar and badge, and resets sort to 0, which triggers the reload.
     */
    private fun setOrderType(orderType: Int) {
        businessType = orderType
        filterBean = OrderFilterBean(orderType, null)
        when (orderType) {
            1 -> {
                binding.tvTitle.text = ResourceHelper.getAppString(string.DomesticTicketOrder)
                binding.tvSortOrderDate.text = ResourceHelper.getAppString(string.DepartureTime_2)
            }
            2 -> {
                binding.tvTitle.text = ResourceHelper.getAppString(string.DomesticHotelOrders)
                binding.tvSortOrderDate.text = ResourceHelper.getAppString(string.CheckInTime)
            }
            6 -> {
                binding.tvTitle.text = ResourceHelper.getAppString(string.IntlFlightOrder)
                binding.tvSortOrderDate.text = ResourceHelper.getAppString(string.DepartureTime_2)
            }
            11 -> {
                binding.tvTitle.text = ResourceHelper.getAppString(string.InternationalHotelOrders)
                binding.tvSortOrderDate.text = ResourceHelper.getAppString(string.CheckInTime)
            }
            10 -> {
                binding.tvTitle.text = ResourceHelper.getAppString(string.TrainOrders)
                binding.tvSortOrderDate.text = ResourceHelper.getAppString(string.DepartTime)
            }
            20 -> {
                binding.tvTitle.text = ResourceHelper.getAppString(string.VisaOrder)
                binding.tvSortOrderDate.text = ResourceHelper.getAppString(string.TravelTime)
            }
        }
        binding.tlTabs.removeAllTabs()
        binding.tlTabs.addTabWithId(0, ResourceHelper.getAppString(string.All))
        binding.tlTabs.addTabWithId(1, ResourceHelper.getAppString(string.PendForOperating))
        binding.tlTabs.addTabWithId(2, ResourceHelper.getAppString(string.Operating))
        binding.tlTabs.addTabWithId(3, ResourceHelper.getAppString(string.Finished))
        binding.tlTabs.addTabWithId(4, ResourceHelper.getAppString(string.Canceled))
        binding.ivTitleExpend.rotation = 0f
        binding.tvFilterCount.visibility = View.GONE
        binding.llSortContainer.visibility = View.GONE
        applySort(0)
    }

    /**
     * A sort of 0 colors tvSortBookDate with the theme color and greys tvSortOrderDate; any other
     * value, or null, colors them the other way round.
     */
    private fun applySort(sort: Int?) {
        filterBean?.setSort(sort ?: 0)
        binding.tvSortBookDate.setTextColor(
            ContextCompat.getColor(
                context2,
                if (sort == null || sort != 0) com.custom.widget.R.color.color_hs_600 else com.custom.widget.R.color.color_theme_300
            )
        )
        binding.tvSortOrderDate.setTextColor(
            ContextCompat.getColor(
                context2,
                if (sort == null || sort != 0) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
            )
        )
        // The list is emptied and reloaded with a new header, so old rows and the old banner never
        // mix with results for the new sort or filter.
        adapter.isUseEmpty = false
        adapter.removeAllHeaderView()
        adapter.addHeaderView(createHeaderView())
        adapter.setNewData(ArrayList())
        adapter.removeAllFooterView()
        onRefresh()
    }

    /**
     * When isNotPersonFilter is true, the empty view offers to clear the filters; otherwise it
     * shows the query date range and a button that opens the filter dialog.
     */
    private fun refreshEmptyState() {
        // Posted so the header and list heights are measured before the empty view is sized.
        headContainer?.post { adjustEmptyHeight() }
        if (filterBean?.isNotPersonFilter == true) {
            getEmptyView().showWithRetry(
                2,
                ResourceHelper.getAppString(string.NoAvailableOrder),
                ResourceHelper.getAppString(string.SuggestUpdateOrClearFilter),
                { resetFilters() },
                ResourceHelper.getAppString(string.ClearFilters)
            )
        } else {
            getEmptyView().showWithRetry(
                1,
                "",
                filterBean?.buildOrderQueryDateRangeStr(),
                { viewHistoricalOrders() },
                ResourceHelper.getAppString(string.ViewHistoricalOrders)
            )
        }
        // The sort bar is hidden while there are no rows, and the list turns white only when it
        // has neither rows nor a verification banner.
        val headViewCount = headView?.childCount ?: 0
        val empty = adapter.data.isEmpty()
        binding.llSortContainer.visibility = if (empty) View.GONE else View.VISIBLE
        binding.rvOrder.setBackgroundColor(getColorCompat(if (empty && headViewCount <= 0) com.custom.widget.R.color.white else com.custom.widget.R.color.color_bg_gray))
    }

    private fun onTypeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ClickDebouncer.checkRapidClick {
            showTypeDialog()
        }
    }

    private fun onFilterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ClickDebouncer.checkRapidClick {
            showFilterDialog()
        }
    }

    /**
     * The arrow points up while the type dialog is open and is reset by its dismiss listener.
     */
    private fun showTypeDialog() {
        binding.ivTitleExpend.rotation = 180f
        HsOrderTypePDialog(context2, { selectType(it) }).setOnDismissListener2 {
            resetTypeArrow()
        }.showDialog(binding.topBarContainer, businessType)
    }

    private fun showFilterDialog() {
        HsOrderFilterPDialog(context2, { applyFilter(it) })
            .showDialog(binding.topBarContainer, businessType, filterBean)
    }

    private fun selectType(type: Int) {
        setOrderType(type)
    }

    private fun resetTypeArrow() {
        binding.ivTitleExpend.rotation = 0f
    }

    /**
     * The selected filter replaces the current one; the badge shows how many options are chosen
     * and hides at zero. applySort then reloads using the filter's own sort.
     */
    private fun applyFilter(filterBean: OrderFilterBean) {
        this.filterBean = filterBean
        val selectCount = filterBean.selectCount()
        binding.tvFilterCount.visibility =
            if (selectCount > 0) View.VISIBLE else View.GONE
        binding.tvFilterCount.text = selectCount.toString()
        applySort(this.filterBean?.getSort())

    }

    /**
     * Reselecting the current status does nothing, and nothing happens while filterBean is null.
     */
    private fun onTabSelected(tab: TabLayout.Tab) {
        val tabId = tab.id
        val currentBean = filterBean
        if (currentBean != null && currentBean.getStatusType() != tabId) {
            filterBean?.setStatusType(tabId)
            adapter.isUseEmpty = false
            adapter.setNewData(ArrayList())
            adapter.removeAllFooterView()
            onRefresh()
        }
    }

    private fun onSortDefaultClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ClickDebouncer.checkRapidClick {
            sortDefault()
        }
    }

    /**
     * The list reloads only when sort is not already 0; a null filter also reloads.
     */
    private fun sortDefault() {
        val currentBean = filterBean
        if (currentBean == null || currentBean.getSort() != 0) {
            applySort(0)
        }
    }

    private fun onSortClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ClickDebouncer.checkRapidClick {
            sortByPrice()
        }
    }

    /**
     * Sets sort 1 and reloads unless sort 1 is already active.
     */
    private fun sortByPrice() {
        val currentBean = filterBean
        if (currentBean == null || currentBean.getSort() != 1) {
            applySort(1)
        }
    }
}
