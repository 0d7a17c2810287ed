/*
 * Shows the user's vouchers in a tabbed, paged list with pull-to-refresh and load-more. It also
 * has a top-bar action that opens VoucherHistoryActivity. The selected tab position is stored in
 * tabPosition and sent with every VoucherManagePresenter query, and switching tabs reloads from
 * page 1. The presenter answers through getVoucherSuccess or getVoucherSuccessFailure. Merged
 * pages are de-duplicated by voucher id before display. The inner adapter binds each row, choosing
 * unit or person artwork and one of two background variants based on the remaining count.
 */
package com.module.unit.melvelin.business.home.hotel.voucher

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.module.unit.melvelin.databinding.UActyVoucherManageBinding
import com.module.unit.melvelin.mvp.presenter.common.VoucherManagePresenter
import com.module.unit.melvelin.mvp.contract.common.VoucherManageContract
import app.util.ResourceHelper as ResKit
import app.util.StringUtils as StringKit

/**
 * 优惠券管理
 */
@Route(path = "/commcom/VoucherManage")
@Suppress("unused", "UNUSED_PARAMETER")
class VoucherManageActivity : BaseMvpActy<UActyVoucherManageBinding, VoucherManagePresenter>(R.layout.u_acty_voucher_manage), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, VoucherManageContract.View {
    /**
     * Position of the selected tab; passed to queryVoucher on every refresh and load-more.
     */
    private var tabPosition = 0//当前选中的tab
    /**
     * Page index last reported by the presenter; onRefresh resets it to 1 and onLoadMore sends it
     * back unchanged.
     */
    private var pageIndex = 0//当前页码

    /**
     * Attached to the adapter straight away, but only allowed to show after the first response
     * (see isUseEmpty).
     */
    private val emptyView by lazy { NullView(context) }//空布局
    /**
     * Lazy, so the RecyclerView is set up on first access, in getVoucherSuccess; binding must
     * already exist by then.
     */
    val adapter by lazy {
        VoucherAdapter(arrayListOf()).apply {
            setEmptyView(emptyView)
            // Hides the empty view until a response arrives, so a list still loading does not look
            // empty.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@VoucherManageActivity)
            setOnItemChildClickListener { _, _, _ -> ClickDebouncer.instance.isRapidClick() }
            binding.rvVoucher.layoutManager = LinearLayoutManager(this@VoucherManageActivity.context)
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
    override fun createBinding(): UActyVoucherManageBinding {
        return UActyVoucherManageBinding.inflate(layoutInflater)
    }//默认实现Binding
    /**********************************************************************************************************************
     * 可重写函数
     **********************************************************************************************************************/
    ///初始化数据
    override fun initData() {
        // Selects the first tab before the first query so the highlighted tab matches tabPosition
        // 0. The !! throws if the layout has no tabs.
        binding.tlTabs.getTabAt(0)!!.select()
        onRefresh()
    }

    ///初始化事件
    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResKit.getAppString(CoreR.string.Voucher))
        binding.topBarContainer.setRightText(ResKit.getAppString(CoreR.string.History))
        binding.topBarContainer.setRightClickListener { startActivity(Intent(context, VoucherHistoryActivity::class.java)) }
        // Changing tab stores the new position and restarts from page 1, replacing the list with
        // that tab's vouchers.
        binding.tlTabs.setTabSelected { tab ->
            this.tabPosition = tab.position
            onRefresh()
        }
    }

