/*
 * Shows a prepayment balance and a paged list of prepayment records that can be narrowed by a
 * booking date and by an order filter. Every load goes through loadRecords: onRefresh resets the
 * page to 1, and onLoadMore advances pageIndex before calling it. Each records request also sends
 * a user-center request that rewrites the balance header. The shared filter object feeds both the
 * request body and the two filter labels. Date picks and filter-dialog confirmations change the
 * filter and then refresh, while the nested adapter binds rows and opens order detail for linkable
 * ones.
 */
package com.module.unit.melvelin.business.mine

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkin.DateHelper
import app.order.filter.OrderFilterDialog
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.PrePaymentEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyPrePaymentBinding
import router.OrderNavigator
import java.util.Calendar

/**
 *
 * description 预付款记录
 *
 */
@Route(path = "/mine/PrePayment")
class PrePaymentActivity :
    BaseActy<ActyPrePaymentBinding>(layout.acty_pre_payment),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val dateScreenView by lazyView<TextView>(id.tv_book_date_screen)
    private val orderScreenView by lazyView<TextView>(id.tv_order_screen)

    /**
     * Read by the request body, the labels, the calendar and the dialog, so every change to it
     * must be followed by onRefresh or updateFilterViews to stay in sync.
     */
    private var filter: HsFilterEntity = HsFilterEntity(-8)
    /**
     * The page number starts at 1 after a refresh, goes up by one per load-more and goes down by
     * one when a load-more fails.
     */
    private var pageIndex = 0
    /**
     * Starts from the intent extra, or 0.0 if the extra is absent, and is overwritten whenever the
     * user-center request returns data.
     */
    private var advancePayment: Double = 0.0

    private val emptyView: NullView by lazy {
        createEmptyView()
    }

    private fun createEmptyView(): NullView {
        return NullView(context2)
    }

    /**
     * The first access also attaches the adapter and a LinearLayoutManager to the RecyclerView.
     * That first access happens in a request callback, so the list is wired only once the first
     * response arrives.
     */
    private val adapter: PrePaymentAdapter by lazy {
        createAdapter()
    }

    override fun createBinding(): ActyPrePaymentBinding {
        return ActyPrePaymentBinding.inflate(layoutInflater)
    }

    override fun initData() {

        advancePayment = IntentExtras.getDouble(intent, "advancePayment", 0.0)
        binding.tvPrePayment.text = StringUtils.formatMoney(advancePayment)

        filter = HsFilterEntity(-8)
        updateFilterViews(filter)

        // Starts the first page load, which also shows the loading indicator.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.tvPrePayment.text = ""

        // Both arrows start in the unselected state; updateFilterViews later redraws the order
        // arrow from the filter.
        TravelUtils.setArrowDrawable(context2, dateScreenView, false)
        TravelUtils.setArrowDrawable(context2, orderScreenView, false)

        dateScreenView.setOnClickListener {
            onDateScreenClick(it)
        }

        orderScreenView.setOnClickListener {
            onOrderScreenClick(it)
        }
    }

    /**
     * Moves to the next page before requesting it; a failed load-more steps the index back.
     */
    override fun onLoadMore() {
        pageIndex++
        updateFilterViews(filter)

        loadRecords(true)
    }

    /**
     * The swipe spinner is cleared at once, because loadRecords(false) shows its own loading
     * indicator instead.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1

        updateFilterViews(filter)
        loadRecords(false)
    }

    /**
     * A null argument falls back to a fresh HsFilterEntity(-8). The date label joins the Date
     * string, a full-width colon and dateRange. The order label turns red with the selected
     * background when isNotEmpty(-8) is true.
     */
    fun updateFilterViews(filter: HsFilterEntity?) {

        this.filter = filter ?: HsFilterEntity(-8)

        val isFiltered = this.filter.isNotEmpty(-8)

        //预订日期
        dateScreenView.text =
            StringUtils.concatNonEmpty(
                ResourceHelper.getAppString(R.string.Date),
                "：",
                this.filter.dateRange
            )

        //其它筛选
        orderScreenView.setTextColor(
            ContextCompat.getColor(
                context2,
                if (isFiltered) color.red_0 else color.text_default
            )
        )
        orderScreenView.setBackgroundResource(if (isFiltered) R.drawable.bg_order_filter_select else R.drawable.bg_order_filter)

        TravelUtils.setArrowDrawable(context2, orderScreenView, isFiltered)
    }

    /**
     * Only a first-page load shows the loading indicator, and every call also requests fresh
     * balance data.
     */
    private fun loadRecords(isLoadMore: Boolean) {
        if (!isLoadMore) {
            showLoading()
        }
        requestUserCenterInit()
        this@PrePaymentActivity.retrofit {
            api {
                NetHelper.getInstance().apiKt().getPrePaymentRecordDetails(
                    TravelUtils.mapToJsonRequestBody(
                        mutableMapOf<String, Any?>().also {
                            it["StartDate"] = filter.bookStartDate
                            it["EndDate"] = filter.bookEndDate
                            it["PageIndex"] = pageIndex
                            // Page size 20 must match the completeness check in onSuccess.
                            it["PageSize"] = 20
                            it["OrderNo"] = filter.orderNo
                        }
                    )
                )
            }

            onSuccess {
                hideLoading()

                val items = arrayListOf<PrePaymentEntity.ItemsEntity>()
                val resultData = it.resultData
                val itemsData = resultData?.items
                if (resultData != null && itemsData != null) {
                    // For load-more, the existing rows are copied ahead of the new page, because
                    // setNewData replaces the whole list.
                    if (isLoadMore) {
                        items.addAll(adapter.data)
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    items.addAll(itemsData)
                    adapter.setNewData(items)
                    // A page shorter than 20 ends paging. For example, 13 rows calls loadMoreEnd.
                    // A full page of 20 keeps load-more active, and if the next page returns 0
                    // rows while rows already exist, paging ends then.
                    if (itemsData.size != 20) {
                        // With no rows at all, the end footer is skipped and the empty view shows
                        // instead.
                        if (adapter.data.size > 0) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                }
                // createAdapter keeps the empty view off until the first response, so nothing
                // shows before data exists.
                adapter.isUseEmpty = true
                emptyView.showRetry()
            }

            // A failed refresh keeps whatever rows are already shown.
            onFailed { throwable, isNetWorkError ->
                hideLoading()
                ToastUtils.showText(throwable.message)
                if (isLoadMore) {
                    // Stepping back means the retry asks for the same page again.
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
                adapter.isUseEmpty = true
                emptyView.showRetry()
            }
        }
    }

    /**
     * Updates the balance header only when resultData is non-null; a failure shows a toast and
     * leaves the old amount in place.
     */
    private fun requestUserCenterInit() {
        this@PrePaymentActivity.retrofit {
            api {
                NetHelper.getInstance().apiKt().getUserCenterInitInfo()
            }

            onSuccess {
                it.resultData?.let { data ->
                    advancePayment = data.advancePayment
                    binding.tvPrePayment.text = StringUtils.formatMoney(advancePayment)
                }
            }

            onFailed { throwable, isNetWorkError ->
                ToastUtils.showText(throwable.message)
            }
        }
    }

    private fun onDateScreenClick(v: View) {
        updateFilterViews(filter)

        //预订日期
        val curDate = Calendar.getInstance()
        // The single-date picker covers the last 12 months up to now. Its base and selected times
        // come from the filter, and the picked value goes to onDateRangePicked.
        CalendarController.getInstance()
            .reset()
            .setMonthOffset(-12)
            .setEndTime(curDate.timeInMillis)
            .setBaseTime(filter.getFilterDate(true, true))
            .setSelectedTime(filter.getFilterDate(true, false))
            .setHint(ResourceHelper.getAppString(R.string.SelectDate))
            .setRangeSelect(false)
            .setHandler { startDate, endDate ->
                onDateRangePicked(startDate, endDate)
            }
            .show(this, 4)
    }

    /**
     * Changes the shared filter in place rather than replacing it; onRefresh then redraws the
     * labels and reloads from page 1.
     */
    private fun onDateRangePicked(startDate: CalendarEntity, endDate: CalendarEntity) {
        filter.setDateRange(true, startDate, endDate)
        onRefresh()
    }

    private fun onOrderScreenClick(v: View) {
        // The dialog receives the current filter, and the callback hands back the filter to use
        // from then on.
        OrderFilterDialog(context2) {
            onFilterConfirmed(it)
        }.showFilter(-8, filter)
    }

    private fun onFilterConfirmed(filter: HsFilterEntity) {
        // Replaces the filter object entirely; onRefresh passes it to updateFilterViews so the
        // labels match.
        this.filter = filter

        onRefresh()
    }

    private fun createAdapter(): PrePaymentAdapter {
        val adapter = PrePaymentAdapter(arrayListOf())

        // The empty view is attached now but stays disabled until loadRecords turns it on.
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (!ClickDebouncer.isRapidClick()) {
                // Navigation happens only when the row container is tapped, the item exists,
                // isCanLink is true and orderBusinessType is not -1.
                val recordsEntity = baseQuickAdapter.getItem(i) as PrePaymentEntity.ItemsEntity?
                if (recordsEntity != null && view.id == id.ll_container && recordsEntity.isCanLink && recordsEntity.orderBusinessType != -1) {
                    //订单相关跳转
                    OrderNavigator.openOrderDetail(
                        recordsEntity.orderBusinessType,
                        recordsEntity.orderId
                    )
                }
            }
        }


        //加载更多
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.rvPrePayment.layoutManager = LinearLayoutManager(context2)
        binding.rvPrePayment.adapter = adapter

        return adapter
    }

    /**
     * Binds one prepayment record per row. Its item list is replaced through setNewData by the
     * activity.
     */
    class PrePaymentAdapter(items: MutableList<PrePaymentEntity.ItemsEntity>) :
        LoadMoreAdapter<PrePaymentEntity.ItemsEntity, BaseViewHolder>(
            layout.u_adapter_pre_paymnet_item,
            items
        ) {

        init {
            // Registering ll_container makes taps on it reach the activity's child-click listener.
            addChildClickViewIds(id.ll_container)
        }

        @SuppressLint("DefaultLocale")
        override fun convert(holder: BaseViewHolder, item: PrePaymentEntity.ItemsEntity) {

            // The date is formatted as yyyy-MM-dd HH:mm. The balance uses the Balance label, and
            // the amount is drawn in red_0 when operationType is 1 or 3 and in text_2 for any
            // other value.
            holder.setImageResource(id.iv_type, item.imageType)
                .setText(
                    id.tv_date,
                    DateHelper.formatDateString(item.createDate, "yyyy-MM-dd HH:mm")
                )
                .setText(id.tv_business_name, item.businessTypeName)
                .setGone(id.tv_business_name, StringUtils.isNotEmpty(item.businessTypeName))
                .setText(id.tv_operation_name, item.operationTypeName)
                .setGone(id.tv_operation_name, StringUtils.isNotEmpty(item.operationTypeName))
                .setText(id.tv_order_number, item.orderNo)
                .setGone(id.tv_order_number, StringUtils.isNotEmpty(item.orderNo))
                .setText(
                    id.tv_balance,
                    ResourceHelper.formatLabelWithRes(R.string.Balance, item.balanceDesc)
                )
                .setText(id.tv_price, item.amountDesc)
                .setTextColor(
                    id.tv_price,
                    ContextCompat.getColor(
                        context, if (item.operationType == 1 || item.operationType == 3) {
                            color.red_0
                        } else {
                            color.text_2
                        }
                    )
                )
        }
    }
}
