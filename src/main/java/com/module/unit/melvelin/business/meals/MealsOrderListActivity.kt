/*
 * Shows a paged, tab-filtered list of meal orders and lets the user open, resubmit or pay each
 * one. Tab changes, pull-to-refresh, load-more and incoming event-bus messages all call the
 * presenter's getMealsOrderList, which reports back through getMealsOrderListSuccess or
 * getMealsOrderListFailed. Both callbacks share the inherited pageIndex and orderStateType fields
 * with the request side. They feed a lazily built adapter that also attaches the RecyclerView on
 * first access. Each row binds its order fields, a horizontal strip of food names, and a date
 * header whose visibility comes from comparing with the previous row's creation time.
 */
package com.module.unit.melvelin.business.meals

import androidx.core.content.ContextCompat
import android.content.Intent
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.meals.MealsOrderItemEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.scroll.MyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.event.MessageEvent
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyMealsOrderListBinding
import com.module.unit.melvelin.mvp.contract.meals.MealsOrderListContract
import com.module.unit.melvelin.mvp.presenter.meals.MealsOrderListPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * Inherits pageIndex, orderStateType, getOrderFilter and the refresh and load-more hooks from
 * BaseOrderListNewActivity, and implements the presenter's view callbacks.
 */
class MealsOrderListActivity : BaseOrderListNewActivity<ActyMealsOrderListBinding, MealsOrderListPresenter>(R.layout.acty_meals_order_list), MealsOrderListContract.View {

    override fun createBinding(): ActyMealsOrderListBinding {
        return ActyMealsOrderListBinding.inflate(layoutInflater)
    }

    override fun getBusinessType(): Int {
        // The same literal 15 is passed to the order-details route, the pay route and isOperation
        // below, so these values must change together.
        return 15
    }

    override fun createPresenter(): MealsOrderListPresenter {
        return MealsOrderListPresenter()
    }

    /**
     * Enabled so that onEventMessage receives events and reloads the list.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()

        // Only a change to a different tab reloads, and the tab position is used directly as the
        // order state sent to the presenter.
        binding.tlTabs.setonTabSelected { tab: TabLayout.Tab ->
            if (tab.position != orderStateType) {
                orderStateType = tab.position
                // Clearing rows with the empty view disabled keeps the no-order placeholder from
                // flashing while the new tab's first page loads. Either result callback switches
                // it back on.
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(ArrayList())
                onRefresh()
            }
        }

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun onRefresh() {
        super.onRefresh()
        // The swipe spinner is dismissed as soon as the request is issued, not when the result
        // arrives.
        binding.refreshLayout.isRefreshing = false

        // A refresh always restarts from page 1 and passes isLoadMore false, so the result
        // replaces the current rows.
        pageIndex = 1
        mPresenter.getMealsOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Reuses pageIndex as last stored by getMealsOrderListSuccess, which receives the page
        // number back from the presenter.
        mPresenter.getMealsOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    override fun getMealsOrderListSuccess(orders: MutableList<MealsOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // The presenter decides the page number, and storing it here is what moves onLoadMore
        // forward.
        this.pageIndex = pageIndex
        var orderList = orders
        // A null response is treated as an empty page, which then also ends load-more below.
        if (orderList == null) {
            orderList = ArrayList()
        }

        val tempList: MutableList<MealsOrderItemEntity> = ArrayList()
        // On load-more the existing rows stay in front of the new ones. On refresh only the new
        // page is shown.
        if (isLoadMore) {
            tempList.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }

        tempList.addAll(orderList)
        // Duplicates by id are dropped and the first copy is kept. For example, existing ids 1,2,3
        // plus a page with 3,4 gives 1,2,3,4. With no scheduler the chain runs synchronously, so
        // the adapter is updated before the checks below.
        addSubscribe(Observable.fromIterable(tempList)
                .distinct { it.id }
                .toList()
                .subscribe { data: MutableList<MealsOrderItemEntity> ->
                    orderItemAdapter.setNewData(data)
                })

        // A page with fewer than 20 orders, counted before de-duplication, ends load-more. With 20
        // or more, load-more stays enabled.
        if (orderList.size < 20) {
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }
        orderItemAdapter.isUseEmpty = true
    }

    override fun getMealsOrderListFailed(isLoadMore: Boolean) {
        // Enabling the empty view and notifying shows the placeholder if the list is still empty.
        // The failure state is flagged only for load-more requests.
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        if (isLoadMore) orderItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every event, whatever its content, reloads from the first page.
        onRefresh()
    }

    /**
     * Building the adapter also sets the RecyclerView's layout manager and adapter, so the list is
     * attached only when orderItemAdapter is first accessed.
     */
    private val orderItemAdapter: MealsOrderItemAdapter by lazy {
        MealsOrderItemAdapter(ArrayList()).apply {
            val empltyView = ViewBuild.buildEmpltyView(this@MealsOrderListActivity.context, resources.getString(com.base.app.core.R.string.NoOrder))
            setEmptyView(empltyView)
            // Load-more requests are routed to this activity's onLoadMore.
            loadMoreModule.setOnLoadMoreListener(this@MealsOrderListActivity)
            isUseEmpty = false
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }

                // Only the views registered with addChildClickViewIds in MealsOrderItemAdapter
                // reach this listener.
                val data = adapter.getItem(position) as MealsOrderItemEntity?
                data?.let {
                    when (view.id) {
                        R.id.ll_container -> {
                            OrderCenter.HSU.toOrderDetails(
                                15, data.orderNo, 0)
                        }
                        R.id.tv_submit -> {
                            // Opens MealsBookActivity for the same order, passing its order number
                            // and travelType as extras.
                            val intent = Intent(this@MealsOrderListActivity.context, MealsBookActivity::class.java)
                            intent.putExtra("orderNo", data.orderNo)
                            intent.putExtra("travelType", data.travelType)
                            startActivity(intent)
                        }
                        R.id.tv_pay -> {
                            // 付款
                            ARouterCenter.APP.toUnitSDKPay(15, data.orderNo)
                        }
                    }
                }
            }

