/*
 * Shows a paged, date-filtered list of lxd records with a header that holds the total count and a
 * date picker. The screen sends requests through `LxdPresenter.applyFilter(page, filter,
 * isLoadMore)`. The presenter answers through the `LxdView` callbacks: `showLxdResult` on success
 * and `dismiss` on failure. `pageIndex` and `filter` are shared by `onRefresh`, `onLoadMore` and
 * the header's calendar handler. The adapter and empty view are created lazily, so the first use
 * of `adapter` also attaches it to the RecyclerView.
 */
package com.module.person.melvelin.business.mine.lxd

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.LxdResult
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as FormatUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyLxdBinding
import com.module.person.melvelin.mvp.presenter.lxd.LxdPresenter
import app.checkin.DateHelper
import app.order.ui.LxdView
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import com.base.app.core.third.router.HsOrderCenter
import java.util.Calendar

@Route(path = "/person/lxd/LxdDetails")
class LxdPActy : BaseMvpActy<PActyLxdBinding, LxdPresenter>(R.layout.p_acty_lxd), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, LxdView {
    /**
     * Created on first use of `adapter`, because `createAdapter` installs it as the adapter's
     * empty view.
     */
    private val emptyView by lazy { createEmptyView() }
    /**
     * First access builds the adapter, sets the RecyclerView's layout manager and attaches the
     * adapter to it, so nothing may read `binding.rvRecord.adapter` before this runs.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Both stay null until `createHeaderView` runs, so every use goes through a safe call.
     */
    private var totalView: TextView? = null
    private var dateFilterView: TextView? = null

    /**
     * Holds the page number last reported by `showLxdResult`; `onLoadMore` sends this stored value
     * to the presenter unchanged.
     */
    private var pageIndex = 0
    private var filter: HsFilterEntity = HsFilterEntity(-12)

    override fun createBinding(): PActyLxdBinding = PActyLxdBinding.inflate(layoutInflater)

    override fun createPresenter(): LxdPresenter {
        return LxdPresenter()
    }

    /**
     * The filter is reset before the header is built, because `createHeaderView` reads it to label
     * the date filter and seed the calendar.
     */
    override fun initData() {
        filter = HsFilterEntity(-12)

        // This is the first access to `adapter`, so it creates the adapter and empty view and
        // binds them to the RecyclerView before the first request is sent.
        adapter.addHeaderView(createHeaderView())
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.tvGuide.setThrottledClick {
            presenter.loadRule()
        }
    }

    /**
     * The spinner is cleared at once rather than when the response arrives. Every refresh asks for
     * page 1 with `isLoadMore` false, which `showLxdResult` treats as a full replacement.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.applyFilter(1, filter, false)
    }

    /**
     * Called by the adapter's load-more module when the list is scrolled to its end.
     */
    override fun onLoadMore() {
        presenter.applyFilter(pageIndex, filter, true)
    }

