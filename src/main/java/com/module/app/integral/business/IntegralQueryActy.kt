/*
 * Shows the user's points balance and a paged list of redeemable products, which can be switched
 * between a two-column staggered grid and a single-column list. Initial load and pull-to-refresh
 * start again at page 1 and ask the presenter for both the first product page and the balance. The
 * presenter answers through the success and failure callbacks, and scrolling to the end asks for
 * the page held in pageIndex. The grid or list choice is kept in showProductFlow and copied onto
 * every ProductEntity, and the adapter reads it when binding. Tapping a product opens its details
 * screen with the current balance.
 */
package com.module.app.integral.business

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.glide.XGlide
import com.module.app.integral.R
import com.module.app.integral.databinding.IntegralActyProductQueryBinding
import com.module.app.integral.model.entity.IntegralEntity
import com.module.app.integral.model.entity.ProductEntity
import com.module.app.integral.mvp.contract.IntegralQureyContract
import com.module.app.integral.mvp.presenter.IntegralQueryPresenter

import io.reactivex.rxjava3.core.Observable

/**
 *
 * Describe：积分查询
 *
 */
@Route(path = "/integral/IntegralQuery")
class IntegralQueryActy :
    BaseMvpActy<IntegralActyProductQueryBinding, IntegralQueryPresenter>(R.layout.integral_acty_product_query),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
    IntegralQureyContract.View {

    /**
     * Page sent with the next load-more request. onRefresh sets it to 1, then every successful
     * list reply overwrites it with the page the presenter returns.
     */
    private var pageIndex = 0
    /**
     * Last balance received. It stays 0 until the balance reply arrives, and it is 0 again when
     * that reply is null. It is passed to the details screen.
     */
    private var inventoryTotal = 0
    /**
     * True while the grid layout is active. It decides each item's flag and whether product images
     * get rounded corners.
     */
    private var showProductFlow = false
    /**
     * Built on first use. The empty view stays off until the first reply arrives, so "no data"
     * does not show while loading.
     */
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(ArrayList()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(this@IntegralQueryActy.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            loadMoreModule.setOnLoadMoreListener(this@IntegralQueryActy)
            isUseEmpty = false
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick())
                    return@setOnItemClickListener
                // The cast allows null. A null item sends a null product id.
                val productEntity = adapter.getItem(position) as ProductEntity?
                startActivity(Intent(this@IntegralQueryActy.context, IntegralDetailsActy::class.java).apply {
                    putExtra("inventoryTotal", inventoryTotal)
                    putExtra("productId", productEntity?.id)
                })
            }
        }
    }

    override fun createBinding(): IntegralActyProductQueryBinding {
        return IntegralActyProductQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntegralQueryPresenter {
        return IntegralQueryPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        binding.llIntegralRecord.setOnClickListener(this)
        binding.llIntegralOrder.setOnClickListener(this)
        binding.ivProductChange.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.llPopularExchange.setVisibility(View.GONE)
        binding.topBarContainer.setRightClickListener {
            ARouterCenter.APP.toWebTitle(
                title = ResUtils.getStr(com.base.app.core.R.string.IntergralRules),
                url = "https://h5comm.example/integralRules"
            );
        }

        binding.slContainer.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Measured once, when the listener is registered, not on each scroll.
            val topBarY = SizeUtils.getHeight(binding.topBarContainer)
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Below 0.5 the back icon and title are white, otherwise black. The background
                // alpha is alpha times ten, truncated, so 0.37 gives 3.
                var alpha = StrUtil.getAlpha(topBarY.toFloat(), scrollY.toFloat())
                binding.topBarContainer.setBackImgResource(if (alpha < 0.5) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black);
                binding.topBarContainer.setTitleTextColor(ContextCompat.getColor(context!!, if (alpha < 0.5) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
                binding.topBarContainer.setBgAlpha((alpha * 10).toInt());
            }
        })
    }

    override fun initData() {
        // Placeholder until the balance reply arrives.
        binding.tvIntegral.setText("0")
        onRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_integral_record -> {   //积分记录
                startActivity(Intent(context, IntegralRecordActy::class.java))
            }

            R.id.ll_integral_order -> {  // 积分订单
                startActivity(Intent(context, IntegralOrderListActy::class.java))

            }

            // Toggles between grid and list.
            R.id.iv_product_change -> initProdect(!showProductFlow)
        }
    }

    override fun onRefresh() {
        // Hides the spinner at once, without waiting for the reply.
        binding.refreshLayout.setRefreshing(false)
        pageIndex = 1
        mPresenter.getProductList(pageIndex, false)
        mPresenter.getIntegralToatal()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance on every resume, so points spent on other screens show up here.
        mPresenter.getIntegralToatal()
    }

    override fun onLoadMore() {
        mPresenter.getProductList(pageIndex, true)
    }

    override fun getIntegralToatalSuccess(integral: IntegralEntity?) {
        inventoryTotal = integral?.totalIntegral ?: 0
        binding.tvIntegral.setText(inventoryTotal.toString())
    }

    /**
     * On load-more, the new page is added after the current items and gets the current layout
     * flag. On refresh, the page replaces the list. distinct by id keeps the first copy, so
     * current ids 1–20 plus a page of 18–37 gives 1–37.
     */
    override fun getProductListSuccess(prodects: MutableList<ProductEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        this.pageIndex = pageIndex
        val list = prodects ?: mutableListOf()
        val typeList = mutableListOf<ProductEntity>()

        if (isLoadMore) {
            typeList.addAll(productAdapter.data)
            list.forEach { it.isShowProductFlow = showProductFlow }
            productAdapter.loadMoreModule.loadMoreComplete()
        }
        typeList.addAll(list)
        // With no scheduler this chain runs synchronously, so itemCount below already sees the new
        // list.
        addSubscribe(Observable.fromIterable(typeList).distinct { it.id }.toList().subscribe { productAdapter.setNewData(it) })
        // A page shorter than 20 items is taken as the last one, and the "no more" footer is
        // shown.
        if (list.size < 20) {
            productAdapter.loadMoreModule?.loadMoreEnd(false)
        }
        productAdapter.isUseEmpty = true
        if (!isLoadMore) {
            // After a refresh the layout depends on the count: 3 items choose the grid, 2 choose
            // the list. This call also sets the flag on every refreshed item.
            initProdect(list.size > 2)
        }
        // The popular-exchange header shows only when the adapter has rows.
        binding.llPopularExchange.setVisibility(if (productAdapter.itemCount > 0) View.VISIBLE else View.GONE)
    }

    override fun getProductListFailed(isLoadMore: Boolean) {
        // Allows the empty view so a failed first load shows "no data". A failed load-more marks
        // the footer as failed.
        productAdapter.isUseEmpty = true
        productAdapter.notifyDataSetChanged()
        if (isLoadMore) productAdapter.loadMoreModule.loadMoreFail()
    }


    /**
     * Applies a layout mode: toggle icon, background colour, every item's flag and the layout
     * manager. Setting the adapter again makes the RecyclerView rebind under the new manager.
     */
    private fun initProdect(showFlow: Boolean) {
        binding.ivProductChange.setImageResource(if (showFlow) R.mipmap.integral_change else R.mipmap.integral_change_extend)
        showProductFlow = showFlow
        binding.llContainer.setBackgroundResource(if (showFlow) com.custom.widget.R.color.gray_bg else com.custom.widget.R.color.white)
        productAdapter.data.forEach {
            it.isShowProductFlow = showFlow
        }
        productAdapter.notifyDataSetChanged()
        if (showFlow)
            binding.rvProduct.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        else
            binding.rvProduct.layoutManager = LinearLayoutManager(context)
        binding.rvProduct.adapter = productAdapter
    }

    inner class ProductAdapter(data: ArrayList<ProductEntity>) :
        BaseMultiItemQuickAdapter<ProductEntity, BaseViewHolder>(data), LoadMoreModule {
        init {
            // Type 1 uses the grid card layout and type 0 the list row layout.
            addItemType(1, R.layout.integral_layout_product_item_flow)
            addItemType(0, R.layout.integral_layout_product_item_vertical)
        }

        override fun convert(holder: BaseViewHolder, bean: ProductEntity) {
            var iv_product = holder.getView<ImageView>(R.id.iv_product)
            // Images get rounded corners only in grid mode.
            if (showProductFlow)
                XGlide.getDefault().with(context).setRadius(8, false, true).show(iv_product, bean.productPic)
            else XGlide.getDefault().with(context).show(iv_product, bean.productPic)
            // Fills in the name, the points price and the remaining stock text.
            holder.setText(R.id.tv_product_name, bean.productName)
                .setText(R.id.tv_product_integral, ResUtils.getStrX(com.base.app.core.R.string.Intergral_x, bean.productIntegral.toString()))
                .setText(R.id.tv_product_inventory, ResUtils.getIntX(com.base.app.core.R.string.Remaining_1_x, bean.productInventory))
        }
    }

}
