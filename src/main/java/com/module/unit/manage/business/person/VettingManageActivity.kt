/*
 * Shows a paged list of approval orders, either the ones the user must approve or the ones the
 * user started, chosen by the "querySource" extra read in initData. Selecting a tab, pulling to
 * refresh, receiving an event-bus message or approving/rejecting successfully all restart at page
 * 1 through onRefresh, while load-more asks for the page held in pageIndex. The presenter answers
 * through getVettingListSuccess or getVettingListFailed, which update the adapter and its
 * load-more state. pageIndex and vettingStatus are shared between the request methods and these
 * callbacks.
 */
package com.module.unit.manage.business.person

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.widget.dialog.AlertEditDialog
import com.module.unit.melvelin.business.vetting.adapter.VettingItemAdapter
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyVettingManageBinding
import com.module.unit.manage.mvp.contract.WaitingVettingContract
import com.module.unit.manage.mvp.presenter.WaitingVettingPresenter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class VettingManageActivity : BaseMvpActy<MActyVettingManageBinding, WaitingVettingPresenter>(R.layout.m_acty_vetting_manage),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, WaitingVettingContract.View {

    /**
     * Set to 1 by onRefresh, then replaced by the page index the presenter returns; onLoadMore
     * sends it unchanged, so the presenter decides the next page number.
     */
    private var pageIndex = 0

    /**
     * Holds the selected tab position and is sent to the presenter as the status filter.
     */
    private var vettingStatus = 0

    private var querySource = 0 //0我的审批  1我的发起

    /**
     * The empty view starts disabled so "no order" is not shown before the first response arrives.
     */
    private val vettingItemAdapter by lazy {
        VettingItemAdapter(mutableListOf()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(this@VettingManageActivity.context,ResUtils.getStr(com.base.app.core.R.string.NoOrder)))
            loadMoreModule.setOnLoadMoreListener(this@VettingManageActivity)
            isUseEmpty = false
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                getItem(position)?.let {item->
                    when(view.id){
                        com.module.unit.common.R.id.tv_vetting_pass->{
                            AlertEditDialog(this@VettingManageActivity.context,ResUtils.getStr(com.base.app.core.R.string.ApprovedPass)){ etContext ->
                                mPresenter.vettingHandleOrder(item, 1, etContext)
                            }.build()
                        }
                        com.module.unit.common.R.id.tv_vetting_reject->{
                            AlertEditDialog(this@VettingManageActivity.context,ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection)){ etContext ->
                                mPresenter.vettingHandleOrder(item, 0, etContext)
                            }.build()
                        }
                        R.id.ll_container->{
                            // The last argument is 1 when the list shows the user's approvals
                            // (querySource 0) and 0 when it shows the user's own requests.
                            OrderCenter.HSU.toOrderDetails(item.orderBusinessType, item.orderID, if(querySource==0) 1 else 0)
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): MActyVettingManageBinding {
        return MActyVettingManageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WaitingVettingPresenter {
        return WaitingVettingPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.tlTabs.setonTabSelected { tab ->
            val tabIndex = tab.position
            // Reselecting the current tab does nothing; a real change clears the old status's
            // items and hides the empty view until the new page loads.
            if (vettingStatus != tabIndex) {
                vettingStatus = tabIndex
                vettingItemAdapter.isUseEmpty = false
                vettingItemAdapter.setNewData(mutableListOf())
                onRefresh()
            }
        }
        binding.rvVetting.layoutManager = LinearLayoutManager(context)
        binding.rvVetting.adapter = vettingItemAdapter
    }

    override fun initData() {
        querySource = intent.getIntExtra("querySource",0)
        binding.topBarContainer.setTitle(resources.getString(if(querySource==0) com.base.app.core.R.string.MyApprovals else com.base.app.core.R.string.MyInitiations))
        onRefresh()
    }

    //刷新请求
    override fun onRefresh() {
        // The spinner is hidden at once, not when the response arrives.
        binding.refreshLayout.setRefreshing(false)
        pageIndex = 1
        mPresenter.getVettingList(vettingStatus, querySource, pageIndex, false)
    }

    //加载更多请求
    override fun onLoadMore() {
        MyLog.i("123", "请求刷新=" + pageIndex)
        mPresenter.getVettingList(vettingStatus, querySource, pageIndex, true)
    }

    override fun getVettingListSuccess(
        orderVettings: MutableList<VettingOrderItemEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // A null list is treated as empty, so the merge below still runs.
        val orders = orderVettings ?: mutableListOf()
        this.pageIndex = pageIndex
        val list = mutableListOf<VettingOrderItemEntity>()
        // For load-more the existing rows come first, e.g. 20 shown plus 20 new gives 40 before
        // filtering.
        if (isLoadMore) {
            list.addAll(vettingItemAdapter.data)
        }
        list.addAll(orders)
        // Rows with itemType -1 are dropped and only the first row per orderID is kept, so an
        // already shown order wins over a repeat from the new page; with no scheduler set, this
        // runs synchronously before the lines below.
        addSubscribe(
            Observable.fromIterable<VettingOrderItemEntity>(list)
                .filter(Predicate { group -> group.itemType != -1 })
                .distinct(Function<VettingOrderItemEntity, String> { group -> group.orderID })
                .toList()
                .subscribe (Consumer { newList -> vettingItemAdapter.setNewData(newList) })
        )
        if (isLoadMore) {
            vettingItemAdapter.loadMoreModule.loadMoreComplete()
        }
        // A page size of 20 is assumed: any other raw count, e.g. 13, marks the end of paging,
        // counted before filtering.
        if (orders.size != 20) {
            vettingItemAdapter.loadMoreModule.loadMoreEnd()
        }
        // From now on an empty list shows the "no order" view.
        vettingItemAdapter.isUseEmpty = true
    }

    override fun getVettingListFailed() {
        // On failure the current rows stay, the empty view is allowed and load-more is released so
        // it can be tried again.
        vettingItemAdapter.isUseEmpty = true
        vettingItemAdapter.notifyDataSetChanged()
        vettingItemAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        if(isSuccess){
            // A successful action reloads from page 1 so the handled order's new state is shown.
            onRefresh()
        }else{
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    override fun isEventBusEnable(): Boolean = true

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every event message triggers a reload, whatever its content.
        onRefresh()
    }



}
