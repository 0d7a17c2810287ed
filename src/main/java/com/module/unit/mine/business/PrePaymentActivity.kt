/*
 * Shows the prepayment balance and a paged list of prepayment records, filtered by a booking date
 * range and an order number. initData reads the balance from the intent, resets the filter and
 * calls onRefresh. onRefresh, onLoadMore, the date picker and the order filter dialog all end in
 * getPrePaymentRecordDetails, which sends pageIndex and the shared filter for a page of 20. Each
 * of those calls also re-fetches the balance together with permissions. The adapter is built
 * lazily, attaches itself to the RecyclerView on first use, reports load-more back to this
 * activity and opens order details for linkable rows.
 */
package com.module.unit.mine.business

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.PrePaymentEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.api.NetHelper
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyPrePaymentBinding
import com.module.unit.mine.dialog.HsFliterDialog
import java.util.Calendar
import kotlinx.coroutines.async

class PrePaymentActivity
    : BaseActy<MineActyPrePaymentBinding>(R.layout.mine_acty_pre_payment),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    // Page number sent as PageIndex; onRefresh sets it to 1, onLoadMore raises it, and a failed
    // load-more lowers it again.
    private var pageIndex = 0
    private val tvBookDateFilter by bindView<TextView>(R.id.tv_book_date_screen)
    private val tvOrderFilter by bindView<TextView>(R.id.tv_order_screen)

    // Filter shared by the date picker, the order filter dialog and the request body; a default
    // filter is always built and checked with the same -8 argument.
    private var filter = HsFilterEntity(-8)
    private val nullView: NullView by lazy {  NullView(context) }

    // Balance shown in tvPrePayment: it comes first from the intent extra and is then replaced by
    // each successful user center response.
    private var advancePayment = 0.0

    // The first access happens inside a request callback, and it is that access which sets the
    // layout manager and adapter on rvPrePayment.
    private val prePaymentAdapter: PrePaymentAdapter by lazy {
        val adapter = PrePaymentAdapter(arrayListOf())
        // 展示空View
        adapter.setEmptyView(nullView)
        // Hides the empty view until the first response arrives; both request callbacks switch it
        // on.
        adapter.isUseEmpty = false
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val data = adapter.getItem(position) as? PrePaymentEntity.ItemsEntity
            if (data != null && view.id == R.id.ll_container) {
                // Only rows flagged isCanLink that have a business type other than -1 open the
                // order details.
                if (data.isCanLink && data.orderBusinessType != -1) {
                    HsOrderCenter.HSU.toOrderDetails(data.orderBusinessType, data.orderId)
                }
            }
        }
        // Load-more events come back to this activity's onLoadMore.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.rvPrePayment.layoutManager = LinearLayoutManager(context)
        binding.rvPrePayment.adapter = adapter
        adapter
    }

    override fun createBinding(): MineActyPrePaymentBinding {
        return MineActyPrePaymentBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Left blank here; initData fills it from the intent afterwards.
        binding.tvPrePayment.text = ""
        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false)
        tvBookDateFilter.setOnClickListener {
            // Re-applies the current filter so the labels are up to date before the picker reads
            // its dates.
            initFilter(filter)
            // Range can go back 12 months and ends today; the chosen range is stored in the filter
            // and the list reloads from page 1.
            CalendarPicker.getInstance().initCalendar()
                .setStartMonth(-12)
                .setEndDate(Calendar.getInstance().timeInMillis)
                .setCurDate(filter.getFilterDate(true, true))
                .setLeaveDate(filter.getFilterDate(true, false))
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { startDate, endDate ->
                    filter.setDateRange(true, startDate, endDate)
                    this.onRefresh()
                }.show(this, 4)

        }
        tvOrderFilter.setOnClickListener {
            // The dialog hands back a filter that replaces the current one, then the list reloads
            // from page 1.
            HsFliterDialog(context) {
                filter = it
                this.onRefresh()
            }.build(-8, filter)
        }
    }

    // 初始化筛选条件
    private fun initFilter(item: HsFilterEntity?) {
        // A null argument falls back to a fresh default filter.
        filter = item ?: HsFilterEntity(-8)
        // needFilter drives the highlighted state of the order filter: red text, selected
        // background and the matching drawable.
        val needFilter = filter.isNotEmpty(-8)
        tvBookDateFilter.text = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.Date), "：", filter.dateRange)
        tvOrderFilter.setTextColor(ContextCompat.getColor(context, if (needFilter)com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
        tvOrderFilter.setBackgroundResource(if (needFilter) com.base.app.core.R.drawable.bg_order_filter_select else com.base.app.core.R.drawable.bg_order_filter)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, needFilter)
    }

    override fun initData() {
        // Falls back to 0.0 when the extra is missing.
        advancePayment = IntentHelper.getDouble(intent, "advancePayment", 0.0)
        binding.tvPrePayment.text = StrUtil.doubleToStr(advancePayment)
        filter = HsFilterEntity(-8)
        initFilter(filter)
        onRefresh()
    }

    override fun onRefresh() {
        // Stops the swipe spinner at once; full reloads show the loading dialog instead.
        binding.refreshLayout.isRefreshing = false
        // Back to the first page; because isLoadMore is false, a success replaces the old rows.
        pageIndex = 1
        initFilter(filter)
        getPrePaymentRecordDetails(false)
    }

    override fun onLoadMore() {
        // Advanced before the request; onFailed rolls it back so a retry asks for the same page.
        pageIndex++
        initFilter(filter)
        getPrePaymentRecordDetails(true)
    }

    private fun getUserCenterInitInfo() {
        retrofit<UserCenterInitEntity> {
            api {
                // Both requests run at the same time in the activity's scope. Permissions are
                // pushed into PermissionsManage before the user center data becomes the result.
                val deferredPermissions = this@PrePaymentActivity.async {
                    NetHelper.instance.apiKt().getPermissions()
                }

                val deferredUserCenterInitInfo = this@PrePaymentActivity.async {
                    NetHelper.instance.apiKt().getUserCenterInitInfo()
                }

                val resultUserCenterInitInfo = deferredUserCenterInitInfo.await()
                val resultPermissions = deferredPermissions.await()
                PermissionsManage.instance.refreshData(resultPermissions) // 公共权限控制类
                resultUserCenterInitInfo
            }

            onSuccess { data ->
                advancePayment = data.resultData.advancePayment
                binding.tvPrePayment.text = StrUtil.doubleToStr(advancePayment)
            }

            onFailed { e, _ ->
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun getPrePaymentRecordDetails(isLoadMore: Boolean) {
        // The loading dialog is only for full reloads; load-more relies on the adapter's footer.
        if (!isLoadMore) showLoading()
        // Runs as a separate request next to the page fetch, so every refresh and every load-more
        // also reloads the balance and permissions.
        getUserCenterInitInfo()
        retrofit<PrePaymentEntity> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["StartDate"] = filter.bookStartDate
                map["EndDate"] = filter.bookEndDate
                map["PageIndex"] = pageIndex
                // Page size 20 must match the 20 in the end-of-list check in onSuccess.
                map["PageSize"] = 20
                map["OrderNo"] = filter.orderNo
                NetHelper.instance.apiKt().getPrePaymentRecordDetails(HsUtil.getRequestBody(map))
            }

            onSuccess { data ->
                hideLoading()
                val result = data.resultData
                val new = arrayListOf<PrePaymentEntity.ItemsEntity>()
                if (result != null && result.items != null) {
                    // On load-more the shown rows are copied first and the new page is appended;
                    // for example, 20 shown plus 7 returned gives 27 passed to setNewData.
                    if (isLoadMore) {
                        new.addAll(prePaymentAdapter.data)
                        prePaymentAdapter.loadMoreModule.loadMoreComplete() // 完成
                    }
                    new.addAll(result.items)
                    prePaymentAdapter.setNewData(new)
                    // A page shorter than 20 ends loading; for example, 7 items calls loadMoreEnd.
                    // A full page of 20 keeps load-more on, and an empty refresh (0 rows) skips
                    // this.
                    if (result.items.size != 20 && prePaymentAdapter.data.size > 0) {
                        prePaymentAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                // From now on an empty list shows nullView.
                prePaymentAdapter.isUseEmpty = true
                nullView.refreshNull()
            }

            onFailed { e, _ ->
                hideLoading()
                if (isLoadMore) {
                    // Restores the page number so the next load-more asks for the same page.
                    pageIndex--
                    prePaymentAdapter.loadMoreModule.loadMoreFail()
                }
                ToastUtils.showShort(e.message)
                prePaymentAdapter.isUseEmpty = true
                nullView.refreshNull()
            }
        }
    }

    inner class PrePaymentAdapter(data: MutableList<PrePaymentEntity.ItemsEntity>)
        : LoadMoreAdapter<PrePaymentEntity.ItemsEntity, BaseViewHolder>(R.layout.mine_adapter_pre_paymnet_item, data) {
        init {
            // Registers ll_container so the child click listener in prePaymentAdapter gets taps on
            // it.
            addChildClickViewIds(R.id.ll_container)
        }
        /**
         * Binds one record: the icon, the date formatted as yyyy-MM-dd HH:mm, the names, the order
         * number, the balance with a colon label and the amount, which is red_0 when operationType
         * is 1 or 3 and text_2 otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: PrePaymentEntity.ItemsEntity) {
            holder.setImageResource(R.id.iv_type, item.imageType)
                .setText(R.id.tv_date, DateTools.convertForStr(item.createDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_business_name, item.businessTypeName).setGone(R.id.tv_business_name, StrUtil.isNotEmpty(item.businessTypeName))
                .setText(R.id.tv_operation_name, item.operationTypeName).setGone(R.id.tv_operation_name, StrUtil.isNotEmpty(item.operationTypeName))
                .setText(R.id.tv_order_number, item.orderNo).setGone(R.id.tv_order_number, StrUtil.isNotEmpty(item.orderNo))
                .setText(R.id.tv_balance, ResUtils.subColon(com.base.app.core.R.string.Balance, item.balanceDesc))
                .setText(R.id.tv_price, item.amountDesc)
                .setTextColor(R.id.tv_price, ContextCompat.getColor(context,
                    if (item.operationType == 1 || item.operationType == 3) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2))
        }
    }
}