            binding.rvMealsOrder.layoutManager = LinearLayoutManager(this@MealsOrderListActivity.context)
            binding.rvMealsOrder.adapter = this
        }
    }

    private class MealsOrderItemAdapter(data: MutableList<MealsOrderItemEntity>)
        : LoadMoreAdapter<MealsOrderItemEntity, BaseViewHolder>(R.layout.adapter_order_meals_item, data) {
        init {
            // Registering these ids is what lets their clicks reach the activity's child-click
            // listener, including the click forwarded from the food strip.
            addChildClickViewIds(R.id.ll_container, R.id.tv_pay, R.id.tv_submit)
        }

        override fun convert(holder: BaseViewHolder, item: MealsOrderItemEntity) {
            // Visibility of the pay button, the submit button and the operation area all depends
            // on this possibly null button info. When it is null, each flag passed is false.
            val pageBtnEntity: ButtonInfoEntity? = item.pageBtnInfo
            holder.setText(R.id.tv_total_price, StrUtil.doubleToStr(item.totalPrice))
                    .setText(R.id.tv_count, ResUtils.getIntX(com.base.app.core.R.string.TotalPiece_x, item.foodList.size))
                    .setGone(R.id.tv_count, item.foodList.size > 0)
                    .setText(R.id.tv_state, item.displayStatusName)
                    .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.createTime)))
                    .setText(R.id.tv_shop_name, item.shopName)
                    .setGone(R.id.tv_diner_name, StrUtil.isNotEmpty(item.dinerList))
                    .setText(R.id.tv_diner_name, ResUtils.subColon(com.base.app.core.R.string.Diner, item.dinerList))
                    .setText(R.id.tv_booker_name, ResUtils.subColon(com.base.app.core.R.string.Booker, item.bookUserName))
                    .setGone(R.id.tv_pay, pageBtnEntity != null && pageBtnEntity.isAllowPay)
                    .setGone(R.id.tv_submit, pageBtnEntity != null && pageBtnEntity.isAllowSubmit)
                    .setGone(R.id.ll_operation_container, pageBtnEntity != null && pageBtnEntity.isOperation(15))
                    .setGone(R.id.tv_personal_tag, item.travelType == 1)

            // 照片
            val foodsRv: MyRecyclerView = holder.getView(R.id.rv_foods)
            // A new horizontal layout manager and adapter are created on every bind, so a recycled
            // row never keeps the previous order's foods.
            val foodLayoutManager = LinearLayoutManager(context)
            foodLayoutManager.orientation = RecyclerView.HORIZONTAL
            foodsRv.layoutManager = foodLayoutManager
            // The list is copied before a blank entry is appended, so item.foodList itself is
            // unchanged. For example, foods A and B give three cells, and the last one has its
            // name hidden by ImgFoodAdapter.
            val foodList = ArrayList<String>(item.foodList)
            foodList.add("")
            foodsRv.adapter = ImgFoodAdapter(foodList)
            // Clicks on the strip are forwarded to ll_container, so tapping the foods acts like
            // tapping the card.
            foodsRv.setOnClickListener {
                holder.getView<View>(R.id.ll_container).performClick()
            }

            // Order status 40 and 60 are shown greyed out
            val isCanceled = item.orderStatus == 40 || item.orderStatus == 60
            // In the greyed state both colour slots use gray_2. Otherwise main text uses
            // text_default and the diner and booker names use gray_0.
            @ColorRes val redRes = if (isCanceled) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            @ColorRes val grayRes = if (isCanceled) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            holder.setImageResource(R.id.iv_logo, if (isCanceled) com.base.app.core.R.mipmap.order_meals_cancel else com.base.app.core.R.mipmap.order_meals)
                    .setTextColor(R.id.tv_state, ContextCompat.getColor(context, redRes))
                    .setTextColor(R.id.tv_currency, ContextCompat.getColor(context, redRes))
                    .setTextColor(R.id.tv_count, ContextCompat.getColor(context, redRes))
                    .setTextColor(R.id.tv_total_price, ContextCompat.getColor(context, redRes))
                    .setTextColor(R.id.tv_shop_name, ContextCompat.getColor(context, redRes))
                    .setTextColor(R.id.tv_diner_name, ContextCompat.getColor(context, grayRes))
                    .setTextColor(R.id.tv_booker_name, ContextCompat.getColor(context, grayRes))

            // Subtracting headerLayoutCount turns the adapter position into an index into data.
            val rawPosition = holder.layoutPosition - headerLayoutCount
            val lastData = if (rawPosition > 0) getItem(rawPosition - 1) else null
            // The flag is true for the first row, or when HsUtil.isBookDateSame reports that the
            // previous row's createTime is on a different date. For example, two orders from the
            // same day give true, then false.
            holder.setGone(R.id.ll_book_date, rawPosition == 0 || lastData == null || !HsUtil.isBookDateSame(item.createTime, lastData.createTime))
        }
    }

    private class ImgFoodAdapter(imgList: MutableList<String>)
        : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_food_item, imgList) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // setVisible hides blank names while the cell keeps its space, so the trailing empty
            // entry added in convert renders as a blank cell.
            holder.setText(R.id.tv_food_name, item)
                    .setVisible(R.id.tv_food_name, StrUtil.isNotEmpty(item))
        }
    }

}
