/*
 * Shows a paged list of the user's product orders, with swipe-to-refresh, load-more and
 * tap-through to an order detail screen. Refresh resets the page to 1 and asks the presenter for
 * orders. The presenter answers through getProductOrderListSuccess or getProductOrderFailed. On
 * success the page index it returns is stored, and the new orders are merged with the current ones
 * when loading more. The merged list is deduplicated by id and handed to the adapter.
 */
package com.module.app.integral.business

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.glide.XGlide
import com.module.app.integral.R
import com.module.app.integral.databinding.IntegralActyOrderListBinding
import com.module.app.integral.model.entity.ProductOrderEnity
import com.module.app.integral.mvp.contract.IntegralOrderListContract
import com.module.app.integral.mvp.presenter.IntegralOrderlistPresenter
import io.reactivex.rxjava3.core.Observable

class IntegralOrderListActy : BaseMvpActy<IntegralActyOrderListBinding,IntegralOrderlistPresenter>(R.layout.integral_acty_order_list), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
    IntegralOrderListContract.View {
    private var orderAdapter: ProductOrderAdapter? = null
    /**
     * Never incremented here; it only takes the value the presenter passes back on success, so
     * load-more asks for whatever page that was.
     */
    private var pageIndex = 0

    override fun createPresenter(): IntegralOrderlistPresenter {
        return IntegralOrderlistPresenter()
    }

    override fun createBinding(): IntegralActyOrderListBinding {
        return IntegralActyOrderListBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        orderAdapter = ProductOrderAdapter(arrayListOf())
        val emptyView = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoOrder))
        orderAdapter?.setEmptyView(emptyView)
        //上拉加载更多
        orderAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        // Keeps the empty view hidden until the first success or failure turns it on, so the
        // no-order message does not flash before loading.
        orderAdapter?.isUseEmpty = false
        //设置item点击监听
        orderAdapter?.setOnItemClickListener { adapter, _, position ->
            if(ClickDelayUtils.isFastDoubleClick()){
                return@setOnItemClickListener
            }
            val productOrderEnity = adapter.getItem(position) as ProductOrderEnity?
            if (productOrderEnity != null) {
                val intent = Intent(context, IntegralOrderDetailsActy::class.java)
                // The detail screen must read the same extra key.
                intent.putExtra("productOrderId", productOrderEnity.id)
                startActivity(intent)
            }
        }
        binding.rvProductOrder.layoutManager = LinearLayoutManager(context)
        binding.rvProductOrder.setHasFixedSize(true)
        binding.rvProductOrder.isNestedScrollingEnabled = false
        binding.rvProductOrder.adapter = orderAdapter
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // Hides the spinner at once, so no progress shows while the request runs.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        //第一次加载
        mPresenter.getProductOrderList(pageIndex, false)
    }

    override fun onLoadMore() {
        mPresenter.getProductOrderList(pageIndex, true)
    }

    override fun getProductOrderListSuccess(
        orders: MutableList<ProductOrderEnity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // A null result is treated as an empty page, so it still ends paging and enables the empty
        // view.
        var orders = orders
        if (orders == null) {
            orders = ArrayList()
        }
        this.pageIndex = pageIndex

        if (orderAdapter != null) {
            val mDatas = ArrayList<ProductOrderEnity>()
            // Only load-more keeps the current items ahead of the new page; a refresh replaces the
            // list with the new orders.
            if (isLoadMore) {
                var `val` = orderAdapter?.data
                if (`val` == null) {
                    `val` = ArrayList()
                }
                mDatas.addAll(`val`)
                orderAdapter?.loadMoreModule?.loadMoreComplete()
            }
            mDatas.addAll(orders)
            // distinct keeps the first item for each id, so an existing order wins over a repeat
            // in the new page. For example, existing ids 1,2,3 plus new 3,4 give 1,2,3,4. With no
            // scheduler set, this runs synchronously before the checks below.
            val disposable = Observable.fromIterable(mDatas) // 转换为Observable流
                .distinct { obj -> obj.id } // 根据id去重
                .toList() // 转换为List
                .subscribe { uniqDatas ->
                    // 最终的去重后的列表
                    orderAdapter?.setNewData(uniqDatas)
                }
            // Handed to the base class's subscription tracking.
            addSubscribe(disposable)

            // Fewer than 20 new orders is taken as the last page. For example, 12 orders stop
            // further load-more, and this applies after a refresh too.
            if (orders.size < 20) {
                orderAdapter?.loadMoreModule?.loadMoreEnd()
            }
            orderAdapter?.isUseEmpty = true
        }
    }

    /**
     * Shows the empty view on any failure, but only a load-more failure marks the load-more footer
     * as failed.
     */
    override fun getProductOrderFailed(isLoadMore: Boolean) {
        if (orderAdapter != null) {
            orderAdapter!!.isUseEmpty = true
            orderAdapter!!.notifyDataSetChanged()
        }
        if (orderAdapter != null && isLoadMore) {
            orderAdapter?.loadMoreModule?.loadMoreFail()
        }
    }

    inner class ProductOrderAdapter(data: ArrayList<ProductOrderEnity>) :
        LoadMoreAdapter<ProductOrderEnity, BaseViewHolder>(
            R.layout.integral_layout_product_order_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: ProductOrderEnity) {
            XGlide.getDefault().with(context).show(
                holder.getView<ImageView>(R.id.iv_product),
                item.picUrl
            )
            // Shows the points as text, with zero shown as "0".
            var s = "0"
            if (item.productIntegral != 0) {
                s = item.productIntegral.toString()
            }
            // Prefixes the count with "x", so 3 shows as "x3".
            holder
                .setText(R.id.tv_order_date, item.orderTime)
                .setText(R.id.tv_product_name, item.productName)
                .setText(R.id.tv_product_count, "x" + item.productCount)
                .setText(R.id.tv_product_integral, s)
                .setText(R.id.tv_order_state, item.orderStatusDes)
        }
    }
}
