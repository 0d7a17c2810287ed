/*
 * Shows the user's point records as a paged list, grouped by month, with pull-to-refresh and
 * load-more. initData takes the same path as a pull: it resets the page to 1 and asks the
 * presenter for a fresh list. Load-more asks with the stored page index instead. The presenter
 * answers through getRecordListSuccess or getRecordListFailed, which replace or extend the
 * adapter's data and set its load-more state. While binding each row, the inner adapter compares
 * the row's date with the rows beside it to decide whether to show a month header.
 */
package com.module.app.integral.business

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.app.integral.R
import com.module.app.integral.databinding.IntegralActyRecordBinding
import com.module.app.integral.model.entity.IntegralRecordEntity
import com.module.app.integral.mvp.contract.IntegralRecordContract
import com.module.app.integral.mvp.presenter.IntegralRecordPresenter

/**
 * 积分记录
 */
class IntegralRecordActy :
    BaseMvpActy<IntegralActyRecordBinding, IntegralRecordPresenter>(R.layout.integral_acty_record),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, IntegralRecordContract.View {

    /**
     * Set to 1 by onRefresh, then overwritten by each successful response with the index the
     * presenter passes back; onLoadMore sends it unchanged.
     */
    private var pageIndex = 0

    /**
     * Null until initEvent runs; both callbacks skip their work while it is null.
     */
    private var recordAdapter: IntegralRecordAdapter? = null

    override fun createBinding(): IntegralActyRecordBinding {
        return IntegralActyRecordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntegralRecordPresenter {
        return IntegralRecordPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        recordAdapter = IntegralRecordAdapter(arrayListOf())
        val emptyView = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
        recordAdapter?.setEmptyView(emptyView)
        recordAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        // Keeps the no-data view hidden while the first request is pending; both callbacks switch
        // it on, so an empty list shows it only after a response arrives.
        recordAdapter?.isUseEmpty = false

        binding.rvRecord.layoutManager = LinearLayoutManager(context)
        binding.rvRecord.setHasFixedSize(true)
        binding.rvRecord.isNestedScrollingEnabled = false
        binding.rvRecord.adapter = recordAdapter
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // Clears the swipe spinner at once, so a pull never leaves it spinning while the request
        // runs.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        // false tells the success callback to replace the list rather than append to it.
        mPresenter.getRecordList(pageIndex, false)
    }

    override fun onLoadMore() {
        mPresenter.getRecordList(pageIndex, true)
    }

    override fun getRecordListSuccess(
        records: MutableList<IntegralRecordEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // A null list is treated as empty: on refresh this clears the rows, and since 0 is below
        // 20 it also ends load-more.
        var records = records
        if (null == records) records = ArrayList()
        this.pageIndex = pageIndex
        if (null != recordAdapter) {
            val datas: MutableList<IntegralRecordEntity> = ArrayList()
            // Refresh starts from an empty list, so old rows are dropped; load-more copies the
            // current rows first, so 20 shown plus 15 loaded gives 35 rows.
            if (isLoadMore) {
                datas.addAll(if (null == recordAdapter!!.data) ArrayList() else recordAdapter!!.data)
                recordAdapter?.loadMoreModule?.loadMoreComplete()
            }
            datas.addAll(records)
            recordAdapter?.setNewData(datas)

            //数据加载完毕
            if (records.size < 20) {
                recordAdapter?.loadMoreModule?.loadMoreEnd()
            }
            recordAdapter?.isUseEmpty = true
        }
    }

    /**
     * Existing rows stay in place; the empty view is enabled and the list redrawn so an empty list
     * shows no-data, and a failed load-more is marked as failed on the adapter.
     */
    override fun getRecordListFailed(isLoadMore: Boolean) {
        if (null != recordAdapter) {
            recordAdapter?.isUseEmpty = true
            recordAdapter?.notifyDataSetChanged()
        }
        if (null != recordAdapter && isLoadMore) {
            recordAdapter?.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * Reads the rows beside the current one through the outer recordAdapter field, which refers to
     * this same adapter once initEvent has assigned it.
     */
    inner class IntegralRecordAdapter(data: ArrayList<IntegralRecordEntity>) : LoadMoreAdapter<IntegralRecordEntity, BaseViewHolder>(
            R.layout.integral_layout_integral_record_item,
            data
        ) {

        override fun convert(
            holder: BaseViewHolder,
            item: IntegralRecordEntity
        ) {
            val position = holder.layoutPosition
            val frontPos = if (null != recordAdapter) recordAdapter?.getItem(position - 1) else null
            val backPos = if (null != recordAdapter) recordAdapter?.getItem(position + 1) else null

            // True when the previous row is in the same month, which hides this row's header; a
            // null neighbour counts as a different month. For months Mar, Mar, Feb the header
            // shows on the first and third rows.
            val monthHead = frontPos != null && HsUtil.isSameMonth(
                item.recordDate,
                frontPos.recordDate
            )

            // Same test against the next row; for Mar, Mar, Feb it is true only for the first row.
            val sameMonthStatus = backPos != null && HsUtil.isSameMonth(
                item.recordDate,
                backPos.recordDate
            )

            // The head container shows unless the previous row shares this row's month. The
            // bottom line shows when the next row shares it. Non-negative points are gray_1 and
            // negative points are orange_1.
            holder.setGone(R.id.ll_head_container, !monthHead)
                .setGone(R.id.v_bottom_line, sameMonthStatus)
                .setText(
                    R.id.tv_record_time,
                    DateTools.convertForStr(item.recordDate, "yyyy年MM月")
                )
                .setText(
                    R.id.tv_integral_in, StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.Income),
                        " " + ResUtils.getStrX(
                            com.base.app.core.R.string.Intergral_x,
                            item.inIntegral
                        )
                    )
                )
                .setText(
                    R.id.tv_integral_out, StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.Spending),
                        " " + ResUtils.getStrX(
                            com.base.app.core.R.string.Intergral_x,
                            item.outIntegral
                        )
                    )
                )
                .setText(R.id.tv_intergral_type_name, item.intergralTypeShow)
                .setText(R.id.tv_intergral_time, item.intergralDateTime)
                .setText(R.id.tv_integral, item.intergral.toString())
                .setTextColor(
                    R.id.tv_integral,
                    ContextCompat.getColor(
                        context, if (item.intergral >= 0) com.custom.widget.R.color.gray_1
                        else com.custom.widget.R.color.orange_1
                    )
                )
                .setImageResource(
                    R.id.iv_intergral_type,
                    getImageType(item.intergralType)
                )

        }

        /**
         * Any code not listed, such as 0 or 15, falls back to integral_other, so a new type code
         * shows that icon until a branch is added here.
         */
        private fun getImageType(intergralType: Int): Int {
            return when (intergralType) {
                1,
                2,
                6,
                7 -> R.mipmap.integral_flight
                3,
                4,
                8,
                9 -> R.mipmap.integral_hotel
                5,
                10 -> R.mipmap.integral_train
                11,
                12 -> R.mipmap.integral_order
                13,
                14 -> R.mipmap.integral_car
                else -> R.mipmap.integral_other
            }
        }

    }
}
