/*
 * Shows a paged list of approval orders and lets the user approve or reject them, or open an
 * order's details. The selected tab and the bottom radio choice pick which list
 * `mPresenter.getVettingList` fetches, and `pageIndex` tracks the page. Results come back through
 * the contract callbacks, where they are merged, filtered and de-duplicated before going into the
 * adapter. Approving flight orders first runs a price check whose result opens a confirm dialog.
 * Any successful action, refresh-page confirmation or event-bus message reloads page 1.
 */
package com.module.unit.melvelin.business.vetting

import android.app.Activity
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertEditDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.vetting.adapter.VettingItemAdapter
import com.module.unit.melvelin.dialog.home.flight.book.FlightEditDialog
import com.module.unit.melvelin.mvp.contract.vetting.WaitingVettingContract
import com.module.unit.melvelin.mvp.presenter.vetting.WaitingVettingPresenter
import com.module.unit.mine.databinding.MineActyVettingManageBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class VettingManageActivity : BaseMvpActy<MineActyVettingManageBinding, WaitingVettingPresenter>(R.layout.u_acty_vetting_manage), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, WaitingVettingContract.View {

    /** 当前选中的Tab位置 */
    private var vettingStatus = 0

    /** 0 待我审批    1 我提交的 */
    private var querySource = 0
    /**
     * Reset to 1 by onRefresh and otherwise replaced by the page number the presenter reports.
     * onLoadMore sends the stored value unchanged, so the presenter decides how the page advances.
     */
    private var pageIndex = 0
    /**
     * Built on first access in initEvent. The empty view stays off until a response arrives, so
     * "no order" is not shown before loading.
     */
    private val vettingItemAdapter by lazy {
        VettingItemAdapter(ArrayList()).also {
            it.setEmptyView(ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoOrder)))
            it.loadMoreModule.setOnLoadMoreListener(this)
            it.isUseEmpty = false

            it.setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                // The item is nullable, so a click on a position without an item does nothing.
                val item = adapter.getItem(position) as VettingOrderItemEntity?
                item?.let {
                    val orderBusinessType = item.orderBusinessType
                    when (view.id) {

                        R.id.ll_container -> OrderCenter.HSU.toOrderDetails(orderBusinessType, item.orderID, if (querySource == 0) 1 else 0)

                        //接受
                        R.id.tv_vetting_pass -> {
                            // The first argument is 1 for pass; reject below uses 0. The memo
                            // starts empty and is filled from the dialog for non-flight orders.
                            val vettingParams = VettingParams(1, "", item)
                            vettingParams.businessType = HsUtil.getVettingBusinessType(orderBusinessType)
                            //这两类业务先校验价格
                            if (orderBusinessType == BusinessOptions.Flight || orderBusinessType == BusinessOptions.FlightChange) {
                                // Flight and flight-change orders skip the memo dialog here. The
                                // confirm dialog is opened later from checkVettingOrderSuccess.
                                mPresenter.checkVettingOrder(vettingParams)
                            } else {
                                //当前审批通过dialog
                                HsAlertEditDialog(context as Activity)
                                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovedPass))
                                    .setRightId(com.base.app.core.R.string.Pass)
                                    .setListener {
                                        vettingParams.vettingMemo = it
                                        mPresenter.vettingHandleOrder(vettingParams)
                                    }.build()
                            }
                        }

                        //拒绝
                        R.id.tv_vetting_reject -> {
                            HsAlertEditDialog(context as Activity)
                                .setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection))
                                .setRightId(com.base.app.core.R.string.Reject)
                                .setListener {
                                    // The params are built only when the dialog is confirmed, with
                                    // the typed text as the rejection memo.
                                    val vettingParams = VettingParams(0, it, item)
                                    vettingParams.businessType = HsUtil.getVettingBusinessType(orderBusinessType)
                                    mPresenter.vettingHandleOrder(vettingParams)
                                }.build()
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): MineActyVettingManageBinding {
        return MineActyVettingManageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WaitingVettingPresenter {
        return WaitingVettingPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        // The spinner is cleared at once in onRefresh, so it only flashes on a pull-down.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setRightClickListener {
            ClickDelayUtils.isFastDoubleClick {
                ARouterCenter.APP.toWeb(WebEntity(2, HostUrl.getApprovalTemplateUrl(), true))
            }
        }

        binding.tlTabs.setTabSelected { tab: TabLayout.Tab ->
            val position = tab.position
            // The list is cleared and the empty view hidden only when the tab actually changes, so
            // old rows and a stale "no order" view don't show while the new status loads.
            if (vettingStatus != position) {
                vettingStatus = position
                vettingItemAdapter.isUseEmpty = false
                vettingItemAdapter.setNewData(ArrayList())
                onRefresh()
            }
        }

        binding.rvVetting.layoutManager = LinearLayoutManager(context)
        binding.rvVetting.adapter = vettingItemAdapter
        // Both bottom items are updated on each change. An id matching neither button leaves
        // querySource as it was but still retitles and reloads.
        binding.rgMainBottom.setOnCheckedChangeListener { _: RadioGroup?, id: Int ->
            binding.ftbBottomPending.setSelectItem(id == R.id.main_rb_bottom_pending)
            binding.ftbBottomInitiated.setSelectItem(id == R.id.main_rb_bottom_initiated)
            if (id == R.id.main_rb_bottom_pending) {
                querySource = 0
            } else if (id == R.id.main_rb_bottom_initiated) {
                querySource = 1
            }
            binding.topBarContainer.setTitle(ResUtils.getStr(if (querySource == 0) com.base.app.core.R.string.MyApprovals else com.base.app.core.R.string.MyInitiations))
            onRefresh()
        }
    }

    override fun initData() {
        // The title must be set from querySource before the first load because the radio listener
        // is what normally sets it.
        querySource = intent.getIntExtra("querySource", 0)
        binding.topBarContainer.setTitle(ResUtils.getStr(if (querySource == 0) com.base.app.core.R.string.MyApprovals else com.base.app.core.R.string.MyInitiations))
        binding.mainRbBottomPending.isChecked = true
        onRefresh()
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        // With isLoadMore false, the next success replaces the whole list instead of appending.
        pageIndex = 1
        mPresenter.getVettingList(vettingStatus, querySource, pageIndex, false)
    }

    override fun onLoadMore() {
        MyLog.i("123", "请求刷新=$pageIndex")
        mPresenter.getVettingList(vettingStatus, querySource, pageIndex, true)
    }

    /**
     * The null list becomes empty. For a load-more, existing rows are placed first, then the new
     * page. Rows with itemType -1 are dropped, and distinct keeps the first row per orderID, so an
     * existing row wins over a duplicate in the new page. For example, with 20 existing rows and
     * 20 new ones, 3 of them repeating an orderID, 37 rows remain.
     */
    override fun getVettingListSuccess(orderVettings: List<VettingOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        var orderVettings = orderVettings
        if (orderVettings == null) {
            orderVettings = ArrayList()
        }
        this.pageIndex = pageIndex
        val objects: MutableList<VettingOrderItemEntity> = ArrayList()
        if (isLoadMore) {
            objects.addAll(vettingItemAdapter.data) //这里需要添加所有数据
        }
        objects.addAll(orderVettings)
        addSubscribe(Observable.fromIterable(objects)
            .filter { m -> m.itemType != -1 }
            .distinct { lotsEntity -> lotsEntity.orderID }
            .toList()
            .subscribe(Consumer { items -> vettingItemAdapter.setNewData(items) })
        )
        if (isLoadMore) {
            vettingItemAdapter.loadMoreModule.loadMoreComplete()
        }
        // The size check uses the raw page before filtering. For example, 13 rows ends load-more,
        // while exactly 20 rows keeps it active even if filtering removes some.
        if (orderVettings.size != 20) {
            vettingItemAdapter.loadMoreModule.loadMoreEnd()
        }
        vettingItemAdapter.isUseEmpty = true
    }

    /**
     * After a failure, the empty view is allowed and the load-more spinner is released so the user
     * can retry.
     */
    override fun getVettingListFailed() {
        vettingItemAdapter.isUseEmpty = true
        vettingItemAdapter.notifyDataSetChanged()
        vettingItemAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * The title switches to the price-changed text only when the result says the price changed. On
     * confirm, vettingContent is set to 1 and the result's changePriceKey is attached before the
     * order is handled; null params or result pass through as null.
     */
    override fun checkVettingOrderSuccess(vettingParams: VettingParams?, vettingResult: CheckVettingPriceResult?) {
        FlightEditDialog(context as Activity)
            .setTitle(ResUtils.getStr(if (vettingResult != null && vettingResult.isChangePrice) com.base.app.core.R.string.TicketPricesHaveChanged else com.base.app.core.R.string.ApprovedPass))
            .setContentStr(vettingResult?.changePriceContent)
            .setRightId(com.base.app.core.R.string.Pass).setConfirmListener {
                vettingParams?.vettingContent = 1
                vettingParams?.changePriceKey = vettingResult?.changePriceKey
                mPresenter.vettingHandleOrder(vettingParams)
            }.build()
    }

    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        // A true result reloads page 1. Otherwise, a refresh flag shows a warning dialog that
        // reloads on confirm. Anything else, including a null result, shows the failure toast.
        if (vettingResult != null && vettingResult.isResult) {
            onRefresh()
        } else if (vettingResult != null && vettingResult.isReflushPage) { //需要刷新当前页面
            HsAlertWarnDialog(context as Activity, com.base.app.core.R.string.RefreshPageTip_1)
                .setListener { onRefresh() }.build()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every event received reloads page 1, whatever its content.
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        // Returning true opts this screen into event-bus delivery of onEventMessage.
        return true
    }
}
