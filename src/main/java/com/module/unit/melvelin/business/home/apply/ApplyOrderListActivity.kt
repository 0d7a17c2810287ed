/*
 * Shows application orders in a list, filtered by the selected state tab, with swipe-to-refresh
 * and paged load-more. Requests go to AuthOrderListPresenter, and the results come back through
 * getAuthorizationOrderListSuccess or getAuthorizationOrderListFailed. Those callbacks either
 * replace the list or append to it, and they decide whether another page may be loaded. The tab,
 * refresh, cancel and event-bus paths all end in onRefresh, which restarts at page 1. The state
 * shared between the activity and its inner adapter is orderStateType, pageIndex and
 * applyCodeTitle, which every row displays.
 */
package com.module.unit.melvelin.business.home.apply

import android.app.Activity
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.apply.ApplyOrderListResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyOaAuthOrderListBinding
import com.module.unit.melvelin.mvp.contract.oa.AuthOrderListContract
import com.module.unit.melvelin.mvp.presenter.oa.AuthOrderListPresenter
import com.module.unit.melvelin.util.view.ApplyViewBuild

/**
 * 申请单列表
 */
class ApplyOrderListActivity : BaseOrderListNewActivity<ActyOaAuthOrderListBinding, AuthOrderListPresenter>(R.layout.acty_oa_auth_order_list), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, AuthOrderListContract.View {

