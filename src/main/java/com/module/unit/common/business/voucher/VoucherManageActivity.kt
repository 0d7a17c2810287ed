/*
 * Shows a paged list of vouchers, filtered by the selected tab, with pull-to-refresh and
 * load-more. The presenter fetches the pages and an inner load-more adapter renders them. Picking
 * a tab stores its position as orderStateType and reloads from page 1. Scrolling to the end asks
 * for the page index the presenter last reported. getVoucherSuccess merges or replaces the rows,
 * drops duplicate ids and hands the result to the adapter, while getVoucherSuccessFailure only
 * reacts to a failed load-more.
 */
package com.module.unit.common.business.voucher

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyVoucherManageBinding
import com.module.unit.common.mvp.contract.VoucherManageContract
import com.module.unit.common.mvp.presenter.VoucherManagePresenter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.Objects

/**
 * <p>文件描述：优惠劵管理<p>
 */
class VoucherManageActivity : BaseMvpActy<UActyVoucherManageBinding, VoucherManagePresenter>(R.layout.u_acty_voucher_manage),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, VoucherManageContract.View {
    /**
     * Built lazily, and the block also gives the RecyclerView its layout manager and adapter, so
     * the list is wired only on first access, which in this class happens inside
     * getVoucherSuccess.
     */
    private val voucherAdapter: VoucherAdapter by lazy {
        VoucherAdapter(ArrayList<VoucherEntity>())
            .apply {
                val empltyView = ViewBuild.buildEmpltyView(
                    this@VoucherManageActivity.context,
                    ResUtils.getStr(com.base.app.core.R.string.NoData)
                )
                setEmptyView(empltyView)
                // Hides the empty view until a first response arrives, so an empty screen is not
                // shown while the first page loads.
                isUseEmpty = false
                loadMoreModule.setOnLoadMoreListener(this@VoucherManageActivity)
                // Only runs the double-click check; its result is ignored and no action follows.
                setOnItemChildClickListener { _, _, _ ->
                    ClickDelayUtils.isFastDoubleClick()
                }

                binding.rvVoucher.layoutManager = LinearLayoutManager(this@VoucherManageActivity.context)
                binding.rvVoucher.setHasFixedSize(true)
                binding.rvVoucher.isNestedScrollingEnabled = false
                binding.rvVoucher.adapter = this
            }
    }

    /**
     * The zero-based position of the selected tab, passed unchanged to the presenter as the
     * voucher state filter.
     */
    private var orderStateType: Int = 0
    /**
     * Set to 1 on refresh and then overwritten with the value the presenter returns, so the
     * presenter decides which page onLoadMore requests next.
     */
    private var pageIndex = 0

    override fun createBinding() = UActyVoucherManageBinding.inflate(layoutInflater)

    override fun createPresenter() = VoucherManagePresenter()

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setRightClickListener {
            startActivity(Intent(context, VoucherHistoryActivity::class.java))
        }

