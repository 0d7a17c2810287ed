/*
 * Shows a paged message list filtered by tag chips, with pull-to-refresh and load-more handled
 * through MessageListPresenter. initData reads the title and fromType from the intent, builds
 * three tags and calls onRefresh. Every refresh and load-more sends fromType, the tag list and
 * currentPage to the presenter, which answers through getMessageListSuccess or
 * getMessageListFailed. Tapping a tag calls setChecked on it and reloads from page 1. Both
 * adapters are lazy and bind their RecyclerView on first access; tapping a message that has an
 * order id marks it read and opens the order details.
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
import app.util.ResourceHelper
import app.util.StringUtils

import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.message.MessageItemEntity
import com.base.app.core.model.entity.other.TagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getString
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyMessageListBinding
import com.module.person.melvelin.mvp.presenter.message.MessageListPresenter

import com.base.app.core.third.router.HsOrderCenter

import com.module.person.melvelin.mvp.contract.message.MessageListContract

@SuppressLint("NotifyDataSetChanged")
class MessageListPActy: BaseMvpActy<PActyMessageListBinding, MessageListPresenter>(R.layout.p_acty_message_list),
    MessageListContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the page index last reported by the presenter; onRefresh sets it to 1 and onLoadMore
     * sends it unchanged.
     */
    var currentPage: Int = 0
    /**
     * Read from the intent extra fromType, defaulting to 0; it decides the last argument passed to
     * toOrderDetails.
     */
    var fromType = 0
    /**
     * The same list instance is rendered by tagMenuAdapter and sent to the presenter, so a checked
     * state set on tap is part of the next request.
     */
    var tagList: MutableList<TagEntity> = mutableListOf()

    val tagMenuAdapter : TagMenuAdapter by lazy {
        TagMenuAdapter(mutableListOf()). apply {
            setOnItemClickListener { adapter, view, position ->

                if (tagList.size > position){
                    tagList[position].setChecked()
                    this@apply.notifyDataSetChanged()
                    // A tag change reloads from page 1 using the updated tag states.
                    onRefresh()
                }
            }

            binding.rvTag.layoutManager = LinearLayoutManager(this@MessageListPActy, LinearLayoutManager.HORIZONTAL, false)
            binding.rvTag.setHasFixedSize(true)
            binding.rvTag.isNestedScrollingEnabled = false
            binding.rvTag.adapter = this
        }
    }

    private val emptyView : NullView by lazy {
        NullView(context).apply { setup(3) }
    }

    /**
     * First accessed in the presenter callbacks; at that point rvMessageList gets this adapter and
     * a vertical layout manager.
     */
    val messageAdapter: MessageAdapter by lazy {
        MessageAdapter(mutableListOf()).apply {

            setOnItemClickListener { _, _, position ->
                if (data.size <= position){
                    return@setOnItemClickListener
                }

                val item = getItem(position)
                // Rows without an order id do nothing on tap and stay unread.
                if (item != null && StringUtils.isNotEmpty(item.orderId)) {
                    item.isRead = 1
                    this@apply.notifyDataSetChanged()

                    // fromType 1 gives orderType 1; any other value, including the default 0,
                    // gives 0.
                    val orderType = if (fromType == 1) 1 else 0
                    HsOrderCenter.HSP.toOrderDetails(item.type,item.orderId,orderType)
                }
            }

            setEmptyView(this@MessageListPActy.emptyView)
            this.loadMoreModule.setOnLoadMoreListener(this@MessageListPActy)
            // The empty view stays off until the first response, so an empty list is not shown
            // while the first request is running.
            this.isUseEmpty = false

            binding.rvMessageList.layoutManager = LinearLayoutManager(this@MessageListPActy.context)
            binding.rvMessageList.adapter = this
        }
    }

    override fun createPresenter(): MessageListPresenter {
        return MessageListPresenter()
    }

    override fun createBinding(): PActyMessageListBinding {
        return PActyMessageListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.topBarContainer.setTitle(intent.getString("title"))
        fromType = intent.getInt("fromType", 0)

        // A new list replaces the old one, and setNewData hands this same instance to
        // tagMenuAdapter. This first access of tagMenuAdapter is also what binds rvTag.
        tagList = mutableListOf()
        // The three tags carry ids 0, 1 and 2, each with a localized name.
        tagList.add(TagEntity(0, getMyStr(string.FlightTicket)))
        tagList.add(TagEntity(1, getMyStr(string.Hotel)))
        tagList.add(TagEntity(2, getMyStr(string.TrainTicket)))
        tagMenuAdapter.setNewData(tagList)

        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun getMessageListSuccess(messageList: List<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null page counts as empty. On refresh this clears the list, and the 20-item check
        // below then ends load-more.
        var list2 = messageList ?: mutableListOf()
        currentPage = pageIndex

        val list = mutableListOf<MessageItemEntity>()
        // On load-more the new page is appended to the rows already shown. For example, 40 shown
        // plus 20 new gives 60, and load-more stays open because the page was full.
        if (isLoadMore){
            list.addAll(messageAdapter.data)
            messageAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(list2)
        messageAdapter.setNewData(list)

        // a page shorter than 20 items means there is nothing more to load
        if (list2.size < 20){
            messageAdapter.loadMoreModule.loadMoreEnd()
        }
        messageAdapter.isUseEmpty = true
        emptyView.showRetryDefaults()
    }

    override fun getMessageListFailed(isLoadMore: Boolean) {
        // Rows already shown are kept, and loadMoreFail leaves the footer able to retry with the
        // same currentPage.
        messageAdapter.notifyDataSetChanged()
        messageAdapter.loadMoreModule.loadMoreFail()
        messageAdapter.isUseEmpty = true
        emptyView.showRetryDefaults()
    }

    override fun onRefresh() {
        // The spinner is stopped immediately, before the request returns.
        binding.refreshLayout.isRefreshing = false
        currentPage = 1
        presenter.getMessageList(fromType, tagList, currentPage,false)
    }

    override fun onLoadMore() {
        presenter.getMessageList(fromType, tagList, currentPage,true)
    }

    class TagMenuAdapter(data: MutableList<TagEntity>): BaseQuickAdapter<TagEntity, BaseViewHolder>(R.layout.p_adapter_message_tag_item, data){

        override fun convert(holder: BaseViewHolder, item: TagEntity) {
            // Every bind sets both text colour and background, checked or not, because holders are
            // reused across tags.
            val isChecked = item.isChecked()

            var tvValue = holder.getView<MyTextView>(R.id.tv_value)
            tvValue.text = item.name
            tvValue.setTextColor(context.getColor(if (isChecked) color.color_theme_300 else color.color_hs_600))
            tvValue.setBackgroundResource(if (isChecked) drawable.bg_red_306_r_4 else drawable.bg_b20_r_4)
        }
    }

    class MessageAdapter(data: MutableList<MessageItemEntity>): LoadMoreAdapter<MessageItemEntity, BaseViewHolder>(R.layout.p_adapter_message_item,data){

        override fun convert(holder: BaseViewHolder, item: MessageItemEntity) {
            // Gives the index among data rows after subtracting headers; 0 means the first
            // message.
            val isTop = (holder.layoutPosition - headerLayoutCount) == 0
            holder.setGone(R.id.v_top, isTop)

            holder.setGone(R.id.v_dot, item.isRead != 1)

            holder.setImageResource(R.id.iv_type, getImgType(item.type))
                .setText(R.id.tv_name,item.contentType)
                .setText(R.id.tv_date, DateHelper.formatDateString(item.createTime,"yyyy-MM-dd HH:mm"))
                .setGone(R.id.ll_order, StringUtils.isNotEmpty(item.orderId))

            val view = holder.getView<LinearLayout>(R.id.ll_info_view)
            // Clears the child rows left over from the item this recycled holder showed before.
            view.removeAllViews()

            //行程信息
            val routes = item.routes ?: mutableListOf()
            // With routes, an optional order number row comes first, followed by one tagged row
            // per route. Otherwise, content is shown alone when it is not empty.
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
            // Each call inflates a new row with no parent; the tag box is gone when tag is null or
            // empty.
            var view = LayoutInflater.from(context).inflate(R.layout.p_view_message_item, null)
            var rlTag = view.findViewById<RelativeLayout>(R.id.rl_tag)
            var tvTag = view.findViewById<TextView>(R.id.tv_tag)
            var tvValue = view.findViewById<TextView>(R.id.tv_value)

            tvTag.text = tag
            tvValue.text = value
            rlTag.visibility = if (StringUtils.isNotEmpty(tag)) View.VISIBLE else View.GONE

            return view
        }

        private fun getImgType(type: Int): Int {
            // Several type codes share an icon; for example, 2 and 21 both map to order_hs_hotel.
            // Any code not listed, such as 3, falls back to message_order.
            return when(type){
                1, 12, 13 -> mipmap.order_hs_plane
                2 -> mipmap.order_hs_hotel
                6, 16, 19 -> mipmap.order_hs_intlplane
                10 -> mipmap.order_hs_train
                11, 22 -> mipmap.order_hs_intlhotel
                14 -> mipmap.order_hs_car
                17 -> mipmap.order_hs_apply
                21 -> mipmap.order_hs_hotel
                else -> mipmap.message_order
            }
        }
    }
}
