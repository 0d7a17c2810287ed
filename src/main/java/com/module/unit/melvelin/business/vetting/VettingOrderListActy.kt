/*
 * Lists approval orders in three tabs, to do, handled and initiated, with pull-to-refresh and
 * paged load-more, and lets the user approve or reject orders. Each list request goes to the
 * presenter with the current tab and page. Replies come back through getVettingListSuccess or
 * getVettingListFailed, which merge pages, remove duplicates and turn on the empty view. Approving
 * a flight, flight refund or flight change order first runs a price check, and its reply opens the
 * confirm dialog; other approvals and all rejections ask for a memo directly. A switch of tab, an
 * event-bus message or a successful approval reloads page 1.
 */
package com.module.unit.melvelin.business.vetting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.vetting.adapter.VettingItemAdapter
import com.module.unit.melvelin.databinding.UActyVettingManageNewBinding
import com.module.unit.melvelin.dialog.vetting.VettingDialog
import com.module.unit.melvelin.dialog.vetting.VettingHandleDialog
import com.module.unit.melvelin.mvp.presenter.vetting.WaitingVettingNewPresenter
import com.module.unit.melvelin.mvp.contract.vetting.WaitingVettingNewContract
import app.dialog.AlertWarnDialog
import event.EventMessage
import app.navigation.AppNavigator
import app.util.ResourceHelper
import router.OrderNavigator

