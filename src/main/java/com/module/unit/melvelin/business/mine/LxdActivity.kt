/*
 * Shows a paged list of balance records, with a running total and a date filter in a list header,
 * fed by LxdPresenter through the LxdContract.View callbacks. initData builds the header and then
 * requests page 1; onLoadMore requests currentPage. The presenter replies with
 * getRecordDetailsSuccess, which appends rows after page 1 and ends load-more on a short page, or
 * with getRecordDetailsFaile. Choosing a date in the calendar updates the shared filter, relabels
 * the header and reloads. Row taps go to the companion's onItemChildClick, and the guide button
 * asks the presenter for the rule.
 */
package com.module.unit.melvelin.business.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import calendar.CalendarController
import app.checkin.DateHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.LxdResult
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as FormatUtils
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyLxdBinding
import com.module.unit.melvelin.mvp.presenter.mine.LxdPresenter
import com.module.person.melvelin.mvp.contract.lxd.LxdContract
import app.util.ResourceHelper
import app.util.StringUtils
import java.util.Calendar
import router.OrderNavigator

class LxdActivity(
) : BaseMvpActy<ActyLxdBinding, LxdPresenter>(layout.acty_lxd), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, LxdContract.View {

    /**
     * Last page index reported to getRecordDetailsSuccess; it stays 0 until the first result.
     */
    private var currentPage = 0
    /**
     * Single filter read by every request, by the header label and by the calendar, whose handler
     * changes it in place.
     */
    private var filter: HsFilterEntity = HsFilterEntity(-12)
    /**
     * Set only in createHeaderView, so it is null until the header is built; the callbacks use
     * safe calls on it.
     */
    private var totalText: TextView? = null
    private var dateFilterText: TextView? = null
    /**
     * Lazy; first read while the adapter is being built, so the adapter and the activity share one
     * NullView.
     */
    private val emptyView: NullView by lazy { create_emptyView(this) }
    /**
     * Lazy; first access also installs the adapter on binding.rvRecord, so the binding must exist
     * by then.
     */
    internal val adapter: LxdAdapter by lazy { create_adapter(this) }

    override fun createBinding(): ActyLxdBinding {
        return ActyLxdBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LxdPresenter {
        return LxdPresenter()
    }

    override fun initData() {
        filter = HsFilterEntity(-12)
        // The header must exist before the first load so totalText and dateFilterText are set when
        // getRecordDetailsSuccess runs.
        adapter.addHeaderView(createHeaderView())
        // Starts the first load from page 1.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The guide tap only asks the presenter; any rule display is up to the presenter.
        binding.tvGuide.setThrottledClick {
            presenter.getRule()
        }
    }

    override fun onLoadMore() {
        // Passes the page index last shown; the index reported back to getRecordDetailsSuccess replaces it.
        presenter.getRecordDetails(currentPage, filter, true)
    }

    override fun onRefresh() {
        // The spinner is cleared right away instead of tracking the request.
        binding.refreshLayout.isRefreshing = false
        // Unlike load-more, a refresh passes no third argument and always restarts at page 1.
        presenter.getRecordDetails(1, filter)
    }

    /**
     * Example: with page 3 reported, 40 rows shown and 8 new records, the list grows to 48 rows
     * and load-more ends because 8 < 20. A page 1 reply replaces the rows instead.
     */
    override fun getRecordDetailsSuccess(resultData: LxdResult, pageIndex: Int) {
        currentPage = pageIndex
        totalText?.text = ResourceHelper.formatResWithString(
            string.CountFormat_x,
            FormatUtils.formatDecimal(resultData?.newLxdCnt)
        )
        val listData = resultData?.lxdRecordList ?: mutableListOf()
        val dataList = mutableListOf<LxdResult.ItemsEntity>()
        // Only pages after the first keep the rows already shown, and load-more is marked complete
        // before the new list is set.
        if (pageIndex > 1) {
            dataList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        dataList.addAll(listData)
        adapter.setNewData(dataList)
        // A page of fewer than 20 records is taken as the last one, so the footer stops asking for
        // more.
        if (listData.size < 20) {
            adapter.loadMoreModule.loadMoreEnd()
        }
        // Turns the empty view on only now, so no placeholder appears before the first reply.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun getRecordDetailsFaile() {
        // Rows already shown are kept; the footer goes into its failed state.
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    /**
     * Inflates the header, keeps its total and date views, labels the date from the filter and
     * opens the calendar on tap.
     */
    private fun createHeaderView(): View {
        val tvHead = LayoutInflater.from(this).inflate(layout.u_view_lxd_header, null)
        val llHeadContainer = tvHead.findViewById<LinearLayout>(id.ll_head_container)
        tvHead.findViewById<TextView>(id.tv_title).text = ResourceHelper.getAppString(string.CurrentLxd)
        // Posted so it runs after layout, when the header and recycler report real heights.
        llHeadContainer.post { adjustEmptyLayoutHeight(llHeadContainer, this@LxdActivity) }
        totalText = tvHead.findViewById<TextView>(id.tv_total)
        dateFilterText = tvHead.findViewById<TextView>(id.tv_book_date_filter)
        // The total stays blank until the first successful reply.
        totalText?.text = ""
        TravelUtils.setArrowDrawable(context2, dateFilterText, false)
        // Called now that dateFilterText exists, so the label reflects the starting filter.
        applyFilter(filter)
        dateFilterText?.setOnClickListener { showDateFilter(this@LxdActivity, it) }
        return tvHead
    }

    private fun applyFilter(filter: HsFilterEntity?) {
        // A null argument falls back to a fresh default entity, so filter is never null.
        this.filter = filter ?: HsFilterEntity(-12)
        if (dateFilterText != null) {
            dateFilterText!!.text = StringUtils.concatNonEmpty(
                ResourceHelper.getAppString(string.Date), "：", this.filter.dateRange
            )
        }
    }

    /**
     * Binds one record per row; ll_container is registered so a row tap reaches onItemChildClick.
     */
    internal class LxdAdapter(data: MutableList<LxdResult.ItemsEntity>) :
        LoadMoreAdapter<LxdResult.ItemsEntity, BaseViewHolder>(layout.u_adapter_record_item, data) {

        init {
            addChildClickViewIds(id.ll_container)
        }

        @SuppressLint("DefaultLocale")
        override fun convert(holder: BaseViewHolder, item: LxdResult.ItemsEntity) {
            // Amount text is "+" with red_0 when isPosiAndNegaSign is set, otherwise "-" with
            // text_2; e.g. a newLxdCnt of 3 with the sign unset shows "-" plus formatDecimal(3).
            holder
                .setImageResource(id.iv_type, item.getImageType())
                .setText(id.tv_date, DateHelper.formatDateString(item.createTime, "yyyy-MM-dd HH:mm"))
                .setText(id.tv_business_name, item.busiTypeDesc)
                .setGone(id.tv_business_name, StringUtils.isNotEmpty(item.busiTypeDesc))
                .setText(id.tv_operation_name, item.operaTypeDesc)
                .setGone(id.tv_operation_name, StringUtils.isNotEmpty(item.operaTypeDesc))
                .setText(id.tv_order_number, item.busiOrderNo)
                .setGone(
                    id.tv_order_number,
                    StringUtils.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1
                )
                .setText(
                    id.tv_balance,
                    ResourceHelper.formatLabelWithRes(string.Surplus, FormatUtils.formatDecimal(item.newLxdBalance))
                )
                .setText(id.tv_price, (if (item.isPosiAndNegaSign) "+" else "-") + FormatUtils.formatDecimal(item.newLxdCnt))
                .setTextColor(
                    id.tv_price, ContextCompat.getColor(
                        context,
                        if (item.isPosiAndNegaSign) color.red_0 else color.text_2
                    )
                )
        }
    }

    companion object {
        private fun showDateFilter(
            activity: LxdActivity,
            v: View
        ) {
            // reset clears settings left on the shared CalendarController before a single-date
            // picker ending today is configured from the filter. The handler writes the pick into
            // the filter, relabels the header and reloads page 1.
            CalendarController.getInstance().reset()
                .setMonthOffset(-12)
                .setEndTime(Calendar.getInstance().timeInMillis)
                .setBaseTime(activity.filter.getFilterDate(true, true))
                .setSelectedTime(activity.filter.getFilterDate(true, false))
                .setHint(ResourceHelper.getAppString(string.SelectDate))
                .setRangeSelect(false).setHandler { start, end ->
                    activity.filter.setDateRange(true, start, end)
                    activity.applyFilter(activity.filter)
                    activity.onRefresh()
                }
                .show(activity, 4)
        }

        private fun adjustEmptyLayoutHeight(llHeadContainer: LinearLayout, activity: LxdActivity) {
            // Sizes the empty layout to the recycler height minus the header height; e.g. 1500 −
            // 300 = 1200 px. Nothing changes if the empty layout or its params are missing.
            val headHeight = llHeadContainer.height
            val emptyView = activity.adapter.emptyLayout
            if (emptyView != null) {
                val params = emptyView.layoutParams
                if (params != null) {
                    val recyclerHeight = activity.binding.rvRecord.height
                    params.height = recyclerHeight - headHeight
                }
            }
        }

        /**
         * Row click handler: opens order detail when available.
         */
        private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Drops taps that follow too closely on an earlier one.
            if (ClickDebouncer.isRapidClick()) return

            // A detail screen opens only for a row tap on ll_container that has order-number text
            // and an orderBusinessType other than -1.
            val item = adapter.getItem(position) as LxdResult.ItemsEntity?
            if (item != null &&
                view.id == id.ll_container &&
                FormatUtils.hasText(item.busiOrderNo) &&
                item.orderBusinessType != -1
            ) {
                val businessType = item.orderBusinessType
                // Train orders are opened by their train order id
                if (businessType == BusinessOptions.Train) {
                    OrderNavigator.openOrderDetail(businessType, item.zalraLioId)
                } else {
                    OrderNavigator.openOrderDetail(businessType, item.busiOrderNo)
                }
            }
        }

        /**
         * The NullView is built on the activity's context2.
         */
        private fun create_emptyView(activity: LxdActivity): NullView {
            return activity.run { NullView(context2) }
        }

        /**
         * Builds the adapter, makes the activity its load-more listener, routes child clicks to
         * onItemChildClick, and attaches the adapter to rvRecord.
         */
        private fun create_adapter(activity: LxdActivity): LxdAdapter {
            return activity.run {
                LxdAdapter(mutableListOf()).apply setup@{
                    // The empty view is attached but disabled until getRecordDetailsSuccess or getRecordDetailsFaile
                    // enables it. The header stays visible above it.
                    setEmptyView(emptyView)
                    isUseEmpty = false
                    headerWithEmptyEnable = true
                    // this@run is the activity, which implements OnLoadMoreListener, so scrolling
                    // to the end calls its onLoadMore.
                    loadMoreModule.setOnLoadMoreListener(this@run)
                    setOnItemChildClickListener { adapter, view, i1 ->
                        onItemChildClick(adapter, view, i1)
                    }
                    binding.rvRecord.apply {
                        layoutManager = LinearLayoutManager(context2)
                        // Nested scrolling is turned off, so the list does not hand its scroll on
                        // to an enclosing scrolling parent.
                        isNestedScrollingEnabled = false
                        adapter = this@setup
                    }
                }
            }
        }
    }
}
