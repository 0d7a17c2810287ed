/*
 * Shows the user's past vouchers as a paged list that supports pull-to-refresh and load-more.
 * onRefresh and onLoadMore ask VoucherManagePresenter for a page. The presenter reports back
 * through getVoucherSuccess or getVoucherSuccessFailure. Each success stores the page index the
 * presenter returned, replaces or extends the adapter's list, and decides whether more pages
 * remain. The inner adapter binds each voucher row and keeps track of whether its usage
 * description is expanded.
 */
package com.module.unit.melvelin.business.home.hotel.voucher

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyVoucherHistoryBinding
import com.module.unit.melvelin.mvp.presenter.common.VoucherManagePresenter
import com.module.unit.melvelin.mvp.contract.common.VoucherManageContract
import app.util.ResourceHelper as ResKit
import app.util.StringUtils as StringKit

/**
 * 历史优惠券
 */
@Suppress("unused")
class VoucherHistoryActivity : BaseMvpActy<UActyVoucherHistoryBinding, VoucherManagePresenter>(R.layout.u_acty_voucher_history), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, VoucherManageContract.View {
    /**
     * Page index last reported by the presenter; onRefresh resets it to 1 and onLoadMore sends it
     * back unchanged.
     */
    private var pageIndex = 0//当前页码

    /**
     * Attached to the adapter straight away, but only allowed to show once the first response has
     * arrived (see isUseEmpty).
     */
    private val emptyView by lazy { NullView(context) }//空布局
    /**
     * Lazy, so the RecyclerView is configured and given this adapter on first access, which
     * happens in getVoucherSuccess; binding must already be inflated by then.
     */
    val adapter by lazy {
        VoucherAdapter(arrayListOf()).apply {
            setEmptyView(emptyView)
            // Keeps the empty view hidden while the first page is still loading, so an empty list
            // is not mistaken for "no vouchers".
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@VoucherHistoryActivity)
            setOnItemChildClickListener { _, _, _ -> ClickDebouncer.instance.isRapidClick() }
            binding.rvVoucher.layoutManager = LinearLayoutManager(this@VoucherHistoryActivity.context)
            binding.rvVoucher.setHasFixedSize(true)
            binding.rvVoucher.isNestedScrollingEnabled = false//禁止整个view滑动
            binding.rvVoucher.adapter = this
        }
    }

    /**********************************************************************************************************************
     * 回调
     **********************************************************************************************************************/
    ///默认实现P层
    override fun createPresenter(): VoucherManagePresenter {
        return VoucherManagePresenter()
    }

    ///初始化Binding
    override fun createBinding(): UActyVoucherHistoryBinding {
        return UActyVoucherHistoryBinding.inflate(layoutInflater)
    }//默认实现Binding
    /**********************************************************************************************************************
     * 可重写函数
     **********************************************************************************************************************/
    ///初始化数据
    override fun initData() {
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh()
    }

    ///初始化事件
    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setTitle(ResKit.getAppString(CoreR.string.HistoryRecord))
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    /**********************************************************************************************************************
     * 接口实现
     **********************************************************************************************************************/
    ///展示优惠券列表
    override fun getVoucherSuccess(vouchers: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null page is treated as an empty page, so the merge and end-of-list checks below still
        // run.
        val data: List<VoucherEntity> = vouchers ?: arrayListOf()
        this.pageIndex = pageIndex
        // Builds a fresh list. On load-more it is the old rows followed by the new page; on
        // refresh it is only the new page, which drops the old rows.
        with(mutableListOf<VoucherEntity>()) {
            if (isLoadMore) {
                addAll(adapter.data)
                adapter.loadMoreModule.loadMoreComplete()
            }
            addAll(data)
            adapter.setNewData(this)
        }
        // A page with fewer than 20 items is taken as the last one. For example, 15 items stops
        // further load-more calls, while exactly 20 allows another request.
        if (data.size < 20) adapter.loadMoreModule.loadMoreEnd()
        // From now on an empty result shows the empty view.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun getVoucherSuccessFailure(isLoadMore: Boolean) {
        // A failed refresh leaves the list as it was; only a failed load-more is reported to the
        // load-more footer.
        if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
    }

    /**********************************************************************************************************************
     * 继承部分
     **********************************************************************************************************************/
    override fun onLoadMore() {
        // Sends back the page index from the latest success; it never advances it here.
        this.presenter.queryHistoryVoucher(pageIndex, true)
    }

    override fun onRefresh() {
        // Clears the pull-down spinner at once instead of waiting for the response.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        this.presenter.queryHistoryVoucher(pageIndex, false)
    }

    /**********************************************************************************************************************
     * 内部类
     **********************************************************************************************************************/
    ///适配器
    inner class VoucherAdapter(data: MutableList<VoucherEntity>) : LoadMoreAdapter<VoucherEntity, BaseViewHolder>(R.layout.u_adapter_voucher_history_item, data) {
        init {
            addChildClickViewIds(R.id.ll_voucher_container)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
            // A customerType of 1 picks the Unit tag text; any other value shows Person.
            val isUnit = item.customerType == 1//1单位
            holder.setText(R.id.tv_voucher_name, item.couponProductName)
                .setText(R.id.tv_voucher_date, ResKit.formatResWithString(CoreR.string.BecomeDue_x, item.effectiveTime))
                .setText(R.id.tv_price, StringKit.formatMoney(item.couponAmount))
                .setText(R.id.tv_price_limit, ResKit.formatResWithString(CoreR.string.MoreAvailable_x, StringKit.formatMoney(item.orderAmountCondition)))
                .setText(R.id.tv_remaining, ResKit.formatResWithNumber(CoreR.string.Remaining_x, item.validNum))
                .setText(R.id.tv_use_info, item.couponDesc)
                .setText(R.id.tv_tag, ResKit.getAppString(if (isUnit) CoreR.string.Unit else CoreR.string.Person))
                .setGone(R.id.iv_voucher_expired, item.useStatus == 3)
                .setGone(R.id.iv_voucher_used, item.useStatus == 2)

            // The expand state lives on the item itself, so it survives view recycling and is
            // reapplied on every bind. Expanded shows the description with the arrow at 90°;
            // collapsed hides it with the arrow at -90°.
            val ivUseInfo = holder.getView<ImageView>(R.id.iv_use_info)
            val tvUseInfo = holder.getView<TextView>(R.id.tv_use_info)
            if (item.isExtend()) {
                tvUseInfo.visibility = View.VISIBLE
                ivUseInfo.rotation = 90f
            } else {
                tvUseInfo.visibility = View.GONE
                ivUseInfo.rotation = -90f
            }
            // Tapping calls setExtend on the item, then rebinds every row so the new isExtend
            // state is drawn; taps are passed through ClickDebouncer.
            holder.getView<LinearLayout>(R.id.ll_use_info).setOnClickListener {
                ClickDebouncer.instance.checkRapidClick {
                    item.setExtend()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