@Route(path = "/vetting/order/list")
class VettingOrderListActy : BaseMvpActy<UActyVettingManageNewBinding, WaitingVettingNewPresenter>(R.layout.u_acty_vetting_manage_new), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
        WaitingVettingNewContract.View {

    /**
     * Starts at 0, is set to 1 by every refresh and is then replaced by the page number the
     * presenter reports in getVettingListSuccess.
     */
    var pageIndex = 0

    /**
     * tab类型（0:需要我审批，1:我已审批，2:我发起的）
     */
    var querySource = 0

    /**
     * The first access sets up the empty view, the load-more listener and the row click handling,
     * and it also attaches the layout manager and this adapter to rvVetting, so the RecyclerView
     * gets its adapter only when vettingAdapter is first used.
     */
    val vettingAdapter: VettingItemAdapter by lazy {
        VettingItemAdapter(mutableListOf<VettingOrderItemEntity>()).apply {
            setEmptyView(emptyView)
            loadMoreModule.setOnLoadMoreListener(this@VettingOrderListActy)
            // The empty view stays hidden until a load finishes, because showEmptyState is what
            // turns it on.
            isUseEmpty = false
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemChildClickListener
                }
                // Stops quietly if no item exists at the clicked position.
                val entity = adapter.getItem(position) as VettingOrderItemEntity? ?: return@setOnItemChildClickListener
                val orderBusinessType = entity.orderBusinessType
                val id = view.id
                if (id == R.id.ll_container) {
                    querySource?.let {
                    // The third argument is 0 for the initiated tab (2) and 1 for the others, and
                    // the tab value is passed as well.
                    OrderNavigator.openOrderDetail(orderBusinessType,entity.orderID, if (it == 2) 0 else 1,it)
                    }
                } else if (id == R.id.tv_vetting_pass) {
                    // The first argument is 1 for approve, while reject uses 0; the memo starts
                    // empty and is filled in from a dialog later.
                    val params = VettingParams(
                        1, "", entity)
                    // The order's business type is converted through TravelUtils.getStatusCode
                    // before the params are sent.
                    params.businessType = TravelUtils.getStatusCode(orderBusinessType)
                    // these business types check for a price change before approval
                    if (orderBusinessType == BusinessOptions.Flight || orderBusinessType == BusinessOptions.FlightRefund || orderBusinessType == BusinessOptions.FlightChange) {
                        // No dialog opens here, because the price check reply reaches
                        // checkVettingOrderSuccess, which opens the confirm dialog.
                        presenter.checkVettingOrder(orderBusinessType, params)
                    } else {
                        // For the other types the memo dialog opens at once in action type 1, and
                        // the approval is sent on confirm.
                        VettingHandleDialog(this@VettingOrderListActy.context) { memo ->
                            params.vettingMemo = memo
                            presenter.vettingHandleOrder(params)
                        }.initActionType(1)
                    }
                } else if (id == R.id.tv_vetting_reject) {
                    // For a reject, the params are built inside the callback with action 0 and the
                    // memo the user typed.
                    VettingHandleDialog(this@VettingOrderListActy.context) { memo ->
                        val params = VettingParams(
                            0, memo, entity)
                        params.businessType = TravelUtils.getStatusCode(orderBusinessType)
                        presenter.vettingHandleOrder(params)
                    }.initActionType(0)
                }
            }
            binding.rvVetting.layoutManager = LinearLayoutManager(this@VettingOrderListActy.context)
            binding.rvVetting.adapter = this
        }
    }

    private val emptyView: NullView by lazy {
        NullView(context)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The approval template link opens a web page, with repeated taps ignored.
        binding.llVettingTemplate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                AppNavigator.openWeb(HostUrl.getApprovalTemplateUrl(), true)
            }
        }
        // Tabs are added with ids 0, 1 and 2 in that order, so a tab's position matches its
        // querySource value.
        binding.tlTabs.removeAllTabs()
        binding.tlTabs.addTabWithId(0, ResourceHelper.getAppString(BaseR.string.ToDo))
        binding.tlTabs.addTabWithId(1, ResourceHelper.getAppString(BaseR.string.Handled))
        binding.tlTabs.addTabWithId(2, ResourceHelper.getAppString(BaseR.string.Initiated))
        binding.tlTabs.setTabSelected { tab ->
            if (querySource !== tab.id) {
                querySource = tab.id
                // The old tab's rows are cleared and the empty view hidden before reloading, so
                // the previous tab's data never shows under the new tab.
                vettingAdapter.isUseEmpty = false
                vettingAdapter.setNewData(mutableListOf())
                onRefresh()
            }
        }
    }

    override fun initData() {
        // The start tab comes from the querySource extra, default 0, and is used as a tab
        // position.
        querySource = intent.getIntExtra("querySource", 0)
        binding.tlTabs.getTabAt(querySource)?.select()
        onRefresh()
    }

    /**
     *  刷新界面
     **/
    override fun onEventMessage(event: EventMessage?) {
        // Event bus delivery is on, so any message reloads page 1 of the current tab.
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Requests the stored pageIndex with isLoadMore true; the page then reported back replaces
     * pageIndex.
     */
    override fun onLoadMore() {
        presenter.getVettingList(querySource, pageIndex, true)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, before the request returns, and the list restarts from
        // page 1 with isLoadMore false.
        binding.refreshLayout.setRefreshing(false)
        pageIndex = 1
        presenter.getVettingList(querySource, pageIndex, false)
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun getVettingListSuccess(orderVettings: List<VettingOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null reply counts as an empty page, so a refresh with null clears the list and ends
        // load-more.
        var orderVettings = orderVettings
        if (null == orderVettings) {
            orderVettings = mutableListOf<VettingOrderItemEntity>()
        }
        this.pageIndex = pageIndex
        val oldVettings = mutableListOf<VettingOrderItemEntity>()
        // On refresh the old rows are dropped. On load-more the current rows come first and the
        // new page follows, and distinctBy keeps the first copy of each orderID, so an order
        // repeated on the next page stays where it already was.
        if (isLoadMore) {
            oldVettings.addAll(vettingAdapter.data)
        }
        oldVettings.addAll(orderVettings)

        // drop entries of item type -1 and repeated orders
        vettingAdapter.setNewData(oldVettings.filter { it.itemType != -1 }.distinctBy { it.orderID }.toMutableList())
        if (isLoadMore) {
            vettingAdapter.loadMoreModule.loadMoreComplete()
        }
        // The raw reply size is tested, not the filtered list. A page of 20 leaves load-more open,
        // while a page of 12 calls loadMoreEnd, on refresh as well.
        if (orderVettings.size != 20) {
            vettingAdapter.loadMoreModule.loadMoreEnd()
        }
        showEmptyState()
    }

    /**
     * On failure the list is redrawn, the load-more state is released and the empty view is shown
     * in retry mode.
     */
    override fun getVettingListFailed() {
        vettingAdapter.notifyDataSetChanged()
        vettingAdapter.loadMoreModule.loadMoreComplete()
        showEmptyState()
    }

    /**
     * 审核事件
     */
    override fun checkVettingOrderSuccess(businessType: Int, vettingParams: VettingParams?, vettingResult: CheckVettingPriceResult?) {
        // When the price changed, confirm copies the memo and changePriceKey into the params
        // before submitting. Otherwise only the memo is set, and a null result also takes that
        // branch with null content and cabin.
        if (vettingResult != null && vettingResult.isChangePrice) {
            VettingDialog(context) { memo ->
                vettingParams?.vettingMemo = memo
                vettingParams?.changePriceKey = vettingResult.changePriceKey
                presenter.vettingHandleOrder(vettingParams)
            }
                    .bind(vettingResult.changePriceContent, vettingResult.cabin)
                    .showForStatus(1)
        } else {
            VettingDialog(context) { memo ->
                vettingParams?.vettingMemo = memo
                presenter.vettingHandleOrder(vettingParams)
            }.bind(vettingResult?.changePriceContent, vettingResult?.cabin).showForStatus(1)
        }
    }

    /**
     * 审核事件结果
     */
    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        // A true isResult reloads the list. If isReflushPage is true, an alert offers the reload
        // on confirm. Any other case, null included, shows the ApprovalFail toast.
        if (vettingResult != null && vettingResult.isResult) {
            onRefresh()
        } else if (vettingResult != null && vettingResult.isReflushPage) {
            AlertWarnDialog(context, BaseR.string.RefreshPageTip_1).setConfirmAction { onRefresh() }.build()
        } else {
            ToastUtils.showShort(BaseR.string.ApprovalFail)
        }
    }

    /**
     * Enables the adapter's empty view and puts it in retry mode; this runs after every load,
     * whether it succeeded or failed.
     */
    private fun showEmptyState() {
        vettingAdapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun createPresenter(): WaitingVettingNewPresenter {
        return WaitingVettingNewPresenter()
    }

    override fun createBinding(): UActyVettingManageNewBinding {
        return UActyVettingManageNewBinding.inflate(layoutInflater)
    }
}
