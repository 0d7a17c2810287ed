/*
 * Shows a paged list of past vouchers with pull-to-refresh and load-more. initData calls
 * onRefresh, which resets pageIndex to 1 and asks the presenter for that page. The presenter
 * answers through getVoucherSuccess or getVoucherSuccessFailure, which store the returned page
 * number and update the adapter. Load-more requests reuse the stored pageIndex, so the number the
 * presenter passes back decides which page is fetched next.
 */
package com.module.unit.common.business.voucher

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
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyVoucherHistoryBinding
import com.module.unit.common.mvp.contract.VoucherManageContract
import com.module.unit.common.mvp.presenter.VoucherManagePresenter

/**
 * @item u_acty_voucher_history
 */
class VoucherHistoryActivity : BaseMvpActy<UActyVoucherHistoryBinding, VoucherManagePresenter>(R.layout.u_acty_voucher_history), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, VoucherManageContract.View {
    private var pageIndex = 0

    /**
     * The RecyclerView is only bound inside this initializer, so the list is attached on the first
     * presenter callback that reads voucherAdapter.
     */
    private val voucherAdapter: VoucherAdapter by lazy {
        VoucherAdapter(ArrayList()).apply {
            val emptyView = ViewBuild.buildEmpltyView(this@VoucherHistoryActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData))

            setEmptyView(emptyView)

            // Keeps the "no data" view hidden until the first response arrives; getVoucherSuccess
            // turns it on afterwards.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@VoucherHistoryActivity)
            // Clicks on the container registered in the adapter's init only run the double-click
            // check here.
            setOnItemChildClickListener { _, _, _ ->
                ClickDelayUtils.isFastDoubleClick()
            }

            binding.rvVoucher.layoutManager = LinearLayoutManager(this@VoucherHistoryActivity.context)
            binding.rvVoucher.setHasFixedSize(true)
            binding.rvVoucher.setNestedScrollingEnabled(false)
            binding.rvVoucher.adapter = this
        }
    }

    override fun createBinding(): UActyVoucherHistoryBinding {
        return UActyVoucherHistoryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VoucherManagePresenter {
        return VoucherManagePresenter()
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // Stops the spinner at once, so the gesture does not wait for the request to finish.
        binding.refreshLayout.setRefreshing(false)

        pageIndex = 1

        mPresenter.queryHistoryVoucher(pageIndex, false)
    }

    /**
     * Sends pageIndex unchanged; it only changes through the value getVoucherSuccess receives.
     */
    override fun onLoadMore() {
        mPresenter.queryHistoryVoucher(pageIndex, true)
    }

    /**
     * On refresh the old rows are dropped; on load-more they are kept and the new page is
     * appended. For example, 20 shown rows plus a load-more page of 15 gives 35 rows, and
     * load-more then ends because 15 is below 20.
     */
    override fun getVoucherSuccess(vouchers: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null page is treated as an empty one, which also ends load-more.
        val voucherList: List<VoucherEntity> = vouchers ?: ArrayList()

        this.pageIndex = pageIndex

        val newVoucherLists = arrayListOf<VoucherEntity>()

        if (isLoadMore) {
            newVoucherLists.addAll(voucherAdapter.data)
            voucherAdapter.loadMoreModule.loadMoreComplete()
        }

        newVoucherLists.addAll(voucherList)

        voucherAdapter.setNewData(newVoucherLists)

        // A page with fewer than 20 items is taken as the last one.
        if (voucherList.size < 20) {
            voucherAdapter.loadMoreModule.loadMoreEnd()
        }

        voucherAdapter.isUseEmpty = true
    }

    /**
     * A failed refresh leaves the list as it was; only a failed load-more shows the retry state.
     */
    override fun getVoucherSuccessFailure(isLoadMore: Boolean) {
        if (isLoadMore) {
            voucherAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Voucher
     */
    inner class VoucherAdapter(data: MutableList<VoucherEntity>) : LoadMoreAdapter<VoucherEntity, BaseViewHolder>(R.layout.u_adapter_voucher_history_item, data) {
        init {
            addChildClickViewIds(R.id.ll_voucher_container)
        }

        override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
            // customerType 1 selects the Unit tag; any other value shows Person.
            val isStore = item.customerType == 1

            holder.setText(R.id.tv_voucher_name, item.couponProductName)
                .setText(R.id.tv_voucher_date, ResUtils.getStrX(com.base.app.core.R.string.BecomeDue_x, item.effectiveTime))
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.couponAmount))
                .setText(R.id.tv_price_limit, ResUtils.getStrX(com.base.app.core.R.string.MoreAvailable_x, StrUtil.doubleToStr(item.orderAmountCondition)))
                .setText(R.id.tv_remaining, ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, item.validNum))
                .setText(R.id.tv_use_info, item.couponDesc)
                .setText(R.id.tv_tag, ResUtils.getStr(if (isStore) com.base.app.core.R.string.Unit else com.base.app.core.R.string.Person))
                .setGone(R.id.iv_voucher_expired, item.useStatus == 3)
                .setGone(R.id.iv_voucher_used, item.useStatus == 2)

            val imgUseInfo = holder.getView<ImageView>(R.id.iv_use_info)
            val tvContent = holder.getView<TextView>(R.id.tv_use_info)
            // isExtend decides both whether the description is visible and which way the arrow
            // points, 90 degrees when open and -90 when closed.
            if (item.isExtend) {
                tvContent.visibility = View.VISIBLE
                imgUseInfo.rotation = 90F
            } else {
                tvContent.visibility = View.GONE
                imgUseInfo.rotation = -90F
            }

            // The listener is set again on every bind. It calls setExtend on the item, then
            // redraws the whole list so convert applies the new expanded state.
            holder.getView<LinearLayout>(R.id.ll_use_info).setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    item.setExtend()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