        // tab切换监听
        binding.tlTabs.setTabSelected { tab: TabLayout.Tab ->
            orderStateType = tab.position
            // Any tab change drops the current rows and reloads from page 1 with the new filter.
            onRefresh()
        }
    }

    override fun initData() {
        // Selects the first tab so the visible tab matches the initial orderStateType of 0 before
        // the first load.
        Objects.requireNonNull(binding.tlTabs.getTabAt(0))!!.select()
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is hidden at once, so no spinner shows while the request is running.
        binding.refreshLayout.isRefreshing = false
        this.pageIndex = 1
        mPresenter.queryVoucher(orderStateType, pageIndex, false)
    }

    override fun onLoadMore() {
        mPresenter.queryVoucher(orderStateType, pageIndex, true)
    }

    /**
     * Example: 20 rows are shown and a load-more returns 20 items, 2 of whose ids are already
     * listed, so the adapter ends with 38 rows. Had only 12 come back, load-more would also be
     * marked ended.
     */
    override fun getVoucherSuccess(vouchers: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null result counts as an empty page, so it ends load-more and can show the empty view.
        val vouchers2 = vouchers ?: mutableListOf()
        this.pageIndex = pageIndex
        val listAll = ArrayList<VoucherEntity>()
        // Only load-more keeps the current rows; a refresh replaces them completely.
        if (isLoadMore) {
            listAll.addAll(voucherAdapter.data)
            voucherAdapter.loadMoreModule.loadMoreComplete()
        }
        listAll.addAll(vouchers2)
        addSubscribe(
            // 按id去重
            Observable.fromIterable(listAll).distinct { it.getId() }.toList().subscribe(Consumer {
                voucherAdapter.setNewData(it)
            })
        )
        // 20 acts as the page size, so any shorter page is taken as the last one.
        if (vouchers2.size < 20) voucherAdapter.loadMoreModule.loadMoreEnd(false)
        voucherAdapter.isUseEmpty = true
    }

    override fun getVoucherSuccessFailure(isLoadMore: Boolean) {
        // A failed refresh leaves the list and spinner state unchanged; only a failed load-more is
        // reported to the adapter.
        if (isLoadMore) voucherAdapter.loadMoreModule.loadMoreFail()
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////// Adapter class
    inner class VoucherAdapter(data: MutableList<VoucherEntity>) :
        LoadMoreAdapter<VoucherEntity, BaseViewHolder>(R.layout.u_adapter_voucher_manage_item, data) {

        init {
            // Registers the container so the adapter-level child click listener receives its
            // clicks.
            addChildClickViewIds(R.id.ll_voucher_container)
        }

        override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
            // A customer type of 1 selects the unit label and backgrounds; any other value uses
            // the person variants.
            val isUnit = item.getCustomerType() == 1

            // The validNum check picks one of two backgrounds: above 1 (for example 3), v_bg is
            // shown and v_bg_level hidden; at 1 or below, the reverse.
            holder
                .setText(R.id.tv_voucher_name, item.getCouponProductName())
                .setText(R.id.tv_voucher_date, ResUtils.getStrX(com.base.app.core.R.string.BecomeDue_x, item.getEffectiveTime()))
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.getCouponAmount()))
                .setText(
                    R.id.tv_price_limit,
                    ResUtils.getStrX(com.base.app.core.R.string.MoreAvailable_x, StrUtil.doubleToStr(item.getOrderAmountCondition()))
                )
                .setText(R.id.tv_remaining, ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, item.getValidNum()))
                .setText(R.id.tv_use_info, item.getCouponDesc())
                .setText(R.id.tv_tag, ResUtils.getStr(if (isUnit) com.base.app.core.R.string.Unit else com.base.app.core.R.string.Person))
                .setBackgroundResource(R.id.ll_tag, if (isUnit) com.base.app.core.R.drawable.bg_tag_right_unit else com.base.app.core.R.drawable.bg_tag_right_person)
                .setBackgroundResource(R.id.ll_left, if (isUnit) com.base.app.core.R.mipmap.bg_voucher_unit_left_1 else com.base.app.core.R.mipmap.bg_voucher_person_left_1)
                .setBackgroundResource(R.id.v_bg, if (isUnit) com.base.app.core.R.mipmap.bg_voucher_unit else com.base.app.core.R.mipmap.bg_voucher_person)
                .setGone(R.id.v_bg, if (item.getValidNum() > 1) false else true)
                .setBackgroundResource(R.id.v_bg_level, if (isUnit) com.base.app.core.R.mipmap.bg_voucher_unit_level else com.base.app.core.R.mipmap.bg_voucher_person_level)
                .setGone(R.id.v_bg_level, if (item.getValidNum() > 1) true else false)

            val ivUseInfo = holder.getView<ImageView>(R.id.iv_use_info)
            val tvUseInfo = holder.getView<TextView>(R.id.tv_use_info)

            // The expanded state is stored on the item, so it survives rebinding and scrolling.
            if (item.isExtend()) {
                tvUseInfo.visibility = View.VISIBLE
                ivUseInfo.rotation = 90f
            } else {
                tvUseInfo.visibility = View.GONE
                ivUseInfo.rotation = -90f
            }
            // The listener is set again on every bind, and notifyDataSetChanged redraws all rows
            // to apply the toggled arrow and text.
            holder.getView<LinearLayout>(R.id.ll_use_info).setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    item.setExtend()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
