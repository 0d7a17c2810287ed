/*
 * Shows a hotel voucher list in a dialog, lets the user raise or lower how many of each voucher to
 * use, and hands the chosen vouchers to selectListener on confirm. The caller chains
 * setMaxUseCoupons, setRecommendVouchers, setSelectedVouchers and setVoucherParams, then calls
 * showWithType, which stores the business type before the layout is set and the dialog shown.
 * initData highlights a filter chip for the preset selection and requests page 1. The server
 * pages, the current adapter items and selectedVouchers are merged by id. Every count change runs
 * through syncSelectedVouchers and then refreshFilters, so selectedVouchers, selectedFilter and
 * the chip highlight stay in step.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.model.entity.voucher.VoucherFilterEntity
import com.base.app.core.model.params.hotel.HotelVoucherParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import okhttp3.RequestBody

/**
 * 酒店优惠券列表
 */
@SuppressLint("NotifyDataSetChanged")
class VoucherListDialog(
    context: Activity,
    //选择优惠券回调
    private val selectListener: (MutableList<VoucherEntity>) -> Unit
) : BaseDialog(context, true), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    //业务类型 hotel，internationalHotel
    private var businessType = 0

    //优惠券可使用数量
    private var maxUseCoupons = 0

    //已选中的优惠券
    private var selectedVouchers: MutableList<VoucherEntity> = mutableListOf()

    //推荐的优惠券
    private var recommendedVouchers: MutableList<VoucherEntity> = mutableListOf()

    //优惠券查询参数
    private var voucherParams: HotelVoucherParams? = null

    //选中的过滤
    private var selectedFilter: VoucherFilterEntity? = null

    //当前页码
    private var pageIndex = 0

    private val titleBar by bindView<TitleBar>(R.id.top_bar_container)
    private val refreshLayout by bindView<SwipeRefreshLayout>(R.id.refreshLayout)
    val filterContainer by bindView<LinearLayout>(R.id.ll_filter_container)
    val filterRecycler by bindView<RecyclerView>(R.id.rv_filter)
    val voucherRecycler by bindView<RecyclerView>(R.id.rv_voucher)
    private val confirmLayout by bindView<LinearLayout>(R.id.ll_confirm)
    private val confirmText by bindView<TextView>(R.id.tv_confirm)
    private val dialogLayout by bindView<LinearLayout>(R.id.ll_dialog)

    //查询条件关键词
    private var queryKeyword = ""

    //快速过去标签适配器
    val filterAdapter by lazy {
        // The lazy block also attaches this adapter to filterRecycler on first access, which comes
        // from initEvent's setNewData or from refreshFilters in initData, whichever runs first.
        return@lazy QuickFilterAdapter(mutableListOf()).apply {

            // 设置 RecyclerView 的适配器和布局管理器
            filterRecycler.run {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }

            // 设置点击监听器
            setOnItemClickListener { adapter, view, position ->
                // 选中当前
                selectedFilter = adapter.getItem(position) as VoucherFilterEntity?

                when (selectedFilter?.filterType) {
                    // Type 1 replaces the selection with a copy of the recommended vouchers. Those
                    // copies go first in the new list, so distinctBy, which keeps the first entry
                    // per id, lets the recommended entries and their useNum replace the matching
                    // rows.
                    1 -> {
                        // 设置最佳优惠推荐(合并)
                        selectedVouchers = JSONTools.copyToList(recommendedVouchers, Array<VoucherEntity>::class.java)
                        val newList = mutableListOf<VoucherEntity>()
                        newList.addAll(selectedVouchers)
                        newList.addAll(copyVouchers())
                        voucherAdapter.setNewData(newList.distinctBy { it.id }.toMutableList())

                    }
                    // Type 2 empties the selection and rebinds the list from fresh copies of the
                    // current rows.
                    2 -> {
                        // 设置不使用优惠券
                        selectedVouchers = ArrayList()
                        voucherAdapter.setNewData(copyVouchers())
                    }
                }

                // Redraws the chips so that convert compares each chip against the new
                // selectedFilter.
                adapter.notifyDataSetChanged()
            }
        }
    }

    //无数据提醒视图
    private val emptyView by lazy { NullView(context) }

    //优惠券适配器
    val voucherAdapter by lazy {
        return@lazy VoucherAdapter(mutableListOf()).apply {
            //空布局及加载更多
            headerWithEmptyEnable = true
            // isUseEmpty stays false until the first response arrives, so the empty view does not
            // flash during the first load; applyVoucherList turns it on.
            setEmptyView(this@VoucherListDialog.emptyView)
            this.isUseEmpty = false
            // The dialog itself receives load-more events, which go to onLoadMore.
            this.loadMoreModule.setOnLoadMoreListener(this@VoucherListDialog)

            // 加减使用数量
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(position) as VoucherEntity

                when (view?.id) {
                    //减
                    R.id.rl_reduce -> {
                        // Decrease stops at zero; at zero it returns before syncing, so neither
                        // the selection nor the chips change.
                        if (item.useNum > 0) {
                            item.useNum -= 1
                        } else {
                            return@setOnItemChildClickListener
                        }
                        // Syncing must come before refreshFilters, because refreshFilters counts
                        // selectedVouchers to pick the highlighted chip.
                        syncSelectedVouchers()
                        refreshFilters()
                        adapter.notifyDataSetChanged()
                    }

                    //加
                    R.id.rl_add -> {
                        // Adding is refused when the selected total plus this voucher's
                        // orderAmountCondition would exceed the order amount, or when useNum
                        // already equals validNum. Example: selected 300 + condition 200 = 500 >
                        // order 450, so a toast shows. With no voucherParams the limit is 0, so
                        // any positive condition is refused.
                        if (getSelectedTotalAmount() + item.orderAmountCondition > (voucherParams?.orderAmount
                                ?: 0.00)
                            || item.useNum >= item.validNum
                        ) {
                            ToastUtils.showResource(string.ExceedingOrderAmount)
                        } else {
                            item.useNum += 1
                            syncSelectedVouchers()
                            refreshFilters()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * businessType 11 selects the international endpoint in requestVouchers; any other value uses
     * the other one.
     */
    fun showWithType(businessType: Int) {
        this.businessType = businessType

        setContentView(R.layout.u_dialog_voucher_list)
        show()
    }


    /**
     * 确认
     */
    fun confirm() {
        // Passes the live selectedVouchers list itself, which after a sync holds the same objects
        // the adapter rows use.
        selectListener.invoke(selectedVouchers)
        dismiss()
    }

    /**
     * 返回优惠券新列表
     * 防止直接引用污染
     */
    fun copyVouchers(): MutableList<VoucherEntity> {
        // Builds one VoucherEntity per adapter row, in row order, through its copy constructor.
        // The merge code uses it so the rebuilt list is not made of the adapter's own objects.
        val newList = mutableListOf<VoucherEntity>()

        voucherAdapter.data.forEach {
            newList.add(VoucherEntity(it))
        }

        return newList
    }

    /**
     * 优惠券数量限制
     */
    fun setMaxUseCoupons(maxUseCoupons: Int): VoucherListDialog {
        this.maxUseCoupons = maxUseCoupons
        return this
    }

    /**
     * 设置推荐优惠券
     */
    fun setRecommendVouchers(recommendVoucherList: MutableList<VoucherEntity>?): VoucherListDialog {
        // A null argument becomes an empty list, so recommendedVouchers is never null.
        recommendedVouchers = JSONTools.copyToList(recommendVoucherList
            ?: mutableListOf(), Array<VoucherEntity>::class.java)

        return this
    }

    /**
     * 刷新快捷过去标签
     */
    fun refreshFilters() {
        // Picks the chip to highlight. A total use count of 0 selects type 2. A positive count,
        // with a selection of the same size and the same string forms ignoring order as the
        // recommendation, selects type 1. Any other selection highlights no chip.
        selectedFilter = null

        // 如果不使用，显示为已选中
        val selectCount = getSelectedUseCount()

        if (selectCount == 0) {
            selectedFilter = VoucherFilterEntity(2, getString(string.NotUsed))
        }

        // 如果使用的优惠券等于推荐的优惠券 => 已按价格
        if (selectCount > 0
            && selectedVouchers.size == recommendedVouchers.size
            && StringUtils.isSameElementsIgnoreOrder(
                StringUtils.toStringList(selectedVouchers),
                StringUtils.toStringList(recommendedVouchers)
            )
        ) {
            selectedFilter = VoucherFilterEntity(1, getString(string.Pptimization))
        }
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * 同步已选中的优惠券
     */
    fun syncSelectedVouchers() {
        // The selection becomes references to the adapter's own rows with useNum > 0, in row
        // order. So later +/- taps on those rows change the selection's objects directly.
        val list = mutableListOf<VoucherEntity>()

        voucherAdapter.data.forEach {
            if (it.useNum > 0) list.add(it)
        }

        selectedVouchers = list
    }

    /**
     * 设置已选中的优惠券
     */
    fun setSelectedVouchers(selectVoucherList: MutableList<VoucherEntity>?): VoucherListDialog {
        // A null argument becomes an empty list; the copies are merged ahead of the server pages
        // in applyVoucherList.
        selectedVouchers = JSONTools.copyToList(selectVoucherList
            ?: mutableListOf(), Array<VoucherEntity>::class.java)

        return this
    }

    /**
     * 已选的优惠券总金额
     * @return Double
     */
    fun getSelectedTotalAmount(): Double {
        // Sums getTotalOrderAmount over the selection; the add rule checks this sum against the
        // order amount.
        var totalAmount = 0.0
        selectedVouchers.forEach {
            totalAmount += it.getTotalOrderAmount()
        }

        return totalAmount
    }

    /**
     * 已选的优惠券使用量
     * @return Int
     */
    fun getSelectedUseCount(): Int {
        // Counts uses, not vouchers: one voucher with useNum 2 plus one with useNum 1 gives 3.
        var useCount = 0
        selectedVouchers.forEach {
            useCount += it.useNum
        }

        return useCount
    }

    /**
     * 设置优惠券查询条件
     */
    fun setVoucherParams(voucherParams: HotelVoucherParams?): VoucherListDialog {
        this.voucherParams = voucherParams
        return this
    }

    override fun initView() {

    }

    override fun initData() {
        // Runs before any voucher loads, so the chips first reflect the selection preset through
        // setSelectedVouchers.
        refreshFilters()

        onRefresh()
    }

    override fun initEvent() {
        // dialogLayout is the loading overlay; requestVouchers shows it for page-1 loads, and a
        // response or failure hides it.
        dialogLayout.visibility = View.GONE

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        voucherRecycler.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = voucherAdapter
        }

        // These two filter types, 1 and 2, are the only values the chip click handler and
        // refreshFilters act on.
        filterAdapter.setNewData(mutableListOf<VoucherFilterEntity>().apply {
            add(VoucherFilterEntity(1, getString(string.Pptimization)))
            add(VoucherFilterEntity(2, getString(string.NotUsed)))
        })

        //绑定显示标签
        filterContainer.visibility = if (maxUseCoupons > 0) View.VISIBLE else View.GONE

        //绑定确认按钮
        confirmLayout.visibility = if (maxUseCoupons > 0) View.VISIBLE else View.GONE

        //返回
        titleBar.setBackClickListener { dismiss() }

        // Confirm is debounced, so a double tap does not invoke the callback twice.
        confirmText.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                confirm()
            }
        }
    }

    override fun setAnimation(): Int {
        return style.animation_popup_right
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once; loading is shown through dialogLayout instead.
        refreshLayout.isRefreshing = false

        // A refresh resets to page 1, and requestVouchers does not add one because isLoadMore is
        // false.
        pageIndex = 1

        requestVouchers(businessType, pageIndex, false)
    }

    override fun onLoadMore() {
        // pageIndex holds the last loaded page; requestVouchers asks for the next one.
        requestVouchers(businessType, pageIndex, true)
    }

    private fun requestVouchers(
        businessType: Int,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // 加载更多时请求下一页
        var nextPage = pageIndex
        // Example: after page 1 has loaded, load more requests page 2. pageIndex only changes on
        // success in applyVoucherList, so after a failure the same page is asked for again.
        if (isLoadMore == true) {
            nextPage++
        }

        if (!isLoadMore) dialogLayout.visibility = View.VISIBLE

        retrofit {
            api {
                // voucherParams is changed in place on each request; pageSize 20 is the value
                // applyVoucherList checks to detect the last page.
                voucherParams?.pageIndex = nextPage
                voucherParams?.pageSize = 20

                val jsonBody = JsonUtil.toJson3(voucherParams)

                val reqBody: RequestBody = TravelUtils.toJsonRequestBody(jsonBody)

                // Type 11 goes to the international hotel voucher endpoint; every other type goes
                // to the other hotel voucher endpoint.
                when (businessType) {
                    //国际酒店
                    11 -> NetHelper.instance.apiHotel().getIntlHotelVoucher(reqBody)
                    else -> NetHelper.instance.apiHotel().getHotelNewVoucher(reqBody)
                }
            }

            onSuccess { response ->
                hideLoading()

                // A missing resultData or data becomes an empty page in applyVoucherList.
                applyVoucherList(response.resultData?.data, nextPage, isLoadMore)
            }

            //其他失败回调
            onFailed { exception, _ ->
                hideLoading()
                // A failure hides the overlay and, during load more, marks that load as failed so
                // the adapter can offer a retry.
                dialogLayout.visibility = View.GONE
                if (isLoadMore) voucherAdapter.loadMoreModule.loadMoreFail()

                ToastUtils.showText(exception.message)

                emptyView.showRetry()
            }
        }
    }

    /**
     * Merge order decides which copy of each id survives: selected vouchers first, then (on load
     * more only) copies of the current rows, then the new page. distinctBy keeps the first entry
     * per id, so the user's useNum wins over the server's copy. On refresh, rows that are not
     * selected are dropped and page 1 replaces them.
     */
    private fun applyVoucherList(newList: MutableList<VoucherEntity>?, nextPage: Int, isLoadMore: Boolean) {
        val finalLoadedList = newList ?: mutableListOf()

        dialogLayout.visibility = View.GONE
        pageIndex = nextPage
        val mergeList = mutableListOf<VoucherEntity>()

        mergeList.addAll(selectedVouchers)

        if (isLoadMore) {
            mergeList.addAll(copyVouchers())

            // Ends the running load-more before the data is replaced.
            voucherAdapter.loadMoreModule.loadMoreComplete()
        }

        // 按 id 去重
        mergeList.addAll(finalLoadedList)
        voucherAdapter.setNewData(mergeList.distinctBy { it.id }.toMutableList())

        voucherAdapter.isUseEmpty = true

        // 完成加载更多
        if (finalLoadedList.size != 20 && voucherAdapter.data.size > 0) {
            voucherAdapter.loadMoreModule.loadMoreEnd()
        }

        //显示空帮助信息
        voucherAdapter.isUseEmpty = true
        emptyView.showRetry()
    }

    //使用标签适配器
    inner class QuickFilterAdapter(data: MutableList<VoucherFilterEntity>) :
        BaseQuickAdapter<VoucherFilterEntity, BaseViewHolder>(R.layout.u_adapter_voucher_filter_item, data) {
        /**
         * A chip shows as selected only when selectedFilter is set and has the same filterType, so
         * no chip is red when refreshFilters found no match.
         */
        override fun convert(holder: BaseViewHolder, item: VoucherFilterEntity) {

            // 获取当前的类型是否被选中
            val isSelected = (selectedFilter != null && item.filterType == selectedFilter?.filterType)

            holder.setText(R.id.tv_name, item.filterName)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(context, if (isSelected) color.red_0 else color.gray_0)
                )
                .setBackgroundResource(
                    R.id.tv_name,
                    if (isSelected) drawable.bg_border_red_r_3 else drawable.bg_border_gray_r_3
                )
        }
    }

    //优惠券适配器
    inner class VoucherAdapter(data: MutableList<VoucherEntity>) :
        LoadMoreAdapter<VoucherEntity, BaseViewHolder>(R.layout.u_adapter_voucher_select_item, data) {

        init {
            // Taps on these child views reach the item-child click listener set in voucherAdapter;
            // reduce and add are handled there.
            addChildClickViewIds(R.id.rl_reduce, R.id.rl_add, R.id.ll_select)
        }

        override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
            // Holders are kept out of recycling, so each row keeps its own bound views and click
            // listener.
            holder.setIsRecyclable(false)

            // customerType 1 gets the unit label and backgrounds; every other value gets the
            // person styling.
            val isUnit = item.customerType == 1

            // 基础信息绑定
            holder.setText(R.id.tv_voucher_name, item.couponProductName)
                .setText(
                    R.id.tv_voucher_date,
                    ResourceHelper.formatResWithString(string.BecomeDue_x, item.effectiveTime)
                )
                .setText(
                    R.id.tv_price,
                    StringUtils.formatMoney(item.couponAmount)
                )
                .setText(
                    R.id.tv_price_limit,
                    ResourceHelper.formatResWithString(
                        string.MoreAvailable_x,
                        StringUtils.formatMoney(item.orderAmountCondition)
                    )
                )
                .setText(
                    R.id.tv_remaining,
                    ResourceHelper.formatResWithNumber(string.Remaining_x, item.validNum)
                )
                .setText(
                    R.id.tv_tag,
                    ResourceHelper.getAppString(if (isUnit) string.Unit else string.Person)
                )
                .setBackgroundResource(
                    R.id.ll_tag,
                    if (isUnit) drawable.bg_tag_right_unit else drawable.bg_tag_right_person
                )
                .setBackgroundResource(
                    R.id.v_left,
                    if (isUnit) drawable.bg_voucher_unit_left else drawable.bg_voucher_person_left
                )

            //使用说明
            holder.setText(R.id.tv_use_info, item.couponDesc)

            // 使用数量
            holder.setText(R.id.tv_use_count, item.useNum.toString())

            val ivUseInfo = holder.getView<ImageView>(R.id.iv_use_info)
            val tvUseInfo = holder.getView<TextView>(R.id.tv_use_info)

            // isExtend controls the usage text: shown with the arrow at 90 degrees, hidden with it
            // at -90.
            if (item.isExtend) {
                tvUseInfo.visibility = View.VISIBLE
                ivUseInfo.rotation = 90f
            } else {
                tvUseInfo.visibility = View.GONE
                ivUseInfo.rotation = -90f
            }

            // The listener is set again on every bind. It calls item.setExtend() and then redraws
            // all rows, so the text and arrow follow the item's new isExtend state.
            holder.getView<LinearLayout>(R.id.ll_use_info).setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    item.setExtend()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
