/*
 * Shows a dialog that lists hotel vouchers page by page, lets the user raise or lower how many of
 * each to use, and passes the chosen vouchers to the constructor callback on confirm. Callers
 * chain the setters and then call build, which sets the layout and shows the dialog. initEvent
 * wires the views and the two quick filters, and initData starts the first query. The selection,
 * the adapter rows and the highlighted filter are kept in step: each +/- tap rebuilds the
 * selection from the adapter rows and re-picks the filter. Each query result is merged with the
 * selected vouchers listed first and duplicates dropped by id.
 */
package com.module.unit.common.widget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.model.entity.voucher.VoucherFilterEntity
import com.base.app.core.model.entity.voucher.VoucherResult
import com.base.app.core.model.params.hotel.HotelVoucherParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R

import io.reactivex.rxjava3.core.Observable

/**
 * selectListener receives selectVoucherList when the confirm button is tapped; the dialog then
 * dismisses itself.
 */
class VoucherListDialog(context: Activity, private val selectListener: (List<VoucherEntity>) -> Unit) :
    BaseDialog(context, true), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    private val topBarContainer by lazy { findViewById<TitleBar>(R.id.top_bar_container) }
    private val refreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.refreshLayout) }
    private val llFilterContainer by lazy { findViewById<LinearLayout>(R.id.ll_filter_container) }
    private val rvFilter by lazy { findViewById<RecyclerView>(R.id.rv_filter) }
    private val rvVoucher by lazy { findViewById<RecyclerView>(R.id.rv_voucher) }
    private val llConfirm by lazy { findViewById<LinearLayout>(R.id.ll_confirm) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val llDialog by lazy { findViewById<LinearLayout>(R.id.ll_dialog) }

    /**
     * Cap on the sum of useNum across selected vouchers. At 0 the filter row and confirm bar are
     * hidden, and every add is refused because getTotalUseNum() >= 0 always holds.
     */
    private var maxUseCoupons = 0
    private var voucherParams: HotelVoucherParams? = null
    /**
     * Last page stored on success. onRefresh resets it to 1, and a load more asks for pageIndex +
     * 1.
     */
    private var pageIndex = 0
    /**
     * Highlighted quick filter, matched by filterType; null highlights neither chip.
     */
    private var selectFilter: VoucherFilterEntity? = null

    /**
     * Vouchers with useNum > 0. After setSelectVoucher these are the adapter's own row objects;
     * after the setters or the recommend filter they are lists built by JSONTools.copyToList.
     */
    private var selectVoucherList = mutableListOf<VoucherEntity>()
    private var recommendVoucherList = mutableListOf<VoucherEntity>()
    private var businessType = 0

    /**
     * Built on first access, which also attaches it to rvFilter as a horizontal list, so it must
     * not be touched before the content view exists.
     */
    private val quickFilterAdapter by lazy {
        QuickFilterAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, _, position ->
                selectFilter = adapter?.getItem(position) as VoucherFilterEntity?
                selectFilter?.apply {
                    // Recommend replaces the selection with a list built from
                    // recommendVoucherList, then puts those entries ahead of the current rows;
                    // distinct keeps the first entry per id. Example: recommended A(useNum 2),
                    // rows A(0), B gives A(2), B.
                    if (filterType == 1) {//recommend
                        selectVoucherList = JSONTools.copyToList(recommendVoucherList, Array<VoucherEntity>::class.java)
                        val listAll = mutableListOf<VoucherEntity>()
                        listAll.addAll(selectVoucherList)
                        listAll.addAll(getAdapterVoucherList())
                        addSubscribe(Observable.fromIterable(listAll).distinct { it.id }.toList()
                            .subscribe { it ->
                                voucherAdapter.setNewData(it)
                            })
                    } else if (filterType == 2) {//未使用
                        selectVoucherList = mutableListOf()
                        voucherAdapter.setNewData(getAdapterVoucherList())
                    }
                }
                // Redraws the chips so the tapped filter shows as selected.
                notifyDataSetChanged()
            }

            rvFilter.layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            rvFilter.setHasFixedSize(true)
            rvFilter.isNestedScrollingEnabled = false
            rvFilter.adapter = this
        }
    }

    /**
     * Builds a new list holding a VoucherEntity made from each adapter row, rather than returning
     * the adapter's own list.
     */
    private fun getAdapterVoucherList(): MutableList<VoucherEntity> {
        val mutableList = mutableListOf<VoucherEntity>()
        voucherAdapter.data.forEach {
            mutableList.add(VoucherEntity(it))
        }
        return mutableList
    }

    /**
     * Sum of totalOrderAmount over the selection, used by the add check against the order amount.
     */
    private fun getSelectTotalOrderAmout(): Double {
        var total = 0.0
        selectVoucherList.forEach {
            total += it.totalOrderAmount
        }
        return total
    }

    /**
     * Sum of useNum over the selection. It is checked against maxUseCoupons and decides which
     * filter is highlighted.
     */
    private fun getTotalUseNum(): Int {
        var totalNum = 0
        selectVoucherList.forEach {
            totalNum += it.useNum
        }
        return totalNum
    }

    internal val voucherAdapter by lazy {
        VoucherAdapter(mutableListOf()).apply {
            // The empty view is set up now but stays off (isUseEmpty false) until
            // getVoucherSuccess, so no empty message shows before the first result.
            headerWithEmptyEnable = true
            setEmptyView(
                ViewBuild.buildEmpltyView(
                    context,
                    ResUtils.getStr(com.base.app.core.R.string.NoAvailableVouchersForUse)
                )
            )
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@VoucherListDialog)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // The cast assumes every row is a VoucherEntity, which holds because the adapter
                // is typed to it.
                val item = adapter.getItem(position) as VoucherEntity
                when (view?.id) {
                    R.id.rl_reduce -> {
                        // Reduce only acts above 0. It then rebuilds the selection from the rows
                        // and re-picks the filter.
                        if (item.useNum > 0) {
                            item.useNum--
                            setSelectVoucher()
                            setSelectFilter()
                            adapter.notifyDataSetChanged()
                        }
                    }
                    R.id.rl_add -> {
                        // Add is refused when the selected totalOrderAmount plus this voucher's
                        // orderAmountCondition exceeds the order amount, which is 0 if params are
                        // null. Example: order 500, selected 300, condition 250 gives 550 > 500,
                        // so the toast shows.
                        if (getSelectTotalOrderAmout() + item.orderAmountCondition > voucherParams?.orderAmount ?: 0.0) {
                            ToastUtils.showShort(com.base.app.core.R.string.ExceedingOrderAmount)
                        } else if (getTotalUseNum() >= maxUseCoupons) {
                            ToastUtils.showShort(com.base.app.core.R.string.ExceedingOrderAmount)
                        } else if (item.useNum < item.validNum) {
                            item.useNum++
                            setSelectVoucher()
                            setSelectFilter()
                            adapter.notifyDataSetChanged()
                        } else {
                            ToastUtils.showShort(com.base.app.core.R.string.ExceedingOrderAmount)
                        }
                    }
                }
            }
        }
    }

    inner class VoucherAdapter(data: MutableList<VoucherEntity>) :
        LoadMoreAdapter<VoucherEntity, BaseViewHolder>(R.layout.u_adapter_voucher_select_item, data) {
        init {
            addChildClickViewIds(R.id.rl_reduce, R.id.rl_add, R.id.ll_select)
        }

        override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
            holder.setIsRecyclable(false)
            // customerType 1 picks the unit tag text and unit backgrounds; any other value gets
            // the person variants.
            val isUnit = item.customerType == 1
            holder.setText(R.id.tv_voucher_name, item.couponProductName)
                .setText(R.id.tv_voucher_date, ResUtils.getStrX(com.base.app.core.R.string.BecomeDue_x, item.effectiveTime))
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.couponAmount))
                .setText(
                    R.id.tv_price_limit,
                    ResUtils.getStrX(com.base.app.core.R.string.MoreAvailable_x, StrUtil.doubleToStr(item.orderAmountCondition))
                )
                .setText(R.id.tv_remaining, ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, item.validNum))
                .setText(
                    R.id.tv_tag,
                    if (isUnit) ResUtils.getStr(com.base.app.core.R.string.Unit) else ResUtils.getStr(com.base.app.core.R.string.Person)
                )
                .setBackgroundResource(
                    R.id.ll_tag,
                    if (isUnit) com.base.app.core.R.drawable.bg_tag_right_unit else com.base.app.core.R.drawable.bg_tag_right_person
                )
                .setBackgroundResource(
                    R.id.v_left,
                    if (isUnit) com.base.app.core.R.drawable.bg_voucher_unit_left else com.base.app.core.R.drawable.bg_voucher_person_left
                )
                .setText(R.id.tv_use_info, item.couponDesc)

            holder.setText(R.id.tv_use_count, item.useNum.toString())

            val ivUseInfo = holder.getView<ImageView>(R.id.iv_use_info)
            val tvUseInfo = holder.getView<TextView>(R.id.tv_use_info)
            // isExtend shows the description and turns the arrow to 90°; collapsed hides it and
            // uses -90°.
            if (item.isExtend) {
                tvUseInfo.visibility = View.VISIBLE
                ivUseInfo.rotation = 90f
            } else {
                tvUseInfo.visibility = View.GONE
                ivUseInfo.rotation = -90f
            }
            val llUseInfo = holder.getView<LinearLayout>(R.id.ll_use_info)
            // The listener is set again on every bind so it holds this row's item. Toggling
            // redraws the whole list.
            llUseInfo.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    item.setExtend()
                    notifyDataSetChanged()
                }
            }
        }
    }

    private inner class QuickFilterAdapter(data: MutableList<VoucherFilterEntity>) :
        BaseQuickAdapter<VoucherFilterEntity, BaseViewHolder>(R.layout.u_adapter_voucher_filter_item, data) {
        override fun convert(holder: BaseViewHolder, item: VoucherFilterEntity) {
            // A chip is highlighted when its filterType equals selectFilter's; a null selectFilter
            // highlights neither.
            val isSelect = item.filterType == selectFilter?.filterType
            holder.setText(R.id.tv_name, item.filterName)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelect) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.gray_0
                    )
                )
                .setBackgroundResource(
                    R.id.tv_name,
                    if (isSelect) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_border_gray_r_3
                )
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Call the setters before this, since later queries and filter checks read the values they
     * store.
     */
    fun build(businessType: Int) {
        this.businessType = businessType
        setContentView(R.layout.u_dialog_voucher_list)
        show()
    }

    private var title = ""
    fun setTitle(title: String): VoucherListDialog {
        this.title = title
        return this
    }

    fun setVoucherParams(voucherParams: HotelVoucherParams?): VoucherListDialog {
        this.voucherParams = voucherParams
        return this
    }

    fun setMaxUseCoupons(maxUseCoupons: Int): VoucherListDialog {
        this.maxUseCoupons = maxUseCoupons
        return this
    }

    /**
     * A null list becomes empty. The stored list comes from JSONTools.copyToList, not the caller's
     * list object.
     */
    fun setSelectVoucherList(selectVoucherList: MutableList<VoucherEntity>?): VoucherListDialog {
        this.selectVoucherList =
            JSONTools.copyToList(selectVoucherList ?: mutableListOf(), Array<VoucherEntity>::class.java)
        return this
    }

    /**
     * Same handling as setSelectVoucherList. setSelectFilter compares against this list to decide
     * whether the recommend chip lights.
     */
    fun setRecommendVoucherList(recommendVoucherList: MutableList<VoucherEntity>?): VoucherListDialog {
        this.recommendVoucherList =
            JSONTools.copyToList(recommendVoucherList ?: mutableListOf(), Array<VoucherEntity>::class.java)
        return this
    }

    override fun initEvent() {
        // The loading overlay starts hidden; queryVoucher shows it for non-load-more requests.
        llDialog.visibility = View.GONE
        refreshLayout.setOnRefreshListener(this)
        //设置下拉刷新按钮的颜色，可以是多个
        refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        //设置RecyclerView样式
        rvVoucher.layoutManager = LinearLayoutManager(context)
        rvVoucher.setHasFixedSize(true)
        rvVoucher.isNestedScrollingEnabled = false
        rvVoucher.adapter = voucherAdapter

        // Type 1 (recommend) and type 2 (not used) are the values tested by the chip click handler
        // and setSelectFilter.
        val list = mutableListOf<VoucherFilterEntity>()
        list.add(VoucherFilterEntity(1, getString(com.base.app.core.R.string.Pptimization)))
        list.add(VoucherFilterEntity(2, getString(com.base.app.core.R.string.NotUsed)))
        quickFilterAdapter.setNewData(list)

        // A maxUseCoupons of 0 hides the filter row and confirm bar, leaving the list as
        // view-only.
        llFilterContainer.visibility = if (maxUseCoupons > 0) View.VISIBLE else View.GONE
        llConfirm.visibility = if (maxUseCoupons > 0) View.VISIBLE else View.GONE

        topBarContainer.setBackClickListener { dismiss() }
        // Confirm is debounced through ClickDelayUtils before confirmVoucher runs.
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick { confirmVoucher() } }
    }

    private fun setSelectVoucher() {
        // The selection is rebuilt from the adapter's row objects whose useNum is above 0, in row
        // order.
        selectVoucherList = mutableListOf()
        voucherAdapter.data.forEach {
            if (it.useNum > 0) {
                selectVoucherList.add(it)
            }
        }
    }

    /**
     * Zero total use selects not used. A selection whose size and StrUtil.buildListStr text match
     * the recommended list selects recommend. Anything else leaves no chip highlighted.
     */
    private fun setSelectFilter() {
        selectFilter = null
        val totalUseNum = getTotalUseNum()
        if (totalUseNum == 0) {
            selectFilter = VoucherFilterEntity(2, getString(com.base.app.core.R.string.NotUsed))
        }
        if (totalUseNum > 0 && selectVoucherList.size == recommendVoucherList.size &&
            StrUtil.isListEquals(StrUtil.buildListStr(selectVoucherList), StrUtil.buildListStr(recommendVoucherList))
        ) {
            selectFilter = VoucherFilterEntity(1, getString(com.base.app.core.R.string.Pptimization))
        }
        quickFilterAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // The chip is picked from the preset selection before the first page is requested.
        setSelectFilter()
        onRefresh()
    }

    override fun onRefresh() {
        // The pull spinner is stopped at once; the llDialog overlay shows progress instead.
        refreshLayout.isRefreshing = false
        pageIndex = 1
        queryVoucher(businessType, pageIndex, false)
    }

    override fun onLoadMore() {
        queryVoucher(businessType, pageIndex, true)
    }

    internal fun confirmVoucher() {
        selectListener(selectVoucherList)
        dismiss()
    }

    /**
     * Rows are merged as selection, then existing rows (load more only), then the new page;
     * distinct by id keeps the first. On refresh, loaded rows that are not selected are dropped.
     */
    internal fun getVoucherSuccess(voucherList: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        val newVouchers = voucherList ?: mutableListOf()
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex
        val listAll = mutableListOf<VoucherEntity>()
        listAll.addAll(selectVoucherList)
        if (isLoadMore) {
            listAll.addAll(getAdapterVoucherList())
            // Clears the load-more state so the next scroll to the bottom can trigger onLoadMore
            // again.
            voucherAdapter.loadMoreModule.loadMoreComplete()
        }
        listAll.addAll(newVouchers)
        addSubscribe(Observable.fromIterable(listAll).distinct { it.id }
            .toList()
            .subscribe {
                voucherAdapter.setNewData(it)
                voucherAdapter.isUseEmpty = true
            })

        // 20 is the page size sent in queryVoucher. A shorter page, such as 13 rows, ends load
        // more, but only if the list holds any rows.
        if (newVouchers.size != 20 && voucherAdapter.data.size > 0) {
            voucherAdapter.loadMoreModule.loadMoreEnd()
        }
        voucherAdapter.isUseEmpty = true
    }

    private fun queryVoucher(businessType: Int, pageIndex: Int, isLoadMore: Boolean) {
        // A refresh requests pageIndex (1); a load more after page 2 requests page 3.
        val curPage = pageIndex + if (isLoadMore) 1 else 0
        if (!isLoadMore) llDialog.visibility = View.VISIBLE
        retrofit<VoucherResult>(this) {
            api {
                // These writes change the shared voucherParams object before it is serialized into
                // the body.
                voucherParams?.pageIndex = curPage
                voucherParams?.pageSize = 20
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(voucherParams))
                // 11: international hotel
                if (businessType == 11) {
                    NetHelper.instance.apiKt().getIntlHotelVoucher(requestBody)
                } else {
                    NetHelper.instance.apiKt().getHotelNewVoucher(requestBody)
                }
            }
            onSuccess {
                hideLoading()
                // curPage is passed on so pageIndex advances only after a successful response.
                getVoucherSuccess(it.resultData?.data, curPage, isLoadMore)
            }
            // On failure the overlay is hidden and a failed load more is marked, so the next page
            // can be asked for again; the error message is shown as a toast.
            onFailed { e, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                if (isLoadMore) voucherAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun initView() {
    }
}
