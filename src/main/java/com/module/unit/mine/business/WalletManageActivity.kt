/*
 * Shows the personal wallet: the current balance, which can be masked, and a paged list of wallet
 * records that can be filtered by date range, order type and query type. Every change to the
 * filter, a swipe, or an event-bus message ends in onRefresh. onRefresh resets to page 1, redraws
 * the filter labels, requests that page and reloads the permissions that decide which buttons are
 * visible. onLoadMore asks for the next page and appends it to the rows already shown. The filter
 * field is the shared state: the date picker changes it in place, the type dialog replaces it, and
 * every request reads it.
 */
package com.module.unit.mine.business

import android.content.Intent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.model.entity.order.WalletResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.widget.dialog.FliterOrderDialog
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyWalletManageBinding

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import com.module.unit.common.R as CommonR

/**
 * The activity is its own swipe-refresh listener and its own load-more listener, so the swipe
 * gesture and the list footer both call back into onRefresh and onLoadMore on this class.
 */
class WalletManageActivity : BaseActy<MineActyWalletManageBinding>(R.layout.mine_acty_wallet_manage),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    override fun createBinding(): MineActyWalletManageBinding = MineActyWalletManageBinding.inflate(layoutInflater)
    /**
     * The empty view is hidden at start and is shown again only after a successful response leaves
     * the adapter with no rows.
     */
    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)

    /**
     * 账户余额
     */
    private var balance = 0.0

    /**
     * Page number sent as CurrPage. It stays 0 until the first onRefresh sets it to 1, and a
     * failed load-more rolls it back by one.
     */
    private var pageIndex = 0

    /**
     * This value is replaced in initEvent by the cached preference, which defaults to true when
     * nothing has been saved.
     */
    private var isShowWallet = true
    private val tvBookDateFilter:TextView by bindView(CommonR.id.tv_book_date_screen)
    private val tvOrderFilter:TextView by bindView(CommonR.id.tv_order_screen)

    /**
     * Current query filter, read by both the labels and the request. The date picker changes it in
     * place, the order dialog swaps in a new object, and initData resets it.
     */
    private var filter = OrderFilterEntity(-14)

    override fun initEvent() {
        super.initEvent()
        llEmpty.visibility = GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // The wallet card background is drawn with 10-unit rounded corners.
        XGlide.getDefault().with(context)
            .setRadius(10)
            .show(binding.ivWallet, CoreR.mipmap.wallet_bg)
        // 是否显示余额，取自本地缓存
        isShowWallet = SPUtil.get("isShowWallet", true)
        // The checkbox only mirrors the flag. A tap on the surrounding row flips the flag, saves
        // it and redraws the last fetched balance, without sending a new request.
        binding.cbWalletEye.isChecked = isShowWallet
        binding.llWalletEye.setOnClickListener {
            isShowWallet = !isShowWallet
            binding.cbWalletEye.isChecked = isShowWallet
            SPUtil.put("isShowWallet", isShowWallet)
            showWalletBalance()
        }
        // 金额---默认先隐藏
        binding.tvTotalBalance.text = ""
        //筛选
        HsUtil.setCompoundDrawables(context, tvBookDateFilter,false)
        // Both filter labels start in the unselected drawable state; afterwards initFilter updates
        // only the order-type label.
        HsUtil.setCompoundDrawables(context, tvOrderFilter,false)

        tvBookDateFilter.setOnClickListener { // 日期筛选
            // The labels are redrawn first, and the picker is then seeded from the filter's
            // current start and end dates.
            initFilter(filter)
            // The selectable range runs from 12 months back up to the present moment. Choosing a
            // range writes it into the existing filter object and reloads from page 1.
            CalendarPicker.getInstance().initCalendar()
                .setStartMonth(-12)
                .setEndDate(Calendar.getInstance().timeInMillis)
                .setCurDate(filter.getFilterDate(true, true))
                .setLeaveDate(filter.getFilterDate(true, false))
                .setTitle(ResUtils.getStr(CoreR.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { curDate, leaveDate ->
                    filter.setDateRange(true, curDate, leaveDate)
                    onRefresh()
                }.show(this, 4)
        }

        // 业务类型筛选
        tvOrderFilter.setOnClickListener {
            // Each list pairs an integer id with a label, and in both lists id 0 is labelled All.
            // The dialog returns the chosen ids inside the new filter object.
            val orderType = ResUtils.getStrX(CoreR.string.PleaseSelect_x, CoreR.string.OrderType)
            val selectList = ArrayList<SelectEntity<*>>()
            selectList.add(SelectEntity<Any>(0, ResUtils.getStr(CoreR.string.All)))
            selectList.add(SelectEntity<Any>(1, ResUtils.getStr(CoreR.string.DomesticFlights)))
            selectList.add(SelectEntity<Any>(2, ResUtils.getStr(CoreR.string.IntlFlights)))
            selectList.add(SelectEntity<Any>(3, ResUtils.getStr(CoreR.string.DomesticHotel)))
            selectList.add(SelectEntity<Any>(4, ResUtils.getStr(CoreR.string.InternationalHotel)))
            selectList.add(SelectEntity<Any>(5, ResUtils.getStr(CoreR.string.TrainTicket)))
            selectList.add(SelectEntity<Any>(6, ResUtils.getStr(CoreR.string.Recharge)))
            selectList.add(SelectEntity<Any>(7, ResUtils.getStr(CoreR.string.Withdrawal)))
            val queryType = ResUtils.getStrX(CoreR.string.PleaseSelect_x, CoreR.string.QueryType)
            val selectList1 = ArrayList<SelectEntity<*>>()
            selectList1.add(SelectEntity<Any>(0, ResUtils.getStr(CoreR.string.All)))
            selectList1.add(SelectEntity<Any>(1, ResUtils.getStr(CoreR.string.Spending)))
            selectList1.add(SelectEntity<Any>(2, ResUtils.getStr(CoreR.string.Income)))
            // The callback parameter shadows the filter field, so the assignment needs the
            // qualified this to replace the activity's filter before the refresh.
            val dialog =
                FliterOrderDialog(context) { filter ->
                    this@WalletManageActivity.filter = filter
                    onRefresh()
                }.setOrderTypeList(orderType, selectList)
                    .setQueryTypeList(queryType, selectList1)
            // The dialog receives the current filter, so it works from the selections already
            // applied.
            dialog.build(-14, filter)
        }

        //充值
        binding.llRecharge.setOnClickListener {ClickDelayUtils.isFastDoubleClick{
            // The recharge screen opens only through ClickDelayUtils' double-click guard.
            val intent = Intent(context, WalletRechargeActivity::class.java)
            startActivity(intent)
        } }
        //提现
        binding.llWithdrawal.setOnClickListener { ClickDelayUtils.isFastDoubleClick{toWithdrawal()} }
        binding.llOnlyWithdrawal.setOnClickListener { ClickDelayUtils.isFastDoubleClick{toWithdrawal()} }
    }


    /**
     * Reads only the cached balance field, so it can be called after each response and after each
     * toggle. When masked it shows five asterisks whatever the amount.
     */
    private fun showWalletBalance() {
        if (isShowWallet) {
            binding.tvTotalBalance.text = StrUtil.showPriceToStr(balance)
        } else {
            binding.tvTotalBalance.text = "*****"
        }
    }


    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * A null argument falls back to a fresh filter. The date label always shows the range after a
     * full-width colon. hasFilter, taken from isNotEmpty(-14), switches the order label between
     * its red selected style and its default style.
     */
    private fun initFilter(filter: OrderFilterEntity?) {
        this.filter = filter ?: OrderFilterEntity(-14)
        val hasFilter = this.filter.isNotEmpty(-14)
        tvBookDateFilter.text = StrUtil.appendTo(
            ResUtils.getStr(CoreR.string.Date), "\uff1a",
            this.filter.getDateRange(true)
        )
        tvOrderFilter.setTextColor(ContextCompat.getColor(context, if (hasFilter) WidgetR.color.red_0 else WidgetR.color.text_default))
        tvOrderFilter.setBackgroundResource(if (hasFilter) CoreR.drawable.bg_order_filter_select else CoreR.drawable.bg_order_filter)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, hasFilter)
    }

    /**
     * First load: the filter starts fresh and records are requested. The buttons are set from the
     * cached permissions right away, and getPermissions re-evaluates them once the network copy
     * arrives.
     */
    override fun initData() {
        filter = OrderFilterEntity(-14)
        initFilter(filter)
       onRefresh()
        operationBtn()
    }

    /**
     * 操作按钮区域
     */
    private fun operationBtn(){
        val permissionsInfo = PermissionsManage.getInstance().getPermissionsInfo()
        val personalWalletPermission = permissionsInfo?.getMyMelvelinPermission()?.getPersonalWalletPermission()
        // The operation row appears only when a wallet permission exists and its isEnableRecharge
        // flag is true; otherwise the whole container is removed.
        if (personalWalletPermission != null && personalWalletPermission.isEnableRecharge == true && personalWalletPermission.isEnableRecharge == true) { //是否启用充值
            binding.llOperationContainer.visibility = VISIBLE
            binding.llRecharge.visibility = VISIBLE
        } else {
            binding.llOperationContainer.visibility = GONE
        }
        // Both withdrawal controls are hidden whatever the permissions say. INVISIBLE keeps this
        // one's space in the row, while GONE removes the other from the layout.
        binding.llWithdrawal.visibility = INVISIBLE
        binding.llOnlyWithdrawal.visibility = GONE
    }

    private fun toWithdrawal(){
     // 提现功能暂未实现
    }

    /**
     * The swipe spinner is stopped at once because a full refresh shows the loading dialog
     * instead. Page 1 replaces the list rather than appending to it.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        initFilter(filter)
        getLxdRecordDetails(false)
        getPermissions()
    }

    /**
     * The page is advanced before the request; onFailed undoes the increment so the next attempt
     * asks for the same page.
     */
    override fun onLoadMore() {
        pageIndex += 1
        initFilter(filter)
        getLxdRecordDetails(true)
    }

    /**
     * 个人钱包---钱包记录
     */
    private fun getLxdRecordDetails(isLoadMore: Boolean) {
        // The blocking loader appears only for a full refresh; load-more relies on the adapter's
        // footer.
        if (!isLoadMore) {
            showLoading(true)
        }
        retrofit {
            api {
                // The LinkedHashMap keeps the keys in insertion order in the request body.
                // PageSize 20 must match the end-of-data check below.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["CreateBeginTime"] = filter.bookStartDate
                map["CreateEndTime"] = filter.bookEndDate
                map["BusiType"] = filter.orderType
                map["OperaType"] = filter.queryType
                map["CurrPage"] = pageIndex
                map["PageSize"] = 20
                NetHelper.getInstance().apiWallet().getWalletRecordDetails(HsUtil.getRequestBody(map))
            }
            onSuccess { data ->
                hideLoading()
                val result = data.resultData
                //账户余额
                if (result != null) balance = result.balance
                showWalletBalance()
                // On load-more, the rows already shown are copied in first and the new page is
                // added after them. For example, 20 existing rows plus 7 new ones give a list of
                // 27. On refresh only the new page is set.
                val list = ArrayList<WalletResult.ItemsEntity>()
                if (result != null && result.walletRecordList != null) {
                    if (isLoadMore) {
                        list.addAll(walletAdapter.data)
                        walletAdapter.loadMoreModule.loadMoreComplete()
                    }
                    list.addAll(result.walletRecordList)
                    walletAdapter.setNewData(list)
                    // Any page that is not exactly 20 rows ends paging. A page of 7 triggers
                    // loadMoreEnd, and so does an empty page after a full one. The size check on
                    // data keeps the end footer off an empty list.
                    if (result.walletRecordList.size != 20 && walletAdapter.data.size > 0) {
                        walletAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                llEmpty.visibility = if (walletAdapter.data.size == 0) VISIBLE else GONE
            }
            onFailed { ex, _ ->
                hideLoading()
                // A failed load-more marks the footer as failed so that the same page can be
                // retried. A failed refresh only shows the toast.
                if (isLoadMore) {
                    pageIndex -= 1
                    walletAdapter.loadMoreModule.loadMoreFail()
                }
                ToastUtils.showShort(ex.message)
            }
        }
    }

    /**
     * 获取个人钱包权限
     */
    private fun getPermissions(){
        // Success stores the permissions globally and re-applies the button rules. Failure is
        // ignored, which leaves the buttons as they were drawn from the cached copy.
        retrofit{
            api {
                NetHelper.getInstance().apiKt().getPermissions()
            }
            onSuccess{
                PermissionsManage.getInstance().setPermissionsInfo(it)
                operationBtn()
            }
            onFailed{ _, _ ->
            }
        }
    }

    //钱包记录列表
    private val walletAdapter: WalletAdapter by lazy {
        // The lazy body runs on the first access, which happens inside a response handler. That
        // first access also wires the layout manager, the adapter and the load-more listener into
        // the RecyclerView.
        val adapter = WalletAdapter(ArrayList())
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as WalletResult.ItemsEntity?
            if (item != null) {
                when (view.id) {
                    R.id.ll_container -> {
                        // Only rows that have an order number and a type other than -1 open an
                        // order detail screen; taps on other rows do nothing.
                        if (StrUtil.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1) {
                            val orderBusinessType = item.orderBusinessType
                            // Type 10 opens its details by zalraLioId; every other order type
                            // uses busiOrderNo.
                            if (orderBusinessType == 10) {
                                OrderCenter.HSU.toOrderDetails(orderBusinessType, 0, item.zalraLioId)
                            } else {
                                OrderCenter.HSU.toOrderDetails(orderBusinessType, 0, item.busiOrderNo)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener(this@WalletManageActivity)
        binding.rvWallet.layoutManager = LinearLayoutManager(context)
        binding.rvWallet.adapter = adapter
        adapter
    }

    /**
     * An inner class, so convert can reach the activity's context for colors.
     */
    private inner class WalletAdapter(data: List<WalletResult.ItemsEntity>) :
        LoadMoreAdapter<WalletResult.ItemsEntity, BaseViewHolder>(
            R.layout.mine_adapter_wallet_item, data
        ) {
        init {
            // Registers the row container for child clicks; without this the item-child click
            // listener in walletAdapter would never fire.
            addChildClickViewIds(R.id.ll_container)
        }

        override fun convert(holder: BaseViewHolder, item: WalletResult.ItemsEntity) {
            val orderBusinessType = item.orderBusinessType
            // Type -1 marks a non-order row, which is labelled as a serial number showing flowNo
            // instead of an order number.
            val isOrder = orderBusinessType != -1
            val orderCode = ResUtils.subColon(
                if (isOrder) CoreR.string.OrderNumber else CoreR.string.SerialNumber, if (isOrder) item.getBusiOrderNo() else item.getFlowNo()
            )
            holder.setImageResource(R.id.iv_type, item.imageType)
                .setText(
                    R.id.tv_date,
                    DateUtils.convertForStr(
                        item.createTime,
                        "yyyy-MM-dd HH:mm"
                    )
                )
                .setText(R.id.tv_business_name, item.busiTypeDesc)
                .setGone(
                    R.id.tv_business_name,
                    StrUtil.isNotEmpty(item.busiTypeDesc)
                )
                .setText(R.id.tv_operation_name, item.operaTypeDesc)
                .setGone(
                    R.id.tv_operation_name,
                    StrUtil.isNotEmpty(item.operaTypeDesc)
                )
                .setText(R.id.tv_order_number, orderCode)
                .setGone(
                    R.id.iv_order_number,
                    StrUtil.isNotEmpty(item.busiOrderNo) && isOrder
                )
                .setText(
                    R.id.tv_balance, ResUtils.subColon(
                        CoreR.string.Balance,
                        StrUtil.showPriceToStr(item.balance)
                    )
                )
                .setText(
                    R.id.tv_price, (if (item.isPosiAndNegaSign) "+" else "-") + StrUtil.showPriceToStr(
                        item.amount
                    )
                )
                .setTextColor(
                    R.id.tv_price, ContextCompat.getColor(
                        context,
                        if (item.isPosiAndNegaSign) WidgetR.color.red_0 else WidgetR.color.text_2
                    )
                )
        }
    }

    /**
     * Any event-bus message, whatever its content, triggers a full reload from page 1.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }


    /**
     * Turns on the event-bus subscription that onEventMessage depends on.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

}
