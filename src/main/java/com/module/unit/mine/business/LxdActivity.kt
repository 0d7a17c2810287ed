/*
 * Shows a paged list of records fetched from a remote endpoint, filtered by a booking-date range,
 * with pull-to-refresh and load-more. initData resets the shared filter and calls onRefresh.
 * onRefresh and onLoadMore set pageIndex, relabel the filter view and call getLxdRecordDetails,
 * which posts the range and page and then either replaces or appends the adapter's rows. The
 * calendar picker writes a new range into the same filter and reloads from page one. The top bar's
 * right button fetches a rules URL and opens it as a web page, and tapping a row opens that
 * order's details.
 */
package com.module.unit.mine.business

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.LxdResult
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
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
import com.soldelio.melvelinLive.data.LxdRulesResult
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyLxdBinding
import java.util.ArrayList
import java.util.Calendar

class LxdActivity : BaseActy<MineActyLxdBinding>(R.layout.mine_acty_lxd),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Both filter labels are bound by view id through bindView rather than through the binding
     * object.
     */
    private val tvBookDateFilter: TextView by bindView(R.id.tv_book_date_screen)
    private val tvOrderFilter: TextView by bindView(R.id.tv_order_screen)
    /**
     * Page number sent as CurrPage: onRefresh sets it to 1, onLoadMore increments it first, and a
     * failed load-more decrements it back.
     */
    var pageIndex: Int = 0
    /**
     * Shared by the picker callback, initFilter and the request, which reads its bookStartDate and
     * bookEndDate; the same -12 is passed again to isNotEmpty.
     */
    var filter: HsFilterEntity = HsFilterEntity(-12)
    /**
     * Created lazily because it needs the activity context; lxdAdapter installs it as its empty
     * view.
     */
    val nullView by lazy {
        NullView(context)
    }

    override fun createBinding(): MineActyLxdBinding {
        return MineActyLxdBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.run {
            setOnRefreshListener(this@LxdActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }

        binding.topBarContainer.setRightClickListener {
            getLxdRule()
        }

        // Cleared until the first successful response fills it with lxdCnt.
        binding.tvTotalLxd.text = ""

        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false)
        // The picker is seeded with the filter's current start and end dates; a chosen range is
        // stored in the filter and onRefresh reloads from page one.
        tvBookDateFilter.setOnClickListener {
            initFilter(filter)
            CalendarPicker.getInstance().initCalendar()
                .setStartMonth(-12)
                .setEndDate(Calendar.getInstance().timeInMillis)
                .setCurDate(filter.getFilterDate(true, true))
                .setLeaveDate(filter.getFilterDate(true, false))
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { startEntity, endEntity ->
                    filter.setDateRange(true, startEntity, endEntity)
                    onRefresh()
                }.show(this@LxdActivity, 4)
        }

        /**订单筛选隐藏*/
        tvOrderFilter.visibility = View.GONE

    }

    /**
     * A null argument falls back to a fresh HsFilterEntity(-12); either way the result replaces
     * this.filter before the date label is rebuilt as "Date：" plus its dateRange.
     */
    private fun initFilter(filter: HsFilterEntity?) {
        var curFilter = filter
        if (curFilter == null) curFilter = HsFilterEntity(-12)
        this.filter = curFilter
        val isFilter: Boolean = curFilter.isNotEmpty(-12)
        tvBookDateFilter.text = StrUtil.appendTo(
            ResUtils.getStr(com.base.app.core.R.string.Date),
            "：",
            this.filter.dateRange
        )

        // Red text and the selected background mark a non-empty filter; otherwise the default
        // colour and background are used.
        if (isFilter) {
            tvOrderFilter.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            tvOrderFilter.setBackgroundResource(com.base.app.core.R.drawable.bg_order_filter_select)
        } else {
            tvOrderFilter.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.text_default))
            tvOrderFilter.setBackgroundResource(com.base.app.core.R.drawable.bg_order_filter)
        }
        HsUtil.setCompoundDrawables(context, tvOrderFilter, isFilter)
    }

    override fun initData() {
        filter = HsFilterEntity(-12)
        initFilter(filter)
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once because the first page shows showLoading instead.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        initFilter(filter)
        getLxdRecordDetails(false)
    }

    override fun onLoadMore() {
        pageIndex++
        initFilter(filter)
        getLxdRecordDetails(true)
    }

    /**
     * Posts the date range, page and a fixed page size of 20; only a non-load-more call shows the
     * loading dialog, and its flag decides whether results replace or extend the list.
     */
    private fun getLxdRecordDetails(isLoadMore: Boolean) {
        if (!isLoadMore) showLoading(true)
        retrofit<LxdResult> {
            api {
                NetHelper.instance.apiLxd()
                    .getLxdRecordDetails(
                        HsUtil.getRequestBody(
                            mutableMapOf(
                                Pair("CreateBeginTime", filter.bookStartDate),
                                Pair("CreateEndTime", filter.bookEndDate),
                                Pair("CurrPage", pageIndex),
                                Pair("PageSize", 20)
                            )
                        )
                    )
            }

            onSuccess { data ->
                hideLoading()
                val resultData = data.resultData
                binding.tvTotalLxd.text = resultData?.lxdCnt
                // A missing resultData becomes an empty list, so a refresh then clears the rows.
                val items: List<LxdResult.ItemsEntity> = resultData?.lxdRecordList ?: mutableListOf()
                val itemsTemp = ArrayList<LxdResult.ItemsEntity>()
                // On load-more the existing rows are copied first and the new page appended; for
                // example 20 rows plus a page of 7 yields 27.
                if (isLoadMore) {
                    itemsTemp.addAll(lxdAdapter.data)
                    lxdAdapter.loadMoreModule.loadMoreComplete()
                }
                itemsTemp.addAll(items)
                lxdAdapter.setNewData(itemsTemp)
                // Any page whose size is not 20 is treated as the last one; with 7 items
                // loadMoreEnd is called. It is skipped when the list is empty so the empty view is
                // shown.
                if (items.size != 20 && lxdAdapter.data.isNotEmpty()) lxdAdapter.loadMoreModule.loadMoreEnd()
                // The empty view stays off until a response arrives, so it does not appear before
                // the first load finishes.
                lxdAdapter.isUseEmpty = true
                nullView.refreshNull()
            }

            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
                if (isLoadMore) {
                    // Rolls the page back so the next load-more asks for the same page again.
                    pageIndex--
                    lxdAdapter.loadMoreModule.loadMoreFail()
                }
                lxdAdapter.isUseEmpty = true
                nullView.refreshNull()
            }
        }
    }

    private fun getLxdRule() {
        showLoading(true)
        retrofit<LxdRulesResult> {
            api {
                NetHelper.instance.apiLxd()
                    .getLxdRule()
            }

            onSuccess { data ->
                hideLoading()
                // Navigation happens only for a non-empty rule URL; otherwise the call just hides
                // the loading dialog.
                if (StrUtil.isNotEmpty(data.resultData?.ruleInfoUrl)) {
                    ARouterCenter.APP.toWebTitle(
                        data.resultData?.ruleInfoUrl,
                        ResUtils.getStr(com.base.app.core.R.string.LxdRules)
                    )
                }
            }

            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * The first access also attaches a LinearLayoutManager and this adapter to rvLxd, so the list
     * is wired up on first use.
     */
    val lxdAdapter by lazy {
        val adapter = LxdAdapter(mutableListOf())
        adapter.setEmptyView(nullView)
        adapter.isUseEmpty = false
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val item: LxdResult.ItemsEntity? = adapter.getItem(position) as LxdResult.ItemsEntity?
            item?.run {
                if (view.id == R.id.ll_container) {
                    // Rows with an empty busiOrderNo or an orderBusinessType of -1 do not
                    // navigate; convert reads the same condition for the order number view.
                    if (StrUtil.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1) {
                        // Type 10 (train tickets) opens its detail by zalraLioId; other types
                        // use busiOrderNo.
                        if (10 == orderBusinessType) {//火车票
                            HsOrderCenter.HSU.toOrderDetails(orderBusinessType, item.zalraLioId)
                        } else {
                            HsOrderCenter.HSU.toOrderDetails(orderBusinessType, item.busiOrderNo)
                        }

                    }
                }
            }
        }
        // Scrolling to the end calls this activity's onLoadMore.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.rvLxd.layoutManager = LinearLayoutManager(context)
        binding.rvLxd.adapter = adapter
        adapter
    }

    inner class LxdAdapter constructor(data: List<LxdResult.ItemsEntity>) :
        LoadMoreAdapter<LxdResult.ItemsEntity, BaseViewHolder>(R.layout.mine_adapter_lxd_item, data) {

        init {
            // Registers the row container so setOnItemChildClickListener receives its clicks.
            addChildClickViewIds(R.id.ll_container)
        }

        /**
         * The amount is prefixed by isPosiAndNegaSign: true with lxdCnt "5" shows "+5" in red_0,
         * false shows "-5" in text_2; dates are formatted as yyyy-MM-dd HH:mm.
         */
        override fun convert(holder: BaseViewHolder, item: LxdResult.ItemsEntity) {
            holder
                .setImageResource(R.id.iv_type, item.imageType)
                .setText(R.id.tv_date, DateTools.convertForStr(item.createTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_business_name, item.busiTypeDesc)
                .setGone(R.id.tv_business_name, StrUtil.isNotEmpty(item.busiTypeDesc))
                .setText(R.id.tv_operation_name, item.operaTypeDesc)
                .setGone(R.id.tv_operation_name, StrUtil.isNotEmpty(item.operaTypeDesc))
                .setText(R.id.tv_order_number, item.busiOrderNo)
                .setGone(R.id.tv_order_number, StrUtil.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1)
                .setText(R.id.tv_balance, ResUtils.subColon(com.base.app.core.R.string.Surplus, item.lxdBalance))
                .setText(R.id.tv_price, "${if (item.isPosiAndNegaSign) "+" else "-"}${item.lxdCnt}")
                .setTextColor(
                    R.id.tv_price, ContextCompat.getColor(
                        context,
                        if (item.isPosiAndNegaSign) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2
                    )
                )
        }
    }

}