    /**
     * For pages above 1, old rows are kept and new rows are appended; page 1 replaces the list.
     * Example: page 2 with 15 rows gives 20 + 15 = 35 rows, and because 15 < 20 load-more is
     * ended. A null result counts as zero rows, which leaves page 1 empty and shows the empty
     * view.
     */
    override fun showLxdResult(resultData: LxdResult?, pageIndex: Int) {
        this.pageIndex = pageIndex
        totalView?.text = ResourceHelper.formatResWithString(
            CoreR.string.CountFormat_x,
            FormatUtils.formatDecimal(resultData?.newLxdCnt)
        )

        val data = resultData?.lxdRecordList ?: mutableListOf()
        val dataList = mutableListOf<LxdResult.ItemsEntity>()

        // `loadMoreComplete` is only needed for append pages, since page 1 comes from a refresh
        // and not from the load-more module.
        if (pageIndex > 1) {
            dataList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        dataList.addAll(data)
        adapter.setNewData(dataList)
        // A page with fewer than 20 rows is taken as the last one, and load-more stops firing.
        if (data.size < 20) {
            adapter.loadMoreModule.loadMoreEnd()
        }

        // The empty view is turned on only after the first response, so it does not show while the
        // first load is still running.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    /**
     * Failure path: the load-more footer switches to its failed state, and the empty view is
     * enabled with its retry option.
     */
    override fun dismiss() {
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    private fun createEmptyView(): NullView {
        return NullView(context)
    }

    private fun createAdapter(): LxdAdapter {
        return LxdAdapter(mutableListOf()).apply {
            setEmptyView(this@LxdPActy.emptyView)
            this.isUseEmpty = false
            this.headerWithEmptyEnable = true
            this.loadMoreModule.setOnLoadMoreListener(this@LxdPActy)
            // Only `ll_container` is registered as a child-click id, in `LxdAdapter`'s init block,
            // and rapid repeat clicks are ignored.
            this.setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.isRapidClick()) {
                    val item = adapter.getItem(position) as LxdResult.ItemsEntity?
                    if (item != null) {
                        if (view.id == R.id.ll_container) {
                            // This is the same condition `convert` uses for the order-number view,
                            // and it keeps rows without an order number or with type -1 from
                            // navigating.
                            if (StringUtils.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1) {
                                // Type 10 is opened by zalraLioId. Every other type is opened by
                                // busiOrderNo.
                                if (item.orderBusinessType == BusinessOptions.Train) {
                                    HsOrderCenter.HSP.toOrderDetails(
                                        item.orderBusinessType,
                                        item.zalraLioId
                                    )
                                } else {
                                    HsOrderCenter.HSP.toOrderDetails(
                                        item.orderBusinessType,
                                        item.busiOrderNo
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The RecyclerView is wired inside the factory, so the lazy `adapter` and the list
            // binding are always set up together.
            binding.rvRecord.layoutManager = LinearLayoutManager(this@LxdPActy.context)
            binding.rvRecord.adapter = this
        }
    }

    private fun createHeaderView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.p_view_lxd_header, null)
        val llHeaderContainer = view.findViewById<LinearLayout>(R.id.ll_head_container)
        view.findViewById<TextView>(R.id.tv_title).apply {
            setText(ResourceHelper.getAppString(CoreR.string.CurrentLxd))
        }
        // `post` defers the work until after layout, when the header's height is known. Example: a
        // 1200px list with a 300px header gives a 900px empty layout.
        llHeaderContainer.post {
            //需要重新计算空布局的高度
            val headerHeight = llHeaderContainer.height
            adapter.emptyLayout?.layoutParams?.height = binding.rvRecord.height - headerHeight
        }

        totalView = view.findViewById(R.id.tv_total)
        dateFilterView = view.findViewById(R.id.tv_book_date_filter)

        // The total stays blank until `showLxdResult` fills it.
        totalView?.text = ""

        TravelUtils.setArrowDrawable(context, dateFilterView, false)
        setFilter(filter)

        // Opens a single-date picker whose latest selectable time is now, pre-set from the current
        // filter. Picking a date updates the filter in place, relabels the header and reloads from
        // page 1.
        dateFilterView?.setOnClickListener {
            CalendarController.instance.reset()
                .setMonthOffset(-12)
                .setEndTime(Calendar.getInstance().timeInMillis)
                .setBaseTime(filter.getFilterDate(true, true))
                .setSelectedTime(filter.getFilterDate(true, false))
                .setHint(ResourceHelper.getAppString(CoreR.string.SelectDate))
                .setRangeSelect(false)
                .setHandler { start: CalendarEntity, end: CalendarEntity ->
                    filter.setDateRange(true, start, end)
                    setFilter(filter)
                    onRefresh()
                }
                .show(this, 4)
        }
        return view
    }

    /**
     * A null argument falls back to a fresh `HsFilterEntity(-12)`. The label is the "Date" string,
     * a full-width colon and the filter's `dateRange`, joined by `concatNonEmpty`.
     */
    private fun setFilter(filter: HsFilterEntity?) {
        this.filter = filter ?: HsFilterEntity(-12)
        dateFilterView?.text =
            StringUtils.concatNonEmpty(ResourceHelper.getAppString(CoreR.string.Date), "：", this.filter.dateRange)
    }

    /**
     * Row adapter for the record list; it registers `ll_container` so that taps on it reach the
     * activity's child-click listener.
     */
    class LxdAdapter(data: MutableList<LxdResult.ItemsEntity>) :
        LoadMoreAdapter<LxdResult.ItemsEntity, BaseViewHolder>(R.layout.p_adapter_lxd_item, data) {
        init {
            addChildClickViewIds(R.id.ll_container)
        }

        @SuppressLint("DefaultLocale")
        override fun convert(holder: BaseViewHolder, item: LxdResult.ItemsEntity) {
            // `tv_price` shows "+" when `isPosiAndNegaSign` is true and "-" otherwise, followed by
            // the formatted `newLxdCnt`. Its colour follows the same flag: `red_0` when true,
            // `text_2` when false.
            holder.setImageResource(R.id.iv_type, item.imageType)
                .setText(R.id.tv_date, DateHelper.formatDateString(item.createTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_business_name, item.busiTypeDesc)
                .setGone(R.id.tv_business_name, StringUtils.isNotEmpty(item.busiTypeDesc))
                .setText(R.id.tv_operation_name, item.operaTypeDesc)
                .setGone(R.id.tv_operation_name, StringUtils.isNotEmpty(item.operaTypeDesc))
                .setText(R.id.tv_order_number, item.busiOrderNo)
                .setGone(
                    R.id.tv_order_number,
                    StringUtils.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1
                )
                .setText(
                    R.id.tv_balance,
                    ResourceHelper.formatLabelWithRes(
                        CoreR.string.Surplus,
                        FormatUtils.formatDecimal(item.newLxdBalance)
                    )
                )
                .setText(
                    R.id.tv_price,
                    ((if (item.isPosiAndNegaSign) "+" else "-") + FormatUtils.formatDecimal(item.newLxdCnt))
                )
                .setTextColor(
                    R.id.tv_price, ContextCompat.getColor(
                        context,
                        if (item.isPosiAndNegaSign) WidgetR.color.red_0 else WidgetR.color.text_2
                    )
                )
        }
    }
}
