/*
 * Lists the user's application orders in pages of 20, with swipe-to-refresh, load-more, five
 * status tabs, a filter dialog and an only-me switch in a header. Every trigger updates the shared
 * filter and calls onRefresh, which restarts at page 1 through the presenter. The triggers are a
 * tab change, applying or clearing filters, the switch, an event bus message and a successful
 * cancel. Results come back through the view callbacks showItems, setProgressVisible and
 * setRefreshing. The adapter is created lazily and wires itself into the RecyclerView on first
 * use. isUseEmpty holds the empty view back until a response arrives, so no empty message flashes
 * while the list is cleared and reloading.
 */
package com.module.unit.melvelin.business.home.apply

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.manage.SettingManage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyApplyOrderListBinding
import com.module.unit.melvelin.dialog.home.order.HsOrderFilterDialog
import com.module.unit.melvelin.mvp.presenter.apply.ApplyOrderListPresenter
import app.list.ui.ListView2
import app.dialog.AlertDialog2
import event.EventMessage
import footer.FooterViews
import router.OaNavigator
import app.util.ResourceHelper

@Route(path = "/apply/order/list")
class ApplyOrderListActy : BaseMvpActy<ActyApplyOrderListBinding, ApplyOrderListPresenter>(
    R.layout.acty_apply_order_list
), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, ListView2 {

    // region State -------------------------------------------------------------------------------------------------------------------

    private var filter: OrderFilterBean? = null
    /**
     * Page number last passed to showItems; onRefresh resets it to 1 and onLoadMore sends it back
     * unchanged.
     */
    private var pageIndex: Int = 0
    /**
     * Set when the header view is inflated; null until then.
     */
    private var headerContainer: LinearLayout? = null
    /**
     * Measured header height, 0 until the posted measurement runs; it is subtracted from the
     * RecyclerView height when sizing the empty view.
     */
    private var headerHeight: Int = 0

    // endregion

    // region NullView -------------------------------------------------------------------------------------------------------------------

    private val emptyView by lazy { NullView(context) }

    // endregion

    // region Lazy ------------------------------------------------------------------------------------------------------------------

    val orderAdapter: ApplyOrderItemAdapter by lazy { createOrderAdapter() }

    // endregion

    // region Action ------------------------------------------------------------------------------------------------------------------

    override fun createBinding(): ActyApplyOrderListBinding {
        return ActyApplyOrderListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.apply {
            // The tab ids 0 to 4 are copied into filter.statusType by onTabSelected.
            tlTabs.removeAllTabs()
            tlTabs.addTabWithId(0, ResourceHelper.getAppString(string.All))
            tlTabs.addTabWithId(1, ResourceHelper.getAppString(string.PendForOperating))
            tlTabs.addTabWithId(2, ResourceHelper.getAppString(string.Operating))
            tlTabs.addTabWithId(3, ResourceHelper.getAppString(string.Effective))
            tlTabs.addTabWithId(4, ResourceHelper.getAppString(string.Canceled))
            //预构建一次
            orderAdapter.isUseEmpty = false
            // The first access of orderAdapter creates it and attaches it to the RecyclerView.
            // Empty data with isUseEmpty off keeps the list blank rather than showing the empty
            // view.
            orderAdapter.setNewData(arrayListOf())
            orderAdapter.removeAllFooterView()
            tvFilterCount.visibility = View.GONE

            // The filter must exist before onRefresh, because it is passed to the presenter and
            // onTabSelected ignores taps while it is null.
            filter = OrderFilterBean(getDialogGravity(), null)
            onRefresh()
        }

    }

    override fun initEvent() {
        super.initEvent()

        binding.apply {
            refreshLayout.setOnRefreshListener(this@ApplyOrderListActy)
            refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
            refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
            refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

            llFilter.setOnClickListener {
                onFilterClick(it)
            }

            tlTabs.setTabSelected {
                onTabSelected(it)
            }
            // 添加一次性头部（只添加一次）
            orderAdapter.removeAllHeaderView()
            // Any existing header is removed first, so a repeated call does not stack a second
            // header.
            orderAdapter.addHeaderView(createHeaderView())
            headerContainer?.apply {
                // Posting defers the measurement until after the header has been laid out; reading
                // its height directly here would give 0.
                post {
                    measureHeaderHeight()
                }
            }
        }

    }

    override fun createPresenter(): ApplyOrderListPresenter = ApplyOrderListPresenter()

    override fun isEventBusEnable(): Boolean = true

    /**
     * Any bus message, whatever its content, reloads the first page.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Handles the outcome of a cancel. Success reloads the list and shows a cancelled toast, while
     * failure only shows a failure toast.
     */
    override fun setRefreshing(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
            ToastUtils.showResource(string.OrderCancelled)
        } else {
            ToastUtils.showResource(string.OrderCancelFailed)
        }
    }

    /**
     * Treated as a failed load. The empty view is allowed again and any pending load-more is
     * marked failed so it can be retried. The empty view is then resized and its message chosen.
     */
    override fun setProgressVisible(isLoadMore: Boolean) {
        orderAdapter.isUseEmpty = true
        orderAdapter.notifyDataSetChanged()
        orderAdapter.loadMoreModule.loadMoreFail()
        updateEmptyView()
    }

    /**
     * A refresh replaces the list, while a load-more appends to the current data and closes the
     * load-more spinner. A page of exactly 20 keeps load-more on. A page of 1 to 19 items turns it
     * off and adds a no-more footer. An empty page turns it off with no footer, so an empty
     * refresh falls through to the empty view. For example, 45 orders arrive as 20, 20 and 5, and
     * the third page adds the footer and stops loading.
     */
    override fun showItems(
        orders: List<*>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // Items of any other type are dropped, and a null list counts as empty.
        val listSafe = orders?.filterIsInstance<AuthOrderItemEntity>() ?: arrayListOf()
        this.pageIndex = pageIndex
        val newList = arrayListOf<AuthOrderItemEntity>()
        if (isLoadMore) {
            newList.addAll(orderAdapter.data)
            orderAdapter.loadMoreModule.loadMoreComplete()
        }
        newList.addAll(listSafe)
        orderAdapter.setNewData(newList)
        //显示没有更多
        orderAdapter.loadMoreModule.isEnableLoadMore = listSafe.size == 20
        orderAdapter.removeAllFooterView()
        if (listSafe.size < 20 && listSafe.size > 0) {
            orderAdapter.addFooterView(
                FooterViews.createFooterView(context, filter?.buildNoMoreStr(false))
            )
        }
        // Re-enabled here because refreshes via tab changes and initData turn it off; the empty
        // view appears only when the resulting data is empty.
        orderAdapter.isUseEmpty = true
        updateEmptyView()

    }

    /**
     * Besides building the adapter, this sets the RecyclerView's layout manager and adapter, so
     * the first read of orderAdapter wires the list.
     */
    private fun createOrderAdapter(): ApplyOrderItemAdapter {
        val orderAdapter = ApplyOrderItemAdapter(arrayListOf())
        orderAdapter.setEmptyView(emptyView)
        orderAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Keeps the header visible while the empty view is shown.
        orderAdapter.headerWithEmptyEnable = true
        orderAdapter.isUseEmpty = false
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            onChildClick(adapter, view, position)
        }
        binding.rvOrder.layoutManager = LinearLayoutManager(context)
        binding.rvOrder.adapter = orderAdapter
        return orderAdapter
    }

    /**
     * The swipe spinner is hidden at once rather than when data arrives. The page restarts at 1,
     * and the current filter goes to the presenter as a non-load-more request.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.getOrderList(pageIndex, filter, false)
    }

    /**
     * Sends the stored pageIndex unchanged with isLoadMore set to true.
     */
    override fun onLoadMore() {
        presenter.getOrderList(pageIndex, filter, true)
    }

    /**
     * Rapid repeated taps are dropped. A tap on the row container opens the application detail by
     * its code. A tap on cancel asks for confirmation before cancelOrder calls the presenter.
     */
    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // The cast allows a null item, in which case nothing happens.
        val item = adapter.getItem(position) as AuthOrderItemEntity?
        item?.let {
            when (view.id) {
                R.id.ll_container -> {
                    OaNavigator.openApplyDetail(it.code)
                }

                R.id.tv_cancel -> {
                    AlertDialog2(context, string.AreYouSureToCancelTheOrder)
                        .setLeftCallback {
                            cancelOrder(it)
                        }
                        .build()
                }

                else -> {}
            }
        }
    }

    private fun cancelOrder(entity: AuthOrderItemEntity) {
        presenter.cancelOrder(entity)
    }

    /**
     * The empty layout is sized to the RecyclerView height minus the header, so it fills the space
     * below the header. For example, a 1600 px list with a 200 px header gives 1400 px. Until
     * measureHeaderHeight runs, the full height is used.
     */
    private fun updateEmptyView() {
        orderAdapter.emptyLayout?.layoutParams?.apply {
            height = binding.rvOrder.height - headerHeight
        }
        //有过滤条件
        if (filter?.isNotUniFtilter() == true) {
            // With filters active, the message suggests changing them and the button clears them
            // through resetFilter.
            emptyView.showWithRetry(
                type = 2,
                title = ResourceHelper.getAppString(string.NoAvailableApply),
                value = ResourceHelper.getAppString(string.SuggestUpdateOrClearFilter),
                btnText = ResourceHelper.getAppString(string.ClearFilters),
                listener = {
                    resetFilter()
                }
            )
        } else {
            // Without filters, the query's date range is shown and the button opens the filter
            // dialog.
            emptyView.showWithRetry(
                type = 0,
                title = ResourceHelper.getAppString(string.NoApply),
                value = filter?.buildOrderQueryDateRangeStr(),
                btnText = ResourceHelper.getAppString(string.ViewHistoricalApplys),
                listener = {
                    reopenFilterDialog()
                }
            )
        }

    }

    private fun resetFilter() {
        binding.tvFilterCount.visibility = View.GONE
        // buildReset receives the current filter; if the filter is null it stays null. The count
        // badge is hidden to match the cleared selection.
        filter = filter?.buildReset(getDialogGravity(), filter)
        onRefresh()
    }

    private fun reopenFilterDialog() {
        showFilterDialog()
    }

    /**
     * Inflated without a parent; it also stores headerContainer for the later height measurement.
     */
    private fun createHeaderView(): View =
        LayoutInflater.from(this).inflate(R.layout.u_order_list_hearder, null).apply {
            val swOnlyMe = findViewById<Switch>(R.id.sw_only_me)
            // Starts from the filter's isOnlyMel, which reads as false if the filter is still
            // null.
            swOnlyMe.isChecked = filter?.isOnlyMel == true
            headerContainer = findViewById(R.id.ll_head_container)
            swOnlyMe.setOnCheckedChangeListener { v, isChecked ->
                onOnlyMeToggled(v, isChecked)
            }
        }

    /**
     * Writes the switch state into the filter and reloads; with no filter, the reload still runs
     * without the flag.
     */
    private fun onOnlyMeToggled(v: CompoundButton, isChecked: Boolean) {
        filter?.let { it.isOnlyMel = isChecked }
        onRefresh()
    }

    private fun measureHeaderHeight() {
        headerHeight = headerContainer?.height ?: 0
    }

    private fun onTabSelected(tab: TabLayout.Tab) {
        val tabId = tab.id
        // Reselecting the current status, or selecting one before the filter exists, does nothing.
        if (filter == null || filter?.statusType == tabId) {
            return
        }
        filter?.statusType = tabId
        // Old rows and the footer are cleared and the empty view is suppressed until showItems
        // answers. This keeps the previous tab's data and a premature empty message off screen.
        orderAdapter.isUseEmpty = false
        orderAdapter.setNewData(arrayListOf())
        orderAdapter.removeAllFooterView()
        onRefresh()
    }

    private fun onFilterClick(v: View?) {
        ClickDebouncer.checkRapidClick {
            showFilterDialog()
        }
    }

    /**
     * The dialog gets the current filter and reports the chosen one through applyFilter.
     */
    private fun showFilterDialog() {
        HsOrderFilterDialog(context) {
            applyFilter(it)
        }.show(binding.topBarContainer, getDialogGravity(), filter)
    }

    private fun applyFilter(it: OrderFilterBean) {
        filter = it
        val selCount = filter?.selectCount() ?: 0
        binding.tvFilterCount.visibility = if (selCount > 0) View.VISIBLE else View.GONE
        // TextView.setText with an Int would look the number up as a string resource id.
        binding.tvFilterCount.text = selCount.toString()  // 避免直接传递整数
        onRefresh()
    }

    /**
     * Always centred; the same value is used when building the filter, resetting it and showing
     * the dialog.
     */
    private fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    // endregion

    // region Adapter ------------------------------------------------------------------------------------------------------------------

    inner class ApplyOrderItemAdapter(data: MutableList<AuthOrderItemEntity>) :
        LoadMoreAdapter<AuthOrderItemEntity, BaseViewHolder>(
            R.layout.u_adapter_apply_order_list_item,
            data
        ) {

        init {
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel)
        }

        /**
         * Fills the status text, one line per application field and the button visibility taken
         * from pageBtnInfo.
         */
        override fun convert(holder: BaseViewHolder, item: AuthOrderItemEntity) {
            holder.setText(R.id.tv_state, item.applicationFormStatusDesc)
            val applyItems = item.buildApplyItemList(SettingManage.getApplyCodeTitle()) ?: arrayListOf()
            val llContainerView = holder.getView<LinearLayout>(R.id.ll_apply_item_view)
            // Cleared first because a rebound holder would otherwise keep the field rows of its
            // previous item.
            llContainerView.removeAllViews()
            if (applyItems.size > 0) {
                applyItems.forEach { applyItem ->
                    llContainerView.addView(bulidApplyItemView(applyItem))
                }
            }
            // A null pageBtnInfo falls back to a default entity so the flags below can be read
            // directly.
            val pageBtnInfo = item.pageBtnInfo ?: ButtonInfoEntity()
            holder.setGone(R.id.ll_operation_container, pageBtnInfo.isOperation)
            holder.setGone(R.id.tv_cancel, pageBtnInfo.isAllowCancel)
            holder.setGone(R.id.tv_pay, pageBtnInfo.isAllowPay)
            holder.setGone(R.id.ll_mask, item.applicationFormStatus == 3)
        }

        private fun bulidApplyItemView(applyItem: MapApplyItemEntity): View {
            // Inflating without a parent drops the root's layout attributes, so the container's
            // default layout params apply; title and value are joined with a colon.
            val itemView = LayoutInflater.from(context).inflate(R.layout.u_view_apply_item_hs, null)
            val tvValue = itemView.findViewById<TextView>(R.id.tv_value)
            tvValue.text = ResourceHelper.joinWithColon(applyItem.title, applyItem.value)
            return itemView
        }

    }

    // endregion

}
