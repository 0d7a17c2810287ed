/*
 * Shows a paged list of flight messages with pull-to-refresh and scroll-to-load-more. Requests go
 * to MessageFlightPresenter, and results come back through getMessageListSuccess or
 * getMessageListFailed. initData calls onRefresh, which sets currentPage to 1. The success
 * callback stores the returned page index, and onLoadMore sends that stored index back. The
 * adapter is lazy, so rvMessageList gets its adapter and vertical layout manager only on the first
 * presenter callback. Each row is bound by MessageFlightAdapter, whose two child views open a
 * flight information web page or the order details.
 */
package com.module.person.melvelin.business.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.checkin.DateHelper
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils

import com.base.app.core.R.string
import com.base.app.core.model.entity.message.MessageItemEntity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyMessageFlightBinding
import com.module.person.melvelin.mvp.presenter.message.MessageFlightPresenter

import com.base.app.core.third.router.HsOrderCenter

import com.module.person.melvelin.mvp.contract.message.MessageFlightContract

@SuppressLint("NotifyDataSetChanged")
class MessageFlightPActy: BaseMvpActy<PActyMessageFlightBinding, MessageFlightPresenter>(R.layout.p_acty_message_flight),
    MessageFlightContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the last page index reported by the presenter; onRefresh resets it to 1 and onLoadMore
     * passes it to the presenter unchanged.
     */
    var currentPage: Int = 0

    private val emptyView : NullView by lazy {
        NullView(context).apply { setup(3) }
    }

    /**
     * The block below runs on first access, which is the first presenter callback rather than
     * screen creation; only then are the listeners wired and rvMessageList bound.
     */
    val adapter: MessageFlightAdapter by lazy {
        MessageFlightAdapter(mutableListOf()).apply {

            setOnItemChildClickListener { _, view, position ->
                if (data.size <= position){
                    return@setOnItemChildClickListener
                }

                val item = getItem(position)
                // Any child click marks the item read, even when its URL or order id is empty and
                // nothing opens; notifyDataSetChanged then rebinds every row.
                item?.isRead=1
                this@apply.notifyDataSetChanged()

                when(view.id){
                    R.id.tv_flight_info -> {
                        if (item != null && StringUtils.isNotEmpty(item.informationUrl)){
                            AppNavigator.openWebWithTitle(item.informationUrl, ResourceHelper.getString(string.FlightInformation))
                        }
                    }
                    R.id.tv_order -> {
                        if (item != null){
                            // Only type 6 keeps its own value and every other type is sent as 1;
                            // for example, type 12 opens order details with 1.
                            val favoriteType = if (item.type == 6) 6 else 1
                            HsOrderCenter.HSP.toOrderDetails(favoriteType,item.orderId)
                        }
                    }
                }
            }

            setEmptyView(this@MessageFlightPActy.emptyView)
            this.loadMoreModule.setOnLoadMoreListener(this@MessageFlightPActy)
            // The empty view stays off until the first response, so the list is not shown as empty
            // while the first request runs.
            this.isUseEmpty = false

            binding.rvMessageList.layoutManager = LinearLayoutManager(this@MessageFlightPActy.context)
            binding.rvMessageList.adapter = this
        }
    }

    override fun createPresenter(): MessageFlightPresenter {
        return MessageFlightPresenter()
    }

    override fun createBinding(): PActyMessageFlightBinding {
        return PActyMessageFlightBinding.inflate(layoutInflater)
    }

    override fun initData() {
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun getMessageListSuccess(messageList: MutableList<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        currentPage = pageIndex

        // Builds a fresh list. On load-more it starts from the rows already shown, so 20 shown
        // plus 15 new gives 35, and because 15 is under 20 load-more then ends. On refresh only
        // the new page is kept.
        val list = mutableListOf<MessageItemEntity>()
        if (isLoadMore){
            list.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(messageList ?: mutableListOf())
        adapter.setNewData(list)

        // a page shorter than 20 items means there is nothing more to load
        if ((messageList?.size ?: 0) < 20){
            adapter.loadMoreModule.loadMoreEnd()
        }
        // From the first response on, an empty data list shows emptyView.
        adapter.isUseEmpty = true
        emptyView.showRetryDefaults()
    }

    override fun getMessageListFailed(isLoadMore: Boolean) {
        // Rows already shown are kept, and loadMoreFail leaves the footer able to try again with
        // the same currentPage.
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        adapter.isUseEmpty = true
        emptyView.showRetryDefaults()
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once, before the request returns.
        binding.refreshLayout.isRefreshing = false
        currentPage = 1
        presenter.getMessageList(currentPage,false)
    }

    override fun onLoadMore() {
        presenter.getMessageList(currentPage,true)
    }

    class MessageFlightAdapter(data: MutableList<MessageItemEntity>): LoadMoreAdapter<MessageItemEntity, BaseViewHolder>(R.layout.p_adapter_message_flight_item,data){

        init {

            addChildClickViewIds(R.id.tv_flight_info, R.id.tv_order)
        }

        override fun convert(holder: BaseViewHolder, item: MessageItemEntity) {
            // Gives the row's index among data rows after subtracting headers; with one header,
            // layoutPosition 1 gives 0, which marks the first message.
            val isTop = (holder.layoutPosition - headerLayoutCount) == 0
            holder.setGone(R.id.v_top, isTop)

            holder.setGone(R.id.v_dot, item.isRead != 1)

            holder.setText(R.id.tv_name,item.contentType)
                .setText(R.id.tv_date, DateHelper.formatDateString(item.createTime,"yyyy-MM-dd HH:mm"))
                .setGone(R.id.tv_flight_info, StringUtils.isNotEmpty(item.informationUrl))
                .setGone(R.id.tv_order, StringUtils.isNotEmpty(item.orderId))

            var view = holder.getView<LinearLayout>(R.id.ll_info_view)
            // A recycled holder still holds the child rows of the item it showed before, so they
            // are cleared before this item's rows are added.
            view.removeAllViews()

            //行程信息
            val routes = item.routes ?: mutableListOf()
            // With routes, an optional order number row comes first, followed by one row per route
            // tagged with item.getTag(index). Without routes, only non-empty content is shown.
            if (routes.size > 0){
                if (StringUtils.isNotEmpty(item.orderNo)) {
                    view.addView(buildValue(ResourceHelper.formatLabelWithRes(string.OrderNumber, item.orderNo)))
                }
                routes.forEachIndexed { index,route ->
                    view.addView(buildValue(route.buildValue(item.type), item.getTag(index)))
                }
            } else {
                if (StringUtils.isNotEmpty(item.content)) {
                    view.addView(buildValue(item.content))
                }
            }
        }

        private fun buildValue(value: String, tag: String? = null): View {
            // Each call inflates a new row view with no parent.
            var view = LayoutInflater.from(context).inflate(R.layout.p_view_message_item, null)
            var rlTag = view.findViewById<RelativeLayout>(R.id.rl_tag)
            var tvTag = view.findViewById<TextView>(R.id.tv_tag)
            var tvValue = view.findViewById<TextView>(R.id.tv_value)

            tvTag.text = tag
            tvValue.text = value
            // The tag box is gone when tag is null or empty, as it is for the order number and
            // content rows, which pass no tag.
            rlTag.visibility = if (StringUtils.isNotEmpty(tag)) View.VISIBLE else View.GONE

            return view
        }
    }
}