    /**********************************************************************************************************************
     * 接口实现
     **********************************************************************************************************************/
    ///展示优惠券列表
    override fun getVoucherSuccess(vouchers: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null page is treated as empty, so the merge and end-of-list checks still run.
        val data: List<VoucherEntity> = vouchers ?: arrayListOf()
        this.pageIndex = pageIndex
        // On load-more the new page is appended to the current rows; on refresh only the new page
        // is kept.
        with(mutableListOf<VoucherEntity>()) {
            if (isLoadMore) {
                addAll(adapter.data)
                adapter.loadMoreModule.loadMoreComplete()
            }
            addAll(data)
            //移除重复项
            adapter.setNewData(this.distinctBy { it.id }.toMutableList())
        }
        // Uses the page size before de-duplication: fewer than 20 items (say 12) ends load-more,
        // while 20 items, even with duplicates removed, allows another request.
        if (data.size < 20) adapter.loadMoreModule.loadMoreEnd()
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun getVoucherSuccessFailure(isLoadMore: Boolean) {
        // Only a failed load-more changes the footer; a failed refresh leaves the list untouched.
        if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
    }

    /**********************************************************************************************************************
     * 继承部分
     **********************************************************************************************************************/
    override fun onLoadMore() {
        // Queries the current tab with the page index from the latest success.
        this.presenter.queryVoucher(tabPosition, pageIndex, true)
    }

    override fun onRefresh() {
        // Clears the pull-down spinner immediately instead of waiting for the response.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        this.presenter.queryVoucher(tabPosition, pageIndex, false)
    }

    /**********************************************************************************************************************
     * 内部类
     **********************************************************************************************************************/
    ///适配器
    inner class VoucherAdapter(data: MutableList<VoucherEntity>) : LoadMoreAdapter<VoucherEntity, BaseViewHolder>(R.layout.u_adapter_voucher_manage_item, data) {
        init {
            addChildClickViewIds(R.id.ll_voucher_container)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
            // A customerType of 1 selects the unit tag text and unit artwork; any other value uses
            // the person variants.
            val isUnit = item.customerType == 1//1单位
            holder.setText(R.id.tv_voucher_name, item.couponProductName)
                .setText(R.id.tv_voucher_date, ResKit.formatResWithString(CoreR.string.BecomeDue_x, item.effectiveTime))
                .setText(R.id.tv_price, StringKit.formatMoney(item.couponAmount))
                .setText(R.id.tv_price_limit, ResKit.formatResWithString(CoreR.string.MoreAvailable_x, StringKit.formatMoney(item.orderAmountCondition)))
                .setText(R.id.tv_remaining, ResKit.formatResWithNumber(CoreR.string.Remaining_x, item.validNum))
                .setText(R.id.tv_use_info, item.couponDesc)
                .setText(R.id.tv_tag, ResKit.getAppString(if (isUnit) CoreR.string.Unit else CoreR.string.Person))
                .setBackgroundResource(R.id.ll_tag, if (isUnit) CoreR.drawable.bg_tag_right_unit else CoreR.drawable.bg_tag_right_person)
                .setBackgroundResource(R.id.ll_left, if (isUnit) CoreR.mipmap.bg_voucher_unit_left_1 else CoreR.mipmap.bg_voucher_person_left_1)
                .setBackgroundResource(R.id.v_bg, if (isUnit) CoreR.mipmap.bg_voucher_unit else CoreR.mipmap.bg_voucher_person)
                .setGone(R.id.v_bg, item.validNum <= 1)
                .setBackgroundResource(R.id.v_bg_level, if (isUnit) CoreR.mipmap.bg_voucher_unit_level else CoreR.mipmap.bg_voucher_person_level)
                .setGone(R.id.v_bg_level, item.validNum > 1)

            // The expand state lives on the item and is reapplied on every bind. Expanded shows
            // the description with the arrow at 90°; collapsed hides it with the arrow at -90°.
            val ivUseInfo = holder.getView<ImageView>(R.id.iv_use_info)
            val tvUseInfo = holder.getView<TextView>(R.id.tv_use_info)
            if (item.isExtend()) {
                tvUseInfo.visibility = View.VISIBLE
                ivUseInfo.rotation = 90f
            } else {
                tvUseInfo.visibility = View.GONE
                ivUseInfo.rotation = -90f
            }
            // Tapping calls setExtend on the item and rebinds every row to draw the new state;
            // ClickDebouncer gates rapid taps.
            holder.getView<LinearLayout>(R.id.ll_use_info).setOnClickListener {
                ClickDebouncer.instance.checkRapidClick {
                    item.setExtend()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
