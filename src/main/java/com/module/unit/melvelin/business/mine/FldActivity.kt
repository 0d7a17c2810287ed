/*
 * Shows a paged list of balance records, with a running total and a date filter in a list header,
 * driven by FldPresenter through the FldView callbacks. initData builds the header, which captures
 * totalText and dateFilterText, and then calls onRefresh to request page 1; onLoadMore requests
 * currentPage. The presenter answers through showResult, which records the page index and appends
 * rows after page 1, or through showLoadFailed. Picking a date in the calendar writes into the
 * shared filter, relabels the header and reloads from page 1. Tapping a row that has an order
 * number opens that order's detail screen.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.order.FldResult
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.ApiHost
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.MineActyFldBinding
import com.module.unit.mine.mvp.presenter.FldPresenter
import fld.FldView
import app.navigation.AppNavigator
import router.OrderNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import java.util.Calendar

@Route(path = "/mine/FldDetails")
class FldActivity(
) : BaseMvpActy<MineActyFldBinding, FldPresenter>(layout.mine_acty_fld), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, FldView {

    /**
     * Last page index reported to showResult; onLoadMore hands it back to the presenter. It stays
     * 0 until the first result arrives.
     */
    private var currentPage = 0
    /**
     * Single filter shared by the presenter calls, the header label and the calendar handler,
     * which changes it in place; initData and applyFilter can replace it with a fresh entity.
     */
    private var filter: HsFilterEntity = HsFilterEntity(-20)
    /**
     * Assigned only in createHeaderView, so it stays null until the header exists, and showResult
     * uses a safe call on it.
     */
    private var totalText: TextView? = null
    private var dateFilterText: TextView? = null
    /**
     * Lazy, and first read inside createAdapter, so the adapter and the activity hold the same
     * NullView.
     */
    private val emptyView: NullView by lazy { createEmptyView() }
    /**
     * Lazy; its first access also attaches the adapter to binding.rvRecord, so the binding must
     * already exist.
     */
    internal val adapter: FldAdapter by lazy { createAdapter() }

    override fun createBinding(): MineActyFldBinding {
        return MineActyFldBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FldPresenter {
        return FldPresenter()
    }

    override fun initData() {
        filter = HsFilterEntity(-20)
        // The header has to be added before the first load so that totalText is set when
        // showResult writes the total.
        adapter.addHeaderView(createHeaderView())
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setTitle(ResourceHelper.getAppString(string.Fld))
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.tvGuide.setThrottledClick {
            AppNavigator.openWebWithTitle(
                ApiHost.buildFldRuleURL(),
                ResourceHelper.getAppString(string.FldRules)
            )
        }
    }

    override fun onLoadMore() {
        presenter.loadPage(currentPage, filter, true)
    }

    override fun onRefresh() {
        // Clears the pull spinner at once rather than holding it for the duration of the request.
        binding.refreshLayout.isRefreshing = false
        // A refresh always restarts at page 1 with the load-more flag false.
        presenter.loadPage(1, filter, false)
    }

    /**
     * Example: on page 2 with 20 rows shown and 15 new records, dataList holds 35 rows and, since
     * 15 < 20, load-more is ended. A null result shows a total of 0.0 and an empty page, which
     * also ends load-more.
     */
    override fun showResult(resultData: FldResult?, pageIndex: Int) {
        currentPage = pageIndex
        totalText?.text = ResourceHelper.formatResWithString(
            string.CountFormat_x, StringUtils.formatMoney(
                resultData?.fldCnt ?: 0.0
            )
        )
        val listData = resultData?.records ?: mutableListOf()
        val dataList = mutableListOf<FldResult.ItemsEntity>()
        // Only pages after the first keep the rows already shown; page 1 replaces the list
        // entirely.
        if (pageIndex > 1) {
            dataList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        dataList.addAll(listData)
        adapter.setNewData(dataList)
        if (listData.size < 20) {
            adapter.loadMoreModule.loadMoreEnd()
        }
        // The empty view is off from creation until the first response, so no placeholder flashes
        // before data arrives.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun showLoadFailed() {
        // Rows already loaded are kept; only the load-more footer is switched to its failed state.
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    /**
     * Inflates the list header, captures the total and date views, labels the date from the
     * current filter and wires the calendar.
     */
    private fun createHeaderView(): View {
        val tvHead = LayoutInflater.from(this).inflate(layout.mine_view_fld_header, null)
        val llHeadContainer = tvHead.findViewById<LinearLayout>(id.ll_head_container)
        tvHead.findViewById<TextView>(id.tv_title).text = ResourceHelper.getAppString(
            string.CurrentFld
        )
        // Posted so that both heights are measured after the layout pass, not read as 0
        // beforehand.
        llHeadContainer.post { adjustEmptyLayoutHeight(llHeadContainer, this@FldActivity) }
        totalText = tvHead.findViewById<TextView>(id.tv_total)
        dateFilterText = tvHead.findViewById<TextView>(id.tv_book_date_filter)
        // The total stays blank until showResult fills it.
        totalText?.text = ""
        TravelUtils.setArrowDrawable(context2, dateFilterText, false)
        // Run here because dateFilterText has only just been assigned, so the label can be written
        // now.
        applyFilter(filter)
        dateFilterText?.setOnClickListener { showDateFilter(this@FldActivity, it) }
        return tvHead
    }

    private fun applyFilter(filter: HsFilterEntity?) {
        // A null argument falls back to a fresh default entity, so filter is never null.
        this.filter = filter ?: HsFilterEntity(-20)
        // Before the header exists, only the field is updated and no label is written.
        if (dateFilterText != null) {
            dateFilterText!!.text = StringUtils.concatNonEmpty(
                ResourceHelper.getAppString(string.Date),
                "\uff1a", this.filter.dateRange
            )
        }
    }

    /**
     * Binds one record per row; registering ll_container makes a row tap reach the item-child
     * click listener set in createAdapter.
     */
    internal class FldAdapter(data: MutableList<FldResult.ItemsEntity>) :
        LoadMoreAdapter<FldResult.ItemsEntity, BaseViewHolder>(layout.u_adapter_record_item, data) {
        init {
            addChildClickViewIds(id.ll_container)
        }

        @SuppressLint("DefaultLocale")
        override fun convert(holder: BaseViewHolder, item: FldResult.ItemsEntity) {
            // The amount is prefixed "+" and coloured red_0 when isPosiAndNegaSign is set,
            // otherwise "-" with text_2; e.g. a positive fldCnt of 12.5 shows as "+" followed by
            // formatMoney(12.5).
            holder
                .setImageResource(id.iv_type, item.getImageType())
                .setText(id.tv_date, DateHelper.formatDateString(item.createTime, "yyyy-MM-dd HH:mm"))
                .setText(id.tv_business_name, item.busiTypeDesc)
                .setGone(id.tv_business_name, StringUtils.isNotEmpty(item.busiTypeDesc))
                .setText(id.tv_operation_name, item.operaTypeDesc)
                .setGone(id.tv_operation_name, StringUtils.isNotEmpty(item.operaTypeDesc))
                .setText(id.tv_order_number, item.busiOrderNo)
                .setGone(id.tv_order_number, StringUtils.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1)
                .setText(
                    id.tv_balance,
                    ResourceHelper.formatLabelWithRes(string.Surplus, StringUtils.formatMoney(item.fldBalance))
                )
                .setText(id.tv_price, (if (item.isPosiAndNegaSign) "+" else "-") + StringUtils.formatMoney(item.fldCnt))
                .setTextColor(
                    id.tv_price, ContextCompat.getColor(
                        context,
                        if (item.isPosiAndNegaSign) color.red_0 else color.text_2
                    )
                )
        }
    }

    companion object {
        private fun showDateFilter(activity: FldActivity, v: View) {
            // CalendarController is a shared instance, so reset clears earlier settings first; it
            // then asks for a single date, not a range, ending today and seeded from the filter.
            // The handler stores the pick, relabels the header and reloads page 1.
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

        private fun adjustEmptyLayoutHeight(llHeadContainer: LinearLayout, activity: FldActivity) {
            // Gives the empty layout the height of the recycler minus the header; e.g. 1600 − 400
            // = 1200 px, so the placeholder fills the space below the header. Nothing changes if
            // the empty layout or its params are missing.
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

        private fun FldActivity.createEmptyView(): NullView = NullView(context2)

        /**
         * Builds the adapter with its empty view disabled but shown together with the header,
         * makes the activity the load-more listener, and attaches the adapter to rvRecord.
         */
        private fun FldActivity.createAdapter(): FldAdapter =
            FldAdapter(mutableListOf()).apply setup@{
                setEmptyView(emptyView)
                isUseEmpty = false
                headerWithEmptyEnable = true
                loadMoreModule.setOnLoadMoreListener(this@createAdapter)
                setOnItemChildClickListener { adapter, view, position ->
                    if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
                    val item = adapter.getItem(position) as FldResult.ItemsEntity?
                    if (item != null && view.id == id.ll_container) {
                        // Navigation happens only when the row has a non-empty order number and
                        // its orderBusinessType is not -1.
                        if (StringUtils.isNotEmpty(item.busiOrderNo)) {
                            val businessType = item.orderBusinessType
                            if (businessType != -1) {
                                // Train orders are opened by their train order id
                                if (businessType == BusinessOptions.Train) {
                                    OrderNavigator.openOrderDetail(businessType, item.zalraLioId)
                                } else {
                                    OrderNavigator.openOrderDetail(businessType, item.busiOrderNo)
                                }
                            }
                        }
                    }
                }
                binding.rvRecord.apply {
                    layoutManager = LinearLayoutManager(context2)
                    // Nested scrolling is off, so the list does not pass its scroll on to an
                    // enclosing scrolling parent.
                    isNestedScrollingEnabled = false
                    adapter = this@setup
                }
            }
    }
}