    /**
     * 申请单数据
     */
    private val orderItemAdapter: AuthOrderItemAdapter by lazy {
        // The first access builds the adapter and attaches it to the RecyclerView. The empty view
        // stays off until a response arrives, so "no order" is not shown while loading.
        AuthOrderItemAdapter(ArrayList())
                .apply {
                    setOnItemChildClickListener { adapter, view, position ->
                        if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener

                        // A position with no item is ignored.
                        val item = adapter.getItem(position) as AuthOrderItemEntity? ?: return@setOnItemChildClickListener
                        when (view.id) {
                            R.id.ll_container -> {
                                OrderCenter.OA.toApplyOrderDetails(item.code)
                            }
                            R.id.tv_cancel -> {
                                // The presenter is asked to cancel only after the user confirms
                                // the dialog.
                                HsAlertDialog(this@ApplyOrderListActivity.context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                                        .setListener {
                                            mPresenter.cancelOrder(item.code)
                                        }
                                        .build()
                            }
                        }
                    }

                    val view = ViewBuild.buildEmpltyView(this@ApplyOrderListActivity.context, resources.getString(com.base.app.core.R.string.NoOrder))
                    setEmptyView(view)
                    loadMoreModule.setOnLoadMoreListener(this@ApplyOrderListActivity)
                    isUseEmpty = false

                    binding.rvAuthOrder.layoutManager = LinearLayoutManager(this@ApplyOrderListActivity.context)
                    binding.rvAuthOrder.adapter = this
                }
    }

    /**
     * 主标题
     */
    private var applyCodeTitle: String? = null

    override fun createBinding(): ActyOaAuthOrderListBinding = ActyOaAuthOrderListBinding.inflate(layoutInflater)

    override fun createPresenter(): AuthOrderListPresenter = AuthOrderListPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.tlTabs.setTabSelected {
            //获取切换的tab的position
            val position = it.position
            //与当前类型比较筛选
            if (position != orderStateType) {
                // Switching tabs clears the rows and hides the empty view before reloading page 1
                // of the new state; picking the same tab again does nothing.
                orderStateType = position
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(ArrayList())
                onRefresh()
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun initData() {
        applyCodeTitle = SettingManage.getApplyCodeTitle()
        onRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        // The swipe spinner is dismissed at once instead of waiting for the response.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getAuthorizationOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // It requests the pageIndex that the last successful response stored.
        mPresenter.getAuthorizationOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    /**
     * 获取授权单标题--动态设置
     */
    override fun getAuthCodeTitle(): String {
        return SettingManage.getApplyCodeTitle()
    }

    /**
     * 获取申请单成功
     */
    override fun getAuthorizationOrderListSuccess(authOrderResult: ApplyOrderListResult?, pageIndex: Int, isLoadMore: Boolean) {
        //重新获取设置的申请单标题
        applyCodeTitle = SettingManage.getApplyCodeTitle()
        // The page index comes from the presenter's response, which is why onLoadMore can reuse
        // it.
        this.pageIndex = pageIndex
        val list = mutableListOf<AuthOrderItemEntity>()
        if (isLoadMore) {
            // On load-more the existing rows are kept and the new page is appended; on refresh the
            // list is replaced.
            list.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        authOrderResult?.authCodeInfos?.let { list.addAll(it) }
        orderItemAdapter.setNewData(list)
        //当页面结果等于20条开启下一页查询
        orderItemAdapter.loadMoreModule.isEnableLoadMore = authOrderResult?.authCodeInfos?.size == 20

        // Removing the old footer first keeps repeated responses from stacking footers.
        orderItemAdapter.removeAllFooterView()
        //不足一页时显示footer
        if ((authOrderResult?.authCodeInfos?.size ?: 0) < 20) {
            orderItemAdapter.addFooterView(ViewBuild.buildFootEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.AllOrdersForRecentSixMonths)))
        }
        //最后刷新
        orderItemAdapter.isUseEmpty = true
    }


    /**
     * 获取申请单失败
     */
    override fun getAuthorizationOrderListFailed(isLoadMore: Boolean) {
        // A failure leaves the rows as they are, ends a pending load-more and allows the empty view again.
        if (isLoadMore) {
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
        orderItemAdapter.isUseEmpty = true
    }

    /**
     * 取消订单成功
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // The refresh reloads from page 1, so the cancelled order's new status is shown.
            onRefresh()
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // 通知刷新
        onRefresh()
    }

    override fun getBusinessType(): Int {
        return -3
    }

    override fun isEventBusEnable(): Boolean {
        // Returning true has the base class enable event-bus delivery for this screen.
        return true
    }

    /**
     * 申请单适配器
     */
    inner class AuthOrderItemAdapter(data: MutableList<AuthOrderItemEntity>) : LoadMoreAdapter<AuthOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_order_auth_item_new, data) {

        init {
            // The container opens the order details, and cancel asks for confirmation first.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel)
        }

        override fun convert(holder: BaseViewHolder, item: AuthOrderItemEntity) {
            holder.setText(R.id.tv_apply_title, applyCodeTitle) // 申请单号 title
                    .setText(R.id.tv_apply_code, item.code) // 申请单号
                    .setText(R.id.tv_currency, SPUtil.getCurrencySymbol()) // 币值
                    .setText(R.id.tv_state, item.applicationFormStatusDesc)
                    .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.CreationDate, HsUtil.getBookDateStr(item.createDate)))
                    .setGone(R.id.tv_cancel, item.pageBtnInfo != null && item.pageBtnInfo.isAllowCancel)
                    .setGone(R.id.ll_operation_container, item.pageBtnInfo != null && item.pageBtnInfo.isAllowCancel)

            val layoutApplyItems = holder.getView<LinearLayout>(R.id.ll_apply_item_container)
            // Rows are reused, so earlier sub-item views are removed before this order's items are
            // added.
            layoutApplyItems.removeAllViews()
            // The list title is passed along so the sub-items can use the configured name.
            val applyItemList = item.buildApplyItemList(applyCodeTitle)
            if (applyItemList != null && applyItemList.size > 0) {
                for (applyItem in applyItemList) {
                    layoutApplyItems.addView(ApplyViewBuild.bulidApplyItemView(context, applyItem))
                }
            }
            // The header count is subtracted to turn the adapter position into an index into the
            // data list.
            val position = holder.layoutPosition - headerLayoutCount
            val preItem = if (position > 0) getItem(position - 1) else null

            // hasDate is true for the first order and for any order whose create date is not the
            // same as the previous order's, as judged by isBookDateSame.
            val hasDate: Boolean = (position == 0 || preItem == null) || !HsUtil.isBookDateSame(item.createDate, preItem.createDate)
            holder.setGone(R.id.ll_book_date, hasDate)
        }
    }
}
