/*
 * Shows the user's wallet balance above a paged list of wallet records, with filters by date range
 * and by order and query type, a show/hide toggle for the balance, and a recharge entry. initData
 * resets the filter and calls onRefresh, which sets the page back to 1, redraws the filter labels
 * and requests the first page plus the permission data; onLoadMore moves to the next page and
 * appends its rows. The filter, pageIndex, balance and isShowWallet fields are shared state,
 * changed by click handlers and read by the network callbacks. Permission results decide which
 * operation buttons show, and any EventBus message triggers a full refresh.
 */
package com.module.unit.mine.business.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.WalletResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.api.NetHelper
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.entity.SelectEntity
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
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyWalletManageBinding
import com.module.unit.mine.dialog.HsFliterDialog
import java.util.ArrayList
import java.util.Calendar

/**
 * 钱包管理
 */
class WalletManageActivity : BaseActy<MineActyWalletManageBinding>(
    R.layout.mine_acty_wallet_manage
), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private val tvBookDateFilter by bindView<TextView>(R.id.tv_book_date_screen)
    private val tvOrderFilter by bindView<TextView>(R.id.tv_order_screen)
    /**
     * Last balance returned by the server, kept so the eye toggle can redraw it without a new
     * request.
     */
    private var balance = 0.0
    /**
     * Restored from and saved to SPUtil under the "isShowWallet" key; true by default.
     */
    private var isShowWallet = true
    /**
     * Page number sent as CurrPage, counted from 1: onRefresh sets it to 1, onLoadMore adds one,
     * and a failed load-more subtracts one again.
     */
    private var pageIndex = 0

    /**
     * Criteria read by every record request; the type dialog replaces the whole object, while the
     * date picker changes it in place.
     */
    private var filter = HsFilterEntity(-14)
    private val nullView by lazy { NullView(context) }
    /**
     * Built lazily, so the RecyclerView gets its layout manager and adapter only on first access,
     * which is the first success or failure callback of a record request.
     */
    private val walletAdapter: WalletAdapter by lazy {
        WalletAdapter(ArrayList())
                .apply {
                    setEmptyView(nullView)
                    // Keeps the empty view hidden until a response has arrived; it is switched on
                    // after both success and failure.
                    isUseEmpty = false
                    setOnItemChildClickListener { adapter, view, position ->
                        if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                        val item = adapter.getItem(position) as? WalletResult.ItemsEntity
                        if (item != null) {
                            when (view.id) {
                                R.id.ll_container -> {
                                    // Rows without busiOrderNo, or of business type -1 (shown with
                                    // a serial number in convert), do not open details; this
                                    // matches when convert decides the order-number icon.
                                    if (!StrUtil.isNotEmpty(item.busiOrderNo) || item.orderBusinessType == -1) return@setOnItemChildClickListener
                                    when (item.orderBusinessType) {
                                        // Type 10 opens details by zalraLioId. Every other type
                                        // uses busiOrderNo.
                                        10 -> HsOrderCenter.HSU.toOrderDetails(
                                            item.orderBusinessType,
                                            item.zalraLioId
                                        )
                                        else -> HsOrderCenter.HSU.toOrderDetails(
                                            item.orderBusinessType,
                                            item.busiOrderNo
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                .also {
                    // The adapter's load-more footer calls back into onLoadMore on this activity.
                    it.loadMoreModule.setOnLoadMoreListener(this)
                    binding.rvWallet.layoutManager = LinearLayoutManager(context)
                    binding.rvWallet.adapter = it
                }
    }

    override fun createBinding() = MineActyWalletManageBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        XGlide.getDefault().with(context).setRadius(10).show(binding.ivWallet, com.base.app.core.R.mipmap.wallet_bg)

        // Restores the persisted choice before the first balance is drawn.
        isShowWallet = SPUtil.get("isShowWallet", true)
        binding.cbWalletEye.isChecked = isShowWallet
        // Flips, persists and redraws the balance locally; no request is made.
        binding.llWalletEye.setOnClickListener {
            isShowWallet = !isShowWallet
            binding.cbWalletEye.isChecked = isShowWallet
            SPUtil.put("isShowWallet", isShowWallet)
            showWalletBalance()
        }
        // Left blank until the first response sets the balance.
        binding.tvTotalBalance.text = ""

        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false)

        tvBookDateFilter.setOnClickListener {
            // Redraws the filter labels from the current filter; the object is not null here, so
            // it stays the same instance.
            initFilter(filter)
            // The picker spans from 12 months back up to now and is preset from the filter's
            // current dates; choosing a range writes it into the filter and reloads from page 1.
            CalendarPicker.getInstance()
                    .initCalendar()
                    .setStartMonth(-12)
                    .setEndDate(Calendar.getInstance().timeInMillis)
                    .setCurDate(filter.getFilterDate(true, true))
                    .setLeaveDate(filter.getFilterDate(true, false))
                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
                    .setNeedPrice(false)
                    .setOnCalendarRangeChooseListener { startDate, endDate ->
                        filter.setDateRange(true, startDate, endDate)
                        onRefresh()
                    }
                    .show(this, 4)
        }

        tvOrderFilter.setOnClickListener {
            // In both lists id 0 is the "All" entry; the ids and titles are passed to the dialog
            // together with the current filter.
            val strX = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.OrderType)
            val orderList = ArrayList<SelectEntity<*>>()
            orderList.add(SelectEntity<Any>(0, ResUtils.getStr(com.base.app.core.R.string.All)))
            orderList.add(SelectEntity<Any>(1, ResUtils.getStr(com.base.app.core.R.string.DomesticFlights)))
            orderList.add(SelectEntity<Any>(2, ResUtils.getStr(com.base.app.core.R.string.IntlFlights)))
            orderList.add(SelectEntity<Any>(3, ResUtils.getStr(com.base.app.core.R.string.DomesticHotel)))
            orderList.add(SelectEntity<Any>(4, ResUtils.getStr(com.base.app.core.R.string.IntlHotel)))
            orderList.add(SelectEntity<Any>(5, ResUtils.getStr(com.base.app.core.R.string.TrainTicket)))
            orderList.add(SelectEntity<Any>(6, ResUtils.getStr(com.base.app.core.R.string.Recharge)))
            orderList.add(SelectEntity<Any>(7, ResUtils.getStr(com.base.app.core.R.string.Withdrawal)))

            val strX1 = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.QueryType)
            val queryList = ArrayList<SelectEntity<*>>()
            queryList.add(SelectEntity<Any>(0, ResUtils.getStr(com.base.app.core.R.string.All)))
            queryList.add(SelectEntity<Any>(1, ResUtils.getStr(com.base.app.core.R.string.Spending)))
            queryList.add(SelectEntity<Any>(2, ResUtils.getStr(com.base.app.core.R.string.Income)))

            // The dialog callback swaps in the returned filter and reloads the list from the first
            // page.
            HsFliterDialog(context as Activity, {
                filter = it
                onRefresh()
            })
                    .setOrderTypeList(strX, orderList)
                    .setQueryTypeList(strX1, queryList)
                    .build(-14, filter)

        }

        binding.llRecharge.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                startActivity(Intent(context, WalletRechargeActivity::class.java))
            }
        }

        binding.llWithdrawal.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                toWithdrawal()
            }
        }

        binding.llOnlyWithdrawal.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                toWithdrawal()
            }
        }
    }

    /**
     * Uses the cached balance, so it can run without a response; when hidden, five asterisks
     * replace the amount.
     */
    private fun showWalletBalance() {
        if (isShowWallet) {
            binding.tvTotalBalance.text = StrUtil.showPriceToStr(balance)
        } else {
            binding.tvTotalBalance.text = "*****"
        }
    }

    /**
     * A null argument falls back to a fresh HsFilterEntity(-14). The date label always shows
     * filter.dateRange, while only the type button changes color, background and drawables,
     * turning red when filter.isNotEmpty(-14) is true.
     */
    private fun initFilter(s: HsFilterEntity?) {
        filter = s ?: HsFilterEntity(-14)
        val isNotEmpty = filter.isNotEmpty(-14)
        tvBookDateFilter.text =
            StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.Date), "：", filter.dateRange)

        tvOrderFilter.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNotEmpty) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
            )
        )
        tvOrderFilter.setBackgroundResource(if (isNotEmpty) com.base.app.core.R.drawable.bg_order_filter_select else com.base.app.core.R.drawable.bg_order_filter)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, isNotEmpty)

    }

    /**
     * Starts from a fresh filter each time, then loads page 1 and applies the cached permissions
     * at once, so buttons are set before the permission request returns.
     */
    override fun initData() {
        filter = HsFilterEntity(-14)
        initFilter(filter)

        onRefresh()
        operationBtn()
    }

    /**
     * Reads the cached permissions; when recharge is enabled the operation container and recharge
     * button show, otherwise the whole container is gone. Both withdrawal buttons are set the same
     * way in either branch. Called again after getPermissions succeeds.
     */
    private fun operationBtn() {
        val permissionsEntity = PermissionsManage.getInstance().permissionsInfo
        val personalWalletPermission =
            permissionsEntity?.myMelvelinPermission?.personalWalletPermission
        if (personalWalletPermission != null
            && personalWalletPermission.isEnableRecharge
            && personalWalletPermission.isEnableRecharge
        ) {
            binding.llOperationContainer.visibility = View.VISIBLE
            binding.llRecharge.visibility = View.VISIBLE
        } else {
            binding.llOperationContainer.visibility = View.GONE
        }
        binding.llWithdrawal.visibility = View.INVISIBLE
        binding.llOnlyWithdrawal.visibility = View.GONE
    }

    override fun onRefresh() {
        // Stops the swipe spinner at once; progress is shown by showLoading during the request
        // instead.
        binding.refreshLayout.isRefreshing = false
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageIndex = 1
        initFilter(filter)
        getLxdRecordDetails(false)
        getPermissions()
    }

    override fun onLoadMore() {
        pageIndex++
        initFilter(filter)
        getLxdRecordDetails(true)
    }

    /**
     * 查询余额和账户明细
     */
    private fun getLxdRecordDetails(isLoadMore: Boolean) {
        // Only first-page loads show the blocking loading view; load-more relies on the adapter
        // footer.
        if (!isLoadMore) showLoading(true)
        retrofit<WalletResult> {
            api {
                // LinkedHashMap keeps the keys in insertion order when the body is built.
                val parameter = linkedMapOf<String, Any?>()
                parameter["CreateBeginTime"] = filter.bookStartDate
                parameter["CreateEndTime"] = filter.bookEndDate
                parameter["BusiType"] = filter.orderType
                parameter["OperaType"] = filter.queryType
                parameter["CurrPage"] = pageIndex
                // Must stay equal to the 20 in the end-of-list check below.
                parameter["PageSize"] = 20
                NetHelper.getInstance().apiWallet().getWalletRecordDetails(HsUtil.getRequestBody(parameter))
            }
            onSuccess {
                hideLoading()
                val resultData = it.resultData

                // A missing resultData keeps the previous balance, but it is still redrawn.
                if (resultData != null) balance = resultData.balance
                showWalletBalance()

                val list = ArrayList<WalletResult.ItemsEntity>()
                if (resultData != null) {
                    resultData.walletRecordList?.run {
                        // On load-more the rows already shown are copied first and the footer is
                        // completed; on refresh the list holds only the new page.
                        if (isLoadMore) {
                            list.addAll(walletAdapter.data)
                            walletAdapter.loadMoreModule.loadMoreComplete()
                        }
                        list.addAll(this)
                        walletAdapter.setNewData(list)

                        //是否加载完成
                        if (size != 20
                            && walletAdapter.data.size > 0
                        ) walletAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                // From now on an empty list shows nullView.
                walletAdapter.isUseEmpty = true
                nullView.refreshNull()
            }
            onFailed { e, _ ->
                hideLoading()
                if (isLoadMore) {
                    // Moves the page back so the next load-more asks for the same page again.
                    pageIndex--
                    walletAdapter.loadMoreModule.loadMoreFail()
                }
                ToastUtils.showShort(e.message)
                walletAdapter.isUseEmpty = true
                nullView.refreshNull()
            }
        }
    }

    /**
     * 企业权限
     */
    private fun getPermissions() {
        // On success the permission data is stored in PermissionsManage and the buttons are
        // redrawn; on failure nothing changes, so the cached state stays on screen.
        retrofit<PermissionsEntity> {
            api {
                NetHelper.getInstance().apiKt().getPermissions()
            }
            onSuccess {
                PermissionsManage.getInstance().refreshData(it)
                operationBtn()
            }
            onFailed { _, _ ->

            }
        }
    }

    /**
     * Returning true enables the status bar handling in BaseActy.
     */
    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Registers ll_container as a child-click view, which is what makes the click listener on
     * walletAdapter fire for a row.
     */
    inner class WalletAdapter(data: MutableList<WalletResult.ItemsEntity>) :
        LoadMoreAdapter<WalletResult.ItemsEntity, BaseViewHolder>(
            R.layout.mine_adapter_wallet_item,
            data
        ) {
        init {
            addChildClickViewIds(R.id.ll_container)
        }

        override fun convert(holder: BaseViewHolder, item: WalletResult.ItemsEntity) {
            // Rows of business type -1 are labelled with the serial number flowNo; every other row
            // shows busiOrderNo under the order-number label.
            val orderNumber =
                if (item.orderBusinessType == -1) Pair(com.base.app.core.R.string.SerialNumber, item.flowNo) else Pair(
                    com.base.app.core.R.string.OrderNumber,
                    item.busiOrderNo
                )
            holder.setImageResource(R.id.iv_type, item.imageType)
                .setText(
                    R.id.tv_date,
                    DateTools.convertForStr(item.createTime, "yyyy-MM-dd HH:mm")
                )
                .setText(R.id.tv_business_name, item.busiTypeDesc)
                .setGone(R.id.tv_business_name, StrUtil.isNotEmpty(item.busiTypeDesc))
                .setText(R.id.tv_operation_name, item.operaTypeDesc)
                .setGone(R.id.tv_operation_name, StrUtil.isNotEmpty(item.operaTypeDesc))
                .setText(R.id.tv_order_number, ResUtils.subColon(orderNumber.first, orderNumber.second))
                .setGone(
                    R.id.iv_order_number,
                    StrUtil.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1
                )
                .setText(
                    R.id.tv_balance,
                    ResUtils.subColon(com.base.app.core.R.string.Balance, StrUtil.showPriceToStr(item.balance))
                )
                .setText(
                    R.id.tv_price,
                    StringBuilder().also {
                        // isPosiAndNegaSign picks both sign and color: true gives "+" in red,
                        // false gives "-" in text_2; an amount of 12.5 with true becomes "+"
                        // followed by showPriceToStr(12.5).
                        it.append(if (item.isPosiAndNegaSign) "+" else "-")
                        it.append(StrUtil.showPriceToStr(item.amount))
                    }
                )
                .setTextColor(
                    R.id.tv_price,
                    ContextCompat.getColor(
                        context,
                        if (item.isPosiAndNegaSign) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2
                    )
                )
        }
    }

    private fun toWithdrawal() {}

    /**
     * Returning true makes BaseActy deliver EventBus messages to onEventMessage.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Every message, whatever its type, reloads the list and permissions from page 1.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }
}
