/*
 * Shows a wallet balance and a paged list of wallet transaction records, with a date picker, an
 * order/query type filter, a balance mask toggle and a recharge entry. onRefresh resets the page
 * to 1, replaces the list with the first page and re-fetches permissions. onLoadMore advances the
 * page and appends the next one. The shared filter field feeds every records request and is
 * replaced by the date picker, the filter dialog and updateFilterView, while balance is taken from
 * each records response and rendered masked or plain by the persisted showWallet flag.
 */
package com.module.unit.melvelin.business.mine.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.WalletResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.permissions.PersonalWalletPermissionEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyWalletManageBinding
import router.OrderNavigator
import calendar.CalendarController
import app.order.filter.OrderFilterDialog
import app.checkin.DateHelper
import app.util.ResourceHelper
import app.util.StringUtils
import event.EventMessage
import app.image.GlideImageLoader
import java.util.Calendar

/**
 * 钱包管理Acy
 */
@Route(path = "/mine/wallet/WalletDetails")
class WalletManageActivity : BaseActy<ActyWalletManageBinding>(R.layout.acty_wallet_manage), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    // 钱包余额
    private var balance = 0.0

    // 当前页
    private var currentPage = 0

    /**
     * Both labels are restyled by updateFilterView whenever the filter changes, and each opens its
     * own picker when tapped.
     */
    private val bookDateView by lazyView<TextView>(R.id.tv_book_date_screen)
    private val orderView by lazyView<TextView>(R.id.tv_order_screen)

    // 是否余额是否显示
    private var showWallet = true

    // 筛选条件
    private var filter = HsFilterEntity(-14)

    // 空布局
    private val emptyView by lazy {
        // Built with context2 on first access. The adapter attaches it with isUseEmpty false, so
        // an empty list shows nothing until the first response switches the empty state on.
        NullView(context2)
    }

    /**
     * First access creates the adapter and also gives walletList its layout manager and registers
     * this activity as the load-more listener. Nothing reads adapter until a records callback or a
     * row click runs, so the list is wired only at that point.
     */
    val adapter by lazy {
        WalletAdapter(arrayListOf()).apply {
            setEmptyView(emptyView)
            isUseEmpty = false
            // 点击进入订单详情
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.isRapidClick()) {
                    // Read as nullable. The null check below skips navigation when no item comes
                    // back for the position.
                    val item = adapter.getItem(position) as WalletResult.ItemsEntity?
                    if (item != null && view.id == R.id.ll_container && StringUtils.isNotEmpty(item.busiOrderNo) && item.orderBusinessType != -1) {
                        // Rows of type -1, which convert labels with a serial number, and rows
                        // with an empty busiOrderNo never navigate.
                        val orderBusinessType = item.orderBusinessType
                        // Type 10 opens its detail by zalraLioId, not busiOrderNo. The return
                        // stops the generic busiOrderNo call below from also running.
                        if (orderBusinessType == BusinessOptions.Train) {
                            OrderNavigator.openOrderDetail(orderBusinessType, item.zalraLioId)
                            return@setOnItemChildClickListener
                        }
                        OrderNavigator.openOrderDetail(orderBusinessType, item.busiOrderNo)
                    }
                }
            }
            loadMoreModule.setOnLoadMoreListener(this@WalletManageActivity)
            binding.walletList.layoutManager = LinearLayoutManager(context2)
            binding.walletList.adapter = this
        }
    }

    override fun createBinding(): ActyWalletManageBinding {
        return ActyWalletManageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Resets to the default filter on every initData before loading page 1.
        // updatePermissionsView then draws from whatever PermissionsManage already holds, and runs
        // again when getPermissions returns.
        this.filter = HsFilterEntity(-14)
        updateFilterView(filter)
        onRefresh()
        updatePermissionsView()
    }


    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.apply {
            setOnRefreshListener(this@WalletManageActivity)
            setColorSchemeResources(color.red_0)
            setProgressBackgroundColorSchemeResource(color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        // 加载背景图
        GlideImageLoader.getInstance().withContext(context2).roundAllCorners(10).loadResId(binding.walletImage, mipmap.wallet_bg)


        // The cast expects the stored "isShowWallet" value to be a Boolean, and true is used when
        // nothing is stored. Each tap flips the flag, saves it and re-renders the balance without
        // a network call.
        showWallet = SettingsStore.get("isShowWallet", true) as Boolean
        binding.walletEyeCheckBox.isChecked = showWallet
        binding.walletEyeContainer.setOnClickListener {
            showWallet = !showWallet
            binding.walletEyeCheckBox.isChecked = showWallet
            SettingsStore.put("isShowWallet", showWallet)
            updateBalanceText()
        }
        // Stays blank until the first records response sets balance and calls updateBalanceText.
        binding.totalBalanceText.setText("")

        TravelUtils.setArrowDrawable(context2,bookDateView,false)
        TravelUtils.setArrowDrawable(context2,orderView,false)
        bookDateView.setOnClickListener {
            // Re-syncs the labels before opening the picker. The picker selects a single date,
            // ends at the current time with a month offset of -12, and its handler writes the
            // chosen range into filter before reloading from page 1.
            updateFilterView(filter)
            CalendarController.getInstance()
                    .reset()
                    .setMonthOffset(-12)
                    .setEndTime(Calendar.getInstance().timeInMillis)
                    .setBaseTime(filter.getFilterDate(true,true))
                    .setSelectedTime(filter.getFilterDate(true,false))
                    .setHint(ResourceHelper.getAppString(string.SelectDate))
                    .setRangeSelect(false)//是否支持区域选择
                    .setHandler { startDate, endDate ->
                        filter.setDateRange(true,startDate,endDate)
                        onRefresh()
                    }
                    .show(this@WalletManageActivity, 4)
        }
        // 订单类型点击事件
        orderView.setOnClickListener {
            // In both option lists id 0 is All. The dialog receives the current filter and hands
            // back a filter that replaces the shared one.
            val filterTitle = ResourceHelper.formatResWithRes(string.PleaseSelect_x, string.OrderType)
            val filterOrderType = arrayListOf<SelectEntity<*>>()
            filterOrderType.add(SelectEntity<Any>(0, ResourceHelper.getAppString(string.All)))
            filterOrderType.add(SelectEntity<Any>(1, ResourceHelper.getAppString(string.DomesticFlights)))
            filterOrderType.add(SelectEntity<Any>(2, ResourceHelper.getAppString(string.IntlFlights)))
            filterOrderType.add(SelectEntity<Any>(3, ResourceHelper.getAppString(string.DomesticHotel)))
            filterOrderType.add(SelectEntity<Any>(4, ResourceHelper.getAppString(string.IntlHotel)))
            filterOrderType.add(SelectEntity<Any>(5, ResourceHelper.getAppString(string.TrainTicket)))
            filterOrderType.add(SelectEntity<Any>(6, ResourceHelper.getAppString(string.Recharge)))
            filterOrderType.add(SelectEntity<Any>(7, ResourceHelper.getAppString(string.Withdrawal)))

            val filterQueryTitle = ResourceHelper.formatResWithRes(string.PleaseSelect_x, string.QueryType)
            val filterQueryType = arrayListOf<SelectEntity<*>>()
            filterQueryType.add(SelectEntity<Any>(0, ResourceHelper.getAppString(string.All)))
            filterQueryType.add(SelectEntity<Any>(1, ResourceHelper.getAppString(string.Spending)))
            filterQueryType.add(SelectEntity<Any>(2, ResourceHelper.getAppString(string.Income)))
            OrderFilterDialog(context2) { filter ->
                this.filter = filter
                onRefresh()
            }.withOrderTypes(filterTitle, filterOrderType).withQueryTypes(filterQueryTitle, filterQueryType).showFilter(-14, filter)
        }

        // 进入充值页面
        binding.rechargeContainer.setOnClickListener {
            // Debounced, so a rapid double tap opens only one recharge screen.
            ClickDebouncer.checkRapidClick {
                startActivity(Intent(context2, WalletRechargeActivity::class.java))
            }
        }
        binding.withdrawalContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                onWithdrawalClick()
            }
        }

        // Both withdrawal containers route through the same onWithdrawalClick handler behind the
        // debouncer.
        binding.onlyWithdrawalContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                onWithdrawalClick()
            }
        }
    }


    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Any event bus message (enabled by isEventBusEnable) triggers a full reload of records,
     * balance and permissions.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)

        // 收到事件消息后刷新列表数据
        onRefresh()
    }

    /**
     * The page is advanced before the request. getLxdRecordDetails rolls it back when the request
     * fails or returns a null list, so the next attempt asks for the same page again.
     */
    override fun onLoadMore() {
        currentPage++
        // 更新筛选器视图
        updateFilterView(filter)
        // 加载充值消费记录
        getLxdRecordDetails(true)
    }

    /**
     * The swipe spinner is stopped at once, and the loading shown by getLxdRecordDetails covers
     * the wait instead. Setting currentPage to 1 makes the response replace the list rather than
     * append to it.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        currentPage = 1
        updateFilterView(filter)
        getLxdRecordDetails(false)
        getPermissions()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * 获取权限
     */
    private fun getPermissions() {
        // Failure is ignored, so the previously rendered permission view stays as it was.
        retrofit {
            api {
                NetHelper.getInstance().apiKt().getPermissions()
            }
            onSuccess { data: BaseResp<PermissionsEntity?> ->
                PermissionsManage.getInstance().refreshData(data)
                updatePermissionsView()
            }
            onFailed { _: HSThrowable, _: Boolean -> }
        }
    }

    /**
     * 加载充值消费记录
     * @param isLoadMore 是否是加载更多
     */
    fun getLxdRecordDetails(isLoadMore: Boolean) {
        // Only a first-page load shows the loading indicator. A load-more relies on the adapter's
        // load-more module for feedback.
        if (!isLoadMore) showLoading(true)
        retrofit {
            api {
                // The map is turned into a JSON request body. PageSize 20 is also the threshold
                // onSuccess uses to decide whether more pages exist, so the two values must change
                // together.
                val paramKeys: MutableMap<String, Any?> = mutableMapOf()
                // 订单开始时间
                paramKeys["CreateBeginTime"] = filter.bookStartDate
                // 订单结束时间
                paramKeys["CreateEndTime"] = filter.bookEndDate
                // 订单类型
                paramKeys["BusiType"] = filter.orderType
                // 查询类型
                paramKeys["OperaType"] = filter.queryType
                // 当前页
                paramKeys["CurrPage"] = currentPage
                // 每页数量
                paramKeys["PageSize"] = 20
                NetHelper.getInstance().apiWallet().getWalletRecordDetails(TravelUtils.mapToJsonRequestBody(paramKeys))
            }
            onSuccess { data: BaseResp<WalletResult> ->
                hideLoading()
                val result = data.resultData
                // balance keeps its old value when resultData is null, yet it is re-rendered
                // either way.
                if (result != null) balance = result.balance
                updateBalanceText()
                val newList: MutableList<WalletResult.ItemsEntity> = arrayListOf()
                // 不为空处理数据
                if (result != null && result.walletRecordList != null) {
                    // On load-more the current rows are copied first so the new page is appended,
                    // e.g. 20 shown plus 20 fetched gives 40. On refresh newList starts empty, so
                    // the list is replaced.
                    if (isLoadMore) {
                        newList.addAll(adapter.data)
                        // 结束上拉加载
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    val mWalletRecordList = result.walletRecordList
                    newList.addAll(mWalletRecordList)
                    adapter.setNewData(newList)
                    // 不足一页时加载完毕
                    if (result.walletRecordList.size != 20) {
                        // Any page whose size is not 20 ends paging; e.g. page 3 returning 7 rows
                        // after 40 gives 47 rows and no further loads. The check is skipped when
                        // the list is empty.
                        if (adapter.data.size > 0) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                } else if (isLoadMore) {
                    // A null list on load-more is treated like a failure: the page is restored and
                    // the footer is marked as failed.
                    currentPage--
                    adapter.loadMoreModule.loadMoreFail()
                } else {
                    // On refresh with no list, clears the rows left over from an earlier filter.
                    adapter.setNewData(newList)
                }
                // From here on an empty list shows the empty view, set to its retry state, after
                // both success and failure.
                adapter.isUseEmpty = true
                emptyView.showRetry()
            }
            onFailed { error: HSThrowable, isNet: Boolean ->
                hideLoading()
                if (isLoadMore) {
                    // Same rollback as for a null list. A failed refresh keeps the existing rows
                    // and only shows the error message.
                    currentPage--
                    adapter.loadMoreModule.loadMoreFail()
                }
                ToastUtils.showText(error.message)
                adapter.isUseEmpty = true
                emptyView.showRetry()
            }
        }
    }


    /**
     * 更新权限
     */
    fun updatePermissionsView() {
        // Walks permissionsInfo, then myMelvelinPermission, then personalWalletPermission. A null
        // at any step leaves the result null, which hides the whole operation area.
        var personalWalletPermission: PersonalWalletPermissionEntity? = null
        val permissionsInfo = PermissionsManage.getInstance().permissionsInfo
        if (permissionsInfo != null) {
            val myMelvelinPermission = permissionsInfo.myMelvelinPermission
            if (myMelvelinPermission != null) {
                personalWalletPermission = myMelvelinPermission.personalWalletPermission
            }
        }


        // 钱包权限
        if (personalWalletPermission != null && personalWalletPermission.isEnableRecharge && personalWalletPermission.isEnableRecharge  ) {
            // 最外面的布局显示
            binding.operationContainer.visibility = View.VISIBLE
            binding.rechargeContainer.visibility = View.VISIBLE

        } else {
            binding.operationContainer.visibility = View.GONE
        }

        // 没有下面的功能不显示，但是占据空间
        binding.withdrawalContainer.visibility = View.INVISIBLE
        // These two lines run whatever the permission says: the withdrawal container stays
        // INVISIBLE so it keeps its slot in the layout, and the standalone withdrawal button is
        // removed from the layout.
        binding.onlyWithdrawalContainer.visibility = View.GONE

    }


    /**
     * 更新余额文本
     */
    fun updateBalanceText() {
        // The masked text is always five asterisks, whatever the length of the balance.
        if (showWallet) {
            binding.totalBalanceText.text = StringUtils.formatMoney(balance)
        } else {
            binding.totalBalanceText.text  = "*****"
        }
    }

    fun onWithdrawalClick() {
    }


    /**
     * 钱包订单列表适配器
     */
    inner class WalletAdapter(data: MutableList<WalletResult.ItemsEntity>) : LoadMoreAdapter<WalletResult.ItemsEntity, BaseViewHolder>(R.layout.u_adapter_wallet_item, data) {

        init {
            // Registering ll_container is what delivers row taps to the item child click listener
            // set up in adapter.
            addChildClickViewIds(R.id.ll_container)
        }

        @SuppressLint("DefaultLocale")
        override fun convert(holder: BaseViewHolder, item: WalletResult.ItemsEntity) {
            val businessType = item.orderBusinessType
            // Rows of type -1 show flowNo as a serial number, and all other rows show busiOrderNo
            // as the order number.
            val orderNumber: String = if (businessType == -1) {
                ResourceHelper.formatLabelWithRes(string.SerialNumber, item.flowNo)
            } else {
                ResourceHelper.formatLabelWithRes(string.OrderNumber, item.busiOrderNo)
            }
            // Time is formatted as "yyyy-MM-dd HH:mm". In the price, isPosiAndNegaSign true gives
            // a "+" prefix in red_0, otherwise a "-" prefix in text_2; e.g. amount 50 with the
            // flag false shows "-" before the formatted 50.
            holder.setImageResource(R.id.iv_type, item.imageType)
                    .setText(R.id.tv_date, DateHelper.formatDateString(item.createTime, "yyyy-MM-dd HH:mm"))//格式化时间

                    .setText(R.id.tv_business_name, item.busiTypeDesc)
                    .setGone(R.id.tv_business_name, StringUtils.isNotEmpty(item.busiTypeDesc))

                    .setText(R.id.tv_operation_name, item.operaTypeDesc)
                    .setGone(R.id.tv_operation_name, StringUtils.isNotEmpty(item.operaTypeDesc))

                    .setText(R.id.tv_order_number, orderNumber)
                    .setGone(R.id.iv_order_number, StringUtils.isNotEmpty(item.busiOrderNo) && businessType != -1)

                    // 余额
                    .setText(R.id.tv_balance, ResourceHelper.formatLabelWithRes(string.Balance, StringUtils.formatMoney(item.balance)))

                    // 金额设置
                    .setText(R.id.tv_price, "${if(item.isPosiAndNegaSign) "+" else "-"}${ StringUtils.formatMoney(item.amount)}")
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(context, if(item.isPosiAndNegaSign) color.red_0 else color.text_2))

        }
    }

    /**
     * 更新筛选框UI显示状态
     * @param filter 从选项
     */
    private fun updateFilterView(filter: HsFilterEntity?) {
        // A null argument falls back to a fresh default filter. Callers pass the current field, so
        // this call mostly re-derives the labels from it.
        this.filter = filter ?:  HsFilterEntity(-14)
        // When isNotEmpty(-14) holds, the type label turns red_0 with the selected background and
        // arrow. The date label always shows the current range after the Date text and "：".
        val hasFilterType: Boolean = this.filter.isNotEmpty(-14)

        bookDateView.text = StringUtils.concatNonEmpty(ResourceHelper.getAppString(string.Date),"：",this.filter.dateRange)
        orderView.setTextColor(ContextCompat.getColor(context2,if (hasFilterType)  color.red_0 else color.text_default))
        orderView.setBackgroundResource(if (hasFilterType)  drawable.bg_order_filter_select else drawable.bg_order_filter)
        TravelUtils.setArrowDrawable(context2,orderView,hasFilterType)
    }
}
