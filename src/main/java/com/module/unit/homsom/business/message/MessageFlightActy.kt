/*
 * Shows a paged, pull-to-refresh list of flight messages. Each row can open a flight-information
 * web page or the related order. initData starts a refresh. The presenter answers through
 * getMessageListSuccess or getMessageListFailed, which merge each page into MessageFlightAdapter
 * and drive its load-more footer. The adapter is created lazily on first use, and its creation
 * also attaches it to the RecyclerView. So the list has no adapter until the first response comes
 * back, because onRefresh never touches it.
 */
package com.module.unit.homsom.business.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.message.MessageItemEntity
import com.base.app.core.model.entity.message.MessageRouteInfoEntity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyMessageFlightBinding
import com.module.unit.homsom.mvp.presenter.message.MessageFlightPresenter
import app.checkin.DateHelper
import com.module.unit.melvelin.mvp.contract.message.MessageFlightContract
import app.navigation.AppNavigator
import router.OrderNavigator
import app.util.ResourceHelper
import app.util.StringUtils

@SuppressLint("NotifyDataSetChanged")
class MessageFlightActy : BaseMvpActy<ActyMessageFlightBinding, MessageFlightPresenter>(R.layout.acty_message_flight), MessageFlightContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the page number last reported by the presenter. onRefresh resets it to 1, and
     * onLoadMore passes it back as it is, so the presenter chooses the next page.
     */
    private var pageIndex = 0
    private val emptyView: NullView by lazy { createEmptyView() }
    private val adapter: MessageFlightAdapter by lazy { createAdapter() }

    private fun createEmptyView(): NullView {
        val emptyView = NullView(context)
        // Configures the placeholder with mode 3 of NullView.
        emptyView.setup(3)
        return emptyView
    }

    private fun createAdapter(): MessageFlightAdapter {
        val adapter: MessageFlightAdapter = MessageFlightAdapter(ArrayList<MessageItemEntity>())
        // The size check drops clicks whose position no longer exists after the data was replaced.
        // Either button first marks the message read locally and redraws the whole list, then
        // navigates.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (adapter.data.size > position) {
                val entity: MessageItemEntity? = adapter.getItem(position)
                entity?.isRead = 1
                adapter.notifyDataSetChanged()
                if (view.id == R.id.tv_flight_info) {
                    if (entity != null && StringUtils.isNotEmpty(entity.informationUrl)) {
                        // The web page opens only when the message has a non-empty information
                        // URL. The page title comes from a fixed string resource.
                        AppNavigator.openWebWithTitle(entity.informationUrl, ResourceHelper.getAppString(com.base.app.core.R.string.FlightInformation))
                    }
                } else if (view.id == R.id.tv_order) {
                    if (entity != null) {
                        // A type 6 message opens order detail as type 6. Every other type opens as
                        // type 1.
                        OrderNavigator.openOrderDetail(if (entity.type == 6) 6 else 1, entity.orderId)
                    }
                }
            }
        }
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // Keeps the empty view hidden until the first response, so the list does not show "no
        // data" while the first request is still loading.
        adapter.isUseEmpty = false
        binding.rvMessageList.layoutManager = LinearLayoutManager(context)
        binding.rvMessageList.adapter = adapter
        return adapter
    }


    override fun createPresenter(): MessageFlightPresenter {
        return MessageFlightPresenter()
    }

    override fun createBinding(): ActyMessageFlightBinding {
        return ActyMessageFlightBinding.inflate(layoutInflater)
    }

    override fun initData() {
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun getMessageListSuccess(messageList: MutableList<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null list from the presenter is treated as an empty page.
        val source: MutableList<MessageItemEntity> = messageList ?: ArrayList<MessageItemEntity>()
        this.pageIndex = pageIndex
        val list: MutableList<MessageItemEntity> = ArrayList<MessageItemEntity>()
        // On load more, the current rows are copied first and the new page is added after them. On
        // refresh, only the new page is kept. In both cases the result replaces the adapter data.
        if (isLoadMore) {
            list.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(source)
        adapter.setNewData(list)
        // A page shorter than 20 ends paging. For example, 40 rows plus a page of 7 gives 47 rows
        // and no more load-more calls. A full page of 20 leaves load-more on.
        if (source.size < 20) adapter.loadMoreModule.loadMoreEnd()
        // From this point on, an empty list shows the empty view in its retry state.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun onLoadMore() {
        presenter.getMessageList(pageIndex, true)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, so no pull-to-refresh progress shows while the request
        // runs.
        binding.refreshLayout.setRefreshing(false)
        // A refresh always starts again from page 1, and its result replaces the rows instead of
        // being added to them.
        pageIndex = 1
        presenter.getMessageList(pageIndex, false)
    }

    override fun getMessageListFailed(isLoadMore: Boolean) {
        // The current rows stay as they are. Load-more is marked failed so the footer can retry,
        // and the empty view is allowed to show if no rows exist.
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    /**
     * Binds each flight message: type, formatted creation time, a read-state dot, two optional
     * action views and a stack of info lines that is rebuilt on every bind.
     */
    internal class MessageFlightAdapter(data: MutableList<MessageItemEntity>?) : LoadMoreAdapter<MessageItemEntity, BaseViewHolder>(R.layout.u_adapter_message_flight_item, data) {

        init {
            addChildClickViewIds(R.id.tv_flight_info, R.id.tv_order)
        }

        private fun buildValue(value: String, tag: String? = null): View {
            // Inflating with a null parent means the layout_ attributes of the XML root are not
            // applied to the line.
            @SuppressLint("InflateParams") val view = LayoutInflater.from(context).inflate(R.layout.u_view_message_item, null)
            val rl_tag = view.findViewById<RelativeLayout>(R.id.rl_tag)
            val tv_tag = view.findViewById<TextView>(R.id.tv_tag)
            val tv_value = view.findViewById<TextView>(R.id.tv_value)
            tv_tag.text = tag
            tv_value.text = value
            // A null or empty tag hides the tag box, so a line without a tag shows only its value.
            rl_tag.visibility = if (StringUtils.isNotEmpty(tag)) View.VISIBLE else View.GONE
            return view
        }

        override fun convert(holder: BaseViewHolder, item: MessageItemEntity) {
            val pos: Int = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_top, pos == 0)
                .setGone(R.id.v_dot, item.isRead != 1)
            holder.setText(R.id.tv_name, item.contentType)
                .setText(R.id.tv_date, DateHelper.formatDateString(item.createTime, "yyyy-MM-dd HH:mm"))
                .setGone(R.id.tv_flight_info, StringUtils.isNotEmpty(item.informationUrl))
                .setGone(R.id.tv_order, StringUtils.isNotEmpty(item.orderId))
            val llViewContainer = holder.getView<LinearLayout>(R.id.ll_info_view)
            // Cleared on every bind, because a recycled holder still holds the info lines of its
            // previous message.
            llViewContainer.removeAllViews()
            val infoList: MutableList<MessageRouteInfoEntity> = item.routes ?: ArrayList<MessageRouteInfoEntity>()
            // When routes exist, an optional order-number line comes first. Then there is one line
            // per route, and its tag is taken from item.getTag at that route's index: 0, 1, 2 and
            // so on. With no routes, the plain content is shown alone, or nothing if it is empty.
            if (infoList.isNotEmpty()) {
                if (StringUtils.isNotEmpty(item.orderNo)) {
                    llViewContainer.addView(buildValue(ResourceHelper.formatLabelWithRes(com.base.app.core.R.string.OrderNumber, item.orderNo)))
                }
                var index = 0
                for (infoEntity in infoList) {
                    llViewContainer.addView(buildValue(infoEntity.buildValue(item.type), item.getTag(index)))
                    index++
                }
            } else {
                if (StringUtils.isNotEmpty(item.content)) llViewContainer.addView(buildValue(item.content))
            }
        }
    }
}
